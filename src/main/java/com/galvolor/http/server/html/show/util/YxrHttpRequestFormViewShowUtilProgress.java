/*
 * Builds JavaScript source that shows and hides a modal busy indicator, returned as one string for
 * the page to embed. showProgressLayout centres a square box with a rotating image and an icon in
 * the element with id dialogShowDivId, and stretches dialogOverDivId over the whole window beneath
 * it; hideProgressLayout clears the box and hides both. The script reads the page globals
 * rowHeight, windowWidth and windowHeight and calls getViewRGBAColor, so those must exist before
 * it runs.
 */
package com.galvolor.http.server.html.show.util;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;
import com.galvolor.http.server.html.show.content.YxrHttpDialogContent;

public class YxrHttpRequestFormViewShowUtilProgress extends AYxrHttpRequestFormViewShow {
	
	public String getFormViewShowHtml(){
		StringBuffer scriptSb = new StringBuffer();
		// These sizes are computed once, when the script loads, so rowHeight must already be set
		// then, and later changes do not resize the box. With rowHeight 40 the box is 80 by 80
		// pixels.
		scriptSb.append("var progressWidth=parseInt(rowHeight*2);\n");
		scriptSb.append("var progressHeight=parseInt(rowHeight*2);\n");
		scriptSb.append("var progressTitle=null;\n");
		scriptSb.append("var progressMessage=null;\n");
		scriptSb.append("function showProgressLayout(title,message){\n");
		scriptSb.append("    progressTitle=title;\n");
		scriptSb.append("    progressMessage=message;\n");
		// The Java values are spliced in as raw argument text for getViewRGBAColor, so whatever
		// the content class returns must be valid JavaScript at this point.
		scriptSb.append("    var dialogBackColor=getViewRGBAColor("+YxrHttpDialogContent.getDialogBackColor()+");\n");
		scriptSb.append("    var dialogBorderColor=getViewRGBAColor("+YxrHttpDialogContent.getDialogBorderColor()+");\n");
		scriptSb.append("    var progressInnerHtml='';\n");
		scriptSb.append("    var proBackWidth=parseInt(rowHeight*1.6);\n");
		scriptSb.append("    var proBackHeight=parseInt(rowHeight*1.6);\n");
		// Centres the 1.6-row spinner in the 2-row box: with rowHeight 40 it is 64 pixels square
		// and sits 8 pixels from the left and top.
		scriptSb.append("    var proBackLeft=parseInt(progressWidth/2-proBackWidth/2);\n");
		scriptSb.append("    var proBackTop=parseInt(progressHeight/2-proBackHeight/2);\n");
		scriptSb.append("    progressInnerHtml=progressInnerHtml+'<div style=\"position:absolute;background-color:'+dialogBackColor+';width:'+progressWidth+'px;height:'+progressHeight+'px;border:1px solid '+dialogBorderColor+';border-radius:6px;\">';\n");
		scriptSb.append("    progressInnerHtml=progressInnerHtml+'<img src=\"/yxrresource/yxrrotateimage.gif\" style=\"position:absolute;left:'+proBackLeft+'px;top:'+proBackTop+'px;width:'+proBackWidth+'px;height:'+proBackHeight+'px;\">';\n");
		scriptSb.append("    progressInnerHtml=progressInnerHtml+'</div>';\n");
		// A second layer places the one-row icon roughly centred over the spinner; with rowHeight
		// 40 it lands 22 pixels from the left and 21 from the top.
		scriptSb.append("    progressInnerHtml=progressInnerHtml+'<div style=\"position:absolute;left:'+(progressWidth/2-rowHeight/2+2)+'px;top:'+(progressWidth/2-rowHeight/2+1)+'px;\">';\n");
		scriptSb.append("    progressInnerHtml=progressInnerHtml+'<img src=\"/yxrresource/yxrdialogicon\" width=\"'+rowHeight+'\" height=\"'+rowHeight+'\">';\n");
		scriptSb.append("    progressInnerHtml=progressInnerHtml+'</div>';\n");
		scriptSb.append("    var dialogDivObj=document.getElementById('dialogShowDivId');\n");
		scriptSb.append("    dialogDivObj.style.left=(windowWidth/2-progressWidth/2)+'px';\n");
		scriptSb.append("    dialogDivObj.style.top=(windowHeight/2-progressHeight/2)+'px';\n");
		scriptSb.append("    dialogDivObj.style.width=progressWidth+'px';\n");
		scriptSb.append("    dialogDivObj.style.height=progressHeight+'px';\n");
		scriptSb.append("    dialogDivObj.style.display='block';\n");
		// This z-index is above the overlay's 690200, so the overlay covers the page while the box
		// stays visible on top of it.
		scriptSb.append("    dialogDivObj.style.zIndex=690299;\n");
		scriptSb.append("    dialogDivObj.innerHTML=progressInnerHtml;\n");
		scriptSb.append("    var overDivObj=document.getElementById('dialogOverDivId');\n");
		scriptSb.append("    overDivObj.style.left=0+'px';\n");
		scriptSb.append("    overDivObj.style.top=0+'px';\n");
		scriptSb.append("    overDivObj.style.width=windowWidth+'px';\n");
		scriptSb.append("    overDivObj.style.height=windowHeight+'px';\n");
		scriptSb.append("    overDivObj.style.display='block';\n");
		scriptSb.append("    overDivObj.style.zIndex=690200;\n");
		scriptSb.append("}\n");
		scriptSb.append("function hideProgressLayout(){\n");
		scriptSb.append("    var dialogDivObj=document.getElementById('dialogShowDivId');\n");
		scriptSb.append("    dialogDivObj.innerHTML='';\n");
		scriptSb.append("    dialogDivObj.style.display='none';\n");
		scriptSb.append("    var overDivObj=document.getElementById('dialogOverDivId');\n");
		scriptSb.append("    overDivObj.style.display='none';\n");
		scriptSb.append("}\n");
		return scriptSb.toString();
	}

}
