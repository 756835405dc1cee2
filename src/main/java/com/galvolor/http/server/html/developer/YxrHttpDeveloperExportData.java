/*
 * Builds an export action from the request's module UUID, file name and three comma-separated
 * column lists. It passes the action with the platform parameter map to the business server and
 * sends back the file bytes produced, under an Excel content type. A null result or null bytes
 * become a zero-length body.
 */
package com.galvolor.http.server.html.developer;

import com.galvolor.business.YxrPlateBusinessServer;
import com.galvolor.permanent.YxrPermanentActionUnitExportData;
import com.galvolor.permanent.YxrPermanentByteArray;
import com.galvolor.permanent.YxrPermanentList;
import com.galvolor.permanent.YxrPermanentString;

import java.util.Map;

/**
 * 导出数据动作(页面用window.open打开):参数moduleDataUuid、exportFileName、
 * dataTitleList、cellResultList、formatTypeList(逗号分隔),其余参数作为数据接口的条件,
 * 由YxrPlateBusinessServer.exportModuleData生成Excel文件<br>
 * 返回Excel文件内容
 */
public class YxrHttpDeveloperExportData extends AYxrHttpDeveloperRequest
{
    /**
     * Overrides the response type so the body is served as an Excel spreadsheet.
     */
    public String getHttpContentType()
    {
        return "application/vnd.ms-excel";
    }

    public byte[] getHttpHtmlInfo(Map paraMap, Map fileMap)
    {
        YxrPermanentActionUnitExportData exportData = new YxrPermanentActionUnitExportData();
        exportData.moduleDataUuid.elementValue = (String) paraMap.get("moduleDataUuid");
        exportData.exportFileName.elementValue = (String) paraMap.get("exportFileName");
        // 三个列表一一对应,列的格式可以为空(如一列时formatTypeList为""),所以按结果列是否为空判断有没有列
        String cellResultStr = (String) paraMap.get("cellResultList");
        if (cellResultStr != null && cellResultStr.length() > 0)
        {
            addListParameter(exportData.dataTitleList, (String) paraMap.get("dataTitleList"));
            addListParameter(exportData.cellResultList, cellResultStr);
            addListParameter(exportData.formatTypeList, (String) paraMap.get("formatTypeList"));
        }
        YxrPermanentByteArray fileInfo = YxrPlateBusinessServer.getInstance().exportModuleData(exportData,
                getPlateParameter(paraMap));
        return (fileInfo == null || fileInfo.elementValue == null) ? new byte[0] : fileInfo.elementValue;
    }

    private static void addListParameter(YxrPermanentList dataList, String paraValue)
    {
        // The -1 limit keeps trailing empty entries, so "a,," gives three items and an empty
        // format list "" still gives one, keeping the three lists as long as the result list; a
        // null value also counts as one empty item.
        String[] valueArr = (paraValue == null ? "" : paraValue).split(",", -1);
        for (int i = 0; i < valueArr.length; i++)
        {
            dataList.elementValue.add(new YxrPermanentString(valueArr[i]));
        }
    }
}
