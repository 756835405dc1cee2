/*
 * Puts a unique constraint on a table field: after finding the table and field, it reads that
 * field's value from every record and refuses if any value, or null, appears twice. Only then does
 * it set the field's unique flag and rewrite the table structure file.
 */
package com.galvolor.base.driver.sql;

import com.galvolor.base.operate.YxrTableRecordFilePath;
import com.galvolor.base.operate.record.YxrRecordDataSelect;
import com.galvolor.base.operate.table.YxrTableStructExchange;
import com.galvolor.base.operate.table.YxrTableStructGetByName;
import com.galvolor.base.struct.YxrDataFieldStruct;
import com.galvolor.base.struct.YxrDataTableStruct;
import com.galvolor.base.util.YxrBaseFileUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 给字段添加唯一性约束
 */
public class YxrDataBaseSqlAddUnique {
    
    public static boolean addFieldUnique(String baseName, String tableName, String fieldName) {
        boolean result = false;
        
        String lowerTableName = tableName.toLowerCase();
        YxrDataTableStruct tableStruct = YxrTableStructGetByName.getTableStructByName(baseName, lowerTableName);
        if(tableStruct == null) {
            System.out.println("table[" + baseName + "." + lowerTableName + "] not found");
            return result;
        }
        
        String lowerFieldName = fieldName.toLowerCase();
        YxrDataFieldStruct fieldStruct = tableStruct.getFieldStructByName(lowerFieldName);
        if(fieldStruct == null) {
            System.out.println("field[" + lowerTableName + "." + lowerFieldName + "] not found");
            return result;
        }
        
        if(fieldStruct.dataOnly) {
            System.out.println("constrain of field[" + lowerTableName + "." + lowerFieldName + "] has exists");
            return result;
        }
        
        //首先验证记录里面是否有重复数据
        List fieldList = new ArrayList();
        // The select is given only this field, and each returned entry is checked as one value.
        fieldList.add(fieldStruct);
        List valueList = YxrRecordDataSelect.selectDataList(baseName, lowerTableName, tableStruct.maxRecordSize, fieldList, null);
        // When the select returns null, no duplicate check runs and the flag is still set.
        if(valueList != null) {
            Map valueMap = new HashMap();
            boolean occurNull = false;
            String tmpValueStr = "";
            for(int i = 0; i < valueList.size(); i++) {
                Object fieldValue = valueList.get(i);
                // One null is allowed and a second one fails, e.g. values 3, null, 5, null fail at
                // the fourth.
                if(fieldValue == null) {
                    if(occurNull) {
                        System.out.println("null has occured more than once time");
                        return false;
                    }
                    occurNull = true;
                    continue;
                }
                
                // Duplicates are found through the values' equals and hashCode; values 3, 5, 3
                // fail at the third.
                if(valueMap.get(fieldValue) != null) {
                    System.out.println("the value " + fieldValue + " has occured more than once time");
                    return false;
                }
                
                // The stored value only needs to be non-null so that get reports a key already
                // seen.
                valueMap.put(fieldValue, tmpValueStr);
            }
        }
        
        fieldStruct.dataOnly = true;
        
        String tableFile = YxrTableRecordFilePath.getTableFilePath(baseName, lowerTableName);
        byte[] fileInfo = YxrTableStructExchange.getFileInfoFromTableStruct(tableStruct);
        result = YxrBaseFileUtil.writeFileContent(tableFile, fileInfo);
        
        return result;
    }
}
