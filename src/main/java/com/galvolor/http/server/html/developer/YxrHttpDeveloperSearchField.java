/*
 * Looks up the display text for a selected value in a lookup field through searchInputFieldText
 * and returns it HTML-escaped for the page's innerHTML.
 */
package com.galvolor.http.server.html.developer;

import com.galvolor.business.YxrPlateBusinessServer;
import com.galvolor.http.server.html.AYxrHttpRequestLastModify;
import com.galvolor.permanent.YxrPermanentString;

import java.util.Map;

/**
 * 查找框显示的文字:参数uuidValue(选中的值)、moduleDataUuid、resultKeyUuid、resultTxtUuid,
 * 由YxrPlateBusinessServer.searchInputFieldText查出值对应的文字<br>
 * 页面把返回内容放入组件的innerHTML,所以返回转义后的HTML文字
 */
public class YxrHttpDeveloperSearchField extends AYxrHttpDeveloperRequest
{
    public byte[] getHttpHtmlInfo(Map paraMap, Map fileMap)
    {
        YxrPermanentString textResult = YxrPlateBusinessServer.getInstance().searchInputFieldText(
                new YxrPermanentString((String) paraMap.get("uuidValue")),
                new YxrPermanentString((String) paraMap.get("moduleDataUuid")),
                new YxrPermanentString((String) paraMap.get("resultKeyUuid")),
                new YxrPermanentString((String) paraMap.get("resultTxtUuid")));
        String text = (textResult == null ? "" : textResult.toString());
        // The ampersand is replaced first; doing it later would turn the "&" of "&lt;" into
        // "&amp;lt;". A null result is sent as an empty string.
        text = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
        return AYxrHttpRequestLastModify.changeHtmlStringToByte(text);
    }
}
