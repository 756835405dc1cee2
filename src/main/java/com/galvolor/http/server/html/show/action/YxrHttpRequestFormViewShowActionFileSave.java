/*
 * Builds a script that resolves file content from exeParameter and a path from writeFilePath,
 * posts both escaped to the file-save endpoint asynchronously, records the outcome under
 * saveKeyValue and then resumes the remaining units from the response callback.
 */
package com.galvolor.http.server.html.show.action;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;

public class YxrHttpRequestFormViewShowActionFileSave extends AYxrHttpRequestFormViewShow{

	public String getFormViewShowHtml() {
		StringBuffer scriptSb=new StringBuffer();
		scriptSb.append("function showActionUnitFileSave(actionUnit,paraMap,actionUnitList){\n");
		scriptSb.append("    var fileInfo=getVariableValue(paraMap,actionUnit.exeParameter);\n");
		scriptSb.append("    var filePath=getVariableValue(paraMap,actionUnit.writeFilePath);\n");
		scriptSb.append("    var dataPost='';\n");
		scriptSb.append("    dataPost=dataPost+'fileInfo='+escape(fileInfo);\n");
		scriptSb.append("    dataPost=dataPost+'&filePath='+escape(filePath);\n");
		// The progress layer stays up until the request completes and is hidden at readyState 4.
		scriptSb.append("    showProgressLayout('提示','正在写入文件......');\n");
		scriptSb.append("    var dataUrls='/yxrdevelop/YxrHttpDeveloperFileSave';\n");
		scriptSb.append("    var dataAjax=getHttpAjaxObject();\n");
		scriptSb.append("    dataAjax.onreadystatechange=function(){\n");
		scriptSb.append("        if(dataAjax.readyState==4){\n");
		scriptSb.append("            hideProgressLayout();\n");
		scriptSb.append("            var responseText=dataAjax.responseText;\n");
		// Only the exact body 'SUCCESS' maps to '1'; any other body, including an empty one, is
		// stored unchanged, so a value other than '1' signals failure.
		scriptSb.append("            if(responseText=='SUCCESS'){\n");
		scriptSb.append("                paraMap.put(actionUnit.saveKeyValue,'1');\n");
		scriptSb.append("            }else{\n");
		scriptSb.append("                paraMap.put(actionUnit.saveKeyValue,responseText);\n");
		scriptSb.append("            }\n");
		scriptSb.append("            executeActionUnitList(actionUnitList,paraMap);\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }\n");
		scriptSb.append("    dataAjax.open('POST',dataUrls,true);\n");
		scriptSb.append("    dataAjax.send(dataPost);\n");
		scriptSb.append("}\n");
		scriptSb.append("function isAsynActionUnitFileSave(actionUnit){\n");
		scriptSb.append("    return true;\n");
		scriptSb.append("}\n");
		return scriptSb.toString();
	}

}
