/*
 * Emits JavaScript for the annotation action unit: a show function with an empty body and an async
 * check that always returns false.
 */
package com.galvolor.http.server.html.show.action;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;

/**
 * 视图显示HTML JS 注释 Action
 *
 */
public class YxrHttpRequestFormViewShowActionAnnotation extends AYxrHttpRequestFormViewShow {
	
	public String getFormViewShowHtml(){
		StringBuffer scriptSb=new StringBuffer();
		scriptSb.append("function showActionUnitAnnotation(actionUnit,paraMap,actionUnitList){\n");
		scriptSb.append("    \n");
		scriptSb.append("}\n");
		// Because the unit reports itself as synchronous, the empty show function never resumes
		// the action list itself.
		scriptSb.append("function isAsynActionUnitAnnotation(actionUnit){\n");
		scriptSb.append("    return false;\n");
		scriptSb.append("}\n");
		return scriptSb.toString();
	}
	
}
