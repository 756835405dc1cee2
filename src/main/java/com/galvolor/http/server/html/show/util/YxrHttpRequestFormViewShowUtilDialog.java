/*
 * Builds, as one string, the browser script for an animated modal prompt, to be embedded in a
 * generated page. showDialogLayout stores its arguments in script-level variables, shows a dimming
 * overlay and starts showDialogFromMinToMax. That function grows the box by setTimeout steps, and
 * at full size it fills in the title, body and buttons. The OK or cancel button records which
 * button was pressed and runs showDialogFromMaxToMin, which shrinks and hides the box, then calls
 * the matching callback by name. showDialogMessage wraps all of this for a plain text message. The
 * script reads page globals rowHeight, windowWidth, windowHeight and getViewRGBAColor, and the
 * elements dialogShowDivId and dialogOverDivId.
 */
package com.galvolor.http.server.html.show.util;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;
import com.galvolor.http.server.html.show.content.YxrHttpDialogContent;

/**
 * 提示对话框。
 * @包名称：com.galvolor.http.server.html.show.util
 * @类名称：YxrHttpRequestFormViewShowUtilDialog
 */
public class YxrHttpRequestFormViewShowUtilDialog extends AYxrHttpRequestFormViewShow{

	public YxrHttpRequestFormViewShowUtilDialog(){
		
	}
	
