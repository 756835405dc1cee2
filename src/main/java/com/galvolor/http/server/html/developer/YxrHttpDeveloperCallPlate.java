/*
 * Forwards a platform service call from the browser: the class name and current user UUID from the
 * request go to the business server's callPlateCallQuartz, and its text, or an empty string when
 * it returns null, is sent back as the response body.
 */
package com.galvolor.http.server.html.developer;

import com.galvolor.business.YxrPlateBusinessServer;
import com.galvolor.http.server.html.AYxrHttpRequestLastModify;
import com.galvolor.permanent.YxrPermanentString;

import java.util.Map;

/**
 * 调用平台服务:参数callClassName(AYxrPlateQuartzCall的实现类)、currentUser(当前用户UUID),
 * 由YxrPlateBusinessServer.callPlateCallQuartz调用<br>
 * 返回服务给出的文字
 */
public class YxrHttpDeveloperCallPlate extends AYxrHttpDeveloperRequest
{
    public byte[] getHttpHtmlInfo(Map paraMap, Map fileMap)
    {
        YxrPermanentString callResult = YxrPlateBusinessServer.getInstance().callPlateCallQuartz(
                new YxrPermanentString((String) paraMap.get("callClassName")),
                new YxrPermanentString((String) paraMap.get("currentUser")));
        return AYxrHttpRequestLastModify.changeHtmlStringToByte(callResult == null ? "" : callResult.toString());
    }
}
