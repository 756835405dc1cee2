/*
 * Returns the first row of a work form's data interface for filling the form when it opens. The
 * form UUID and view flag come from the request, and the whole request becomes the platform
 * parameter map; only row 0 of the server's list is serialized with getMapJson.
 */
package com.galvolor.http.server.html.developer;

import com.galvolor.business.YxrPlateBusinessServer;
import com.galvolor.http.YxrHttpConfigContent;
import com.galvolor.http.server.html.AYxrHttpRequestLastModify;
import com.galvolor.permanent.YxrPermanentBoolean;
import com.galvolor.permanent.YxrPermanentList;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentString;

import java.util.Map;

/**
 * 作业窗体打开时取窗体数据接口的第一行(YxrHttpDeveloperFormShow的loadModuleDataAtForm):
 * 参数为平台参数(YXR_WORK_FORM_UUID、VIEW_UPPER_LOWER...)和页面请求参数,
 * 由YxrPlateBusinessServer.searchFormModuleData查询<br>
 * 返回[{"MK":键,"MV":值},...],页面按组件的cellKeyValue取值;没有数据时为[]
 */
public class YxrHttpDeveloperFullRecord extends AYxrHttpDeveloperRequest
{
    public byte[] getHttpHtmlInfo(Map paraMap, Map fileMap)
    {
        YxrPermanentString workFormUuid = new YxrPermanentString((String) paraMap.get("YXR_WORK_FORM_UUID"));
        // The flag is true only when VIEW_UPPER_LOWER is exactly the string "1"; absent or any
        // other value gives false.
        YxrPermanentBoolean isUpper = new YxrPermanentBoolean("1".equals(paraMap.get("VIEW_UPPER_LOWER")));
        YxrPermanentList dataList = YxrPlateBusinessServer.getInstance().searchFormModuleData(workFormUuid,
                getPlateParameter(paraMap), isUpper, YxrHttpConfigContent.PRODUCT_UUID);
        // A null list or a list with no rows leaves the response as an empty JSON array.
        String jsonStr = "[]";
        if (dataList != null && dataList.elementValue.size() > 0)
        {
            jsonStr = getMapJson((YxrPermanentMap) dataList.elementValue.get(0));
        }
        return AYxrHttpRequestLastModify.changeHtmlStringToByte(jsonStr);
    }
}