	/**
	 * Values from YxrHttpDialogContent are read when the string is built, so the script holds them
	 * as literals; a change there only reaches pages built afterwards.
	 */
	@Override
	public String getFormViewShowHtml() {
		StringBuffer scriptSb=new StringBuffer();
		
		//最大宽度
		scriptSb.append("var dialogMaxWidth="+YxrHttpDialogContent.getDialogWidth()+";\n");
		//最大高度
		scriptSb.append("var dialogMaxHeight=dialogMaxWidth;\n");
		//最小宽度
		scriptSb.append("var dialogMinWidth=rowHeight;\n");
		//最小高度
		scriptSb.append("var dialogMinHeight=rowHeight;\n");
		//对话框显示的时间间隔(毫秒)
		scriptSb.append("var delayDialogTime="+10+";\n");
		//对话框显示次数
		scriptSb.append("var delayDialogCount="+12+";\n");
		//每次宽度步进值
		scriptSb.append("var dialogWidthStep=(dialogMaxWidth-dialogMinWidth)/delayDialogCount;\n");
		//每次高度步进值
		scriptSb.append("var dialogHeightStep=dialogWidthStep;\n");
		//对话框标题
		scriptSb.append("var dialogTitle=null;\n");
		//对话框按钮数量(1为只有确定按钮，2为有确定和取消按钮)
		scriptSb.append("var dialogButtonCount="+1+";\n");
		//对话框主体内容信息方法
		scriptSb.append("var dialogBodyHtml=null;\n");
		//点击提示的确定回调函数
		scriptSb.append("var dialogOkButton=null;\n");
		//点击提示的取消回调函数
		scriptSb.append("var dialogNoButton=null;\n");
		
		//是否点击确定按钮
		scriptSb.append("var isPressOkButton="+false+";\n");
		
		//显示提示对话框
		//title为提示标题，btnCount为提示按钮(1或2)，getBodyHtml为返回主体内容信息方法，pressOkButton为点击确定，pressNoButton为点击取消，dialogBodyHeight为显示提示内容高度，dialogBodyWidth为对话框宽度(不大于0时使用自带值)
		scriptSb.append("function showDialogLayout(title,btnCount,getBodyHtml,pressOkButton,pressNoButton,dialogBodyHeight,dialogBodyWidth){\n");
		// The arguments are kept in script-level variables because the animation functions run
		// later through setTimeout and take no parameters; a second call overwrites a dialog still
		// on screen.
		scriptSb.append("    dialogTitle=title;\n");
		scriptSb.append("    dialogButtonCount=btnCount;\n");
		scriptSb.append("    dialogBodyHtml=getBodyHtml;\n");
		scriptSb.append("    dialogOkButton=pressOkButton;\n");
		scriptSb.append("    dialogNoButton=pressNoButton;\n");
		//对话框最大宽度(如果传递了对话框宽度则使用该值【一般为弹窗的表格宽度】否则使用系统自带的弹框宽度)
		scriptSb.append("    if(dialogBodyWidth!=undefined && dialogBodyWidth>0){\n");
		// A positive dialogBodyWidth replaces the default maximum width for this dialog only.
		scriptSb.append("        dialogMaxWidth=dialogBodyWidth;\n");
		scriptSb.append("    }else{\n");
		// Resetting to the default here matters: without it, a custom width from an earlier call
		// would carry over to later dialogs that pass 0, -1 or nothing.
		scriptSb.append("        dialogMaxWidth="+YxrHttpDialogContent.getDialogWidth()+";\n");
		scriptSb.append("    }\n");
		//获取提示框
		scriptSb.append("    var dialogDivObj=document.getElementById('dialogShowDivId');\n");
		//背景颜色设置
		scriptSb.append("    var dialogBackColor=getViewRGBAColor("+YxrHttpDialogContent.getDialogBackColor()+");\n");
		scriptSb.append("    dialogDivObj.style.backgroundColor=dialogBackColor;\n");
		//计算提示框居中显示的距离
		scriptSb.append("    dialogDivObj.style.left=parseInt(windowWidth/2-dialogMinWidth/2)+'px';\n");
		// The box starts as a dialogMinWidth by dialogMinHeight square, both equal to rowHeight,
		// centred in the window; the animation grows it from there.
		scriptSb.append("    dialogDivObj.style.top=parseInt(windowHeight/2-dialogMinHeight/2)+'px';\n");
		scriptSb.append("    dialogDivObj.style.width=dialogMinWidth+'px';\n");
		scriptSb.append("    dialogDivObj.style.height=dialogMinHeight+'px';\n");
		//显示弹出框，并设置显示层级
		scriptSb.append("    dialogDivObj.style.display='block';\n");
		// 690299 is above the overlay's 690200, so the dialog sits on top of the mask it shares
		// the page with.
		scriptSb.append("    dialogDivObj.style.zIndex=690299;\n");
		//显示遮罩层
		scriptSb.append("    var overDivObj=document.getElementById('dialogOverDivId');\n");
		// The overlay covers the whole window from the top-left corner and sits under the dialog.
		scriptSb.append("    overDivObj.style.left=0+'px';\n");
		scriptSb.append("    overDivObj.style.top=0+'px';\n");
		scriptSb.append("    overDivObj.style.width=windowWidth+'px';\n");
		scriptSb.append("    overDivObj.style.height=windowHeight+'px';\n");
		scriptSb.append("    overDivObj.style.display='block';\n");
		scriptSb.append("    overDivObj.style.zIndex=690200;\n");
		//最大高度计算
		scriptSb.append("    dialogMaxHeight=rowHeight+dialogBodyHeight+rowHeight;\n");
		//宽高度步进计算
		scriptSb.append("    dialogWidthStep=(dialogMaxWidth-dialogMinWidth)/delayDialogCount;\n");
		// Both steps split the growth into delayDialogCount (12) ticks. Example: rowHeight 40,
		// default width 400, dialogBodyHeight 80 gives dialogMaxHeight 40+80+40=160, width step
		// (400-40)/12=30 and height step (160-40)/12=10. dialogBodyHeight is used unchecked, so it
		// must be a number.
		scriptSb.append("    dialogHeightStep=(dialogMaxHeight-dialogMinHeight)/delayDialogCount;\n");
		//逐级显示
		scriptSb.append("    showDialogFromMinToMax();\n");
		scriptSb.append("}\n");
		
		//提示框动态显示
		scriptSb.append("function showDialogFromMinToMax(){\n");
		// The current size is read back from the inline style; parseInt drops the 'px' suffix and
		// truncates any fraction, so fractional steps can add an extra tick before the maximum is
		// reached.
		scriptSb.append("    var dialogDivObj=document.getElementById('dialogShowDivId');\n");
		scriptSb.append("    var dialogCurWidth=parseInt(dialogDivObj.style.width);\n");
		scriptSb.append("    var dialogCurHeight=parseInt(dialogDivObj.style.height);\n");
		//向右和向下偏移
		scriptSb.append("    dialogCurWidth=(dialogCurWidth*1+dialogWidthStep*1);\n");
		// With the example numbers the box goes 40x40, 70x50, 100x60, and so on, reaching 400x160
		// on the twelfth tick.
		scriptSb.append("    dialogCurHeight=(dialogCurHeight*1+dialogHeightStep*1);\n");
		scriptSb.append("    var toEndChange=false;\n");
		//判断是否大于等于最大宽度，如果是直接显示最大宽度
		scriptSb.append("    if(dialogCurWidth>=dialogMaxWidth || dialogCurHeight>=dialogMaxHeight){\n");
		// When either dimension reaches its limit, both snap to their maxima, so the final size is
		// always exactly dialogMaxWidth by dialogMaxHeight.
		scriptSb.append("        dialogCurWidth=dialogMaxWidth;\n");
		scriptSb.append("        dialogCurHeight=dialogMaxHeight;\n");
		//显示在完全折中位置
		scriptSb.append("        dialogDivObj.style.left=parseInt(windowWidth/2-dialogCurWidth/2)+'px';\n");
		scriptSb.append("        dialogDivObj.style.top=parseInt(windowHeight/2-dialogCurHeight/2)+'px';\n");
		scriptSb.append("        dialogDivObj.style.width=dialogCurWidth+'px';\n");
		scriptSb.append("        dialogDivObj.style.height=dialogCurHeight+'px';\n");
		scriptSb.append("        toEndChange=true;\n");
		//显示主体内容
		scriptSb.append("        var dialogInnerHtml='';\n");
		// The content is built only once the box is at full size, so the intermediate frames stay
		// empty.
		scriptSb.append("        dialogInnerHtml=dialogInnerHtml+'<table border=0 cellspacing=0 cellpadding=0 style=\"width:100%;border:1px solid #ffffff;border-radius:6px;\">';\n");
		//显示标题
		scriptSb.append("        dialogInnerHtml=dialogInnerHtml+'<tr>';\n");
		//计算字体大小
		scriptSb.append("        var titleFontSize="+YxrHttpDialogContent.getDialogTitleSize()+";\n");
		scriptSb.append("        dialogInnerHtml=dialogInnerHtml+'<td style=\"height:'+rowHeight+'px;width:100%;padding:0px;\">';\n");
		scriptSb.append("        dialogInnerHtml=dialogInnerHtml+'<table border=0 cellspacing=0 cellpadding=0 width=100%>';\n");
		scriptSb.append("        dialogInnerHtml=dialogInnerHtml+'<tr>';\n");
		//显示图标
		scriptSb.append("        dialogInnerHtml=dialogInnerHtml+'<td align=center style=\"width:'+rowHeight+'px;padding:0px;\">';\n");
		// The icon is 4/5 of rowHeight wide and fills a square cell of rowHeight in the title row.
		scriptSb.append("        dialogInnerHtml=dialogInnerHtml+'<img src=\"/yxrresource/yxrdialogicon\" width='+(rowHeight*4/5)+'>';\n");
		//显示标题
		scriptSb.append("        var dialogTitleColor=getViewRGBAColor("+YxrHttpDialogContent.getDialogTitleColor()+");\n");
		scriptSb.append("        dialogInnerHtml=dialogInnerHtml+'</td><td align=left style=\"color:'+dialogTitleColor+';font-size:'+titleFontSize+'px;\">';\n");
		// The title is concatenated as HTML markup, so tags in it are rendered.
		scriptSb.append("        dialogInnerHtml=dialogInnerHtml+dialogTitle;\n");
		scriptSb.append("        dialogInnerHtml=dialogInnerHtml+'</td>';\n");
		scriptSb.append("        dialogInnerHtml=dialogInnerHtml+'</tr>';\n");
		scriptSb.append("        dialogInnerHtml=dialogInnerHtml+'</table>';\n");
		scriptSb.append("        dialogInnerHtml=dialogInnerHtml+'</td>';\n");
		scriptSb.append("        dialogInnerHtml=dialogInnerHtml+'</tr>';\n");
		// A 1px white row separates the title from the body.
		scriptSb.append("        dialogInnerHtml=dialogInnerHtml+'<tr><td style=\"height:1px;background-color:#ffffff;\"></td></tr>';\n");
		scriptSb.append("        dialogInnerHtml=dialogInnerHtml+'<tr>';\n");
		// The body cell height is the dialog height minus the title and button rows, which equals
		// the dialogBodyHeight given to showDialogLayout.
		scriptSb.append("        dialogInnerHtml=dialogInnerHtml+'<td align=left valign=middle style=\"height:'+(dialogMaxHeight-rowHeight-rowHeight)+'px;width:100%;padding:0px;\">';\n");
		scriptSb.append("        if(dialogBodyHtml!=null){\n");
		// dialogBodyHtml holds the name of a global function, not a function; eval of name+'()'
		// calls it, and a null or undefined return leaves the body cell empty.
		scriptSb.append("            var bodyInnerHtml=eval(dialogBodyHtml+'();');\n");
		scriptSb.append("            if(bodyInnerHtml!=null && bodyInnerHtml!=undefined){\n");
		scriptSb.append("                dialogInnerHtml=dialogInnerHtml+bodyInnerHtml;\n");
		scriptSb.append("            }\n");
		scriptSb.append("        }\n");
		scriptSb.append("        dialogInnerHtml=dialogInnerHtml+'</td>';\n");
		scriptSb.append("        dialogInnerHtml=dialogInnerHtml+'</tr>';\n");
		scriptSb.append("        dialogInnerHtml=dialogInnerHtml+'<tr>';\n");
		scriptSb.append("        dialogInnerHtml=dialogInnerHtml+'<td align=center valign=middle style=\"height:'+rowHeight+'px;width:100%;background-color:#ffffff;border-radius:0px 0px 6px 6px;\">';\n");
		scriptSb.append("        dialogInnerHtml=dialogInnerHtml+'<table border=0 cellpadding=0 cellspacing=0 width=100%>';\n");
		scriptSb.append("        dialogInnerHtml=dialogInnerHtml+'<tr>';\n");
		// Only a count of exactly 1 gives a lone OK button; any other value shows OK and cancel
		// side by side.
		scriptSb.append("        if(dialogButtonCount==1){\n");
		scriptSb.append("            dialogInnerHtml=dialogInnerHtml+'<td style=\"padding:2px;\">';\n");
		scriptSb.append("            dialogInnerHtml=dialogInnerHtml+'<input type=button onclick=\"pressOkButtonAction();\" value=\"确定\" style=\"width:100%;height:'+(rowHeight-4)+'px;border:1px solid #cccccc;border-radius:6px;cursor:pointer;\">';\n");
		scriptSb.append("            dialogInnerHtml=dialogInnerHtml+'</td>';\n");
		scriptSb.append("        }else{\n");
		scriptSb.append("            dialogInnerHtml=dialogInnerHtml+'<td width=50% style=\"padding:2px;\">';\n");
		scriptSb.append("            dialogInnerHtml=dialogInnerHtml+'<input type=button onclick=\"pressOkButtonAction();\" value=\"确定\" style=\"width:100%;height:'+(rowHeight-4)+'px;border:1px solid #cccccc;border-radius:6px;cursor:pointer;\">';\n");
		scriptSb.append("            dialogInnerHtml=dialogInnerHtml+'</td>';\n");
		scriptSb.append("            dialogInnerHtml=dialogInnerHtml+'<td style=\"padding:2px;\">';\n");
		scriptSb.append("            dialogInnerHtml=dialogInnerHtml+'<input type=button onclick=\"pressNoButtonAction();\" value=\"取消\" style=\"width:100%;height:'+(rowHeight-4)+'px;border:1px solid #cccccc;border-radius:6px;cursor:pointer;\">';\n");
		scriptSb.append("            dialogInnerHtml=dialogInnerHtml+'</td>';\n");
		scriptSb.append("        }\n");
		scriptSb.append("        dialogInnerHtml=dialogInnerHtml+'</table>';\n");
		scriptSb.append("        dialogInnerHtml=dialogInnerHtml+'</td>';\n");
		scriptSb.append("        dialogInnerHtml=dialogInnerHtml+'</tr>';\n");
		scriptSb.append("        dialogInnerHtml=dialogInnerHtml+'</table>';\n");
		// The finished markup replaces the box's whole content in a single assignment.
		scriptSb.append("        dialogDivObj.innerHTML=dialogInnerHtml;\n");
		// Returning here ends the animation, because no further timeout is scheduled.
		scriptSb.append("        return;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    dialogDivObj.style.left=parseInt(windowWidth/2-dialogCurWidth/2)+'px';\n");
		scriptSb.append("    dialogDivObj.style.top=parseInt(windowHeight/2-dialogCurHeight/2)+'px';\n");
		scriptSb.append("    dialogDivObj.style.width=dialogCurWidth+'px';\n");
		scriptSb.append("    dialogDivObj.style.height=dialogCurHeight+'px';\n");
		scriptSb.append("    if(toEndChange==false){\n");
		// Each intermediate frame schedules the next one after delayDialogTime (10 ms), so growth
		// takes about 12 ticks.
		scriptSb.append("        setTimeout(showDialogFromMinToMax,delayDialogTime);\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		
		//提示框动态关闭
		scriptSb.append("function showDialogFromMaxToMin(){\n");
		scriptSb.append("    var dialogDivObj=document.getElementById('dialogShowDivId');\n");
		scriptSb.append("    var dialogCurWidth=parseInt(dialogDivObj.style.width);\n");
		scriptSb.append("    var dialogCurHeight=parseInt(dialogDivObj.style.height);\n");
		//宽高逐步缩小
		scriptSb.append("    dialogCurWidth=(dialogCurWidth*1-dialogWidthStep*1);\n");
		// Closing runs the growth in reverse, using the same step values that showDialogLayout
		// computed.
		scriptSb.append("    dialogCurHeight=(dialogCurHeight*1-dialogHeightStep*1);\n");
		// The box and overlay are hidden once either dimension drops to its minimum. In the
		// example, width falls from 400 by 30 per tick and reaches 40 on the twelfth tick.
		scriptSb.append("    if(dialogCurWidth<=dialogMinWidth || dialogCurHeight<=dialogMinHeight){\n");
		//提示层关闭
		scriptSb.append("        dialogDivObj.style.display='none';\n");
		//遮罩层关闭
		scriptSb.append("        var overDivObj=document.getElementById('dialogOverDivId');\n");
		scriptSb.append("        overDivObj.style.display='none';\n");
		//调用回调函数
		scriptSb.append("        if(isPressOkButton==true && dialogOkButton!=null && dialogOkButton.length>0){\n");
		scriptSb.append("            eval(dialogOkButton+'();');\n");
		scriptSb.append("        }\n");
		scriptSb.append("        if(isPressOkButton==false && dialogNoButton!=null && dialogNoButton.length>0){\n");
		scriptSb.append("            eval(dialogNoButton+'();');\n");
		scriptSb.append("        }\n");
		scriptSb.append("        return;\n");
		scriptSb.append("    }\n");
		// These positions are not passed through parseInt, so left and top may hold fractional
		// pixel values.
		scriptSb.append("    dialogDivObj.style.left=(windowWidth/2-dialogCurWidth/2)+'px';\n");
		scriptSb.append("    dialogDivObj.style.top=(windowHeight/2-dialogCurHeight/2)+'px';\n");
		scriptSb.append("    dialogDivObj.style.width=dialogCurWidth+'px';\n");
		scriptSb.append("    dialogDivObj.style.height=dialogCurHeight+'px';\n");
		scriptSb.append("    setTimeout(showDialogFromMaxToMin,delayDialogTime);\n");
		scriptSb.append("}\n");
		
		//点击确定按钮触发事件
		scriptSb.append("function pressOkButtonAction(){\n");
		scriptSb.append("    var dialogDivObj=document.getElementById('dialogShowDivId');\n");
		// The content is cleared first, so the shrinking frames show an empty box; the button
		// pressed is then recorded for the callback choice made when the close animation ends.
		scriptSb.append("    dialogDivObj.innerHTML='';\n");
		scriptSb.append("    isPressOkButton=true;\n");
		scriptSb.append("    showDialogFromMaxToMin();\n");
		scriptSb.append("}\n");
		//点击取消按钮触发事件
		scriptSb.append("function pressNoButtonAction(){\n");
		scriptSb.append("    var dialogDivObj=document.getElementById('dialogShowDivId');\n");
		scriptSb.append("    dialogDivObj.innerHTML='';\n");
		// The cancel path is the same as the OK path except for the flag, which routes to
		// dialogNoButton at the end.
		scriptSb.append("    isPressOkButton=false;\n");
		scriptSb.append("    showDialogFromMaxToMin();\n");
		scriptSb.append("}\n");
		
		//显示提示对话框
		//title为提示标题，message为提示文本
		scriptSb.append("function showDialogMessage(title,message){\n");
		// The message is kept in a script-level variable because getMessageBodyHtml is called by
		// name with no arguments.
		scriptSb.append("    dialogMessage=message;\n");
		// A plain message uses one button, no callbacks, a body two rows high, and -1 to keep the
		// default width.
		scriptSb.append("    showDialogLayout(title,1,'getMessageBodyHtml',null,null,rowHeight*2,-1)\n");
		scriptSb.append("}\n");
		//显示文本提示框主体信息
		scriptSb.append("function getMessageBodyHtml(){\n");
		scriptSb.append("    var dialogTextColor=getViewRGBAColor("+YxrHttpDialogContent.getDialogMessageColor()+");\n");
		// The message is inserted as HTML in a padded div coloured from YxrHttpDialogContent.
		scriptSb.append("    return '<div style=\"padding:5px;color:'+dialogTextColor+';\">'+dialogMessage+'</div>';\n");
		scriptSb.append("}\n");
		return scriptSb.toString();
	}
	
}
