/*
 * Stores the file sent in the YxrPlateFileUpload multipart field under a fresh UUID name in the
 * upload directory. It then answers with a small HTML page whose script calls the parent window's
 * uploadFileResult with "1,name" or "0,message".
 */
package com.galvolor.http.server.html.developer;

import com.galvolor.business.YxrPlateBusinessServer;
import com.galvolor.http.server.html.AYxrHttpRequestLastModify;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.stream.YxrOutputStream;

import java.util.Map;

/**
 * 文件组件的上传框架(隐藏iframe)提交的文件:表单字段YxrPlateFileUpload(multipart/form-data),
 * 以新的UUID为文件名存入上传目录(YxrPlateBusinessServer.FILE_SAVE_PATH,与手机端上传相同)<br>
 * 返回在iframe中执行的页面,调用父页面的uploadFileResult("1,文件名"),失败时为"0,错误信息"
 */
public class YxrHttpDeveloperUploadFile extends AYxrHttpDeveloperRequest
{
    public byte[] getHttpHtmlInfo(Map paraMap, Map fileMap)
    {
        byte[] fileInfo = (byte[]) fileMap.get("YxrPlateFileUpload");
        String uploadResult;
        if (fileInfo == null)
        {
            uploadResult = "0,没有上传的文件";
        } else
        {
            String fileName = AYxrPermanentObject.getPermanentUuid();
            try
            {
                // The name is appended directly to FILE_SAVE_PATH with no separator added, so that
                // path has to end with one.
                YxrOutputStream.sendInfoToFile(YxrPlateBusinessServer.FILE_SAVE_PATH + fileName, fileInfo);
                uploadResult = "1," + fileName;
            } catch (Exception err)
            {
                uploadResult = "0," + err.getMessage();
            }
        }
        String htmlStr = "<html><body><script language=\"javascript\">parent.uploadFileResult("
                + getJsonText(uploadResult).replace("<", "\\u003c") + ");</script></body></html>";
        return AYxrHttpRequestLastModify.changeHtmlStringToByte(htmlStr);
    }
}
