/*
 * Runs a JNI or Java call for the browser on the server. Class and method names come straight from
 * the request. Each numbered parameter is split into its value and type number and added, in
 * order, to the action's parallel value and type lists. executeCallJniJava then runs the call and
 * its result text, or an empty string, is returned.
 */
package com.galvolor.http.server.html.developer;

import com.galvolor.http.server.html.AYxrHttpRequestLastModify;
import com.galvolor.permanent.YxrPermanentActionUnitCallJniJava;
import com.galvolor.permanent.YxrPermanentNumber;
import com.galvolor.permanent.YxrPermanentString;

import java.util.HashMap;
import java.util.Map;

/**
 * 浏览器的调用JNI及Java动作(适配设备为浏览器)在服务器上执行:参数callClassName、callMethodName、
 * paraValueCount和paraValue0...(页面算好的"值-YXR-类型序号"),
 * 由YxrPermanentActionUnitCallJniJava.executeCallJniJava调用(与服务器端动作YxrServerActionCallJniJava相同)<br>
 * 返回调用结果,失败时为"ERROR"开头的文字
 */
public class YxrHttpDeveloperCallJniJava extends AYxrHttpDeveloperRequest
{
    public byte[] getHttpHtmlInfo(Map paraMap, Map fileMap)
    {
        YxrPermanentActionUnitCallJniJava callJniJava = new YxrPermanentActionUnitCallJniJava();
        callJniJava.callClassName.elementValue = (String) paraMap.get("callClassName");
        callJniJava.callMethodName.elementValue = (String) paraMap.get("callMethodName");
        int paraValueCount = getNumberParameter(paraMap, "paraValueCount", 0).getNumberIntValue(0);
        for (int i = 0; i < paraValueCount; i++)
        {
            String paraValue = (String) paraMap.get("paraValue" + i);
            if (paraValue == null)
            {
                paraValue = "";
            }
            // The type stays -1 when a value has no -YXR- suffix or the suffix is not a number;
            // lastIndexOf lets the value itself contain -YXR-, so "a-YXR-b-YXR-2" gives value
            // "a-YXR-b" and type 2.
            long paraType = -1;
            int index = paraValue.lastIndexOf("-YXR-");
            if (index != -1)
            {
                try
                {
                    paraType = Long.parseLong(paraValue.substring(index + "-YXR-".length()).trim());
                } catch (Exception err)
                {
                }
                paraValue = paraValue.substring(0, index);
            }
            // 值已在页面算好,加上引号作为常量,executeCallJniJava再取值时不会当成变量
            callJniJava.callParaValue.elementValue.add(new YxrPermanentString("'" + paraValue + "'"));
            callJniJava.callParaType.elementValue.add(new YxrPermanentNumber(paraType));
        }
        // A fresh empty map is passed, so no page variables are supplied to the call.
        YxrPermanentString callResult = callJniJava.executeCallJniJava(new HashMap());
        return AYxrHttpRequestLastModify.changeHtmlStringToByte(callResult == null ? "" : callResult.toString());
    }
}
