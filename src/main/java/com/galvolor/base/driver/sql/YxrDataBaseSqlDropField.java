/*
 * Removes one field definition from a table's struct and rewrites the table file from the changed
 * struct. Table and field names are matched without regard to case, and the result is true only
 * when the field was found and the file write reported success.
 */
package com.galvolor.base.driver.sql;

import com.galvolor.base.operate.YxrTableRecordFilePath;
import com.galvolor.base.operate.table.YxrTableStructExchange;
import com.galvolor.base.operate.table.YxrTableStructGetByName;
import com.galvolor.base.struct.YxrDataFieldStruct;
import com.galvolor.base.struct.YxrDataTableStruct;
import com.galvolor.base.util.YxrBaseFileUtil;

/**
 * 删除一个表格中的字段定义
 */
public class YxrDataBaseSqlDropField {

	/**
	 * 删除一个表格中字段的属性
	 * 
	 * @param baseName
	 * @param tableName
	 * @param fieldName
	 * @return boolean
	 */
	public static boolean dropFieldStruct(String baseName, String tableName, String fieldName) {
		boolean result = false;
		tableName = tableName.toLowerCase();
		YxrDataTableStruct tableStruct = YxrTableStructGetByName.getTableStructByName(baseName, tableName);
		if (tableStruct != null) {
			boolean findFlag = false;
			fieldName = fieldName.toLowerCase();
			for (int i = 0; i < tableStruct.fieldList.size(); i++) {
				YxrDataFieldStruct fs = (YxrDataFieldStruct) tableStruct.fieldList.get(i);
				// Only the first matching field is removed; the break matters because removal
				// shifts the later entries down one index.
				if (fs.fieldName.toLowerCase().equals(fieldName)) {
					// 从表格结构中删除列定义

					tableStruct.fieldList.remove(i);
					findFlag = true;
					break;
				}
			}
			if (!findFlag) {
				System.out.println("field[" + tableName + "." + fieldName + "] not found");
			} else {
				// 写入表格结构文件
				String tableFile = YxrTableRecordFilePath.getTableFilePath(baseName, tableName);
				byte[] fileInfo = YxrTableStructExchange.getFileInfoFromTableStruct(tableStruct);
				result = YxrBaseFileUtil.writeFileContent(tableFile, fileInfo);
			}
		} else {
			System.out.println("table[" + baseName + "." + tableName + "] not found");
		}
		return result;
	}
}
