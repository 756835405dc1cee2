/*
 * Builds a script that posts a resolved file path to the file-read endpoint asynchronously, shows
 * a progress layer while it waits, stores a status and the content in paraMap, and then continues
 * with executeActionUnitList from the response callback.
 */
package com.galvolor.http.server.html.show.action;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;

public class YxrHttpRequestFormViewShowActionFileRead extends AYxrHttpRequestFormViewShow{

	public String getFormViewShowHtml() {
		StringBuffer scriptSb=new StringBuffer();
		scriptSb.append("function showActionUnitFileRead(actionUnit,paraMap,actionUnitList){\n");
		scriptSb.append("    var filePath=getVariableValue(paraMap,actionUnit.readFilePath);\n");
		scriptSb.append("    var dataPost='';\n");
		scriptSb.append("    dataPost=dataPost+'filePath='+escape(filePath);\n");
		// The progress layer is hidden at readyState 4 whatever the outcome, so it cannot stay up
		// after the request completes.
		scriptSb.append("    showProgressLayout('提示','正在读取文件......');\n");
		scriptSb.append("    var dataUrls='/yxrdevelop/YxrHttpDeveloperFileRead';\n");
		scriptSb.append("    var dataAjax=getHttpAjaxObject();\n");
		scriptSb.append("    dataAjax.onreadystatechange=function(){\n");
		scriptSb.append("        if(dataAjax.readyState==4){\n");
		scriptSb.append("            hideProgressLayout();\n");
		scriptSb.append("            var responseText=dataAjax.responseText;\n");
		// The response body is evaluated as an object literal; a status of 0 marks success.
		scriptSb.append("            var responseObject=eval('('+dataAjax.responseText+')');\n");
		scriptSb.append("            if(responseObject.status==0){\n");
		// saveKeyValue receives '1' on success and a fixed message otherwise, with exeParameter
		// set to the content or to an empty string, so later units can test either key.
		scriptSb.append("                paraMap.put(actionUnit.saveKeyValue,'1');\n");
		scriptSb.append("                paraMap.put(actionUnit.exeParameter,responseObject.content);\n");
		scriptSb.append("            }else{\n");
		scriptSb.append("                paraMap.put(actionUnit.saveKeyValue,'没有读到文件内容');\n");
		scriptSb.append("                paraMap.put(actionUnit.exeParameter,'');\n");
		scriptSb.append("            }\n");
		// The remaining units run only from this callback, which matches isAsynActionUnitFileRead
		// returning true.
		scriptSb.append("            executeActionUnitList(actionUnitList,paraMap);\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }\n");
		scriptSb.append("    dataAjax.open('POST',dataUrls,true);\n");
		scriptSb.append("    dataAjax.send(dataPost);\n");
		scriptSb.append("}\n");
		scriptSb.append("function isAsynActionUnitFileRead(actionUnit){\n");
		scriptSb.append("    return true;\n");
		scriptSb.append("}\n");
		return scriptSb.toString();
	}

}
