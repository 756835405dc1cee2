/*
 * Builds JavaScript source for HTTP requests from the page: a factory for the request object, then
 * a blocking call that returns the response text and a non-blocking one that evaluates a callback
 * string when done.
 */
package com.galvolor.http.server.html.show.util;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;

public class YxrHttpRequestFormViewShowUtilAjax extends AYxrHttpRequestFormViewShow{

	public String getFormViewShowHtml(){
		StringBuffer scriptSb=new StringBuffer();
		// Uses XMLHttpRequest where the browser has it and otherwise falls back to the ActiveX
		// object of older Internet Explorer.
		scriptSb.append("function getHttpAjaxObject(){\n");
		scriptSb.append("    var xmlhttp=null;\n");
		scriptSb.append("    if(window.XMLHttpRequest){\n");
		scriptSb.append("        xmlhttp=new XMLHttpRequest();\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        xmlhttp=new ActiveXObject(\"Microsoft.XMLHTTP\");\n");
		scriptSb.append("    }\n");
		scriptSb.append("    return xmlhttp;\n");
		scriptSb.append("}\n");
		/** 同步Ajax请求 **/
		scriptSb.append("function ajaxSynHttpRequest(method,urls,paraUrls){\n");
		scriptSb.append("    var xmlhttp=getHttpAjaxObject();\n");
		// The false third argument makes send block, so responseText is complete when the function
		// returns, whatever the status.
		scriptSb.append("    xmlhttp.open(method,urls,false);\n");
		scriptSb.append("    xmlhttp.send(paraUrls);\n");
		scriptSb.append("    var resultTxt=xmlhttp.responseText;\n");
		scriptSb.append("    return resultTxt;\n");
		scriptSb.append("}\n");
		/** 异步Ajax请求 **/
		scriptSb.append("function ajaxAsynHttpRequest(method,urls,parameter,callBack){\n");
		scriptSb.append("    var xmlhttp=getHttpAjaxObject();\n");
		// The handler is set before open and send; the callBack string is passed to eval only once
		// readyState is 4 and status is 200, so a failed request runs nothing.
		scriptSb.append("    xmlhttp.onreadystatechange=function(){\n");
		scriptSb.append("        if(xmlhttp.readyState==4 && xmlhttp.status==200){\n");
		scriptSb.append("            if(callBack!=null && callBack.length>0){\n");
		scriptSb.append("                eval(callBack);\n");
		scriptSb.append("            }\n");
		scriptSb.append("        }\n");
		scriptSb.append("    };\n");
		scriptSb.append("    xmlhttp.open(method,urls,true);\n");
		scriptSb.append("    xmlhttp.send(parameter);\n");
		scriptSb.append("}\n");
		return scriptSb.toString();
	}
}
