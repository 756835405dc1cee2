/*
 * Emits JavaScript for an asynchronous unit that posts callClassName and the current user info to
 * the developer CallPlate endpoint. It shows a progress layer until the reply arrives, then passes
 * the raw response text to performInCallPlate.
 */
package com.galvolor.http.server.html.show.action;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;

/**
 * 视图显示HTML JS CallPlate Action
 *
 */
public class YxrHttpRequestFormViewShowActionCallPlate extends AYxrHttpRequestFormViewShow {
	
	public String getFormViewShowHtml(){
		StringBuffer scriptSb=new StringBuffer();
		scriptSb.append("function showActionUnitCallPlate(actionUnit,paraMap,actionUnitList){\n");
		scriptSb.append("    showProgressLayout('提示','正在调用服务......');\n");
		scriptSb.append("    var dataPost='';\n");
		scriptSb.append("    dataPost=dataPost+'callClassName='+actionUnit.callClassName;\n");
		// The user info comes from getCurrentUserInfo on the top window, so the page must run
		// where top defines that function.
		scriptSb.append("    dataPost=dataPost+'&currentUser='+top.getCurrentUserInfo(1);\n");
		scriptSb.append("    var dataUrls='/yxrdevelop/YxrHttpDeveloperCallPlate';\n");
		scriptSb.append("    var dataAjax=getHttpAjaxObject();\n");
		scriptSb.append("    dataAjax.onreadystatechange=function(){\n");
		scriptSb.append("        if(dataAjax.readyState==4){\n");
		scriptSb.append("            hideProgressLayout();\n");
		scriptSb.append("            var responseText=dataAjax.responseText;\n");
		scriptSb.append("            performInCallPlate(responseText,actionUnit,paraMap,actionUnitList);\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }\n");
		scriptSb.append("    dataAjax.open('POST',dataUrls,true);\n");
		scriptSb.append("    dataAjax.send(dataPost);\n");
		scriptSb.append("}\n");
		scriptSb.append("function isAsynActionUnitCallPlate(actionUnit){\n");
		scriptSb.append("    return true;\n");
		scriptSb.append("}\n");
		// The response is stored under callReturnKey and then under saveKeyValue; if both keys are
		// the same, the second put writes the same value again. Remaining units then run with both
		// keys set.
		scriptSb.append("function performInCallPlate(responseText,actionUnit,paraMap,actionUnitList){\n");
		scriptSb.append("    paraMap.put(actionUnit.callReturnKey,responseText);\n");
		scriptSb.append("    paraMap.put(actionUnit.saveKeyValue,responseText);\n");
		scriptSb.append("    if(actionUnitList.length>0){\n");
		scriptSb.append("        executeActionUnitList(actionUnitList,paraMap);\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		return scriptSb.toString();
	}
	
}
