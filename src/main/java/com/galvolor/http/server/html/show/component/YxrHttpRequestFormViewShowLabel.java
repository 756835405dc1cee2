/*
 * Returns, as one string, the browser script for a text label: a render function that writes an
 * absolutely positioned one-cell table holding the formatted text, a size function that measures
 * that text in the shared hidden element viewSizeDivId, and functions to set and read the value,
 * read the shown text, set colours and hide or show the label. The table's id is uuid+'Outer' and
 * the cell's is the uuid, so value updates rewrite the cell while colour and visibility changes go
 * to the table. Render, measuring and updates all take their text from
 * getViewComponentLabelShowText, so formatting and escaping match in each.
 */
package com.galvolor.http.server.html.show.component;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;

/**
 * 标签组件
 */
public class YxrHttpRequestFormViewShowLabel extends AYxrHttpRequestFormViewShow {

	public YxrHttpRequestFormViewShowLabel() {
	}

	/**
	 * 获取组件显示的html代码
	 */
	@Override
	public String getFormViewShowHtml() {
		StringBuffer scriptSb = new StringBuffer();
		scriptSb.append("function showViewComponentLabel(formViewObject,viewRect){\n");
		scriptSb.append("    var labelStyle='';\n");
		scriptSb.append("    labelStyle=labelStyle+'position:absolute;overflow:hidden;';\n");
		// Only a visibleValue that is exactly false hides the label; undefined leaves it visible.
		scriptSb.append("    if(formViewObject.visibleValue==false){\n");
		scriptSb.append("        labelStyle=labelStyle+'display:none;';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    labelStyle=labelStyle+'left:'+viewRect.x+'px;';\n");
		scriptSb.append("    labelStyle=labelStyle+'top:'+viewRect.y+'px;';\n");
		scriptSb.append("    labelStyle=labelStyle+'width:'+viewRect.width+'px;';\n");
		scriptSb.append("    labelStyle=labelStyle+'height:'+viewRect.height+'px;';\n");
		scriptSb.append("    var textColorStyle=getViewForeground(formViewObject.textForeground);\n");
		scriptSb.append("    labelStyle=labelStyle+textColorStyle;\n");
		// Background priority is the named image, then borderFillColor when the border is on, then
		// backgroundColor. backImageName must have a length, even when it is empty.
		scriptSb.append("    if(formViewObject.backImageName.length>0){\n");
		scriptSb.append("        labelStyle=labelStyle+'background:url(/yxrresource/'+formViewObject.backImageName+');';\n");
		scriptSb.append("    }else if(formViewObject.showLabelBorder){\n");
		scriptSb.append("        labelStyle=labelStyle+getViewBackground(formViewObject.borderFillColor);\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        labelStyle=labelStyle+getViewBackground(formViewObject.backgroundColor);\n");
		scriptSb.append("    }\n");
		// The corner flags give the four border-radius values in CSS order top-left, top-right,
		// bottom-right, bottom-left, each 6px or 0px; with only westNorthRadius and
		// eastSouthRadius set the result is 'border-radius:6px 0px 6px 0px;'.
		scriptSb.append("    if(formViewObject.showLabelBorder){\n");
		scriptSb.append("        labelStyle=labelStyle+'border:1px solid '+getViewBorderColor(formViewObject.borderStrokeColor)+';';\n");
		scriptSb.append("        labelStyle=labelStyle+'border-radius:';\n");
		scriptSb.append("        labelStyle=labelStyle+(formViewObject.westNorthRadius?'6px':'0px');\n");
		scriptSb.append("        labelStyle=labelStyle+' '+(formViewObject.eastNorthRadius?'6px':'0px');\n");
		scriptSb.append("        labelStyle=labelStyle+' '+(formViewObject.eastSouthRadius?'6px':'0px');\n");
		scriptSb.append("        labelStyle=labelStyle+' '+(formViewObject.westSouthRadius?'6px':'0px')+';';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    var hasClickAction=false;\n");
		// The click handler and pointer cursor need both an action that needActionExecute accepts
		// and a truthy noManEdit; the handler is then placed on the table.
		scriptSb.append("    if(needActionExecute(formViewObject.clickAction) && formViewObject.noManEdit){\n");
		scriptSb.append("        labelStyle=labelStyle+'cursor:pointer;';\n");
		scriptSb.append("        hasClickAction=true;\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        labelStyle=labelStyle+'cursor:default;';\n");
		scriptSb.append("    }\n");
		// 文字的样式:0左1中2右,0上1中2下
		scriptSb.append("    var txtStyle='';\n");
		// Only horizontal padding goes on the cell; paddingTop and paddingBottom are used only
		// when the height is measured.
		scriptSb.append("    txtStyle=txtStyle+'padding-left:'+formViewObject.paddingLeft+'px;';\n");
		scriptSb.append("    txtStyle=txtStyle+'padding-right:'+formViewObject.paddingRight+'px;';\n");
		// textFontSize is tested by length and given a px suffix, so it must be a bare number held
		// as text; an empty value keeps the inherited size.
		scriptSb.append("    if(formViewObject.textFontSize.length>0){\n");
		scriptSb.append("        txtStyle=txtStyle+'font-size:'+formViewObject.textFontSize+'px;';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    if(formViewObject.textFontBold){\n");
		scriptSb.append("        txtStyle=txtStyle+'font-weight:bold;';\n");
		scriptSb.append("    }\n");
		// Any value other than 0 or 2, including undefined, falls back to center and middle.
		scriptSb.append("    var horAlign='center';\n");
		scriptSb.append("    if(formViewObject.labelHorAlign==0){\n");
		scriptSb.append("        horAlign='left';\n");
		scriptSb.append("    }else if(formViewObject.labelHorAlign==2){\n");
		scriptSb.append("        horAlign='right';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    var verAlign='middle';\n");
		scriptSb.append("    if(formViewObject.labelVerAlign==0){\n");
		scriptSb.append("        verAlign='top';\n");
		scriptSb.append("    }else if(formViewObject.labelVerAlign==2){\n");
		scriptSb.append("        verAlign='bottom';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    var labelText=getViewComponentLabelShowText(formViewObject,formViewObject.viewValue);\n");
		scriptSb.append("    var labelHtml='';\n");
		scriptSb.append("    if(hasClickAction){\n");
		scriptSb.append("        var actionJsonStr=getJsonObjectToString(formViewObject.clickAction);\n");
		scriptSb.append("        labelHtml=labelHtml+'<table id=\"'+formViewObject.uuid+'Outer\" onclick=executeClickAction(\"'+actionJsonStr+'\",\"'+formViewObject.uuid+'\") cellpadding=0 cellspacing=0 style=\"'+labelStyle+'\"><tr>';\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        labelHtml=labelHtml+'<table id=\"'+formViewObject.uuid+'Outer\" cellpadding=0 cellspacing=0 style=\"'+labelStyle+'\"><tr>';\n");
		scriptSb.append("    }\n");
		// Alignment comes from the cell's align and valign attributes, not from CSS.
		scriptSb.append("    labelHtml=labelHtml+'<td id=\"'+formViewObject.uuid+'\" align='+horAlign+' valign='+verAlign+' style=\"'+txtStyle+'\">';\n");
		scriptSb.append("    labelHtml=labelHtml+labelText;\n");
		scriptSb.append("    labelHtml=labelHtml+'</td>';\n");
		scriptSb.append("    labelHtml=labelHtml+'</tr></table>';\n");
		scriptSb.append("    return labelHtml;\n");
		scriptSb.append("}\n");
		// 按txtShowFormat格式化显示文字:D日期格式,N数字格式
		scriptSb.append("function getViewComponentLabelShowText(formViewObject,labelText){\n");
		scriptSb.append("    if(labelText==null || labelText==undefined)labelText='';\n");
		scriptSb.append("    labelText=''+labelText;\n");
		scriptSb.append("    var formatStr=formViewObject.txtShowFormat;\n");
		scriptSb.append("    if(labelText.length>0 && formatStr!=undefined && formatStr.length>0){\n");
		scriptSb.append("        var cmdChar=formatStr.charAt(0);\n");
		scriptSb.append("        var formatTxt=formatStr.substring(1);\n");
		scriptSb.append("        try{\n");
		scriptSb.append("            if(cmdChar=='D'){\n");
		scriptSb.append("                labelText=getDateStringFromNumber(labelText,formatTxt);\n");
		scriptSb.append("            }else if(cmdChar=='N'){\n");
		scriptSb.append("                labelText=getNumberFormatString(labelText,formatTxt);\n");
		scriptSb.append("            }\n");
		// An error from either formatter is dropped and the unformatted text is kept.
		scriptSb.append("        }catch(err){}\n");
		scriptSb.append("    }\n");
		// & is replaced first so the entities made for < and > are not escaped a second time; then
		// CRLF or LF breaks become <br>, so 'a<b', a new line and 'c' yield 'a&lt;b<br>c'. The
		// doubled backslashes in the Java literal give \r?\n in the script.
		scriptSb.append("    labelText=labelText.replace(/&/g,'&amp;').replace(/</g,'&lt;').replace(/>/g,'&gt;').replace(/\\r?\\n/g,'<br>');\n");
		scriptSb.append("    return labelText;\n");
		scriptSb.append("}\n");
		// A fixed viewWidth or viewHeight wins; otherwise the text is written with the label's
		// font size and weight into viewSizeDivId and measured. That element must exist in the
		// page. It is shown before reading because a hidden element measures zero, and it is
		// hidden again before returning.
		scriptSb.append("function getViewComponentLabelSize(formViewObject,viewWidth,viewHeight){\n");
		scriptSb.append("    var viewSize=new viewSizeObject();\n");
		scriptSb.append("    viewSize.width=rowHeight;\n");
		scriptSb.append("    viewSize.height=rowHeight;\n");
		scriptSb.append("    var sizeDivObj=document.getElementById('viewSizeDivId');\n");
		scriptSb.append("    var sizeStyle='';\n");
		scriptSb.append("    if(formViewObject.textFontSize.length>0){\n");
		scriptSb.append("        sizeStyle=sizeStyle+'font-size:'+formViewObject.textFontSize+'px;';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    if(formViewObject.textFontBold){\n");
		scriptSb.append("        sizeStyle=sizeStyle+'font-weight:bold;';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    sizeDivObj.innerHTML='<span style=\"'+sizeStyle+'\">'+getViewComponentLabelShowText(formViewObject,formViewObject.viewValue)+'</span>';\n");
		scriptSb.append("    sizeDivObj.style.display='block';\n");
		scriptSb.append("    if(formViewObject.viewWidth>0){\n");
		scriptSb.append("        viewSize.width=formViewObject.viewWidth;\n");
		scriptSb.append("    }else{\n");
		// Reads the measuring element's own box, rounds up and adds horizontal padding; 1* turns
		// padding strings into numbers so + adds instead of concatenating. With 73.2 measured and
		// padding 4 and 4, the width is 74+4+4=82.
		scriptSb.append("        viewSize.width=Math.ceil(sizeDivObj.getBoundingClientRect().width)+1*formViewObject.paddingLeft+1*formViewObject.paddingRight;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    if(formViewObject.viewHeight>0){\n");
		scriptSb.append("        viewSize.height=formViewObject.viewHeight;\n");
		scriptSb.append("    }else{\n");
		// The measured height plus vertical padding; with limitMinRowHeight it is raised to at
		// least rowHeight, so 20 becomes 30 when rowHeight is 30.
		scriptSb.append("        viewSize.height=1*sizeDivObj.clientHeight+1*formViewObject.paddingTop+1*formViewObject.paddingBottom;\n");
		scriptSb.append("        if(formViewObject.limitMinRowHeight && viewSize.height<rowHeight){\n");
		scriptSb.append("            viewSize.height=rowHeight;\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }\n");
		scriptSb.append("    sizeDivObj.style.display='none';\n");
		scriptSb.append("    return viewSize;\n");
		scriptSb.append("}\n");
		scriptSb.append("function setViewComponentLabelValue(compView,compValue){\n");
		// When the cell is not in the page, neither the display nor the model's viewValue changes.
		scriptSb.append("    var viewObject=document.getElementById(compView.uuid);\n");
		scriptSb.append("    if(viewObject){\n");
		scriptSb.append("        viewObject.innerHTML=getViewComponentLabelShowText(compView,compValue);\n");
		scriptSb.append("        compView.viewValue=compValue;\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		// 标签只有允许提交时才提交其值
		scriptSb.append("function getViewComponentLabelValue(paraMap,formViewObject){\n");
		// The raw value is submitted, not the formatted and escaped text.
		scriptSb.append("    if(formViewObject.allowSubmitValue){\n");
		scriptSb.append("        paraMap.put(formViewObject.uuid,formViewObject.viewValue);\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		scriptSb.append("function getViewComponentLabelText(formViewObject){\n");
		// Returns the rendered cell's innerText, so formatting is applied and <br> reads as a line
		// break; before rendering it falls back to the raw viewValue.
		scriptSb.append("    var viewObject=document.getElementById(formViewObject.uuid);\n");
		scriptSb.append("    if(viewObject){\n");
		scriptSb.append("        return viewObject.innerText;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    return formViewObject.viewValue;\n");
		scriptSb.append("}\n");
		scriptSb.append("function setViewComponentLabelBackColor(backgroundColor,compView){\n");
		scriptSb.append("    var viewObject=document.getElementById(compView.uuid+'Outer');\n");
		scriptSb.append("    if(viewObject){\n");
		scriptSb.append("        viewObject.style.backgroundColor=backgroundColor;\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		scriptSb.append("function setViewComponentLabelTextColor(textColor,compView){\n");
		// The colour is set on the table; the cell's style sets no colour of its own, so its text
		// takes this one on.
		scriptSb.append("    var viewObject=document.getElementById(compView.uuid+'Outer');\n");
		scriptSb.append("    if(viewObject){\n");
		scriptSb.append("        viewObject.style.color=textColor;\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		scriptSb.append("function setViewComponentLabelHide(compView){\n");
		scriptSb.append("    var viewObject=document.getElementById(compView.uuid+'Outer');\n");
		scriptSb.append("    if(viewObject){\n");
		scriptSb.append("        viewObject.style.display='none';\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		scriptSb.append("function setViewComponentLabelShow(compView){\n");
		scriptSb.append("    var viewObject=document.getElementById(compView.uuid+'Outer');\n");
		scriptSb.append("    if(viewObject){\n");
		scriptSb.append("        viewObject.style.display='block';\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		return scriptSb.toString();
	}

}
