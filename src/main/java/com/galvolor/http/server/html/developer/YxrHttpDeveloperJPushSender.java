/*
 * Sends a push message built from the request's title, message, form UUID and form parameter
 * through YxrHttpJPushServer and returns its reply, making sure the body is a JSON object.
 */
package com.galvolor.http.server.html.developer;

import com.galvolor.http.server.html.AYxrHttpRequestLastModify;
import com.galvolor.http.server.jpush.YxrHttpJPushServer;
import com.galvolor.permanent.YxrPermanentString;

import java.util.Map;

/**
 * 浏览器的控制设备动作推送JPush消息:参数title、message、formUuid、formPara,
 * 由YxrHttpJPushServer.sendJPushMessage发送<br>
 * 返回JPush的应答({"errcode":0,...}表示成功);没有JSON应答时返回{"errcode":-1,"errmsg":错误信息}
 */
public class YxrHttpDeveloperJPushSender extends AYxrHttpDeveloperRequest
{
    public byte[] getHttpHtmlInfo(Map paraMap, Map fileMap)
    {
        YxrPermanentString result = new YxrHttpJPushServer().sendJPushMessage(
                new YxrPermanentString((String) paraMap.get("title")),
                new YxrPermanentString((String) paraMap.get("message")),
                new YxrPermanentString((String) paraMap.get("formUuid")),
                new YxrPermanentString((String) paraMap.get("formPara")));
        String resultStr = (result == null ? "" : result.toString().trim());
        // A reply that does not start with "{" is wrapped as an error object with errcode -1; an
        // empty or null reply gets a fixed failure text as errmsg.
        if (!resultStr.startsWith("{"))
        {
            resultStr = "{\"errcode\":-1,\"errmsg\":" + getJsonText(resultStr.length() == 0 ? "推送失败" : resultStr) + "}";
        }
        return AYxrHttpRequestLastModify.changeHtmlStringToByte(resultStr);
    }
}
