/*
 * Drops a table. It deletes the table's rows from the system table, located by comparing the
 * tablename field. Only when at least one row was removed does it evict the cached structure and
 * delete the structure and record files. File deletion results are not checked, so the method
 * returns true even if a file remains.
 */
package com.galvolor.base.operate.table;

import com.galvolor.base.operate.YxrTableRecordFilePath;
import com.galvolor.base.operate.record.YxrRecordDataDelete;
import com.galvolor.base.operate.where.cell.YxrBaseDataCheckString;
import com.galvolor.base.struct.YxrDataFieldStruct;
import com.galvolor.base.struct.YxrDataTableStruct;

import java.io.File;
import java.util.List;

public class YxrTableStructDelete {

	//删除指定名称的表结构
	public static boolean deleteTableStruct(String baseName, String tableName) {
		boolean result = true;
		//删除存储在数据库中的数据
		YxrDataTableStruct tableStruct =
			new YxrDataTableStruct().getStructTableInfo(baseName);
		YxrDataFieldStruct fieldStruct = tableStruct.getFieldStructByName("tablename");
		// Uses the tablename field's own byte range within the system table record.
		YxrBaseDataCheckString nameCheck = new YxrBaseDataCheckString(
				"=",tableName,
				fieldStruct.startIndex,fieldStruct.endIndex,"yxrsystemtable");
		// tableStruct here describes the system table itself, so rows are deleted from it and not
		// from the dropped table.
		List deleteList = YxrRecordDataDelete.deleteDataRecord(baseName, 
				tableStruct.tableName, tableStruct.maxRecordSize, nameCheck, true);
		// null means the delete failed, while an empty list means no row named this table.
		if(deleteList == null) {
			System.out.println("delete table["+baseName+"."+tableName+"] failure");
			result = false;
		} else if(deleteList.size() == 0) {
			System.out.println("table["+baseName+"."+tableName+"] not exists");
			result = false;
		} else {
			YxrTableStructGetByName.removeTableStructFromCache(baseName, tableName);
			String tableFilePath = YxrTableRecordFilePath.getTableFilePath(baseName, tableName);
			File tableFile = new File(tableFilePath);
			if(tableFile.exists() && tableFile.isFile()) {
				tableFile.delete();
			}
			String recordFilePath = YxrTableRecordFilePath.getRecordFilePath(baseName, tableName);
			File recordFile = new File(recordFilePath);
			if(recordFile.exists() && recordFile.isFile()) {
				recordFile.delete();
			}
		}
		return result;
	}

}
