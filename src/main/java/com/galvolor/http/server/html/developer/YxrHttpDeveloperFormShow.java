/*
 * Builds the HTML page that shows one work form: the markup plus the inline script that drives it
 * in the browser. Both methods look the form up from formuuid and IS_UPPER_VIEW plus the
 * configured product uuid, so the flag and the content describe the same form. The page pulls the
 * form definition from YxrHttpDeveloperFormJson and six widget script groups from
 * YxrHttpDeveloperJavaScript. Body onload then starts a chain: an optional data fetch, the form
 * display, the show action, and finally a repeating scheduled action. Request values reach the
 * page only through the two escape helpers or as a fixed true/false.
 */
package com.galvolor.http.server.html.developer;

import com.galvolor.business.YxrPlateBusinessServer;
import com.galvolor.http.YxrHttpConfigContent;
import com.galvolor.http.server.html.AYxrHttpRequestLastModify;
import com.galvolor.permanent.YxrPermanentBoolean;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentTableForm;

import java.util.Iterator;
import java.util.Map;

/**
 * 作业窗体HTML内容
 */
public class YxrHttpDeveloperFormShow extends AYxrHttpDeveloper
{
    /**
     * 获取节点资源最后更新标志
     */
    public String getLastModifyFlag(Map paraMap, Map fileMap)
    {
        // Same lookup as getHttpHtmlInfo; keep the two in step, or the flag would describe a
        // different form than the page does.
        String formUuid = (String) paraMap.get("formuuid");
        YxrPermanentString workFormUuid = new YxrPermanentString(formUuid);
        String upperView = (String) paraMap.get("IS_UPPER_VIEW");
        YxrPermanentBoolean isUpper = new YxrPermanentBoolean(upperView != null && upperView.equals("true"));

        YxrPermanentString productUuid = YxrHttpConfigContent.PRODUCT_UUID;
        YxrPlateBusinessServer plateServer = YxrPlateBusinessServer.getInstance();
        YxrPermanentTableForm showWorkForm = plateServer.getWorkFormShow(workFormUuid, productUuid, isUpper);
        // A missing form gives a fixed flag, a found one FORMVER_ plus its version, so the flag
        // changes only when the form's version does.
        if (showWorkForm == null)
        {
            return "YXR_WORK_FORM";
        } else
        {
            return "FORMVER_" + showWorkForm.workFormVersion.toString();
        }
    }

