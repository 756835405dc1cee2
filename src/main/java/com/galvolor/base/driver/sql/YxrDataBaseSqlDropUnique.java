/*
 * Clears the unique flag of one field in a table's struct and rewrites the table file from the
 * changed struct. It returns false without writing when the table or field is missing or the field
 * is not unique, and otherwise returns the result of the file write.
 */
package com.galvolor.base.driver.sql;

import com.galvolor.base.operate.YxrTableRecordFilePath;
import com.galvolor.base.operate.table.YxrTableStructExchange;
import com.galvolor.base.operate.table.YxrTableStructGetByName;
import com.galvolor.base.struct.YxrDataFieldStruct;
import com.galvolor.base.struct.YxrDataTableStruct;
import com.galvolor.base.util.YxrBaseFileUtil;

/**
 * 删除单个字段唯一性属性 ALTER TABLE table_name DROP CONSTRAINT ${FIELD_NAME}
 *
 */
public class YxrDataBaseSqlDropUnique {

	/**
	 * 删除一个表格中唯一索引字段的属性
	 * 
	 * @param baseName
	 * @param tableName
	 * @param fieldName
	 * @return boolean
	 */
	public static boolean dropFieldUnique(String baseName, String tableName, String fieldName) {
		boolean result = false;
		tableName = tableName.toLowerCase();
		YxrDataTableStruct tableStruct = YxrTableStructGetByName.getTableStructByName(baseName, tableName);
		if(tableStruct == null){
			System.out.println("table["+baseName+"."+tableName+"] not found");
		}else{
			fieldName = fieldName.toLowerCase();
			YxrDataFieldStruct fs = tableStruct.getFieldStructByName(fieldName);
			if(fs == null){
				System.out.println("field["+tableName+"."+fieldName+"] not found");
			}else if(!fs.dataOnly){
				System.out.println("unique of field["+tableName+"."+fieldName+"]is not exists");
			}else{
				//修改属性
				fs.dataOnly = false;
				//写入表格结构文件
				String tableFile = YxrTableRecordFilePath.getTableFilePath(baseName, tableName);
				// The whole struct is serialized, so the cleared flag is stored together with
				// every other field definition.
				byte[] fileInfo = YxrTableStructExchange.getFileInfoFromTableStruct(tableStruct);
				result = YxrBaseFileUtil.writeFileContent(tableFile, fileInfo);
			}
		}
		return result;
	}
}
