/*
 * Emits JavaScript for a synchronous unit that writes a cookie. Both the cookie name
 * (saveKeyValue) and its value (exeParameter) are first resolved against paraMap with
 * getVariableValue. paraMap is read here but not modified.
 */
package com.galvolor.http.server.html.show.action;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;

/**
 * 视图显示HTML JS CacheSave Action,保存值到缓存并设置Cookie保存
 *
 */
public class YxrHttpRequestFormViewShowActionCacheSave extends AYxrHttpRequestFormViewShow {
	
	public String getFormViewShowHtml(){
		StringBuffer scriptSb=new StringBuffer();
		scriptSb.append("function showActionUnitCacheSave(actionUnit,paraMap,actionUnitList){\n");
		scriptSb.append("    var cacheKey=actionUnit.saveKeyValue;\n");
		scriptSb.append("    cacheKey=getVariableValue(paraMap,cacheKey);\n");
		scriptSb.append("    var cacheVal=actionUnit.exeParameter;\n");
		scriptSb.append("    cacheVal=getVariableValue(paraMap,cacheVal);\n");
		// A truthy toPersistCache sends the cookie through addCookie with 720 as its third
		// argument; otherwise addTempCookie is used, which is called without that argument.
		scriptSb.append("    if(actionUnit.toPersistCache){\n");
		scriptSb.append("        addCookie(cacheKey,cacheVal,720);\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        addTempCookie(cacheKey,cacheVal);\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");

		scriptSb.append("function isAsynActionUnitCacheSave(actionUnit){\n");
		scriptSb.append("    return false;\n");
		scriptSb.append("}\n");
		return scriptSb.toString();
	}
	
}
