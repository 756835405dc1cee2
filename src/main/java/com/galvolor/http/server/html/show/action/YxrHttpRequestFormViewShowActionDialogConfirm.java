/*
 * Emits JavaScript for a yes/no confirmation action unit. The show function copies the unit, the
 * unit list and the parameter map into page-scope variables. It does this because showDialogLayout
 * receives the content and button handlers only as names, and they run later with no arguments. OK
 * or No writes '1' or '0' under the unit's confirmValue key, then calls executeActionUnitList with
 * the saved list and map to continue. For this reason isAsynActionUnitDialogConfirm returns true.
 */
package com.galvolor.http.server.html.show.action;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;
import com.galvolor.http.server.html.show.content.YxrHttpDialogContent;

public class YxrHttpRequestFormViewShowActionDialogConfirm extends AYxrHttpRequestFormViewShow {

	@Override
	public String getFormViewShowHtml() {
		StringBuffer scriptSb=new StringBuffer();
		//show
		scriptSb.append("function showActionUnitDialogConfirm(actionUnit,paraMap,actionUnitList){\n");
		scriptSb.append("    currentActUnit=actionUnit;\n");
		scriptSb.append("    actUnitList=actionUnitList;\n");
		scriptSb.append("    parameterMap=paraMap;\n");
		scriptSb.append("    var dialogTitle=getVariableValue(paraMap,actionUnit.dialogTitle);\n");
		scriptSb.append("    dialogMessage=getVariableValue(paraMap,actionUnit.dialogMessage);\n");
		scriptSb.append("    showDialogLayout(dialogTitle,2,'getDialogConfirmHtml','pressOkDialogConfirm','pressNoDialogConfirm',rowHeight*2,-1);\n");
		scriptSb.append("}\n");
		//isAsyn
		scriptSb.append("function isAsynActionUnitDialogConfirm(actionUnit){\n");
		scriptSb.append("    return true;\n");
		scriptSb.append("}\n");
		//get
		scriptSb.append("function getDialogConfirmHtml(){\n");
		// getDialogMessageColor() runs in Java while the script is generated, so its value is
		// pasted into the script as literal text.
		scriptSb.append("    var dialogTextColor=getViewRGBAColor("+YxrHttpDialogContent.getDialogMessageColor()+");\n");
		// & is replaced first so the entities added by later replaces are not escaped again, and
		// String() turns null into 'null'.
		scriptSb.append("    var safeMessage=String(dialogMessage).replace(/&/g,'&amp;').replace(/</g,'&lt;').replace(/>/g,'&gt;').replace(/\"/g,'&quot;').replace(/'/g,'&#39;');\n");
		scriptSb.append("    return '<div style=\"word-wrap:break-all;width:'+(dialogMaxWidth-20)+'px;padding:5px;color:'+dialogTextColor+';\">'+safeMessage+'</div>';\n");
		scriptSb.append("}\n");
		//ok
		scriptSb.append("function pressOkDialogConfirm(){\n");
		scriptSb.append("    parameterMap.put(currentActUnit.confirmValue,'1');\n");
		scriptSb.append("    executeActionUnitList(actUnitList,parameterMap);\n");
		scriptSb.append("}\n");
		//no
		scriptSb.append("function pressNoDialogConfirm(){\n");
		scriptSb.append("    parameterMap.put(currentActUnit.confirmValue,'0');\n");
		scriptSb.append("    executeActionUnitList(actUnitList,parameterMap);\n");
		scriptSb.append("}\n");
		return scriptSb.toString();
	}

}
