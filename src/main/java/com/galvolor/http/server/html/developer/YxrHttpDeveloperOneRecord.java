/*
 * Fetches chosen result values from the first row of a data interface. The server's text reply is
 * split into name=value items. Each name goes into the ordered MODULE_KEY_ARRAY, and each pair is
 * also appended as an object member.
 */
package com.galvolor.http.server.html.developer;

import com.galvolor.business.YxrPlateBusinessServer;
import com.galvolor.http.YxrHttpConfigContent;
import com.galvolor.http.server.html.AYxrHttpRequestLastModify;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentString;

import java.util.Map;

/**
 * 取数据接口第一行的指定结果(模块数据、详情对话框动作):参数moduleDataUuid、resultCellUuid(逗号分隔),
 * 其余参数作为数据接口的条件,由YxrPlateBusinessServer.getModuleDataValue查询<br>
 * 返回{"MODULE_KEY_ARRAY":[结果名,...],结果名:值,...},结果名的次序与resultCellUuid相同
 */
public class YxrHttpDeveloperOneRecord extends AYxrHttpDeveloperRequest
{
    public byte[] getHttpHtmlInfo(Map paraMap, Map fileMap)
    {
        YxrPermanentString moduleDataUuid = new YxrPermanentString((String) paraMap.get("moduleDataUuid"));
        YxrPermanentString resultCellUuid = new YxrPermanentString((String) paraMap.get("resultCellUuid"));
        YxrPermanentMap dataMap = getPlateParameter(paraMap);
        YxrPermanentString dataResult = YxrPlateBusinessServer.getInstance().getModuleDataValue(moduleDataUuid,
                resultCellUuid, dataMap, YxrHttpConfigContent.PRODUCT_UUID);
        // 结果为"名称=值-YXR-名称=值"
        StringBuffer keySb = new StringBuffer();
        StringBuffer valSb = new StringBuffer();
        String resultStr = (dataResult == null ? "" : dataResult.toString());
        // Items without "=" are skipped; names are trimmed but values are not. For "A=1-YXR-B=x=y"
        // the key array holds A and B, and the members are A with 1 and B with x=y.
        String[] subDataArray = resultStr.split("-YXR-");
        for (int i = 0; i < subDataArray.length; i++)
        {
            int index = subDataArray[i].indexOf("=");
            if (index == -1)
            {
                continue;
            }
            String keyStr = getJsonText(subDataArray[i].substring(0, index).trim());
            if (keySb.length() > 0)
            {
                keySb.append(",");
            }
            keySb.append(keyStr);
            // Each member is written with a leading comma because it always follows the key array
            // in the final string.
            valSb.append("," + keyStr + ":" + getJsonText(subDataArray[i].substring(index + 1)));
        }
        String jsonStr = "{\"MODULE_KEY_ARRAY\":[" + keySb + "]" + valSb + "}";
        return AYxrHttpRequestLastModify.changeHtmlStringToByte(jsonStr);
    }
}
