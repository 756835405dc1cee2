/*
 * Generates the browser-side JavaScript for a plain single-line code entry field. The Java method
 * concatenates fixed script lines and returns them as one string. In the browser,
 * showViewComponentCodeField builds a single styled input whose id is formViewObject.uuid. The
 * size, value and text functions then find that input through the same id.
 */
package com.galvolor.http.server.html.show.component;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;

/**
 * 代码录入组件
 */
public class YxrHttpRequestFormViewShowCodeField extends AYxrHttpRequestFormViewShow {

	public YxrHttpRequestFormViewShowCodeField() {
	}

	/**
	 * 获取组件显示的html代码
	 */
	@Override
	public String getFormViewShowHtml() {
		// Built the same way as the check field's script, but all styling sits on the one input
		// element instead of on a wrapping table.
		StringBuffer scriptSb = new StringBuffer();
		scriptSb.append("function showViewComponentCodeField(formViewObject,viewRect){\n");
		scriptSb.append("    var fieldStyle='';\n");
		scriptSb.append("    fieldStyle=fieldStyle+'position:absolute;';\n");
		scriptSb.append("    if(formViewObject.visibleValue==false){\n");
		scriptSb.append("        fieldStyle=fieldStyle+'display:none;';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    fieldStyle=fieldStyle+'left:'+viewRect.x+'px;';\n");
		scriptSb.append("    fieldStyle=fieldStyle+'top:'+viewRect.y+'px;';\n");
		scriptSb.append("    fieldStyle=fieldStyle+'width:'+viewRect.width+'px;';\n");
		scriptSb.append("    fieldStyle=fieldStyle+'height:'+viewRect.height+'px;';\n");
		scriptSb.append("    fieldStyle=fieldStyle+'padding-left:'+formViewObject.paddingLeft+'px;';\n");
		scriptSb.append("    fieldStyle=fieldStyle+'padding-right:'+formViewObject.paddingRight+'px;';\n");
		// line-height is set to the full view height so a single line of text is vertically
		// centred in the box.
		scriptSb.append("    fieldStyle=fieldStyle+'text-align:text-left;';\n");
		scriptSb.append("    fieldStyle=fieldStyle+'line-height:'+viewRect.height+'px;';\n");
		scriptSb.append("    var textColorStyle=getViewForeground(formViewObject.textForeground);\n");
		scriptSb.append("    fieldStyle=fieldStyle+textColorStyle;\n");
		scriptSb.append("    if(formViewObject.backImageName.length>0){\n");
		scriptSb.append("        fieldStyle=fieldStyle+'background:url(/yxrresource/'+formViewObject.backImageName+');';\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        fieldStyle=fieldStyle+'background-color:'+getViewBorderColor(formViewObject.backgroundColor)+';';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    if(formViewObject.textFontSize.length>0){\n");
		scriptSb.append("        fieldStyle=fieldStyle+'font-size:'+formViewObject.textFontSize+'px;';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    if(formViewObject.textFontBold){\n");
		scriptSb.append("        fieldStyle=fieldStyle+'font-weight:bold;';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    fieldStyle=fieldStyle+'border:1px solid #cccccc;';\n");
		scriptSb.append("    fieldStyle=fieldStyle+'border-radius:6px;';\n");
		// The input stays disabled unless noManEdit is exactly true.
		scriptSb.append("    var fieldEditable=' disabled=true';\n");
		scriptSb.append("    if(formViewObject.noManEdit==true){\n");
		scriptSb.append("        fieldEditable='';\n");
		scriptSb.append("    }\n");
		// A null or undefined viewValue is replaced by an empty string so the value attribute
		// never contains the words null or undefined.
		scriptSb.append("    var textValue=formViewObject.viewValue;\n");
		scriptSb.append("    if(textValue==null)textValue='';\n");
		scriptSb.append("    if(textValue==undefined)textValue='';\n");
		scriptSb.append("    var inputAction='';\n");
		scriptSb.append("    var fieldAction=formViewObject.clickAction;\n");
		// Unlike the check field, the handler calls executeClickAction directly with the action
		// JSON and the uuid. It uses onpropertychange when isMeieExplore is set and oninput
		// otherwise, and is attached only for editable fields whose action needs executing.
		scriptSb.append("    if(needActionExecute(fieldAction) && formViewObject.noManEdit){\n");
		scriptSb.append("        var actionJsonStr=getJsonObjectToString(formViewObject.clickAction);\n");
		scriptSb.append("        if(isMeieExplore){\n");
		scriptSb.append("            inputAction=' onpropertychange=executeClickAction(\"'+actionJsonStr+'\",\"'+formViewObject.uuid+'\")'\n");
		scriptSb.append("        }else{\n");
		scriptSb.append("            inputAction=' oninput=executeClickAction(\"'+actionJsonStr+'\",\"'+formViewObject.uuid+'\")'\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }\n");
		scriptSb.append("    var placeHolder='';\n");
		scriptSb.append("    if(formViewObject.toolTipText.length>0){\n");
		scriptSb.append("        placeHolder=' placeHolder=\"'+formViewObject.toolTipText+'\"';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    var fieldHtml='';\n");
		scriptSb.append("    fieldHtml=fieldHtml+'<input type=\"text\" id=\"'+formViewObject.uuid+'\"'+inputAction+''+placeHolder+''+fieldEditable+' style=\"'+fieldStyle+'\" value=\"'+textValue+'\">';\n");
		scriptSb.append("    return fieldHtml;\n");
		scriptSb.append("}\n");
		// Defaults both dimensions to rowHeight and uses viewWidth or viewHeight only when that
		// value is positive.
		scriptSb.append("function getViewComponentCodeFieldSize(formViewObject,viewWidth,viewHeight){\n");
		scriptSb.append("    var viewSize=new viewSizeObject();\n");
		scriptSb.append("    viewSize.width=rowHeight;\n");
		scriptSb.append("    viewSize.height=rowHeight;\n");
		scriptSb.append("    if(formViewObject.viewWidth>0){\n");
		scriptSb.append("        viewSize.width=formViewObject.viewWidth;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    if(formViewObject.viewHeight>0){\n");
		scriptSb.append("        viewSize.height=formViewObject.viewHeight;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    return viewSize;\n");
		scriptSb.append("}\n");
		// Does nothing when no element with the uuid exists, so setting a value before rendering
		// has no effect.
		scriptSb.append("function setViewComponentCodeFieldValue(compView,compValue){\n");
		scriptSb.append("    var viewObject=document.getElementById(compView.uuid);\n");
		scriptSb.append("    if(viewObject){\n");
		scriptSb.append("        viewObject.value=compValue;\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		// Puts the input's current text under the uuid key without any check, so an empty field
		// submits an empty string.
		scriptSb.append("function getViewComponentCodeFieldValue(paraMap,formViewObject){\n");
		scriptSb.append("    var textFieldObj=document.getElementById(formViewObject.uuid);\n");
		scriptSb.append("    var dateFieldVal=textFieldObj.value;\n");
		scriptSb.append("    paraMap.put(formViewObject.uuid,dateFieldVal);\n");
		scriptSb.append("}\n");
		// Returns the same text that getViewComponentCodeFieldValue submits, but directly rather
		// than through paraMap.
		scriptSb.append("function getViewComponentCodeFieldText(formViewObject){\n");
		scriptSb.append("    var textFieldObj=document.getElementById(formViewObject.uuid);\n");
		scriptSb.append("    var dateFieldVal=textFieldObj.value;\n");
		scriptSb.append("    return dateFieldVal;\n");
		scriptSb.append("}\n");
		// The returned string contains only the function definitions; nothing runs until the page
		// calls them.
		return scriptSb.toString();
	}
	
}
