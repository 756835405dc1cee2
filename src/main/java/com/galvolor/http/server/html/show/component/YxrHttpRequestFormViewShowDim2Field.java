/*
 * Produces, as one string, the browser-side JavaScript for a single-line text input component.
 * showViewComponentDim2Field emits an input whose id is the component's uuid, and the value setter
 * and both getters look it up by that id. When a click action applies, typing calls
 * changeDim2FieldValue, which waits 300 ms and then passes the action and uuid through
 * executeDim2FieldValue to executeClickAction.
 */
package com.galvolor.http.server.html.show.component;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;

public class YxrHttpRequestFormViewShowDim2Field extends AYxrHttpRequestFormViewShow {
    public YxrHttpRequestFormViewShowDim2Field(){
	    
	}
	/**
	 * Builds the script by appending each function to a StringBuffer in turn. The output depends
	 * on no field of this object.
	 */
	@Override
	public String getFormViewShowHtml(){
		StringBuffer scriptSb=new StringBuffer();
		
		scriptSb.append("function showViewComponentDim2Field(formViewObject,viewRect){\n");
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
		scriptSb.append("    fieldStyle=fieldStyle+'text-align:text-left;';\n");
		// A line-height equal to the box height centres the single line of text vertically, so a
		// 30px row gets a 30px line.
		scriptSb.append("    fieldStyle=fieldStyle+'line-height:'+viewRect.height+'px;';\n");
		scriptSb.append("    var textColorStyle=getViewForeground(formViewObject.textForeground);\n");
		scriptSb.append("    fieldStyle=fieldStyle+textColorStyle;\n");
		scriptSb.append("    if(formViewObject.backImageName.length>0){\n");
		scriptSb.append("        fieldStyle=fieldStyle+'background:url(/yxrresource/'+formViewObject.backImageName+');';\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        fieldStyle=fieldStyle+'background-color:'+getViewBorderColor(formViewObject.backgroundColor)+';';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    fieldStyle=fieldStyle+'border:1px solid #cccccc;';\n");
		scriptSb.append("    fieldStyle=fieldStyle+'border-radius:6px;';\n");
		
		// The input is disabled unless noManEdit is exactly true.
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
		
		// null and undefined become empty. Then &, ", < and > are turned into entities so the text
		// cannot close the double-quoted value attribute; & is replaced first so the entities
		// added afterwards are not escaped again.
		scriptSb.append("    var textValue=formViewObject.viewValue;\n");
		scriptSb.append("    if(textValue==null)textValue='';\n");
		scriptSb.append("    if(textValue==undefined)textValue='';\n");
		scriptSb.append("    textValue=String(textValue).replace(/&/g,'&amp;').replace(/\"/g,'&quot;').replace(/</g,'&lt;').replace(/>/g,'&gt;');\n");
		
		scriptSb.append("    var inputAction='';\n");
		scriptSb.append("    var fieldAction=formViewObject.clickAction;\n");
		// The handler is attached only when needActionExecute accepts the action and noManEdit is
		// truthy. It uses onpropertychange when isMeieExplore is set and oninput otherwise. The
		// attribute is unquoted, so the serialized action and uuid are wrapped in double quotes.
		scriptSb.append("    if(needActionExecute(fieldAction) && formViewObject.noManEdit){\n");
		scriptSb.append("        var actionJsonStr=getJsonObjectToString(formViewObject.clickAction);\n");
		scriptSb.append("        if(isMeieExplore){\n");
		scriptSb.append("            inputAction=' onpropertychange=changeDim2FieldValue(\"'+actionJsonStr+'\",\"'+formViewObject.uuid+'\")'\n");
		scriptSb.append("        }else{\n");
		scriptSb.append("            inputAction=' oninput=changeDim2FieldValue(\"'+actionJsonStr+'\",\"'+formViewObject.uuid+'\")'\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }\n");
		scriptSb.append("    var placeHolder='';\n");
        // A non-empty tooltip becomes placeholder text, escaped the same way as the value.
        scriptSb.append("    if(formViewObject.toolTipText.length>0){\n");
        scriptSb.append("        placeHolder=' placeHolder=\"'+String(formViewObject.toolTipText).replace(/&/g,'&amp;').replace(/\"/g,'&quot;').replace(/</g,'&lt;').replace(/>/g,'&gt;')+'\"';\n");
        scriptSb.append("    }\n");
        
		
		scriptSb.append("    var fieldHtml='';\n");
		// Each optional attribute carries its own leading space, so an empty inputAction,
		// placeHolder or fieldEditable simply drops out of the tag.
		scriptSb.append("    fieldHtml=fieldHtml+'<input type=\"text\" id=\"'+formViewObject.uuid+'\"'+inputAction+''+placeHolder+''+fieldEditable+' style=\"'+fieldStyle+'\" value=\"'+textValue+'\">';\n");
		scriptSb.append("    return fieldHtml;\n");
		scriptSb.append("}\n");
		
		// Defaults both sides to the global rowHeight. A positive viewWidth or viewHeight on the
		// object overrides each side separately.
		scriptSb.append("function getViewComponentDim2FieldSize(formViewObject,viewWidth,viewHeight){\n");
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
		
		scriptSb.append("function setViewComponentDim2FieldValue(compView,compValue){\n");
		scriptSb.append("    var viewObject=document.getElementById(compView.uuid);\n");
		scriptSb.append("    if(viewObject){\n");
		scriptSb.append("        viewObject.value=compValue;\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		
		// Stores the raw input text under the uuid key, unparsed and unescaped.
		// getViewComponentDim2FieldText returns the same value.
		scriptSb.append("function getViewComponentDim2FieldValue(paraMap,formViewObject){\n");
		scriptSb.append("    var textFieldObj=document.getElementById(formViewObject.uuid);\n");
		scriptSb.append("    var dateFieldVal=textFieldObj.value;\n");
		scriptSb.append("    paraMap.put(formViewObject.uuid,dateFieldVal);\n");
		scriptSb.append("}\n");


		scriptSb.append("function getViewComponentDim2FieldText(formViewObject){\n");
		scriptSb.append("    var textFieldObj=document.getElementById(formViewObject.uuid);\n");
		scriptSb.append("    var dateFieldVal=textFieldObj.value;\n");
		scriptSb.append("    return dateFieldVal;\n");
		scriptSb.append("}\n");
		
		
		// Each input event schedules its own call 300 ms later, so three keystrokes give three
		// executions, each reading the field as it is at that time.
		scriptSb.append("function changeDim2FieldValue(actionJsonStr,viewUuid){\n");
		scriptSb.append("    setTimeout(function(){executeDim2FieldValue(actionJsonStr,viewUuid);},300);\n");
		scriptSb.append("}\n");
		
	
		scriptSb.append("function executeDim2FieldValue(actionJsonStr,viewUuid){\n");
		scriptSb.append("    executeClickAction(actionJsonStr,viewUuid);\n");
		scriptSb.append("}\n");

		return scriptSb.toString();
	}
}
