/*
 * Builds JavaScript source for a toast at the bottom of the window, returned as one string for
 * embedding. showPopupToast fills the element with id toastShowDivId with a centred dark box
 * holding the message, places it just below the visible window and starts moveToastInfoUp, which
 * steps it upward on timers. After a 2000 ms pause, moveToastInfoDown steps it back off screen and
 * clears it. The shared flag toastMovingUp keeps a second animation from starting while one runs.
 */
package com.galvolor.http.server.html.show.util;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;

public class YxrHttpRequestFormViewShowUtilToast extends AYxrHttpRequestFormViewShow {
	
	public String getFormViewShowHtml(){
		StringBuffer scriptSb = new StringBuffer();
		scriptSb.append("var toastMovingUp=false;\n");
		scriptSb.append("function showPopupToast(toastMsg,toastType){\n");
		scriptSb.append("    var toastHtml='';\n");
		scriptSb.append("    toastHtml=toastHtml+'<table style=\"width:100%;height:'+rowHeight+'px;border:0px solid #ffffff;\">';\n");
		scriptSb.append("    toastHtml=toastHtml+'<tr><td align=center>';\n");
		scriptSb.append("    toastHtml=toastHtml+'<table style=\"border:0px solid #cccccc;background-color:#000000;border:1px solid #000000;border-radius:6px;\">';\n");
		scriptSb.append("    toastHtml=toastHtml+'<tr><td align=left style=\"height:'+rowHeight+'px;color:#ffffff;padding-left:10px;padding-right:10px;\">';\n");
		// The message is concatenated into the markup as is, so any tags it contains are rendered
		// as HTML.
		scriptSb.append("    toastHtml=toastHtml+toastMsg;\n");
		scriptSb.append("    toastHtml=toastHtml+'</td></tr>';\n");
		scriptSb.append("    toastHtml=toastHtml+'</table>';\n");
		scriptSb.append("    toastHtml=toastHtml+'</td></tr>';\n");
		scriptSb.append("    toastHtml=toastHtml+'</table>';\n");
		scriptSb.append("    var popupDivObj=document.getElementById('toastShowDivId');\n");
		scriptSb.append("    popupDivObj.innerHTML=toastHtml;\n");
		// The content is replaced before this check, so a toast shown mid-animation swaps its text
		// without restarting the motion or the timer.
		scriptSb.append("    if(toastMovingUp){\n");
		scriptSb.append("        return;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    toastMovingUp=true;\n");
		scriptSb.append("    popupDivObj.style.left='0px';\n");
		scriptSb.append("    popupDivObj.style.top=windowHeight+'px';\n");
		scriptSb.append("    popupDivObj.style.width=windowWidth+'px';\n");
		scriptSb.append("    popupDivObj.style.height=rowHeight+'px';\n");
		scriptSb.append("    popupDivObj.style.display='block';\n");
		scriptSb.append("    popupDivObj.style.zIndex=690199;\n");
		scriptSb.append("    moveToastInfoUp();\n");
		scriptSb.append("}\n");
		// Evaluated once at load, so rowHeight must already be set. With rowHeight 40 the toast
		// travels 120 pixels, in steps of 10, one step every 10 ms.
		scriptSb.append("var toastMoveDistance=rowHeight*3;\n");
		scriptSb.append("var toastMoveStep=1.0*toastMoveDistance/12;\n");
		scriptSb.append("var toastMoveTime=10;\n");
		scriptSb.append("function moveToastInfoUp(){\n");
		scriptSb.append("    var popupDivObj=document.getElementById('toastShowDivId');\n");
		scriptSb.append("    var popupDivTop=parseInt(popupDivObj.style.top);\n");
		// The strict test lets it go one step past the distance: with rowHeight 40 it stops 130
		// pixels above its start after 13 steps.
		scriptSb.append("    if(popupDivTop<windowHeight-toastMoveDistance){\n");
		scriptSb.append("        setTimeout(moveToastInfoDown,2000);\n");
		scriptSb.append("        return;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    popupDivObj.style.top=(popupDivTop-toastMoveStep)+'px';\n");
		scriptSb.append("    setTimeout(moveToastInfoUp,toastMoveTime);\n");
		scriptSb.append("}\n");
		scriptSb.append("function moveToastInfoDown(){\n");
		scriptSb.append("    var popupDivObj=document.getElementById('toastShowDivId');\n");
		scriptSb.append("    var popupDivTop=parseInt(popupDivObj.style.top);\n");
		// This test is also strict, so with the same numbers the toast ends 10 pixels below the
		// window before the flag is reset.
		scriptSb.append("    if(popupDivTop>windowHeight){\n");
		scriptSb.append("        popupDivObj.innerHTML='';\n");
		scriptSb.append("        toastMovingUp=false;\n");
		scriptSb.append("        return;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    popupDivObj.style.top=(popupDivTop+toastMoveStep)+'px';\n");
		scriptSb.append("    setTimeout(moveToastInfoDown,toastMoveTime);\n");
		scriptSb.append("}\n");
		return scriptSb.toString();
	}

}
