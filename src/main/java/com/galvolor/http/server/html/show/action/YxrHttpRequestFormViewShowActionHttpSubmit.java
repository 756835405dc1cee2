/*
 * Builds a script that sends an HTTP request described by an action unit and stores the reply in
 * paraMap. The key and value lists are resolved and encoded into one key=value body. Relative URLs
 * are requested directly, while absolute ones go through a server relay endpoint. When the
 * response arrives, performAfterHttpSubmit saves the text and resumes the remaining units.
 */
package com.galvolor.http.server.html.show.action;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;

public class YxrHttpRequestFormViewShowActionHttpSubmit extends AYxrHttpRequestFormViewShow{

	public String getFormViewShowHtml() {
		StringBuffer scriptSb=new StringBuffer();
		scriptSb.append("function showActionUnitHttpSubmit(actionUnit,paraMap,actionUnitList){\n");
		scriptSb.append("    var dataPost='';\n");
		// The key and value lists are read at the same index; both pass through getVariableValue
		// and escape, and '&' goes only between pairs.
		scriptSb.append("    for(var i=0;i<actionUnit.httpKeyList.length;i++){\n");
		scriptSb.append("        var paraKey=getVariableValue(paraMap,actionUnit.httpKeyList[i]);\n");
		scriptSb.append("        var paraVal=getVariableValue(paraMap,actionUnit.httpValList[i]);\n");
		scriptSb.append("        if(dataPost.length>0){\n");
		scriptSb.append("            dataPost=dataPost+'&';\n");
		scriptSb.append("        }\n");
		scriptSb.append("        dataPost=dataPost+escape(paraKey);\n");
		scriptSb.append("        dataPost=dataPost+'=';\n");
		scriptSb.append("        dataPost=dataPost+escape(paraVal);\n");
		scriptSb.append("    }\n");
		scriptSb.append("    var dataUrls=getVariableValue(paraMap,actionUnit.httpSubmitUrl);\n");
		scriptSb.append("    var postMethod=actionUnit.httpMethod;\n");
		// The method is upper-cased first, so 'post' becomes 'POST', and anything other than POST
		// or GET, such as 'put', falls back to GET.
		scriptSb.append("    postMethod=postMethod.toUpperCase();\n");
		scriptSb.append("    if(postMethod!='POST' && postMethod!='GET'){\n");
		scriptSb.append("        postMethod='GET';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    var transUrls='';\n");
		scriptSb.append("    var transPost='';\n");
		scriptSb.append("    var transMethod='';\n");
		// This protocol check is case-sensitive. An absolute URL is relayed with its method, body
		// and URL sent as escaped parameters, and the relay call itself is always POST.
		scriptSb.append("    if(dataUrls.indexOf('http://')==-1 && dataUrls.indexOf('https://')==-1){\n");
		scriptSb.append("        transUrls=dataUrls;\n");
		scriptSb.append("        transPost=dataPost;\n");
		scriptSb.append("        transMethod=postMethod;\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        transUrls='/yxrdevelop/YxrHttpDeveloperHttpSubmit';\n");
		scriptSb.append("        transPost=transPost+'postMethod='+postMethod;\n");
		scriptSb.append("        transPost=transPost+'&dataPost='+escape(dataPost);\n");
		scriptSb.append("        transPost=transPost+'&dataUrls='+escape(dataUrls);\n");
		scriptSb.append("        transMethod='POST';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    showProgressLayout('提示','正在请求中......');\n");
		scriptSb.append("    var dataAjax=getHttpAjaxObject();\n");
		scriptSb.append("    dataAjax.onreadystatechange=function(){\n");
		scriptSb.append("        if(dataAjax.readyState==4){\n");
		scriptSb.append("            hideProgressLayout();\n");
		scriptSb.append("            var responseText=dataAjax.responseText;\n");
		scriptSb.append("            performAfterHttpSubmit(responseText,actionUnit,paraMap,actionUnitList);\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }\n");
		// For GET, the body moves into the query string. For example, '/a?x=1' with body 'k=v'
		// becomes '/a?x=1&k=v', and send then gets null. Relayed calls are POST, so they never
		// take this branch.
		scriptSb.append("    if(transMethod=='GET' && transPost.length>0){\n");
		scriptSb.append("        transUrls=transUrls+(transUrls.indexOf('?')==-1?'?':'&')+transPost;\n");
		scriptSb.append("        transPost=null;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    dataAjax.open(transMethod,transUrls,true);\n");
		scriptSb.append("    dataAjax.send(transPost);\n");
		scriptSb.append("}\n");
		scriptSb.append("function isAsynActionUnitHttpSubmit(actionUnit){\n");
		scriptSb.append("    return true;\n");
		scriptSb.append("}\n");
		// The full response text is stored under saveKeyValue, and executeActionUnitList is called
		// only when units remain.
		scriptSb.append("function performAfterHttpSubmit(responseText,actionUnit,paraMap,actionUnitList){\n");
		scriptSb.append("    paraMap.put(actionUnit.saveKeyValue,responseText);\n");
		scriptSb.append("    if(actionUnitList.length>0){\n");
		scriptSb.append("        executeActionUnitList(actionUnitList,paraMap);\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n"); 
		return scriptSb.toString();
	}

}
