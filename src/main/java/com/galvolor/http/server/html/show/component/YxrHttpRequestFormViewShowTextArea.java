/*
 * Returns the text of browser JavaScript for a multi-line text-area form component, to be placed
 * in a page script. The script defines a function that builds the textarea markup from a component
 * object and a layout rectangle, and a function that picks its size. It also defines one function
 * that sets the value and two that read it back. All of them reach the element through its id,
 * which is the component's uuid, so setting or reading works only after the built markup is in the
 * page. The script calls names it does not declare itself, such as getViewForeground,
 * needActionExecute, viewSizeObject, rowHeight and isMeieExplore.
 */
package com.galvolor.http.server.html.show.component;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;

/**
 * Keeps no fields, so every call of getFormViewShowHtml builds the same script string.
 */
public class YxrHttpRequestFormViewShowTextArea extends AYxrHttpRequestFormViewShow {
	

	@Override
	public String getFormViewShowHtml() {
		StringBuffer scriptSb = new StringBuffer();
		scriptSb.append("function showViewComponentTextArea(formViewObject,viewRect){\n");
		scriptSb.append("    var fieldStyle='';\n");
		// Absolute positioning makes viewRect.x and viewRect.y offsets from the nearest positioned
		// ancestor in the page.
		scriptSb.append("    fieldStyle=fieldStyle+'position:absolute;';\n");
		// Only a visibleValue loosely equal to false hides the field; an undefined visibleValue
		// keeps it shown, because undefined==false is false in JavaScript.
		scriptSb.append("    if(formViewObject.visibleValue==false){\n");
		scriptSb.append("        fieldStyle=fieldStyle+'display:none;';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    fieldStyle=fieldStyle+'left:'+viewRect.x+'px;';\n");
		scriptSb.append("    fieldStyle=fieldStyle+'top:'+viewRect.y+'px;';\n");
		scriptSb.append("    fieldStyle=fieldStyle+'width:'+viewRect.width+'px;';\n");
		scriptSb.append("    fieldStyle=fieldStyle+'height:'+viewRect.height+'px;';\n");
		scriptSb.append("    fieldStyle=fieldStyle+'padding-left:'+formViewObject.paddingLeft+'px;';\n");
		scriptSb.append("    fieldStyle=fieldStyle+'padding-top:'+formViewObject.paddingTop+'px;';\n");
		scriptSb.append("    fieldStyle=fieldStyle+'padding-right:'+formViewObject.paddingRight+'px;';\n");
		scriptSb.append("    fieldStyle=fieldStyle+'padding-bottom:'+formViewObject.paddingBottom+'px;';\n");
		scriptSb.append("    var textColorStyle=getViewForeground(formViewObject.textForeground);\n");
		scriptSb.append("    fieldStyle=fieldStyle+textColorStyle;\n");
		// backImageName must be a string because its length is read; a non-empty name gives an
		// image under /yxrresource/ and replaces the background colour.
		scriptSb.append("    if(formViewObject.backImageName.length>0){\n");
		scriptSb.append("        fieldStyle=fieldStyle+'background:url(/yxrresource/'+formViewObject.backImageName+');';\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        fieldStyle=fieldStyle+getViewBackground(formViewObject.backgroundColor);\n");
		scriptSb.append("    }\n");
		scriptSb.append("    fieldStyle=fieldStyle+'border:1px solid #cccccc;';\n");
		scriptSb.append("    fieldStyle=fieldStyle+'border-radius:6px;';\n");
		// The field starts disabled and becomes editable only when noManEdit loosely equals true;
		// undefined or false leave ' disabled=true' in the tag.
		scriptSb.append("    var fieldEditable=' disabled=true';\n");
		scriptSb.append("    if(formViewObject.noManEdit==true){\n");
		scriptSb.append("        fieldEditable='';\n");
		scriptSb.append("    }\n");
		// A textFontSize of '14' adds font-size:14px, and an empty string adds no font size.
		scriptSb.append("    if(formViewObject.textFontSize.length>0){\n");
		scriptSb.append("        fieldStyle=fieldStyle+'font-size:'+formViewObject.textFontSize+'px;';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    if(formViewObject.textFontBold){\n");
		scriptSb.append("        fieldStyle=fieldStyle+'font-weight:bold;';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    var textValue=formViewObject.viewValue;\n");
		// Loose equality with null also matches undefined, so both turn into an empty text before
		// escaping.
		scriptSb.append("    if(textValue==null)textValue='';\n");
		scriptSb.append("    if(textValue==undefined)textValue='';\n");
		// escape markup so the value cannot close the textarea or inject html
		scriptSb.append("    textValue=String(textValue).replace(/&/g,'&amp;').replace(/</g,'&lt;');\n");
		scriptSb.append("    var inputAction='';\n");
		scriptSb.append("    var fieldAction=formViewObject.clickAction;\n");
		// An input handler is added only for an editable field whose action needs running; with
		// isMeieExplore set it uses onpropertychange, otherwise oninput, and each change passes
		// the action JSON and the uuid to executeClickAction.
		scriptSb.append("    if(needActionExecute(fieldAction) && formViewObject.noManEdit){\n");
		scriptSb.append("        var actionJsonStr=getJsonObjectToString(formViewObject.clickAction);\n");
		scriptSb.append("        if(isMeieExplore){\n");
		scriptSb.append("           inputAction=' onpropertychange=executeClickAction(\"'+actionJsonStr+'\",\"'+formViewObject.uuid+'\")'\n");
		scriptSb.append("        }else{\n");
		scriptSb.append("            inputAction=' oninput=executeClickAction(\"'+actionJsonStr+'\",\"'+formViewObject.uuid+'\")'\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }\n");
		scriptSb.append("    var fieldHtml='';\n");
		// The uuid becomes the element id, which the setter and getters below look up.
		scriptSb.append("    fieldHtml=fieldHtml+'<textarea id=\"'+formViewObject.uuid+'\"'+inputAction+''+fieldEditable+' style=\"'+fieldStyle+'\">';\n");
		scriptSb.append("    fieldHtml=fieldHtml+textValue;\n");
		scriptSb.append("    fieldHtml=fieldHtml+'</textarea>';\n");
		scriptSb.append("    return fieldHtml;\n");
		scriptSb.append("}\n");
		// The size starts as rowHeight by rowHeight, and each side is replaced only by a positive
		// viewWidth or viewHeight; with rowHeight 30, viewWidth 200 and viewHeight 0 the result is
		// 200 by 30.
		scriptSb.append("function getViewComponentTextAreaSize(formViewObject,viewWidth,viewHeight){\n");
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
		// The element must already be in the page; getElementById otherwise returns null and the
		// assignment throws.
		scriptSb.append("function setViewComponentTextAreaValue(compView,compValue){\n");
		scriptSb.append("    var viewObject=document.getElementById(compView.uuid);\n");
		scriptSb.append("    viewObject.value=compValue;\n");
		scriptSb.append("}\n");
		// Puts the current text into paraMap under the component's uuid, so each text area adds
		// one entry.
		scriptSb.append("function getViewComponentTextAreaValue(paraMap,formViewObject){\n");
		scriptSb.append("    var textFieldObj=document.getElementById(formViewObject.uuid);\n");
		scriptSb.append("    var dateFieldVal=textFieldObj.value;\n");
		scriptSb.append("    paraMap.put(formViewObject.uuid,dateFieldVal);\n");
		scriptSb.append("}\n");
		// Reads the live value, which holds user edits rather than the viewValue used at render
		// time.
		scriptSb.append("function getViewComponentTextAreaText(formViewObject){\n");
		scriptSb.append("    var textFieldObj=document.getElementById(formViewObject.uuid);\n");
		scriptSb.append("    var dateFieldVal=textFieldObj.value;\n");
		scriptSb.append("    return dateFieldVal;\n");
		scriptSb.append("}\n");
		
		return scriptSb.toString();
	}
	

	
}
