/*
 * Builds a script that forms a form-show URL from formUuid, the global isUpperView and escaped
 * page parameters, then loads it into the frame named by carryUuid or passes it to
 * top.displayDivHtmlPage with the move direction.
 */
package com.galvolor.http.server.html.show.action;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;

public class YxrHttpRequestFormViewShowActionGotoPage extends AYxrHttpRequestFormViewShow{

	public String getFormViewShowHtml() {
		StringBuffer scriptSb=new StringBuffer();
		scriptSb.append("function showActionUnitGotoPage(actionUnit,paraMap,actionUnitList){\n");
		scriptSb.append("    var moveDirection=actionUnit.moveDirection\n");
		scriptSb.append("    var httpUrls='/yxrdevelop/YxrHttpDeveloperFormShow?formuuid='+actionUnit.formUuid+'&IS_UPPER_VIEW='+isUpperView;\n");
		scriptSb.append("    var gotoParaMap=actionUnit.pageParaMap;\n");
		// pageParaMap is an array of {MK, MV} entries; each MV passes through getVariableValue,
		// and both key and value are escaped before being appended after '&'.
		scriptSb.append("    for(var i=0;i<gotoParaMap.length;i++){\n");
		scriptSb.append("        var paraKey=gotoParaMap[i].MK\n");
		scriptSb.append("        var paraValue=gotoParaMap[i].MV\n");
		scriptSb.append("        paraValue=getVariableValue(paraMap,paraValue);\n");
		scriptSb.append("        httpUrls=httpUrls+'&'+escape(paraKey)+'='+escape(paraValue);\n");
		scriptSb.append("    }\n");
		// An empty carryUuid, or 'ROOT-PANE', falls through to the top window; otherwise the
		// element with that id gets the URL as its src, and the move direction is not used.
		scriptSb.append("    if(actionUnit.carryUuid.length>0 && actionUnit.carryUuid!='ROOT-PANE'){\n");
		scriptSb.append("        var frameObject=document.getElementById(actionUnit.carryUuid);\n");
		scriptSb.append("        frameObject.src=httpUrls;\n");
		scriptSb.append("        return;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    top.displayDivHtmlPage(httpUrls,moveDirection);\n");
		scriptSb.append("}\n");
		scriptSb.append("function isAsynActionUnitGotoPage(actionUnit){\n");
		scriptSb.append("    return true;\n");
		scriptSb.append("}\n");
		return scriptSb.toString();
	}

}
