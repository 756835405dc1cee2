/*
 * Base class for developer page nodes that answer page-script requests which must run again on
 * every request. It returns a new modification flag on each call so no earlier result is ever
 * reused. Its static helpers turn request parameters into platform values and platform maps into
 * JSON text that the page script reads.
 */
package com.galvolor.http.server.html.developer;

import com.galvolor.http.server.YxrHttpAnalyseInfo;
import com.galvolor.http.server.html.AYxrHttpRequestLastModify;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentNumber;
import com.galvolor.permanent.YxrPermanentString;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 表单页面脚本请求的数据节点基类<br>
 * 页面动作每次请求都要重新执行(查询或提交),所以不按内容计算修改标志:
 * AYxrHttpDeveloper按内容计算时会再执行一次getHttpHtmlInfo,提交类的节点就会提交两次
 */
public abstract class AYxrHttpDeveloperRequest extends AYxrHttpDeveloper
{
    /**
     * 每次请求都是新的修改标志
     */
    public String getLastModifyFlag(Map paraMap, Map fileMap)
    {
        // System.nanoTime gives a different value on each call, so no earlier flag matches; the
        // parameter and file maps are not consulted.
        return "YXR_REQUEST_" + System.nanoTime();
    }

    /**
     * 页面提交的参数变成平台参数(YxrPermanentString键值),去掉请求地址这个隐藏参数
     *
     * @param paraMap
     *            : 请求参数
     * @return: 平台参数
     */
    protected static YxrPermanentMap getPlateParameter(Map paraMap)
    {
        // The parameters are copied into a new map so that removing the request-address entry
        // leaves the caller's map unchanged.
        Map dataMap = new HashMap(paraMap);
        dataMap.remove(YxrHttpAnalyseInfo.HTTP_REQUEST_URLS);
        return AYxrHttpRequestLastModify.changeHttpToPlateMap(dataMap);
    }

    /**
     * 取数字参数,没有或不是数字时取默认值
     */
    protected static YxrPermanentNumber getNumberParameter(Map paraMap, String paraName, long defaultValue)
    {
        String paraValue = (String) paraMap.get(paraName);
        try
        {
            // A missing parameter makes trim throw, which is caught like a parse failure: " 42 "
            // gives 42, while "4.2", "abc" or an absent value give defaultValue.
            return new YxrPermanentNumber(Long.parseLong(paraValue.trim()));
        } catch (Exception err)
        {
            return new YxrPermanentNumber(defaultValue);
        }
    }

    /**
     * 文本变成JSON字符串(带引号),页面用eval解析
     */
    protected static String getJsonText(Object textObj)
    {
        // Null becomes an empty string, and any other object is escaped from its toString text.
        String text = (textObj == null ? "" : textObj.toString());
        return "\"" + YxrPermanentString.escapeJson(text) + "\"";
    }

    /**
     * 数据行变成页面脚本使用的键值数组:[{"MK":键,"MV":值},...]
     */
    protected static String getMapJson(YxrPermanentMap dataMap)
    {
        StringBuffer sb = new StringBuffer("[");
        Iterator keyIte = dataMap.elementValue.keySet().iterator();
        while (keyIte.hasNext())
        {
            Object keyObj = keyIte.next();
            Object valObj = dataMap.elementValue.get(keyObj);
            // Entries with a null key or value are skipped, and the comma check works because the
            // buffer starts with "[" at length 1; for example, {a=1, b=null} gives
            // [{"MK":"a","MV":"1"}].
            if (keyObj == null || valObj == null)
            {
                continue;
            }
            if (sb.length() > 1)
            {
                sb.append(",");
            }
            sb.append("{\"MK\":" + getJsonText(keyObj) + ",\"MV\":" + getJsonText(valObj) + "}");
        }
        return sb.append("]").toString();
    }
}
