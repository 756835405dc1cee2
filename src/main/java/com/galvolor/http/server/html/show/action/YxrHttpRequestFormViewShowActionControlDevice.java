/*
 * Generates browser script that runs a device-control action unit, acting only when
 * controlDevice.cnObj is 'ControlDeviceJPushInfo'. For that kind, the script parses key=value
 * parameters and posts them asynchronously to the JPush sender endpoint. It then records the
 * outcome in paraMap under actionUnit.saveKeyValue and runs the remaining action units from inside
 * the response callback. A companion isAsyn function returns true for every unit.
 */
package com.galvolor.http.server.html.show.action;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;

public class YxrHttpRequestFormViewShowActionControlDevice extends AYxrHttpRequestFormViewShow{
    
    @Override
    public String getFormViewShowHtml(){
        StringBuffer scriptSb=new StringBuffer();
        scriptSb.append("function showActionUnitControlDevice(actionUnit,paraMap,actionUnitList){\n");
        // A missing or null controlDevice returns at once. Any cnObj other than the JPush one also
        // falls out without doing anything, and neither path runs the rest of the list.
        scriptSb.append("    if(actionUnit.controlDevice==undefined)return;\n");
        scriptSb.append("    if(actionUnit.controlDevice==null)return;\n");
        scriptSb.append("    var conDeviceCnObj=actionUnit.controlDevice.cnObj;\n");
        scriptSb.append("    if(conDeviceCnObj=='ControlDeviceJPushInfo'){\n");
        scriptSb.append("        controlDeviceJPush(actionUnit,paraMap,actionUnitList);\n");
        scriptSb.append("        return;\n");
        scriptSb.append("    }\n");
        scriptSb.append("}\n");
        scriptSb.append("function isAsynActionUnitControlDevice(actionUnit){\n");
        scriptSb.append("    return true;\n");
        scriptSb.append("}\n");
        
        //Control Device JPush
        scriptSb.append("function controlDeviceJPush(actionUnit,paraMap,actionUnitList){\n");
        scriptSb.append("    var commandIndex=actionUnit.controlDevice.jpushCommandIndex;\n");
        // Only command index 10 is accepted in the browser. Any other index shows a dialog and
        // returns, so saveKeyValue is not set and the rest of the list is not run.
        scriptSb.append("    if(commandIndex!=10){\n");
        scriptSb.append("        showDialogMessage('警告','JPUSH在浏览器中仅支持推送消息');\n");
        scriptSb.append("        return;\n");
        scriptSb.append("    }\n");
        scriptSb.append("    var cmdParameter=actionUnit.controlDevice.jpushCmdParameter;\n");
        // Parameters are ';'-separated key=value pairs split at the first '='. For example,
        // 'title=Hi;content=a=b' gives title 'Hi' and content 'a=b'. Pieces without '=' are
        // skipped.
        scriptSb.append("    var cmdParaArray=cmdParameter.split(';');\n");
        scriptSb.append("    var cmdParaMap=new hashMap();\n");
        scriptSb.append("    for(var i=0;i<cmdParaArray.length;i++){\n");
        scriptSb.append("        var index=cmdParaArray[i].indexOf('=');\n");
        scriptSb.append("        if(index==-1)continue;\n");
        scriptSb.append("        var key=cmdParaArray[i].substring(0,index);\n");
        scriptSb.append("        var val=cmdParaArray[i].substring(index+1);\n");
        scriptSb.append("        cmdParaMap.put(key,val);\n");
        scriptSb.append("    }\n");
        scriptSb.append("    var title=cmdParaMap.get('title');\n");
        scriptSb.append("    var message=cmdParaMap.get('content');\n");
        scriptSb.append("    var formUuid=cmdParaMap.get('formuuid');\n");
        scriptSb.append("    var formPara=cmdParaMap.get('formpara');\n");
        // The progress overlay stays up until the request completes, when the readyState 4 branch
        // hides it.
        scriptSb.append("    showProgressLayout('提示','正在推送消息......');\n");
        scriptSb.append("    var dataPost='';\n");
        scriptSb.append("    dataPost=dataPost+'title='+escape(title);\n");
        scriptSb.append("    dataPost=dataPost+'&message='+escape(message);\n");
        scriptSb.append("    dataPost=dataPost+'&formUuid='+escape(formUuid);\n");
        scriptSb.append("    dataPost=dataPost+'&formPara='+escape(formPara);\n");
        scriptSb.append("    var dataUrls='/yxrdevelop/YxrHttpDeveloperJPushSender';\n");
        scriptSb.append("    var dataAjax=getHttpAjaxObject();\n");
        scriptSb.append("    dataAjax.onreadystatechange=function(){\n");
        scriptSb.append("        if(dataAjax.readyState==4){\n");
        scriptSb.append("            hideProgressLayout();\n");
        scriptSb.append("            var responseText=dataAjax.responseText;\n");
        // The response body is evaluated as a JavaScript object literal. errcode 0 saves '1',
        // otherwise the server's errmsg is saved, and in both cases the chain continues.
        scriptSb.append("            var responseObject=eval('('+responseText+')');\n");
        scriptSb.append("            if(responseObject.errcode==0){\n");
        scriptSb.append("                paraMap.put(actionUnit.saveKeyValue,'1');\n");
        scriptSb.append("            }else{\n");
        scriptSb.append("                paraMap.put(actionUnit.saveKeyValue,responseObject.errmsg);\n");
        scriptSb.append("            }\n");
        scriptSb.append("            performInDeviceControl(actionUnit,paraMap,actionUnitList);\n");
        scriptSb.append("        }\n");
        scriptSb.append("    }\n");
        // The third argument true makes the request asynchronous, which is why continuation
        // happens in the callback rather than after send.
        scriptSb.append("    dataAjax.open('POST',dataUrls,true);\n");
        scriptSb.append("    dataAjax.send(dataPost);\n");
        scriptSb.append("}\n");
        
        //Continue with the remaining action units
        scriptSb.append("function performInDeviceControl(actionUnit,paraMap,actionUnitList){\n");
        // Continues only when the list is non-empty, handing executeActionUnitList the same
        // paraMap, which carries the value just saved.
        scriptSb.append("    if(actionUnitList.length>0){\n");
        scriptSb.append("        executeActionUnitList(actionUnitList,paraMap);\n");
        scriptSb.append("    }\n");
        scriptSb.append("}\n");
        return scriptSb.toString();
    }
}