    /**
     * 获取节点资源内容
     */
    public byte[] getHttpHtmlInfo(Map paraMap, Map fileMap)
    {
        String formUuid = (String) paraMap.get("formuuid");
        YxrPermanentString workFormUuid = new YxrPermanentString(formUuid);
        String upperView = (String) paraMap.get("IS_UPPER_VIEW");
        // Only the exact lowercase string true selects the upper view; any other value or a
        // missing parameter means false.
        YxrPermanentBoolean isUpper = new YxrPermanentBoolean(upperView != null && upperView.equals("true"));
        // 只输出true或false，避免请求参数直接进入页面脚本
        String upperText = String.valueOf(upperView != null && upperView.equals("true"));

        YxrPermanentString productUuid = YxrHttpConfigContent.PRODUCT_UUID;
        YxrPlateBusinessServer plateServer = YxrPlateBusinessServer.getInstance();
        YxrPermanentTableForm showWorkForm = plateServer.getWorkFormShow(workFormUuid, productUuid, isUpper);
        if (showWorkForm == null)
        {
            // The uuid is HTML-escaped before it is echoed; a missing formuuid prints as null,
            // because escapeHtmlText passes null through and concatenation turns it into text.
            String formPage = "not find work form, uuid is " + escapeHtmlText(formUuid);
            return formPage.getBytes();
        }
        StringBuffer formSb = new StringBuffer();
        formSb.append("<html>\n");
        formSb.append("<head>\n");
        formSb.append("<title>ZL-WQ-HM</title>\n");
        formSb.append("<meta http-equiv=\"content-type\" content=\"text/plain; charset=utf-8\">\n");
        formSb.append("<meta http-equiv=\"zl-wq-hm\" content=\"zhanglin-wuqiang-heming\">\n");
        formSb.append("<style>\n");
        formSb.append("*{margin:0px;padding:0px;font-size:12px;font-family:arial;}\n");
        formSb.append("html,body{height:100%;*overflow:hidden;}\n");
        formSb.append("</style>\n");
        formSb.append("<script language=\"javascript\">\n");
        // 全局变量定义
        formSb.append("var rowHeight=26;\n");
        formSb.append("var isUpperView=" + upperText + ";\n");
        formSb.append("var isMeieExplore=false;\n");
        formSb.append("var windowWidth=0;\n");
        formSb.append("var windowHeight=0;\n");
        formSb.append("</script>\n");
        // 加载作业JSON定义代码
        String formResourceUrl = "/yxrdevelop/YxrHttpDeveloperFormJson?formuuid=" + showWorkForm.uuid + "&IS_UPPER_VIEW=" + upperText;
        formSb.append("<script language=\"javascript\" src=\"" + formResourceUrl + "\"></script>\n");
        // 加载代码函数JS脚本
        formSb.append("<script language=\"javascript\" src=\"/yxrwebcode/YxrFormScript.js\"></script>\n");
        formSb.append("<script language=\"javascript\" src=\"/yxrdevelop/YxrHttpDeveloperJavaScript?scriptname=WorkUtil\"></script>\n");
        formSb.append("<script language=\"javascript\" src=\"/yxrdevelop/YxrHttpDeveloperJavaScript?scriptname=WorkComponent\"></script>\n");
        formSb.append("<script language=\"javascript\" src=\"/yxrdevelop/YxrHttpDeveloperJavaScript?scriptname=WorkContainer\"></script>\n");
        formSb.append("<script language=\"javascript\" src=\"/yxrdevelop/YxrHttpDeveloperJavaScript?scriptname=WorkComplex\"></script>\n");
        formSb.append("<script language=\"javascript\" src=\"/yxrdevelop/YxrHttpDeveloperJavaScript?scriptname=WorkOther\"></script>\n");
        formSb.append("<script language=\"javascript\" src=\"/yxrdevelop/YxrHttpDeveloperJavaScript?scriptname=WorkAction\"></script>\n");
        // The external map script is added only when the configuration flag is on.
        if (YxrHttpConfigContent.USING_MAP_SCRIPT)
        {
            formSb.append("<script charset=\"utf-8\" src=\"http://map.qq.com/api/js?v=2.exp&key=YOUR_MAP_API_KEY\"></script>\n");
        }
        // 加载作业窗体处理代码
        formSb.append("<script language=\"javascript\">\n");
        formSb.append("var tmpViewMap=new hashMap();\n");
        formSb.append("var tmpViewUuid=null;\n");
        // Runs from body onload. It records this form as root on the top window if none is set,
        // then either fetches module data first or shows the form at once and runs
        // pageShowLoadOver 300 ms later.
        formSb.append("function pageDataLoadOver(){\n");
        formSb.append("    windowWidth=top.document.body.clientWidth;\n");
        formSb.append("    windowHeight=top.document.body.clientHeight;\n");
        formSb.append("    var userAgent=navigator.userAgent.toLowerCase();\n");
        formSb.append("    if(userAgent.indexOf('msie')!=-1){\n");
        formSb.append("        isMeieExplore=true;\n");
        formSb.append("    }\n");
        formSb.append("    var rfUuid=top.getRootFormUuid();\n");
        formSb.append("    if(rfUuid==null){\n");
        formSb.append("        top.setRootFormUuid(workFormObject.uuid);\n");
        formSb.append("    }\n");
        formSb.append("    if(workFormObject.moduleData.length>0){\n");
        formSb.append("        loadModuleDataAtForm();\n");
        formSb.append("        return;\n");
        formSb.append("    }\n");
        formSb.append("    showWorkFormPage();\n");
        formSb.append("    setTimeout(pageShowLoadOver,300);\n");
        formSb.append("}\n");
        // Posts moduleDataUuid plus every pair in the script's paraMap to
        // YxrHttpDeveloperFullRecord, then fills matching child views and goes on exactly as the
        // no-data path does.
        formSb.append("function loadModuleDataAtForm(){\n");
        formSb.append("    if(workFormObject.moduleData.length>0){\n");
        formSb.append("        showProgressLayout('提示','正在查询数据......');\n");
        formSb.append("        var dataPost='';\n");
        formSb.append("        dataPost=dataPost+'moduleDataUuid='+workFormObject.moduleData;\n");
        formSb.append("        var paraMap=getBaseAndUserInfo();\n");
        // Request parameters are baked into the script's paraMap only when the form has module
        // data. Pairs with a null key or value, or a slash in either, are skipped; e.g.
        // formuuid=abc becomes paraMap.put('formuuid','abc').
        if (showWorkForm.moduleData.toString().length() > 0)
        {
            Iterator keyIte = paraMap.keySet().iterator();
            while (keyIte.hasNext())
            {
                Object keyObj = keyIte.next();
                if (keyObj == null)
                {
                    continue;
                }
                Object valObj = paraMap.get(keyObj);
                if (valObj == null)
                {
                    continue;
                }
                String keyStr = keyObj.toString();
                String valStr = valObj.toString();
                if (keyStr.indexOf("/") != -1 || valStr.indexOf("/") != -1)
                {
                    continue;
                }
                // Both key and value sit inside single-quoted script strings, hence
                // escapeScriptText on each.
                formSb.append("        paraMap.put('" + escapeScriptText(keyStr) + "','" + escapeScriptText(valStr) + "');\n");
            }
        }
        formSb.append("        for(var i=0;i<paraMap.keyArray.length;i++){\n");
        // Values go through the browser's escape() so an & or = inside a value can't split the
        // post body; keys are sent unchanged.
        formSb.append("            dataPost=dataPost+'&'+paraMap.keyArray[i]+'='+escape(paraMap.valArray[i]);\n");
        formSb.append("        }\n");
        formSb.append("        var dataUrls='/yxrdevelop/YxrHttpDeveloperFullRecord';\n");
        formSb.append("        var dataAjax=getHttpAjaxObject();\n");
        formSb.append("        dataAjax.onreadystatechange=function(){\n");
        formSb.append("            if(dataAjax.readyState==4){\n");
        formSb.append("                hideProgressLayout();\n");
        formSb.append("                var responseText=dataAjax.responseText;\n");
        // The response is evaluated as an array of objects with MK and MV; each child view takes
        // the MV of the first entry whose MK equals its cellKeyValue, and views with no match keep
        // their value.
        formSb.append("                var responseObject=eval('('+responseText+')');\n");
        formSb.append("                var allChildren=getAllChildrenView();\n");
        formSb.append("                for(var i=0;i<allChildren.length;i++){\n");
        formSb.append("                    for(var j=0;j<responseObject.length;j++){\n");
        formSb.append("                        if(responseObject[j].MK==allChildren[i].cellKeyValue){\n");
        formSb.append("                            allChildren[i].viewValue=responseObject[j].MV;\n");
        formSb.append("                            break;\n");
        formSb.append("                        }\n");
        formSb.append("                    }\n");
        formSb.append("                }\n");
        formSb.append("                showWorkFormPage();\n");
        formSb.append("                setTimeout(pageShowLoadOver,300);\n");
        formSb.append("            }\n");
        formSb.append("        }\n");
        formSb.append("        dataAjax.open('POST',dataUrls,true);\n");
        formSb.append("        dataAjax.send(dataPost);\n");
        formSb.append("    }\n");
        formSb.append("}\n");
        // Runs the upper or lower show action, as isUpperView picks, when needActionExecute
        // allows, then starts the scheduled-action setup 300 ms later.
        formSb.append("function pageShowLoadOver(){\n");
        formSb.append("    var pageShowAction=null;\n");
        formSb.append("    if(isUpperView){\n");
        formSb.append("        pageShowAction=workFormObject.upperShowAction;\n");
        formSb.append("    }else{\n");
        formSb.append("        pageShowAction=workFormObject.lowerShowAction;\n");
        formSb.append("    }\n");
        formSb.append("    if(needActionExecute(pageShowAction)){\n");
        formSb.append("        executeClickActionObject(pageShowAction);\n");
        formSb.append("    }\n");
        formSb.append("    setTimeout(pageActionLoadOver,300);\n");
        formSb.append("}\n");
        // State that pageActionLoadOver fills in and that executeQuartzTask reads on every run.
        formSb.append("var quartzDelayTime=0;\n");
        formSb.append("var quartzPeriod=0;\n");
        formSb.append("var quartzAction=0;\n");
        formSb.append("var quartzUnitList=new Array();\n");
        formSb.append("var callQuartzCount=0;\n");
        formSb.append("var currQuartzCount=0;\n");
        formSb.append("function pageActionLoadOver(){\n");
        formSb.append("    var pageCallQuartz=null;\n");
        formSb.append("    if(isUpperView){\n");
        formSb.append("        pageCallQuartz=workFormObject.upperCallQuartz;\n");
        formSb.append("    }else{\n");
        formSb.append("        pageCallQuartz=workFormObject.lowerCallQuartz;\n");
        formSb.append("    }\n");
        // Three guards end setup early: needActionExecute says no, quartzCanStart is false, or
        // runAtClient is false.
        formSb.append("    quartzAction=pageCallQuartz.quartzAction;\n");
        formSb.append("    if(needActionExecute(quartzAction)==false){\n");
        formSb.append("        return;\n");
        formSb.append("    }\n");
        formSb.append("    if(pageCallQuartz.quartzCanStart==false){\n");
        formSb.append("        return;\n");
        formSb.append("    }\n");
        formSb.append("    if(pageCallQuartz.runAtClient==false){\n");
        formSb.append("        return;\n");
        formSb.append("    }\n");
        formSb.append("    callQuartzCount=pageCallQuartz.quartzExeCount;\n");
        // Delay and period arrive in seconds and are turned into milliseconds for setTimeout, e.g.
        // 5 and 60 become 5000 and 60000.
        formSb.append("    quartzDelayTime=pageCallQuartz.quartzDelayTime*1000;\n");
        formSb.append("    quartzPeriod=pageCallQuartz.quartzPeriod*1000;\n");
        formSb.append("    currQuartzCount=0;\n");
        // The unit list is copied once so every run can restore it first.
        formSb.append("    for(var i=0;i<quartzAction.actionUnitList.length;i++){\n");
        formSb.append("        quartzUnitList.push(quartzAction.actionUnitList[i]);\n");
        formSb.append("    }\n");
        formSb.append("    setTimeout(executeQuartzTask,quartzDelayTime);\n");
        formSb.append("}\n");
        formSb.append("function executeQuartzTask(){\n");
        // Refills actionUnitList from the saved copy, so each run starts from the same units
        // whatever the previous run left in the list.
        formSb.append("    quartzAction.actionUnitList.splice(0,quartzAction.actionUnitList.length);\n");
        formSb.append("    for(var i=0;i<quartzUnitList.length;i++){\n");
        formSb.append("        quartzAction.actionUnitList.push(quartzUnitList[i]);\n");
        formSb.append("    }\n");
        formSb.append("    executeClickActionObject(quartzAction);\n");
        formSb.append("    currQuartzCount++;\n");
        // A count of zero or less repeats forever; with a count of 3 the action runs at delay,
        // delay+period and delay+2*period, then stops.
        formSb.append("    if(callQuartzCount>0 && currQuartzCount>=callQuartzCount){\n");
        formSb.append("        return;\n");
        formSb.append("    }\n");
        formSb.append("    setTimeout(executeQuartzTask,quartzPeriod);\n");
        formSb.append("}\n");
        formSb.append("</script>\n");
        formSb.append("</head>\n");
        // onload fires only after the body and every script above have loaded, so workFormObject
        // and the widget functions exist when the chain starts.
        formSb.append("<body id=\"IndexPageId\" style=\"overflow:hidden;background-color:white;\" onload=\"pageDataLoadOver();\">\n");
        // Containers parked at negative offsets stay off screen until positioned; hideDivId and
        // fileUploadDivId start with display:none.
        formSb.append("<div id=\"hideDivId\" style=\"position:absolute;border:0px solid lightgray;display:none;\"></div>\n");
        formSb.append("<div id=\"bodyDivId\" style=\"position:absolute;border:0px solid lightgray;\"></div>\n");
        formSb.append("<div id=\"viewSizeDivId\" style=\"position:absolute;display:block;left:0px;top:-1024px;white-space:nowrap;\"></div>\n");
        formSb.append("<div id=\"dialogShowDivId\" style=\"position:absolute;display:block;left:-600px;top:-1024px;\"></div>\n");
        formSb.append("<div id=\"dialogOverDivId\" style=\"position:absolute;display:block;left:-600px;top:-1024px;background:url(/yxrresource/yxrdialogback.png);\"></div>\n");
        formSb.append("<div id=\"popupShowDivId\" style=\"position:absolute;display:block;left:-600px;top:-1024px;\"></div>\n");
        formSb.append("<div id=\"popupOverDivId\" style=\"position:absolute;display:block;left:-600px;top:-1024px;background:url(/yxrresource/yxrdialogback.png);\"></div>\n");
        formSb.append("<div id=\"toastShowDivId\" style=\"position:absolute;display:block;left:-600px;top:-1024px;\"></div>\n");
        formSb.append("<div id=\"noticeShowDivId\" style=\"position:absolute;display:block;left:-600px;top:-1024px;\"></div>\n");
        formSb.append("<div id=\"fileUploadDivId\" style=\"position:absolute;display:none;left:100px;top:100px;\">\n");
        formSb.append("<iframe id=\"fileUploadFrameId\"></iframe>\n");
        formSb.append("</div>\n");
        formSb.append("</body>\n");
        formSb.append("</html>\n");
        // The page text goes through the same shared byte conversion that
        // YxrHttpDeveloperJavaScript uses for its output.
        return AYxrHttpRequestLastModify.changeHtmlStringToByte(formSb.toString());
    }

    /**
     * 转义写入脚本单引号字符串中的文本
     */
    private static String escapeScriptText(String text)
    {
        // Backslashes are doubled first so the escapes added after aren't doubled again. The <
        // becomes \x3c so a value holding </script> can't end the script block, and line breaks
        // become \r and \n to keep the literal on one line; e.g. it's becomes it\'s.
        return text.replace("\\", "\\\\").replace("'", "\\'").replace("<", "\\x3c")
                .replace("\r", "\\r").replace("\n", "\\n");
    }

    /**
     * 转义写入HTML中的文本
     */
    private static String escapeHtmlText(String text)
    {
        // Null passes straight through as null.
        if (text == null)
        {
            return null;
        }
        // The & is replaced first so the entities added after keep their own ampersand; e.g. a<b
        // becomes a&lt;b.
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
