/*
 * Builds the JavaScript for an action that fetches one record from the server and copies its
 * fields into paraMap. showActionUnitModuleData posts the module and result-cell ids, the action's
 * own parameters and every current paraMap entry. performInModuleData handles the reply: it stores
 * each field, stores a comma-joined list of all values and then continues the action chain.
 */
package com.galvolor.http.server.html.show.action;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;

/**
 * @Title: YxrHttpRequestFormViewShowActionModuleData
 * @Package com.galvolor.http.server.html.show.action
 * @Description: 获取单条数据并填充
 */
public class YxrHttpRequestFormViewShowActionModuleData extends AYxrHttpRequestFormViewShow {

    @Override
    public String getFormViewShowHtml() {
        StringBuffer scriptSb = new StringBuffer();
        scriptSb.append("function showActionUnitModuleData(actionUnit,paraMap,actionUnitList){\n");
        // requestFront controls both showing and hiding the progress layer, so the two checks must
        // stay in step.
        scriptSb.append("    if(actionUnit.requestFront){\n");
        scriptSb.append("        var dlgTitle=actionUnit.requestTitle;\n");
        // An empty requestTitle falls back to a default message.
        scriptSb.append("        if(dlgTitle.length==0)dlgTitle='正在请求数据......';\n");
        scriptSb.append("        showProgressLayout('提示',dlgTitle);\n");
        scriptSb.append("    }\n");
        scriptSb.append("    var dataPost='';\n");
        // The two ids are appended without escape, unlike the parameter pairs below.
        scriptSb.append("    dataPost=dataPost+'moduleDataUuid='+actionUnit.moduleDataUuid;\n");
        scriptSb.append("    dataPost=dataPost+'&resultCellUuid='+actionUnit.resultCellUuid;\n");
        scriptSb.append("    var moduleParaMap=actionUnit.dataParameterMap;\n");
        // dataParameterMap is an array of {MK,MV}. MV names a variable whose value is resolved
        // through getVariableValue before it is sent.
        scriptSb.append("    for(var i=0;i<moduleParaMap.length;i++){\n");
        scriptSb.append("        var paraKey=moduleParaMap[i].MK\n");
        scriptSb.append("        var paraValue=moduleParaMap[i].MV\n");
        scriptSb.append("        paraValue=getVariableValue(paraMap,paraValue);\n");
        scriptSb.append("        dataPost=dataPost+'&'+escape(paraKey)+'='+escape(paraValue);\n");
        scriptSb.append("    }\n");
        // Every paraMap entry is sent as well, read from its parallel keyArray and valArray. A key
        // that also appears in dataParameterMap is therefore sent twice.
        scriptSb.append("    for(var i=0;i<paraMap.keyArray.length;i++){\n");
        scriptSb.append("        dataPost=dataPost+'&'+escape(paraMap.keyArray[i])+'='+escape(paraMap.valArray[i]);\n");
        scriptSb.append("    }\n");
        scriptSb.append("    var dataUrls='/yxrdevelop/YxrHttpDeveloperOneRecord';\n");
        scriptSb.append("    var dataAjax=getHttpAjaxObject();\n");
        scriptSb.append("    dataAjax.onreadystatechange=function(){\n");
        scriptSb.append("        if(dataAjax.readyState==4){\n");
        scriptSb.append("            if(actionUnit.requestFront){\n");
        scriptSb.append("                hideProgressLayout();\n");
        scriptSb.append("            }\n");
        scriptSb.append("            var responseText=dataAjax.responseText;\n");
        // The reply is evaluated as an object literal, as in the login action.
        scriptSb.append("            var responseObject=eval('('+responseText+')');\n");
        scriptSb.append("            performInModuleData(responseObject,actionUnit,paraMap,actionUnitList);\n");
        scriptSb.append("        }\n");
        scriptSb.append("    }\n");
        scriptSb.append("    dataAjax.open('POST',dataUrls,true);\n");
        scriptSb.append("    dataAjax.send(dataPost);\n");
        scriptSb.append("}\n");
        scriptSb.append("function isAsynActionUnitModuleData(actionUnit){\n");
        scriptSb.append("    return true;\n");
        scriptSb.append("}\n");
        // MODULE_KEY_ARRAY lists the field names to copy. Each field is read by name from the
        // reply and stored in paraMap under the same name.
        scriptSb.append("function performInModuleData(moduleData,actionUnit,paraMap,actionUnitList){\n");
        scriptSb.append("    var dataKey=moduleData.MODULE_KEY_ARRAY;\n");
        scriptSb.append("    var allVal='';\n");
        scriptSb.append("    for(var i=0;i<dataKey.length;i++){\n");
        scriptSb.append("        var key=dataKey[i];\n");
        scriptSb.append("        var val=eval('(moduleData.'+key+')');\n");
        scriptSb.append("        paraMap.put(key,val);\n");
        // A comma is added only once allVal is non-empty. Values '' and 'x' give 'x', while values
        // 1 and 'x' give '1,x'.
        scriptSb.append("        if(allVal.length>0)allVal=allVal+',';\n");
        scriptSb.append("        allVal=allVal+val;\n");
        scriptSb.append("    }\n");
        scriptSb.append("    paraMap.put(actionUnit.returnKeyValue,allVal);\n");
        // The remaining actions run only after the fields are stored, so they can read them.
        scriptSb.append("    if(actionUnitList.length>0){\n");
        scriptSb.append("        executeActionUnitList(actionUnitList,paraMap);\n");
        scriptSb.append("    }\n");
        scriptSb.append("}\n");
        return scriptSb.toString();
    }
}
