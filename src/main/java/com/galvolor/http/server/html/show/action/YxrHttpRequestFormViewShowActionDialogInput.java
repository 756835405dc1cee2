/*
 * Emits JavaScript for an action unit that asks for one line of text in a dialog. The show
 * function stores the unit, list, map, message and default text in page-scope variables, then
 * opens the dialog with its content and button handlers named as strings. Every input event copies
 * the field into dialogInputValue through changeDialogInputValue, so OK stores the latest text
 * under the unit's inputValue key without reading the page. No stores ''. Both then call
 * executeActionUnitList to continue, which is why isAsynActionUnitDialogInput returns true.
 */
package com.galvolor.http.server.html.show.action;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;
import com.galvolor.http.server.html.show.content.YxrHttpDialogContent;

public class YxrHttpRequestFormViewShowActionDialogInput extends AYxrHttpRequestFormViewShow {

	@Override
	public String getFormViewShowHtml() {
		StringBuffer scriptSb=new StringBuffer();
		//script
		scriptSb.append("var dialogInputValue='';\n");
		//show
		scriptSb.append("function showActionUnitDialogInput(actionUnit,paraMap,actionUnitList){\n");
		scriptSb.append("    currentActUnit=actionUnit;\n");
		scriptSb.append("    actUnitList=actionUnitList;\n");
		scriptSb.append("    parameterMap=paraMap;\n");
		scriptSb.append("    var dialogTitle=getVariableValue(paraMap,actionUnit.dialogTitle);\n");
		scriptSb.append("    dialogMessage=getVariableValue(paraMap,actionUnit.dialogMessage);\n");
		// The default text seeds dialogInputValue, so pressing OK without typing stores the
		// default.
		scriptSb.append("    dialogInputValue=getVariableValue(paraMap,actionUnit.inputDefault);\n");
		scriptSb.append("    showDialogLayout(dialogTitle,2,'getDialogInputHtml','pressOkDialogInput','pressNoDialogInput',rowHeight*2+10,-1);\n");
		scriptSb.append("}\n");
		//isAsyn
		scriptSb.append("function isAsynActionUnitDialogInput(actionUnit){\n");
		scriptSb.append("    return true;\n");
		scriptSb.append("}\n");
		//get
		scriptSb.append("function getDialogInputHtml(){\n");
		scriptSb.append("    var inputHtml='';\n");
		scriptSb.append("    var dialogTextColor=getViewRGBAColor("+YxrHttpDialogContent.getDialogMessageColor()+");\n");
		scriptSb.append("    inputHtml=inputHtml+'<table style=\"width:100%;padding:5px;border:0px solid #ffffff;\">';\n");
		scriptSb.append("    inputHtml=inputHtml+'<tr><td align=left style=\"width:100%;height:'+rowHeight+'px;color:'+dialogTextColor+';\">';\n");
		scriptSb.append("    inputHtml=inputHtml+escapeDialogInputText(dialogMessage);\n");
		scriptSb.append("    inputHtml=inputHtml+'</td></tr>';\n");
		scriptSb.append("    inputHtml=inputHtml+'<tr><td align=left style=\"width:100%;height:'+rowHeight+'px;\">';\n");
		// isMeieExplore picks onpropertychange instead of oninput, and both call
		// changeDialogInputValue. The default is escaped because it is placed inside a quoted
		// value attribute.
		scriptSb.append("    if(isMeieExplore){\n");
		scriptSb.append("        inputHtml=inputHtml+'<input type=\"text\" id=\"DialogInputFieldId\" onpropertychange=\"changeDialogInputValue()\" style=\"width:100%;height:'+rowHeight+'px;line-height:'+rowHeight+'px;\" value=\"'+escapeDialogInputText(dialogInputValue)+'\">';\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        inputHtml=inputHtml+'<input type=\"text\" id=\"DialogInputFieldId\" oninput=\"changeDialogInputValue()\" style=\"width:100%;height:'+rowHeight+'px;line-height:'+rowHeight+'px;\" value=\"'+escapeDialogInputText(dialogInputValue)+'\">';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    inputHtml=inputHtml+'</td></tr>';\n");
		scriptSb.append("    inputHtml=inputHtml+'</table>';\n");
		scriptSb.append("    return inputHtml;\n");
		scriptSb.append("}\n");
		//ok
		scriptSb.append("function pressOkDialogInput(){\n");
		scriptSb.append("    parameterMap.put(currentActUnit.inputValue,dialogInputValue);\n");
		scriptSb.append("    executeActionUnitList(actUnitList,parameterMap);\n");
		scriptSb.append("}\n");
		//no
		scriptSb.append("function pressNoDialogInput(){\n");
		// No stores an empty string, so a cancel cannot be told apart from an empty submission.
		scriptSb.append("    parameterMap.put(currentActUnit.inputValue,'');\n");
		scriptSb.append("    executeActionUnitList(actUnitList,parameterMap);\n");
		scriptSb.append("}\n");
		//changeInput
		scriptSb.append("function changeDialogInputValue(){\n");
		scriptSb.append("    var inputFieldObj=document.getElementById('DialogInputFieldId');\n");
		scriptSb.append("    dialogInputValue=inputFieldObj.value;\n");
		scriptSb.append("}\n");
		scriptSb.append("function escapeDialogInputText(text){\n");
		// & is escaped first so later entities are not escaped twice, and quotes are escaped
		// because the text may sit inside a value attribute.
		scriptSb.append("    return (''+text).replace(/&/g,'&amp;').replace(/</g,'&lt;').replace(/>/g,'&gt;').replace(/\"/g,'&quot;').replace(/'/g,'&#39;');\n");
		scriptSb.append("}\n");
		return scriptSb.toString();
	}

}
