/*
 * Emits JavaScript for an asynchronous unit that posts a class name, a method name and a typed
 * parameter list to the developer CallJniJava endpoint. It stores the raw response text in paraMap
 * under saveKeyValue. The POST callback hands the reply to performInCallJniJava, which does the
 * store and then resumes the remaining actionUnitList.
 */
package com.galvolor.http.server.html.show.action;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;

/**
 * 视图显示HTML JS CallJniJava Action
 *
 */
public class YxrHttpRequestFormViewShowActionCallJniJava extends AYxrHttpRequestFormViewShow {
	
	public String getFormViewShowHtml(){
		StringBuffer scriptSb=new StringBuffer();

		scriptSb.append("function showActionUnitCallJniJava(actionUnit,paraMap,actionUnitList){\n");
		// Any adpaterDevice value other than 3 shows a warning and returns before any request is
		// made, so no progress layer is opened and the remaining units are not resumed.
		scriptSb.append("    if(actionUnit.adpaterDevice!=3){\n");
		scriptSb.append("        showDialogMessage('警告','不支持浏览器调用!');\n");
		scriptSb.append("        return;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    showProgressLayout('提示','正在调用接口......');\n");
		scriptSb.append("    var dataPost='';\n");
		scriptSb.append("    dataPost=dataPost+'callClassName='+actionUnit.callClassName;\n");
		scriptSb.append("    dataPost=dataPost+'&callMethodName='+actionUnit.callMethodName;\n");
		scriptSb.append("    var callParaValue=actionUnit.callParaValue;\n");
		scriptSb.append("    var callParaType=actionUnit.callParaType;\n");
		// paraValueCount tells the receiver how many indexed paraValue fields follow.
		scriptSb.append("    dataPost=dataPost+'&paraValueCount='+callParaValue.length;\n");
		scriptSb.append("    for(var i=0;i<callParaValue.length;i++){\n");
		scriptSb.append("        var paraValue=getVariableValue(paraMap,callParaValue[i]);\n");
		// Each parameter is its resolved value and its type joined by -YXR- and then escaped;
		// value abc of type String gives paraValue0=abc-YXR-String. callParaType is read at the
		// same index, so it needs at least as many entries as callParaValue.
		scriptSb.append("        paraValue=paraValue+'-YXR-'+callParaType[i];\n");
		scriptSb.append("        dataPost=dataPost+'&paraValue'+i+'='+escape(paraValue);\n");
		scriptSb.append("    }\n");
		scriptSb.append("    var dataUrls='/yxrdevelop/YxrHttpDeveloperCallJniJava';\n");
		scriptSb.append("    var dataAjax=getHttpAjaxObject();\n");
		scriptSb.append("    dataAjax.onreadystatechange=function(){\n");
		scriptSb.append("        if(dataAjax.readyState==4){\n");
		// The progress layer is hidden only when requestFront is truthy; otherwise it stays
		// visible after the reply.
		scriptSb.append("            if(actionUnit.requestFront){\n");
		scriptSb.append("                hideProgressLayout();\n");
		scriptSb.append("            }\n");
		scriptSb.append("            var responseText=dataAjax.responseText;\n");
		scriptSb.append("            performInCallJniJava(responseText,actionUnit,paraMap,actionUnitList);\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }\n");
		scriptSb.append("    dataAjax.open('POST',dataUrls,true);\n");
		scriptSb.append("    dataAjax.send(dataPost);\n");
		scriptSb.append("}\n");
		scriptSb.append("function isAsynActionUnitCallJniJava(actionUnit){\n");
		scriptSb.append("    return true;\n");
		scriptSb.append("}\n");
		// The response is stored as plain text, without parsing, and the list continues only if
		// units remain.
		scriptSb.append("function performInCallJniJava(responseText,actionUnit,paraMap,actionUnitList){\n");
		scriptSb.append("    paraMap.put(actionUnit.saveKeyValue,responseText);\n");
		scriptSb.append("    if(actionUnitList.length>0){\n");
		scriptSb.append("        executeActionUnitList(actionUnitList,paraMap);\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		return scriptSb.toString();
	}
	
}
