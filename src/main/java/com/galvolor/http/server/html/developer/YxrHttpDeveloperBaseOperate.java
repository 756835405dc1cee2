/*
 * Turns numbered insert, update and delete strings posted by the page into one base-operate action
 * and hands it to the business server in a single call. Each string is split into its kind, table
 * UUID and brace-wrapped item list. addOperateList breaks the item list into parallel field,
 * relation and value lists on the matching model, and models are appended in request order. The
 * server's result text is returned as {"result":...}.
 */
package com.galvolor.http.server.html.developer;

import com.galvolor.business.YxrPlateBusinessServer;
import com.galvolor.http.server.html.AYxrHttpRequestLastModify;
import com.galvolor.permanent.YxrPermanentActionUnitBaseOperate;
import com.galvolor.permanent.YxrPermanentBaseDelete;
import com.galvolor.permanent.YxrPermanentBaseInsert;
import com.galvolor.permanent.YxrPermanentBaseUpdate;
import com.galvolor.permanent.YxrPermanentList;
import com.galvolor.permanent.YxrPermanentString;

import java.util.Map;

/**
 * 数据操作动作(插入、更新、删除):参数operateCount和baseOperate0...,每个操作为
 * "BaseInsert,表UUID,{字段-Y-值-YXR-...}"、"BaseUpdate,表UUID,{字段-Y-值-YXR-...},{字段-Y-关系-Y-值-YXR-...}"
 * 或"BaseDelete,表UUID,{字段-Y-关系-Y-值-YXR-...}",值已在页面算好;
 * 由YxrPlateBusinessServer.updateBaseOperate在一个事务中执行<br>
 * 返回{"result":结果},成功为"1",否则为错误信息
 */
public class YxrHttpDeveloperBaseOperate extends AYxrHttpDeveloperRequest
{
    public byte[] getHttpHtmlInfo(Map paraMap, Map fileMap)
    {
        YxrPermanentActionUnitBaseOperate baseOperate = new YxrPermanentActionUnitBaseOperate();
        // operateCount defaults to 0, so a request without it sends an empty operation list to the
        // server.
        int operateCount = getNumberParameter(paraMap, "operateCount", 0).getNumberIntValue(0);
        for (int i = 0; i < operateCount; i++)
        {
            String operateStr = (String) paraMap.get("baseOperate" + i);
            // Missing indexes and strings with fewer than three comma parts are skipped silently,
            // so the count can exceed the operations actually built.
            if (operateStr == null)
            {
                continue;
            }
            // The limit of 3 keeps any commas of the item list in the third part;
            // "BaseDelete,T1,{a-Y-=-Y-1,2}" gives kind "BaseDelete", table "T1" and list
            // "{a-Y-=-Y-1,2}".
            String[] operateArr = operateStr.split(",", 3);
            if (operateArr.length < 3)
            {
                continue;
            }
            String cnObj = operateArr[0];
            String tableUuid = operateArr[1];
            String listStr = operateArr[2];
            // Kind names are matched exactly and case-sensitively; any other kind adds no model.
            if (cnObj.equals("BaseInsert"))
            {
                YxrPermanentBaseInsert insertModel = new YxrPermanentBaseInsert();
                insertModel.insertTableUuid.elementValue = tableUuid;
                addOperateList(listStr, 2, insertModel.insertFieldList, null, insertModel.insertValueList);
                baseOperate.baseObjectList.elementValue.add(insertModel);
            } else if (cnObj.equals("BaseUpdate"))
            {
                YxrPermanentBaseUpdate updateModel = new YxrPermanentBaseUpdate();
                updateModel.updateTableUuid.elementValue = tableUuid;
                // The set list and the where list are separated at the first "},{". For
                // "{a-Y-1},{b-Y-=-Y-2}" the index is 6, so the parts are "{a-Y-1}" and
                // "{b-Y-=-Y-2}". Without that separator the update is still added, but with empty
                // lists.
                int index = listStr.indexOf("},{");
                if (index != -1)
                {
                    addOperateList(listStr.substring(0, index + 1), 2, updateModel.updateFieldList, null,
                            updateModel.updateValueList);
                    addOperateList(listStr.substring(index + 2), 3, updateModel.whereFieldList,
                            updateModel.whereRelateList, updateModel.whereValueList);
                }
                baseOperate.baseObjectList.elementValue.add(updateModel);
            } else if (cnObj.equals("BaseDelete"))
            {
                YxrPermanentBaseDelete deleteModel = new YxrPermanentBaseDelete();
                deleteModel.deleteTableUuid.elementValue = tableUuid;
                addOperateList(listStr, 3, deleteModel.whereFieldList, deleteModel.whereRelateList,
                        deleteModel.whereValueList);
                baseOperate.baseObjectList.elementValue.add(deleteModel);
            }
        }
        // The server's returned string is written as the result value.
        YxrPermanentString result = YxrPlateBusinessServer.getInstance().updateBaseOperate(baseOperate);
        String jsonStr = "{\"result\":" + getJsonText(result) + "}";
        return AYxrHttpRequestLastModify.changeHtmlStringToByte(jsonStr);
    }

    /**
     * 分解"{字段-Y-值-YXR-...}"(partCount=2)或"{字段-Y-关系-Y-值-YXR-...}"(partCount=3)到各列表
     */
    private static void addOperateList(String listStr, int partCount, YxrPermanentList fieldList,
            YxrPermanentList relateList, YxrPermanentList valueList)
    {
        // One leading and one trailing brace are stripped; an empty body adds nothing to the
        // lists.
        if (listStr.startsWith("{"))
        {
            listStr = listStr.substring(1);
        }
        if (listStr.endsWith("}"))
        {
            listStr = listStr.substring(0, listStr.length() - 1);
        }
        if (listStr.length() == 0)
        {
            return;
        }
        // Parts are split on -Y- with a limit of partCount, so the last part keeps any further -Y-
        // text; "a-Y-=-Y-1-Y-2" with partCount 3 gives field "a", relation "=" and value "1-Y-2".
        String[] itemArr = listStr.split("-YXR-");
        for (int i = 0; i < itemArr.length; i++)
        {
            String[] partArr = itemArr[i].split("-Y-", partCount);
            // Items with too few parts are dropped whole, keeping the field, relation and value
            // lists the same length and index-aligned.
            if (partArr.length < partCount)
            {
                continue;
            }
            fieldList.elementValue.add(new YxrPermanentString(partArr[0]));
            if (relateList != null)
            {
                // relateList is null for inserts and update set lists, where the value is part 1
                // instead.
                relateList.elementValue.add(new YxrPermanentString(partArr[1]));
            }
            valueList.elementValue.add(new YxrPermanentString(partArr[partCount - 1]));
        }
    }
}
