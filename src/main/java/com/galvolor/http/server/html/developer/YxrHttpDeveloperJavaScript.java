/*
 * Concatenates the script text of one group of form-view handlers chosen by the scriptname
 * parameter; the form page requests each of the six groups with its own script tag. Each handler's
 * getFormViewShowHtml output is appended in list order.
 */
package com.galvolor.http.server.html.developer;

import com.galvolor.http.server.html.AYxrHttpRequestLastModify;
import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;

import java.util.List;
import java.util.Map;

/**
 * 单控件显示和操作脚本
 */
public class YxrHttpDeveloperJavaScript extends AYxrHttpDeveloper
{
    /**
     * 获取节点资源内容
     */
    public byte[] getHttpHtmlInfo(Map paraMap, Map fileMap)
    {
        // Only the six exact, case-sensitive names match; any other or absent name leaves the list
        // null.
        String scriptName = (String) paraMap.get("scriptname");
        List jsFunList = null;
        if (scriptName != null)
        {
            if (scriptName.equals("WorkUtil"))
            {
                jsFunList = AYxrHttpRequestFormViewShow.getSupportUtilList();
            } else if (scriptName.equals("WorkComponent"))
            {
                jsFunList = AYxrHttpRequestFormViewShow.getSupportComponentList();
            } else if (scriptName.equals("WorkContainer"))
            {
                jsFunList = AYxrHttpRequestFormViewShow.getSupportContainerList();
            } else if (scriptName.equals("WorkComplex"))
            {
                jsFunList = AYxrHttpRequestFormViewShow.getSupportComplexList();
            } else if (scriptName.equals("WorkOther"))
            {
                jsFunList = AYxrHttpRequestFormViewShow.getSupportOtherList();
            } else if (scriptName.equals("WorkAction"))
            {
                jsFunList = AYxrHttpRequestFormViewShow.getSupportActionList();
            }
        }
        // An empty list still yields an empty body through the shared conversion.
        if (jsFunList != null)
        {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < jsFunList.size(); i++)
            {
                AYxrHttpRequestFormViewShow formShowScript = (AYxrHttpRequestFormViewShow) jsFunList.get(i);
                String scriptHtml = formShowScript.getFormViewShowHtml();
                sb.append(scriptHtml);
            }
            String scriptText = sb.toString();
            // Encoded as UTF-8 to match the inherited content type.
            return AYxrHttpRequestLastModify.changeHtmlStringToByte(scriptText);
        } else
        {
            // Unknown or missing names get an empty body with the inherited text/html type.
            return "".getBytes();
        }
    }
}
