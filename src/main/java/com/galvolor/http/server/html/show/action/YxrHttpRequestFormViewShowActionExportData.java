/*
 * Builds a script whose showActionUnitExportData turns an action unit into a query string and
 * opens the export endpoint with it in a new window, so the script receives no reply and carries
 * on synchronously.
 */
package com.galvolor.http.server.html.show.action;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;

public class YxrHttpRequestFormViewShowActionExportData extends AYxrHttpRequestFormViewShow{

	public String getFormViewShowHtml() {
		StringBuffer scriptSb=new StringBuffer();
		scriptSb.append("function showActionUnitExportData(actionUnit,paraMap,actionUnitList){\n");
		scriptSb.append("    var postData='';\n");
		scriptSb.append("    postData=postData+'moduleDataUuid='+actionUnit.moduleDataUuid;\n");
		scriptSb.append("    postData=postData+'&exportFileName='+escape(actionUnit.exportFileName);\n");
		// paramKeyList and paramValList are read at the same index, so the value list needs at
		// least as many entries; keys go in as they are, while values pass through
		// getVariableValue and then escape.
		scriptSb.append("    for(var i=0;i<actionUnit.paramKeyList.length;i++){\n");
		scriptSb.append("        postData=postData+'&'+actionUnit.paramKeyList[i]+'=';\n");
		scriptSb.append("        var paraValue=actionUnit.paramValList[i];\n");
		scriptSb.append("        paraValue=getVariableValue(paraMap,paraValue);\n");
		scriptSb.append("        postData=postData+escape(paraValue);\n");
		scriptSb.append("    }\n");
		scriptSb.append("    var postTitle='';\n");
		scriptSb.append("    var postResult='';\n");
		scriptSb.append("    var postFormat='';\n");
		// The three lists are read at the same index as dataTitleList. escape encodes commas as
		// %2C, so a literal comma in the result only separates items; for example, titles
		// ['a,b','c'] become 'a%2Cb,c'.
		scriptSb.append("    for(var i=0;i<actionUnit.dataTitleList.length;i++){\n");
		scriptSb.append("        if(i>0){\n");
		scriptSb.append("            postTitle=postTitle+',';\n");
		scriptSb.append("            postResult=postResult+',';\n");
		scriptSb.append("            postFormat=postFormat+',';\n");
		scriptSb.append("        }\n");
		scriptSb.append("        postTitle=postTitle+escape(actionUnit.dataTitleList[i]);\n");
		scriptSb.append("        postResult=postResult+escape(actionUnit.cellResultList[i]);\n");
		scriptSb.append("        postFormat=postFormat+escape(actionUnit.formatTypeList[i]);\n");
		scriptSb.append("    }\n");
		scriptSb.append("    postData=postData+'&dataTitleList='+postTitle;\n");
		scriptSb.append("    postData=postData+'&cellResultList='+postResult;\n");
		scriptSb.append("    postData=postData+'&formatTypeList='+postFormat;\n");
		scriptSb.append("    var dataUrls='/yxrdevelop/YxrHttpDeveloperExportData';\n");
		scriptSb.append("    window.open(dataUrls+'?'+postData);\n");
		scriptSb.append("}\n");
		// Returns false, unlike the request-based actions, which return true.
		scriptSb.append("function isAsynActionUnitExportData(actionUnit){\n");
		scriptSb.append("    return false;\n");
		scriptSb.append("}\n");
		return scriptSb.toString();
	}

}
