/*
 * Builds the JavaScript for the form-submit action unit. showActionUnitSubmitForm URL-encodes
 * every paraMap entry and posts them asynchronously to a fixed server path. When the response
 * arrives, it stores the response's error field under saveKeyValue and then resumes the remaining
 * actionUnitList itself. That is why isAsynActionUnitSubmitForm returns true.
 */
package com.galvolor.http.server.html.show.action;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;

/**
* 此类负责显示输出用户表单界面内容的JavaScript逻辑代码。
*/
public class YxrHttpRequestFormViewShowActionSubmitForm extends AYxrHttpRequestFormViewShow{
	/**
	 * Returns the script text for the form-submit action.
	 */
	@Override
	public String getFormViewShowHtml(){
		StringBuffer scriptSb=new StringBuffer();
		scriptSb.append("function showActionUnitSubmitForm(actionUnit,paraMap,actionUnitList){\n");
		scriptSb.append("    showProgressLayout('加载','正在提交......');\n");
		scriptSb.append("    var dataPost='';\n");
		// keyArray and valArray are read as parallel arrays, and each pair becomes key=value
		// joined with '&'.
		scriptSb.append("    for(var i=0;i<paraMap.keyArray.length;i++){\n");
		scriptSb.append("        if(dataPost.length>0)dataPost=dataPost+'&';\n");
		scriptSb.append("        dataPost=dataPost+escape(paraMap.keyArray[i])+'='+escape(paraMap.valArray[i]);\n");
		scriptSb.append("    }\n");
		scriptSb.append("    var dataUrls='/yxrdevelop/YxrHttpDeveloperSubmitForm';\n");
		scriptSb.append("    var dataAjax=getHttpAjaxObject();\n");
		scriptSb.append("    dataAjax.onreadystatechange=function(){\n");
		scriptSb.append("        if(dataAjax.readyState==4){\n");
		// The progress layer is hidden on completion whatever the HTTP status is.
		scriptSb.append("            hideProgressLayout();\n");
		scriptSb.append("            var responseText=dataAjax.responseText;\n");
		// The parentheses make eval read the response as an object-literal expression rather than
		// a block.
		scriptSb.append("            var responseObject=eval('('+responseText+')');\n");
		scriptSb.append("            paraMap.put(actionUnit.saveKeyValue,responseObject.error);\n");
		// Continuing the chain here replaces the synchronous continuation, since the caller is
		// told this unit is asynchronous.
		scriptSb.append("            if(actionUnitList.length>0){\n");
		scriptSb.append("                executeActionUnitList(actionUnitList,paraMap);\n");
		scriptSb.append("            }\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }\n");
		// The third argument, true, makes the request asynchronous, and the handler is attached
		// before send.
		scriptSb.append("    dataAjax.open('POST',dataUrls,true);\n");
		scriptSb.append("    dataAjax.send(dataPost);\n");
		scriptSb.append("}\n");
		scriptSb.append("function isAsynActionUnitSubmitForm(actionUnit){\n");
		scriptSb.append("    return true;\n");
		scriptSb.append("}\n");
		return scriptSb.toString();
	}
}
