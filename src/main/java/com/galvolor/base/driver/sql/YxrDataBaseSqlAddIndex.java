/*
 * Marks a table field as indexed by setting its index flag and writing the whole table structure
 * back to its file; stored records are not touched. A missing table or field, or a field already
 * under the unique constraint, prints a message and returns false.
 */
package com.galvolor.base.driver.sql;

import com.galvolor.base.operate.YxrTableRecordFilePath;
import com.galvolor.base.operate.table.YxrTableStructExchange;
import com.galvolor.base.operate.table.YxrTableStructGetByName;
import com.galvolor.base.struct.YxrDataFieldStruct;
import com.galvolor.base.struct.YxrDataTableStruct;
import com.galvolor.base.util.YxrBaseFileUtil;

/**
 * 给字段添加索引控制
 */
public class YxrDataBaseSqlAddIndex {
    
    public static boolean addFieldIndex(String baseName, String tableName, String fieldName) {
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
        
        // A unique field is refused here, so this path never sets dataIndex on a field whose
        // dataOnly is set; an already indexed field is simply written again.
        if(fieldStruct.dataOnly) {
            System.out.println("only constrain of field[" + lowerTableName + "." + lowerFieldName + "] already exists");
            return result;
        }
        
        fieldStruct.dataIndex = true;
        
        //写回表结构文件
        String tableFile = YxrTableRecordFilePath.getTableFilePath(baseName, lowerTableName);
        byte[] fileInfo = YxrTableStructExchange.getFileInfoFromTableStruct(tableStruct);
        // The result is the outcome of the file write.
        result = YxrBaseFileUtil.writeFileContent(tableFile, fileInfo);
        
        return result;
    }
}
