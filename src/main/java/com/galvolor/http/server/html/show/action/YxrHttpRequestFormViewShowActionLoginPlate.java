/*
 * Builds the JavaScript source for a login action and returns it as one string.
 * showActionUnitLoginPlate checks that the account and password fields are filled in, then posts
 * them to the login endpoint. When the reply arrives, performAfterLoginPlate records the outcome
 * in paraMap and may store user details and cookies. It then runs the remaining action units.
 * isAsynActionUnitLoginPlate marks the action as asynchronous.
 */
package com.galvolor.http.server.html.show.action;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;

/**
 * @Title: YxrHttpRequestFormViewShowActionLoginPlate
 * @Package com.galvolor.http.server.html.show.action
 * @Description: 登录框
 */
public class YxrHttpRequestFormViewShowActionLoginPlate extends AYxrHttpRequestFormViewShow {

    /**
     * Returns the script text only; no HTML markup is added around the three functions.
     */
    @Override
    public String getFormViewShowHtml() {
        StringBuffer scriptSb = new StringBuffer();
        // The ids of the account and password elements come from actionUnit. An empty field shows
        // a dialog and returns before any request is sent, so the later actions in actionUnitList
        // never run.
        scriptSb.append("function showActionUnitLoginPlate(actionUnit,paraMap,actionUnitList){\n");
        scriptSb.append("    var accountObj=document.getElementById(actionUnit.accountViewUuid);\n");
        scriptSb.append("    var userAccount=accountObj.value;\n");
        scriptSb.append("    if(userAccount.length==0){\n");
        scriptSb.append("        showDialogMessage('提示','没有输入帐号');\n");
        scriptSb.append("        return;\n");
        scriptSb.append("    }\n");
        scriptSb.append("    var passwordObj=document.getElementById(actionUnit.passwordViewUuid);\n");
        scriptSb.append("    var userPassword=passwordObj.value;\n");
        scriptSb.append("    if(userPassword.length==0){\n");
        scriptSb.append("        showDialogMessage('提示','没有输入密码');\n");
        scriptSb.append("        return;\n");
        scriptSb.append("    }\n");

        // The progress layer shown here is hidden only inside the readyState 4 handler.
        scriptSb.append("    showProgressLayout('加载','正在登录......');\n");
        scriptSb.append("    var dataPost='';\n");
        // The body is form-style key=value pairs joined by '&', with each value passed through
        // escape.
        scriptSb.append("    dataPost=dataPost+'userAccount='+escape(userAccount);\n");
        scriptSb.append("    dataPost=dataPost+'&userPassword='+escape(userPassword);\n");
        scriptSb.append("    var dataUrls='/yxrdevelop/YxrHttpDeveloperLoginPlate';\n");
        scriptSb.append("    var dataAjax=getHttpAjaxObject();\n");
        scriptSb.append("    dataAjax.onreadystatechange=function(){\n");
        // readyState 4 means the request has finished. The reply is treated as an object literal
        // by wrapping it in parentheses before eval.
        scriptSb.append("        if(dataAjax.readyState==4){\n");
        scriptSb.append("            hideProgressLayout();\n");
        scriptSb.append("            var responseText=dataAjax.responseText;\n");
        scriptSb.append("            var loginUser=eval('('+responseText+')');\n");
        scriptSb.append("            performAfterLoginPlate(loginUser,actionUnit,paraMap,actionUnitList);\n");
        scriptSb.append("        }\n");
        scriptSb.append("    }\n");
        scriptSb.append("    dataAjax.open('POST',dataUrls,true);\n");
        scriptSb.append("    dataAjax.send(dataPost);\n");
        scriptSb.append("}\n");
        // Returns true, as the module-data action does. Asynchronous actions continue the chain
        // themselves from their reply handler.
        scriptSb.append("function isAsynActionUnitLoginPlate(actionUnit){\n");
        scriptSb.append("    return true;\n");
        scriptSb.append("}\n");
        // Stores one of three results under saveKeyValue: the server's error text, a
        // pending-review message when userStatus is 0, or '1' on success.
        scriptSb.append("function performAfterLoginPlate(loginUser,actionUnit,paraMap,actionUnitList){\n");
        scriptSb.append("    if(loginUser.error){\n");
        scriptSb.append("        paraMap.put(actionUnit.saveKeyValue,loginUser.error);\n");
        scriptSb.append("    }else if(loginUser.userStatus==0){\n");
        scriptSb.append("        paraMap.put(actionUnit.saveKeyValue,'用户信息正在审核中');\n");
        scriptSb.append("    }else{\n");
        // Slots 1 to 6 of top.setCurrentUserInfo receive uuid, account, author name, company,
        // department uuid and role uuid, in that order.
        scriptSb.append("        top.setCurrentUserInfo(1,loginUser.uuid);\n");
        scriptSb.append("        top.setCurrentUserInfo(2,loginUser.userAccount);\n");
        scriptSb.append("        top.setCurrentUserInfo(3,loginUser.authorName);\n");
        scriptSb.append("        top.setCurrentUserInfo(4,loginUser.company);\n");
        scriptSb.append("        top.setCurrentUserInfo(5,loginUser.deptUuid);\n");
        scriptSb.append("        top.setCurrentUserInfo(6,loginUser.roleUuid);\n");
        scriptSb.append("        paraMap.put(actionUnit.saveKeyValue,'1');\n");
        // Each cookie is named after the element id, not the field. The value is read again from
        // the page, and 720 is passed as the third argument to addCookie.
        scriptSb.append("        if(actionUnit.rememberAccount){\n");
        scriptSb.append("            var accountObj=document.getElementById(actionUnit.accountViewUuid);\n");
        scriptSb.append("            var userAccount=accountObj.value;\n");
        scriptSb.append("            addCookie(actionUnit.accountViewUuid,userAccount,720);\n");
        scriptSb.append("        }\n");
        scriptSb.append("        if(actionUnit.rememberPassword){\n");
        scriptSb.append("            var passwordObj=document.getElementById(actionUnit.passwordViewUuid);\n");
        scriptSb.append("            var userPassword=passwordObj.value;\n");
        scriptSb.append("            addCookie(actionUnit.passwordViewUuid,userPassword,720);\n");
        scriptSb.append("        }\n");
        scriptSb.append("    }\n");
        // Runs whatever outcome was stored; an empty list ends the chain here.
        scriptSb.append("    if(actionUnitList.length>0){\n");
        scriptSb.append("        executeActionUnitList(actionUnitList,paraMap);\n");
        scriptSb.append("    }\n");
        scriptSb.append("}\n");
        return scriptSb.toString();
    }
}
