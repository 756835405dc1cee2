/*
 * Relays an HTTP request for the page to another site and returns that site's response, trimmed.
 * The escaped key=value pairs in dataPost are decoded into a map and sent by GET or POST to
 * dataUrls. A missing URL or a null response yields an "ERROR: " text naming the URL.
 */
package com.galvolor.http.server.html.developer;

import com.galvolor.http.YxrHttpClientRequest;
import com.galvolor.http.server.html.AYxrHttpRequestLastModify;
import com.galvolor.util.YxrEncodeUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 转发页面的HTTP提交动作(页面不能直接请求其它网站时):参数postMethod(GET或POST)、
 * dataPost(页面escape过的"键=值&键=值")、dataUrls(http://或https://地址),由YxrHttpClientRequest请求<br>
 * 返回对方网站的内容,请求失败时为"ERROR: "开头的文字(与手机端相同)
 */
public class YxrHttpDeveloperHttpSubmit extends AYxrHttpDeveloperRequest
{
    public byte[] getHttpHtmlInfo(Map paraMap, Map fileMap)
    {
        String dataUrls = (String) paraMap.get("dataUrls");
        String dataPost = (String) paraMap.get("dataPost");
        Map postMap = new HashMap();
        // Pairs without "=" are skipped, the split at the first "=" keeps later ones in the value,
        // and a repeated key keeps its last value; "a=1&b&a=x=y" gives a map with a mapped to
        // "x=y".
        String[] postArr = (dataPost == null ? "" : dataPost).split("&");
        for (int i = 0; i < postArr.length; i++)
        {
            int index = postArr[i].indexOf("=");
            if (index == -1)
            {
                continue;
            }
            postMap.put(YxrEncodeUtil.escapeDecode(postArr[i].substring(0, index)),
                    YxrEncodeUtil.escapeDecode(postArr[i].substring(index + 1)));
        }
        String resultStr = null;
        if (dataUrls != null && dataUrls.length() > 0)
        {
            YxrHttpClientRequest httpClient = new YxrHttpClientRequest();
            // Only the exact string "POST" selects POST; anything else, including a missing
            // parameter, sends a GET.
            if ("POST".equals(paraMap.get("postMethod")))
            {
                resultStr = httpClient.requestPostHttpServer(dataUrls, null, postMap);
            } else
            {
                resultStr = httpClient.requestGetHttpServer(dataUrls, null, postMap);
            }
        }
        if (resultStr == null)
        {
            resultStr = "ERROR: 请求失败 " + dataUrls;
        }
        return AYxrHttpRequestLastModify.changeHtmlStringToByte(resultStr.trim());
    }
}
