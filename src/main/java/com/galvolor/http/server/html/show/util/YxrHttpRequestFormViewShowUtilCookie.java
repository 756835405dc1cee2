/*
 * Builds JavaScript source for reading, writing and deleting cookies through document.cookie,
 * escaping values on write and unescaping them on read.
 */
package com.galvolor.http.server.html.show.util;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;

public class YxrHttpRequestFormViewShowUtilCookie extends AYxrHttpRequestFormViewShow{

	public String getFormViewShowHtml(){
		StringBuffer scriptSb=new StringBuffer();
		// A positive cookieHour sets expires that many hours ahead, e.g. 2 gives 7,200,000 ms;
		// zero, negative or missing leaves no expires, so the cookie lasts for the browser
		// session.
		scriptSb.append("function addCookie(cookieName,cookieValue,cookieHour){\n");
		scriptSb.append("    var str=cookieName+'='+escape(cookieValue);\n");
		scriptSb.append("    if(cookieHour>0){\n");
		scriptSb.append("        var date=new Date();\n");
		scriptSb.append("        var ms=cookieHour*3600*1000;\n");
		scriptSb.append("        date.setTime(date.getTime()+ms);\n");
		scriptSb.append("        str+='; expires='+date.toGMTString();\n");
		scriptSb.append("    }\n");
		scriptSb.append("    document.cookie=str;\n");
		scriptSb.append("}\n");
		scriptSb.append("function addTempCookie(cookieName,cookieValue){\n");
   		scriptSb.append("    var str=cookieName+'='+escape(cookieValue);\n");
		scriptSb.append("    document.cookie=str;\n");
   		scriptSb.append("}\n");
   		// Returns the value of the first pair whose name matches, or '' when none does, so an
   		// empty value and an absent cookie look the same.
   		scriptSb.append("function getCookie(cookieName){\n");
    	scriptSb.append("    var arrStr=document.cookie.split('; ');\n");
    	scriptSb.append("    for(var i=0;i<arrStr.length;i++){\n");
       	scriptSb.append("        var temp=arrStr[i].split('=');\n");
       	scriptSb.append("        if(temp[0]==cookieName)return unescape(temp[1]);\n");
    	scriptSb.append("    }\n");
    	scriptSb.append("    return '';\n");
		scriptSb.append("}\n");
		// Expires the cookie 10 seconds in the past, which makes the browser drop it; the value
		// 'a' is only filler.
		scriptSb.append("function delCookie(cookieName){\n");
    	scriptSb.append("    var date=new Date();\n");
    	scriptSb.append("    date.setTime(date.getTime()-10000);\n");
   	 	scriptSb.append("    document.cookie=cookieName+'=a; expires='+date.toGMTString();\n");
		scriptSb.append("}\n");
		return scriptSb.toString();
	}
}
