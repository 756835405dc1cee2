/*
 * Saves a submitted form by passing the whole request, as the platform parameter map, to
 * submitFormData and returns the outcome as {"error":...}.
 */
package com.galvolor.http.server.html.developer;

import com.galvolor.business.YxrPlateBusinessServer;
import com.galvolor.http.server.html.AYxrHttpRequestLastModify;
import com.galvolor.permanent.YxrPermanentString;

import java.util.Map;

/**
 * 提交表单数据:页面的提交动作把界面值(组件UUID为键)和平台参数POST到这里,
 * 交给YxrPlateBusinessServer.submitFormData保存<br>
 * 返回{"error":结果},页面把结果存入动作的保存键:保存成功为"1"(与手机端一样),否则为错误信息
 */
public class YxrHttpDeveloperSubmitForm extends AYxrHttpDeveloperRequest
{
    public byte[] getHttpHtmlInfo(Map paraMap, Map fileMap)
    {
        YxrPermanentString result = YxrPlateBusinessServer.getInstance().submitFormData(getPlateParameter(paraMap));
        String resultText = (result == null ? "" : result.toString());
        // An empty or null result is turned into "1", the success value the page expects; any
        // other text is passed back as the error.
        if (resultText.length() == 0)
        {
            resultText = "1";
        }
        return AYxrHttpRequestLastModify.changeHtmlStringToByte("{\"error\":" + getJsonText(resultText) + "}");
    }
}
