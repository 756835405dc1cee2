/*
 * Returns the text of browser JavaScript for a single-line text input component. Its functions
 * build, size, set and read the input in the same way as the text-area script, and they also find
 * the element by the component's uuid. Building adds left, centre or right alignment, vertical
 * centring through line height, an optional border and a placeholder. When allowed characters or a
 * maximum length are given, the script sends keystrokes to checkInputFieldCharactor instead of
 * attaching a change handler. The setter returns quietly when the element is absent, but the two
 * getters need the element to be rendered.
 */
package com.galvolor.http.server.html.show.component;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;

/**
 * Keeps no fields; each call of getFormViewShowHtml returns the same script text.
 */
public class YxrHttpRequestFormViewShowTextField extends AYxrHttpRequestFormViewShow {

	@Override
	public String getFormViewShowHtml() {
		StringBuffer scriptSb = new StringBuffer();
		scriptSb.append("function showViewComponentTextField(formViewObject,viewRect){\n");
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
		// Only horizontal padding is set, because the text is centred vertically by the line
		// height below.
		scriptSb.append("    fieldStyle=fieldStyle+'padding-right:'+formViewObject.paddingRight+'px;';\n");
		//左中右对齐
		scriptSb.append("    if(formViewObject.textAlign==1){\n");
		scriptSb.append("        fieldStyle=fieldStyle+'text-align:center;';\n");
		scriptSb.append("    }else if(formViewObject.textAlign==2){\n");
		scriptSb.append("        fieldStyle=fieldStyle+'text-align:right;';\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        fieldStyle=fieldStyle+'text-align:left;';\n");
		scriptSb.append("    }\n");
		// Setting the line height to the full box height centres a single line vertically; a
		// height of 30 gives line-height:30px.
		scriptSb.append("    fieldStyle=fieldStyle+'line-height:'+viewRect.height+'px;';\n");
		scriptSb.append("    var textColorStyle=getViewForeground(formViewObject.textForeground);\n");
		scriptSb.append("    fieldStyle=fieldStyle+textColorStyle;\n");
		scriptSb.append("    if(formViewObject.backImageName.length>0){\n");
		scriptSb.append("        fieldStyle=fieldStyle+'background:url(/yxrresource/'+formViewObject.backImageName+');';\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        fieldStyle=fieldStyle+getViewBackground(formViewObject.backgroundColor);\n");
		scriptSb.append("    }\n");
		// A truthy showFieldBorder draws a 1px rounded grey border; otherwise the border has zero
		// width and no radius.
		scriptSb.append("    if(formViewObject.showFieldBorder){\n");
		scriptSb.append("        fieldStyle=fieldStyle+'border:1px solid #cccccc;';\n");
		scriptSb.append("        fieldStyle=fieldStyle+'border-radius:6px;';\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        fieldStyle=fieldStyle+'border:0px solid #cccccc;';\n");
		scriptSb.append("    }\n");
		// As in the text area, only a noManEdit loosely equal to true removes ' disabled=true'.
		scriptSb.append("    var fieldEditable=' disabled=true';\n");
		scriptSb.append("    if(formViewObject.noManEdit==true){\n");
		scriptSb.append("        fieldEditable='';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    if(formViewObject.textFontSize.length>0){\n");
		scriptSb.append("        fieldStyle=fieldStyle+'font-size:'+formViewObject.textFontSize+'px;';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    if(formViewObject.textFontBold){\n");
		scriptSb.append("        fieldStyle=fieldStyle+'font-weight:bold;';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    var textValue=formViewObject.viewValue;\n");
		scriptSb.append("    if(textValue==null)textValue='';\n");
		scriptSb.append("    if(textValue==undefined)textValue='';\n");
		// escape quotes and markup so the value stays inside the value attribute
		scriptSb.append("    textValue=String(textValue).replace(/&/g,'&amp;').replace(/\"/g,'&quot;').replace(/</g,'&lt;');\n");
		scriptSb.append("    var inputAction='';\n");
		// allowTxt and maxLength must both be strings, since their lengths are read; a non-empty
		// value in either one selects the keypress check.
		scriptSb.append("    if(formViewObject.allowTxt.length>0 || formViewObject.maxLength.length>0){\n");
		//输入框有输入要求
		scriptSb.append("        var fieldAction=formViewObject.clickAction;\n");
		// This writes -1 back onto formViewObject, so allowTxt 'abc' with an empty maxLength
		// yields a handler call ending ...,-1,"").
		scriptSb.append("        if(formViewObject.maxLength.length==0)formViewObject.maxLength=-1;\n");
		scriptSb.append("        var actionJsonStr='';\n");
		// actionJsonStr stays empty unless the field is editable and its action needs running, and
		// the handler then receives "".
		scriptSb.append("        if(needActionExecute(fieldAction) && formViewObject.noManEdit){\n");
		scriptSb.append("            actionJsonStr=getJsonObjectToString(formViewObject.clickAction);\n");
		scriptSb.append("        }\n");
		// includeTxt and maxLength are inserted without quotes, so they reach the handler as
		// JavaScript literals, while the uuid, allowTxt and action JSON arrive as quoted strings;
		// this branch adds no oninput or onpropertychange handler.
		scriptSb.append("        inputAction=' onkeypress=checkInputFieldCharactor(event,\"'+formViewObject.uuid+'\",\"'+formViewObject.allowTxt+'\",'+formViewObject.includeTxt+','+formViewObject.maxLength+',\"'+actionJsonStr+'\")'\n");
		scriptSb.append("    }else{\n");
		// With no input rules, the action handling matches the text area: onpropertychange when
		// isMeieExplore is set, otherwise oninput.
		scriptSb.append("        var fieldAction=formViewObject.clickAction;\n");
		scriptSb.append("        if(needActionExecute(fieldAction) && formViewObject.noManEdit){\n");
		scriptSb.append("            var actionJsonStr=getJsonObjectToString(formViewObject.clickAction);\n");
		scriptSb.append("            if(isMeieExplore){\n");
		scriptSb.append("                inputAction=' onpropertychange=executeClickAction(\"'+actionJsonStr+'\",\"'+formViewObject.uuid+'\")'\n");
		scriptSb.append("            }else{\n");
		scriptSb.append("                inputAction=' oninput=executeClickAction(\"'+actionJsonStr+'\",\"'+formViewObject.uuid+'\")'\n");
		scriptSb.append("            }\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }\n");
		scriptSb.append("    var placeHolder='';\n");
		// An empty toolTipText adds no attribute; HTML attribute names ignore case, so placeHolder
		// acts as placeholder.
		scriptSb.append("    if(formViewObject.toolTipText.length>0){\n");
		scriptSb.append("        placeHolder=' placeHolder=\"'+formViewObject.toolTipText+'\"';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    var fieldHtml='';\n");
		// The escaped text goes into the value attribute, and the uuid becomes the id that the
		// functions below look up.
		scriptSb.append("    fieldHtml=fieldHtml+'<input type=\"text\" id=\"'+formViewObject.uuid+'\"'+inputAction+''+placeHolder+''+fieldEditable+' style=\"'+fieldStyle+'\" value=\"'+textValue+'\">';\n");
		scriptSb.append("    return fieldHtml;\n");
		scriptSb.append("}\n");
		// Uses the same sizing rule as the text area, where each side keeps rowHeight unless
		// viewWidth or viewHeight is positive.
		scriptSb.append("function getViewComponentTextFieldSize(formViewObject,viewWidth,viewHeight){\n");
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
		// The existence check means a call made before the field is rendered does nothing instead
		// of throwing.
		scriptSb.append("function setViewComponentTextFieldValue(compView,compValue){\n");
		scriptSb.append("    var viewObject=document.getElementById(compView.uuid);\n");
		scriptSb.append("    if(viewObject){\n");
		scriptSb.append("        viewObject.value=compValue;\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		// There is no existence check here, so the field must be rendered before its value is
		// collected into paraMap under its uuid.
		scriptSb.append("function getViewComponentTextFieldValue(paraMap,formViewObject){\n");
		scriptSb.append("    var textFieldObj=document.getElementById(formViewObject.uuid);\n");
		scriptSb.append("    var dateFieldVal=textFieldObj.value;\n");
		scriptSb.append("    paraMap.put(formViewObject.uuid,dateFieldVal);\n");
		scriptSb.append("}\n");
		// Returns the current typed value instead of the value used at render time.
		scriptSb.append("function getViewComponentTextFieldText(formViewObject){\n");
		scriptSb.append("    var textFieldObj=document.getElementById(formViewObject.uuid);\n");
		scriptSb.append("    var dateFieldVal=textFieldObj.value;\n");
		scriptSb.append("    return dateFieldVal;\n");
		scriptSb.append("}\n");
		return scriptSb.toString();
	}

}
