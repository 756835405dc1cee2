/*
 * Serves one page of rows from a module data interface as JSON. The module UUID and the page
 * number and size are read from the request. The whole request becomes the platform parameter map,
 * and all of these go to the business server singleton. The page holder it returns is then written
 * field by field into a hand-built JSON object, whose dataList holds one getMapJson entry per row.
 */
package com.galvolor.http.server.html.developer;

import com.galvolor.business.YxrPlateBusinessServer;
import com.galvolor.http.YxrHttpConfigContent;
import com.galvolor.http.server.html.AYxrHttpRequestLastModify;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentPageData;
import com.galvolor.permanent.YxrPermanentString;

import java.util.List;
import java.util.Map;

/**
 * 分页查询数据接口(表格、查找框):参数moduleDataUuid、searchDataPageNo、searchDataPageSize,
 * 其余参数(界面值和平台参数)作为条件,由YxrPlateBusinessServer.selectModuleData查询<br>
 * 返回{"pageNo":页号,"pageSize":每页条数,"dataCount":总条数,"dataList":[[{"MK":结果UUID,"MV":值},...],...]}
 */
public class YxrHttpDeveloperAllRecord extends AYxrHttpDeveloperRequest
{
    public byte[] getHttpHtmlInfo(Map paraMap, Map fileMap)
    {
        YxrPermanentString moduleDataUuid = new YxrPermanentString((String) paraMap.get("moduleDataUuid"));
        // Page number defaults to 0 and page size to -1 when the parameters are absent; the
        // product UUID from the config is passed along with the query.
        YxrPermanentPageData pageData = YxrPlateBusinessServer.getInstance().selectModuleData(moduleDataUuid,
                getNumberParameter(paraMap, "searchDataPageNo", 0),
                getNumberParameter(paraMap, "searchDataPageSize", -1),
                getPlateParameter(paraMap), YxrHttpConfigContent.PRODUCT_UUID);
        // A null result is replaced by a new empty page holder so the JSON below is still built
        // instead of failing on null.
        if (pageData == null)
        {
            pageData = new YxrPermanentPageData();
        }
        StringBuffer sb = new StringBuffer();
        sb.append("{\"pageNo\":" + getJsonText(pageData.pageNo));
        sb.append(",\"pageSize\":" + getJsonText(pageData.pageSize));
        sb.append(",\"dataCount\":" + getJsonText(pageData.dataCount));
        sb.append(",\"dataList\":[");
        List dataList = pageData.dataList.elementValue;
        for (int i = 0; i < dataList.size(); i++)
        {
            // Commas go only between rows, so a page of zero rows yields "dataList":[].
            if (i > 0)
            {
                sb.append(",");
            }
            sb.append(getMapJson((YxrPermanentMap) dataList.get(i)));
        }
        sb.append("]}");
        return AYxrHttpRequestLastModify.changeHtmlStringToByte(sb.toString());
    }
}
