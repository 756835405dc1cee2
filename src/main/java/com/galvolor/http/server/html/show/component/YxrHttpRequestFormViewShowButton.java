/*
 * Generates the script for a push button drawn as a one-cell table. showViewComponentButton builds
 * the markup. Only when noManEdit is exactly true does it attach press-color handlers and the
 * click action; otherwise the button is dimmed and gets no handlers. The press handlers remember
 * the original colors as attributes on the table and restore them on release or when the pointer
 * leaves. Other functions size the button from its measured caption, change the caption or colors,
 * and hide or show it, locating the text cell by uuid and the table by uuid plus "Outer".
 */
package com.galvolor.http.server.html.show.component;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;

/**
 * 普通按钮组件
 */
public class YxrHttpRequestFormViewShowButton extends AYxrHttpRequestFormViewShow {

	public YxrHttpRequestFormViewShowButton() {
	}

	/**
	 * 获取组件显示的html代码
	 */
	@Override
	public String getFormViewShowHtml() {
		StringBuffer scriptSb = new StringBuffer();
		scriptSb.append("function showViewComponentButton(formViewObject,viewRect){\n");
		scriptSb.append("    var buttonStyle='';\n");
		scriptSb.append("    buttonStyle=buttonStyle+'position:absolute;overflow:hidden;';\n");
		scriptSb.append("    if(formViewObject.visibleValue==false){\n");
		scriptSb.append("        buttonStyle=buttonStyle+'display:none;';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    buttonStyle=buttonStyle+'left:'+viewRect.x+'px;';\n");
		scriptSb.append("    buttonStyle=buttonStyle+'top:'+viewRect.y+'px;';\n");
		scriptSb.append("    buttonStyle=buttonStyle+'width:'+viewRect.width+'px;';\n");
		scriptSb.append("    buttonStyle=buttonStyle+'height:'+viewRect.height+'px;';\n");
		scriptSb.append("    buttonStyle=buttonStyle+'border:1px solid #cccccc;';\n");
		scriptSb.append("    buttonStyle=buttonStyle+'border-radius:6px;';\n");
		// The foreground sits on the outer table, so the cell text inherits it and the press
		// handlers can swap it on a single element.
		scriptSb.append("    buttonStyle=buttonStyle+getViewForeground(formViewObject.textForeground);\n");
		scriptSb.append("    if(formViewObject.backImageName.length>0){\n");
		scriptSb.append("        buttonStyle=buttonStyle+'background:url(/yxrresource/'+formViewObject.backImageName+');';\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        buttonStyle=buttonStyle+getViewBackground(formViewObject.backgroundColor);\n");
		scriptSb.append("    }\n");
		scriptSb.append("    var txtStyle='';\n");
		scriptSb.append("    txtStyle=txtStyle+'padding-left:'+formViewObject.paddingLeft+'px;';\n");
		scriptSb.append("    txtStyle=txtStyle+'padding-right:'+formViewObject.paddingRight+'px;';\n");
		// The font size is a string; an empty one leaves the browser default.
		scriptSb.append("    if(formViewObject.textFontSize.length>0){\n");
		scriptSb.append("        txtStyle=txtStyle+'font-size:'+formViewObject.textFontSize+'px;';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    if(formViewObject.textFontBold){\n");
		scriptSb.append("        txtStyle=txtStyle+'font-weight:bold;';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    var buttonAction='';\n");
		scriptSb.append("    if(formViewObject.noManEdit==true){\n");
		scriptSb.append("        buttonStyle=buttonStyle+'cursor:pointer;';\n");
		// 按下时显示按下的前景和背景色,放开时恢复
		scriptSb.append("        var pressBack=getViewRGBAColor(formViewObject.pressBackColor);\n");
		scriptSb.append("        var pressText=getViewRGBAColor(formViewObject.pressTextColor);\n");
		// The press colors are converted once and written into the inline handler, so they are
		// fixed at render time.
		scriptSb.append("        buttonAction=buttonAction+' onmousedown=pressDownViewComponentButton(\"'+formViewObject.uuid+'\",\"'+pressBack+'\",\"'+pressText+'\")';\n");
		scriptSb.append("        buttonAction=buttonAction+' onmouseup=pressUpViewComponentButton(\"'+formViewObject.uuid+'\")';\n");
		// Restoring on mouseout as well stops the button from keeping its press colors when the
		// pointer is released outside it.
		scriptSb.append("        buttonAction=buttonAction+' onmouseout=pressUpViewComponentButton(\"'+formViewObject.uuid+'\")';\n");
		// The click action is serialised to JSON and embedded in the handler, but only when
		// needActionExecute approves it.
		scriptSb.append("        if(needActionExecute(formViewObject.clickAction)){\n");
		scriptSb.append("            var actionJsonStr=getJsonObjectToString(formViewObject.clickAction);\n");
		scriptSb.append("            buttonAction=buttonAction+' onclick=executeClickAction(\"'+actionJsonStr+'\",\"'+formViewObject.uuid+'\")';\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        buttonStyle=buttonStyle+'cursor:default;opacity:0.6;';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    var buttonText=formViewObject.viewValue;\n");
		scriptSb.append("    if(buttonText==null || buttonText==undefined)buttonText='';\n");
		// & is escaped first so that the &lt; and &gt; produced next are not escaped twice; the
		// caption then shows literally instead of as markup.
		scriptSb.append("    buttonText=String(buttonText).replace(/&/g,'&amp;').replace(/</g,'&lt;').replace(/>/g,'&gt;');\n");
		scriptSb.append("    var buttonHtml='';\n");
		scriptSb.append("    buttonHtml=buttonHtml+'<table id=\"'+formViewObject.uuid+'Outer\"'+buttonAction+' cellpadding=0 cellspacing=0 style=\"'+buttonStyle+'\"><tr>';\n");
		scriptSb.append("    buttonHtml=buttonHtml+'<td id=\"'+formViewObject.uuid+'\" align=center valign=middle style=\"'+txtStyle+'\">';\n");
		scriptSb.append("    buttonHtml=buttonHtml+buttonText;\n");
		scriptSb.append("    buttonHtml=buttonHtml+'</td>';\n");
		scriptSb.append("    buttonHtml=buttonHtml+'</tr></table>';\n");
		scriptSb.append("    return buttonHtml;\n");
		scriptSb.append("}\n");
		scriptSb.append("function pressDownViewComponentButton(viewUuid,pressBack,pressText){\n");
		scriptSb.append("    var viewObject=document.getElementById(viewUuid+'Outer');\n");
		scriptSb.append("    if(viewObject){\n");
		// The originals are saved only on the first press, so a second mousedown without a mouseup
		// cannot record the press colors as the originals.
		scriptSb.append("        if(viewObject.getAttribute('upBack')==null){\n");
		scriptSb.append("            viewObject.setAttribute('upBack',viewObject.style.backgroundColor);\n");
		scriptSb.append("            viewObject.setAttribute('upText',viewObject.style.color);\n");
		scriptSb.append("        }\n");
		scriptSb.append("        viewObject.style.backgroundColor=pressBack;\n");
		scriptSb.append("        viewObject.style.color=pressText;\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		scriptSb.append("function pressUpViewComponentButton(viewUuid){\n");
		scriptSb.append("    var viewObject=document.getElementById(viewUuid+'Outer');\n");
		// Restoring happens only when a press is pending, so a plain mouseout leaves colors set
		// through setViewComponentButtonBackColor alone.
		scriptSb.append("    if(viewObject && viewObject.getAttribute('upBack')!=null){\n");
		scriptSb.append("        viewObject.style.backgroundColor=viewObject.getAttribute('upBack');\n");
		scriptSb.append("        viewObject.style.color=viewObject.getAttribute('upText');\n");
		scriptSb.append("        viewObject.removeAttribute('upBack');\n");
		scriptSb.append("        viewObject.removeAttribute('upText');\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		scriptSb.append("function getViewComponentButtonSize(formViewObject,viewWidth,viewHeight){\n");
		scriptSb.append("    var viewSize=new viewSizeObject();\n");
		// The defaults are three rows wide and one row high.
		scriptSb.append("    viewSize.width=rowHeight*3;\n");
		scriptSb.append("    viewSize.height=rowHeight;\n");
		scriptSb.append("    if(formViewObject.viewWidth>0){\n");
		scriptSb.append("        viewSize.width=formViewObject.viewWidth;\n");
		scriptSb.append("    }else{\n");
		// The caption is measured in the shared hidden div. For example, a 60px text with paddings
		// of 5 and 5 gives 60+5+5+12=82, which replaces the default only if it is wider. The 1*
		// factors force numeric addition on string fields.
		scriptSb.append("        var sizeDivObj=document.getElementById('viewSizeDivId');\n");
		scriptSb.append("        sizeDivObj.textContent=formViewObject.viewValue;\n");
		scriptSb.append("        sizeDivObj.style.display='block';\n");
		scriptSb.append("        var textWidth=1*sizeDivObj.clientWidth+1*formViewObject.paddingLeft+1*formViewObject.paddingRight+12;\n");
		// The measuring div is hidden again at once so it never shows on the page.
		scriptSb.append("        sizeDivObj.style.display='none';\n");
		scriptSb.append("        if(textWidth>viewSize.width)viewSize.width=textWidth;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    if(formViewObject.viewHeight>0){\n");
		scriptSb.append("        viewSize.height=formViewObject.viewHeight;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    return viewSize;\n");
		scriptSb.append("}\n");
		// 按钮只显示标题,不提交值
		scriptSb.append("function setViewComponentButtonValue(compView,compValue){\n");
		scriptSb.append("    var viewObject=document.getElementById(compView.uuid);\n");
		scriptSb.append("    if(viewObject){\n");
		// textContent stores plain text, so markup in a new caption shows literally, matching the
		// escaping done at render time.
		scriptSb.append("        viewObject.textContent=compValue;\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		scriptSb.append("function getViewComponentButtonText(formViewObject){\n");
		scriptSb.append("    var viewObject=document.getElementById(formViewObject.uuid);\n");
		scriptSb.append("    if(viewObject){\n");
		// The rendered text is read so that a caption changed by setViewComponentButtonValue is
		// returned; viewValue is used only when the button is not on the page.
		scriptSb.append("        return viewObject.innerText;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    return formViewObject.viewValue;\n");
		scriptSb.append("}\n");
		scriptSb.append("function setViewComponentButtonBackColor(backgroundColor,compView){\n");
		scriptSb.append("    var viewObject=document.getElementById(compView.uuid+'Outer');\n");
		scriptSb.append("    if(viewObject){\n");
		// Colors go on the outer table, the same element the press handlers save and restore.
		scriptSb.append("        viewObject.style.backgroundColor=backgroundColor;\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		scriptSb.append("function setViewComponentButtonTextColor(textColor,compView){\n");
		scriptSb.append("    var viewObject=document.getElementById(compView.uuid+'Outer');\n");
		scriptSb.append("    if(viewObject){\n");
		scriptSb.append("        viewObject.style.color=textColor;\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		scriptSb.append("function setViewComponentButtonHide(compView){\n");
		scriptSb.append("    var viewObject=document.getElementById(compView.uuid+'Outer');\n");
		scriptSb.append("    if(viewObject){\n");
		scriptSb.append("        viewObject.style.display='none';\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		scriptSb.append("function setViewComponentButtonShow(compView){\n");
		scriptSb.append("    var viewObject=document.getElementById(compView.uuid+'Outer');\n");
		scriptSb.append("    if(viewObject){\n");
		scriptSb.append("        viewObject.style.display='block';\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		return scriptSb.toString();
	}

}
