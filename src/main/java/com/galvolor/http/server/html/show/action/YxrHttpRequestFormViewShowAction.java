/*
 * Returns JavaScript source that declares four page-scope variables, three set to null and
 * dialogMessage to an empty string; each call to getFormViewShowHtml builds the text anew.
 */
package com.galvolor.http.server.html.show.action;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;

/**
 * 视图显示HTML JS Action
 *
 */
public class YxrHttpRequestFormViewShowAction extends AYxrHttpRequestFormViewShow {
	
	public String getFormViewShowHtml(){
		StringBuffer scriptSb=new StringBuffer();
		scriptSb.append("var currentActUnit=null;\n");
		scriptSb.append("var actUnitList=null;\n");
		scriptSb.append("var parameterMap=null;\n");
		scriptSb.append("var dialogMessage='';\n");
		return scriptSb.toString();
	}
	
}
