/*
 * Adds a field to an existing table: it finds the table structure, parses the field definition
 * script, asks the structure for a free byte offset, widens every stored record at that offset,
 * then appends the field and rewrites the table structure file. Each failure prints a message and
 * returns false.
 */
package com.galvolor.base.driver.sql;

import com.galvolor.base.operate.YxrTableRecordFilePath;
import com.galvolor.base.operate.data.YxrRecordDataAddField;
import com.galvolor.base.operate.table.YxrTableStructExchange;
import com.galvolor.base.operate.table.YxrTableStructGetByName;
import com.galvolor.base.struct.YxrDataFieldStruct;
import com.galvolor.base.struct.YxrDataTableStruct;
import com.galvolor.base.util.YxrBaseFileUtil;

/**
 * 添加字段
 */
public class YxrDataBaseSqlAddField {
    
    public static boolean addFieldStruct(String baseName, String tableName, String newFieldStr) {
        boolean result = false;
        
        // Only the table name is lower-cased; the base name is used as given.
        String lowerTableName = tableName.toLowerCase();
        YxrDataTableStruct tableStruct = YxrTableStructGetByName.getTableStructByName(baseName, lowerTableName);
        if(tableStruct == null) {
            System.out.println("table[" + baseName + "." + lowerTableName + "] not found");
            return result;
        }
        
        YxrDataFieldStruct newFieldStruct = YxrDataFieldStruct.getFieldStructByScript(newFieldStr);
        
        int fieldLocate = YxrDataTableStruct.getFieldDataLocate(tableStruct, newFieldStruct.fieldName, newFieldStruct.endIndex - newFieldStruct.startIndex);
        if(fieldLocate == -1) {
            System.out.println("length of field[" + newFieldStr + "] is too long");
            return result;
        }
        
        //修改记录数据和字段偏移量
        newFieldStruct.startIndex = fieldLocate;
        // Example: offset 20 and fieldSize 8 give startIndex 20 and endIndex 29, the same range
        // handed to the record rewrite below.
        newFieldStruct.endIndex = newFieldStruct.startIndex + newFieldStruct.fieldSize + 1;   //加1为存储数据的有效位
        // Records are rewritten before the structure file, so a failed record pass leaves the
        // saved structure unchanged.
        YxrRecordDataAddField dataAddField = new YxrRecordDataAddField(baseName, lowerTableName, tableStruct.maxRecordSize, fieldLocate, newFieldStruct.fieldSize + fieldLocate + 1);
        boolean addFieldOk = dataAddField.operateAllRecordData();
        if(!addFieldOk) {
            System.out.println("add field to " + baseName + "." + lowerTableName + " failure");
            return result;
        }
        
        tableStruct.fieldList.add(newFieldStruct);

        String tableFile = YxrTableRecordFilePath.getTableFilePath(baseName, lowerTableName);
        byte[] fileInfo = YxrTableStructExchange.getFileInfoFromTableStruct(tableStruct);
        result = YxrBaseFileUtil.writeFileContent(tableFile, fileInfo);
        
        return result;
    }
}
