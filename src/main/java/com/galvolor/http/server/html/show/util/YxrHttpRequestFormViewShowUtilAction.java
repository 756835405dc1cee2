/*
 * Builds, as one string, JavaScript source for two helpers that work on a click action's
 * actionUnitList.
 */
package com.galvolor.http.server.html.show.util;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;

public class YxrHttpRequestFormViewShowUtilAction extends AYxrHttpRequestFormViewShow{

	public String getFormViewShowHtml(){
		StringBuffer scriptSb=new StringBuffer();
		// Emitted needActionExecute returns true at the first unit whose partinExecute is truthy,
		// and false when none is or the list is empty.
		scriptSb.append("function needActionExecute(viewClickAction){\n");
			scriptSb.append("    var unitCount=viewClickAction.actionUnitList.length;\n");
			scriptSb.append("    for(var i=0;i<unitCount;i++){\n");
			scriptSb.append("        var actionUnit=viewClickAction.actionUnitList[i];\n");
			scriptSb.append("        if(actionUnit.partinExecute){\n");
			scriptSb.append("            return true;\n");
			scriptSb.append("        }\n");
			scriptSb.append("    }\n");
			scriptSb.append("    return false;\n");
		scriptSb.append("}\n");
		// Emitted insertSetConstantUnit wraps exeParameter in single quotes and uses
		// splice(0,0,...) to put the new unit at index 0, ahead of every existing unit.
		scriptSb.append("function insertSetConstantUnit(saveKeyValue,exeParameter,clickAction){\n");
			scriptSb.append("    var setConstant={\"cnObj\":\"ActionUnitSetConstant\",\"actionName\":\"设置变量\",\"partinExecute\":true,\"saveKeyValue\":saveKeyValue,\"exeParameter\":\"'\"+exeParameter+\"'\",\"uuid\":\"ABCDEFGHIJKLMNOP\"};\n");
			scriptSb.append("    clickAction.actionUnitList.splice(0,0,setConstant);\n");
		scriptSb.append("}\n");
		return scriptSb.toString();
	}
}
