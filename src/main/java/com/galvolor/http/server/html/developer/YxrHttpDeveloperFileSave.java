/*
 * Writes posted text as UTF-8 bytes to a named file under the upload directory and returns
 * SUCCESS, or the exception message on any failure.
 */
package com.galvolor.http.server.html.developer;

import com.galvolor.business.YxrPlateBusinessServer;
import com.galvolor.http.server.html.AYxrHttpRequestLastModify;
import com.galvolor.stream.YxrOutputStream;

import java.io.File;
import java.util.Map;

/**
 * 浏览器的写文件动作:参数fileInfo(文件内容)、filePath(服务器上传目录内的文件名),
 * 以UTF-8写入上传目录(YxrPlateBusinessServer.FILE_SAVE_PATH),与读文件动作(YxrHttpDeveloperFileRead)同一目录;
 * 指向上传目录之外的文件名不写<br>
 * 返回"SUCCESS",失败时为错误信息
 */
public class YxrHttpDeveloperFileSave extends AYxrHttpDeveloperRequest
{
    public byte[] getHttpHtmlInfo(Map paraMap, Map fileMap)
    {
        String fileInfo = (String) paraMap.get("fileInfo");
        String filePath = (String) paraMap.get("filePath");
        String result;
        try
        {
            // Both paths are canonicalized before the prefix test, so ".." segments are resolved
            // first: "../x" lands outside the base and is refused. The separator in the prefix
            // stops a sibling such as base + "2" from matching. An empty name resolves to the base
            // itself and is refused too.
            String basePath = new File(YxrPlateBusinessServer.FILE_SAVE_PATH).getCanonicalPath();
            File saveFile = new File(basePath, filePath == null ? "" : filePath).getCanonicalFile();
            if (!saveFile.getPath().startsWith(basePath + File.separator))
            {
                throw new IllegalArgumentException("invalid file path");
            }
            YxrOutputStream.sendInfoToFile(saveFile.getPath(), (fileInfo == null ? "" : fileInfo).getBytes("UTF-8"));
            result = "SUCCESS";
        } catch (Exception err)
        {
            result = "" + err.getMessage();
        }
        return AYxrHttpRequestLastModify.changeHtmlStringToByte(result);
    }
}
