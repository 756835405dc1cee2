/*
 * Reads a file from the upload store through the business server's getUploadFileInfo and returns
 * it as JSON: status 0 with the content decoded as UTF-8, or status 1 with empty content when
 * nothing was read.
 */
package com.galvolor.http.server.html.developer;

import com.galvolor.business.YxrPlateBusinessServer;
import com.galvolor.http.server.html.AYxrHttpRequestLastModify;
import com.galvolor.permanent.YxrPermanentByteArray;
import com.galvolor.permanent.YxrPermanentString;

import java.util.Map;

/**
 * 浏览器的读文件动作:参数filePath为服务器上传目录(YxrPlateBusinessServer.FILE_SAVE_PATH)内的文件名,
 * 由YxrPlateBusinessServer.getUploadFileInfo读取(不能读上传目录之外的文件)<br>
 * 返回{"status":0,"content":文件内容(UTF-8)},没有读到内容时为{"status":1,"content":""}
 */
public class YxrHttpDeveloperFileRead extends AYxrHttpDeveloperRequest
{
    public byte[] getHttpHtmlInfo(Map paraMap, Map fileMap)
    {
        YxrPermanentByteArray fileInfo = YxrPlateBusinessServer.getInstance().getUploadFileInfo(
                new YxrPermanentString((String) paraMap.get("filePath")));
        String jsonStr;
        // A null holder, null bytes and a zero-length file are all reported the same way, as
        // status 1.
        if (fileInfo == null || fileInfo.elementValue == null || fileInfo.elementValue.length == 0)
        {
            jsonStr = "{\"status\":1,\"content\":\"\"}";
        } else
        {
            String content;
            try
            {
                // If UTF-8 decoding throws, the platform default charset is used instead so the
                // request still gets a body.
                content = new String(fileInfo.elementValue, "UTF-8");
            } catch (Exception err)
            {
                content = new String(fileInfo.elementValue);
            }
            jsonStr = "{\"status\":0,\"content\":" + getJsonText(content) + "}";
        }
        return AYxrHttpRequestLastModify.changeHtmlStringToByte(jsonStr);
    }
}
