/*
 * Produces the option list for drop-downs and selection dialogs as a JSON array of key, text and
 * parent objects. The cnObj parameter picks which option template is built from the request: a
 * class-name template, or a data-interface template with its key, text and parent result UUIDs.
 * The template and the platform parameter map go to selectComboBoxData, and each returned item is
 * written as one element.
 */
package com.galvolor.http.server.html.developer;

import com.galvolor.business.YxrPlateBusinessServer;
import com.galvolor.http.YxrHttpConfigContent;
import com.galvolor.http.server.html.AYxrHttpRequestLastModify;
import com.galvolor.permanent.YxrPermanentKeyText;
import com.galvolor.permanent.YxrPermanentKeyTextPnt;
import com.galvolor.permanent.YxrPermanentKeyTxtPntMuster;
import com.galvolor.permanent.YxrPermanentKeyTxtPntMusterDFrom;
import com.galvolor.permanent.YxrPermanentKeyTxtPntMusterPCode;
import com.galvolor.permanent.YxrPermanentList;
import com.galvolor.permanent.YxrPermanentNumber;

import java.util.Map;

/**
 * 下拉框、选择对话框的选项数据:参数cnObj为选项模版类型,
 * KeyTxtPntMusterPCode带dataClassName,KeyTxtPntMusterDFrom带moduleDataUuid、dataUuidUuid、dataTextUuid、dataParentUuid,
 * 其余参数作为条件,由YxrPlateBusinessServer.selectComboBoxData取全部选项<br>
 * 返回[{"key":值,"txt":文字,"pnt":上级值},...]
 */
public class YxrHttpDeveloperKeyTxtPnt extends AYxrHttpDeveloperRequest
{
    public byte[] getHttpHtmlInfo(Map paraMap, Map fileMap)
    {
        String cnObj = (String) paraMap.get("cnObj");
        // Any cnObj other than the two names leaves the template null, and the response is then
        // just [].
        YxrPermanentKeyTxtPntMuster dataMuster = null;
        if ("KeyTxtPntMusterPCode".equals(cnObj))
        {
            YxrPermanentKeyTxtPntMusterPCode codeMuster = new YxrPermanentKeyTxtPntMusterPCode();
            codeMuster.dataClassName.elementValue = (String) paraMap.get("dataClassName");
            dataMuster = codeMuster;
        } else if ("KeyTxtPntMusterDFrom".equals(cnObj))
        {
            YxrPermanentKeyTxtPntMusterDFrom fromMuster = new YxrPermanentKeyTxtPntMusterDFrom();
            fromMuster.moduleDataUuid.elementValue = (String) paraMap.get("moduleDataUuid");
            fromMuster.dataUuidUuid.elementValue = (String) paraMap.get("dataUuidUuid");
            fromMuster.dataTextUuid.elementValue = (String) paraMap.get("dataTextUuid");
            fromMuster.dataParentUuid.elementValue = (String) paraMap.get("dataParentUuid");
            dataMuster = fromMuster;
        }
        StringBuffer sb = new StringBuffer("[");
        if (dataMuster != null)
        {
            // Start 0 and size -1 are passed as fixed numbers for every option request, together
            // with the product UUID.
            YxrPermanentList dataList = YxrPlateBusinessServer.getInstance().selectComboBoxData(dataMuster,
                    getPlateParameter(paraMap), new YxrPermanentNumber(0), new YxrPermanentNumber(-1),
                    YxrHttpConfigContent.PRODUCT_UUID);
            for (int i = 0; i < dataList.elementValue.size(); i++)
            {
                Object dataObj = dataList.elementValue.get(i);
                String keyTxtPnt;
                // Items of the two-field type get an empty pnt; items of any other type are
                // skipped.
                if (dataObj instanceof YxrPermanentKeyTextPnt)
                {
                    YxrPermanentKeyTextPnt keyText = (YxrPermanentKeyTextPnt) dataObj;
                    keyTxtPnt = "{\"key\":" + getJsonText(keyText.key) + ",\"txt\":" + getJsonText(keyText.txt)
                            + ",\"pnt\":" + getJsonText(keyText.pnt) + "}";
                } else if (dataObj instanceof YxrPermanentKeyText)
                {
                    YxrPermanentKeyText keyText = (YxrPermanentKeyText) dataObj;
                    keyTxtPnt = "{\"key\":" + getJsonText(keyText.key) + ",\"txt\":" + getJsonText(keyText.txt)
                            + ",\"pnt\":\"\"}";
                } else
                {
                    continue;
                }
                // The buffer starts as "[", so a length above 1 means an element is already
                // written; testing the buffer instead of i keeps commas right when items are
                // skipped.
                if (sb.length() > 1)
                {
                    sb.append(",");
                }
                sb.append(keyTxtPnt);
            }
        }
        sb.append("]");
        return AYxrHttpRequestLastModify.changeHtmlStringToByte(sb.toString());
    }
}
