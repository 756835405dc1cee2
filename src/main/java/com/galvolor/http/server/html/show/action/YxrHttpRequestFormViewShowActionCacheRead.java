/*
 * Emits JavaScript for a synchronous unit that reads a cookie and stores its value in paraMap
 * under saveKeyValue; the cookie name is exeParameter after it is resolved through
 * getVariableValue against paraMap.
 */
package com.galvolor.http.server.html.show.action;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;

/**
 * 视图显示HTML JS CacheRead Action,获取cookie值并保存到缓存中
 *
 */
public class YxrHttpRequestFormViewShowActionCacheRead extends AYxrHttpRequestFormViewShow {
	
	public String getFormViewShowHtml(){
		StringBuffer scriptSb=new StringBuffer();
		scriptSb.append("function showActionUnitCacheRead(actionUnit,paraMap,actionUnitList){\n");
		scriptSb.append("    var cacheKey=actionUnit.exeParameter;\n");
		scriptSb.append("    cacheKey=getVariableValue(paraMap,cacheKey);\n");
		scriptSb.append("    var cacheVal=getCookie(cacheKey);\n");
		// A missing cookie is stored as an empty string, so later units see '' under this key
		// rather than null or undefined.
		scriptSb.append("    if(cacheVal==null || cacheVal==undefined){\n");
		scriptSb.append("        cacheVal='';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    paraMap.put(actionUnit.saveKeyValue,cacheVal);\n");
		scriptSb.append("}\n");
		scriptSb.append("function isAsynActionUnitCacheRead(actionUnit){\n");
		scriptSb.append("    return false;\n");
		scriptSb.append("}\n");
		return scriptSb.toString();
	}
	
}
