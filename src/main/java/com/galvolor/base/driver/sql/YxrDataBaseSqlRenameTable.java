/*
 * Renames a table by renaming its definition file and its record file, then changing its name in
 * the base's table-definition table. Names are lower-cased, the old table must be known to the
 * struct lookup, and a different target name must not already have a definition file. Each file is
 * renamed only when it exists as a regular file, and the steps stop at the first failed rename.
 * The result is true only when the final update changed at least one record.
 */
package com.galvolor.base.driver.sql;

import com.galvolor.base.operate.YxrTableRecordFilePath;
import com.galvolor.base.operate.record.YxrRecordDataUpdate;
import com.galvolor.base.operate.table.YxrTableStructGetByName;
import com.galvolor.base.operate.where.cell.YxrBaseDataCheckString;
import com.galvolor.base.struct.YxrDataFieldStruct;
import com.galvolor.base.struct.YxrDataTableStruct;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 修改表格属性 ALTER TABLE table_name RENAME AS new_table_name
 *
 */
public class YxrDataBaseSqlRenameTable {

	/**
	 * 修改表格名称
	 * 
	 * @param baseName
	 * @param oldTableName
	 * @param newTableName
	 * @return boolean
	 */
	public static boolean renameTableStruct(String baseName, String oldTableName, String newTableName) {
		// Both names are lower-cased for the file paths and the stored record, like the names
		// used elsewhere.
		oldTableName = oldTableName.toLowerCase();
		newTableName = newTableName.toLowerCase();
		YxrDataTableStruct tableStruct = YxrTableStructGetByName.getTableStructByName(baseName, oldTableName);
		if (tableStruct == null) {
			System.out.println("table[" + baseName + "." + oldTableName + "] not found");
			return false;
		} else {
			// The files are checked, not the struct cache, which still holds dropped tables.
			if (!newTableName.equals(oldTableName) && new File(YxrTableRecordFilePath.getTableFilePath(baseName, newTableName)).exists()) {
				System.out.println("table[" + baseName + "." + newTableName + "] already exists");
				return false;
			}
			// 更改表格定义文件的名称
			String oldTableFile = YxrTableRecordFilePath.getTableFilePath(baseName, oldTableName);
			File oldTable = new File(oldTableFile);
			// A missing definition file is skipped rather than treated as an error, and the record
			// file below is handled the same way.
			if (oldTable.exists()) {
				if (oldTable.isFile()) {
					String newTableFile = YxrTableRecordFilePath.getTableFilePath(baseName, newTableName);
					File newTable = new File(newTableFile);
					// File.renameTo returns false instead of throwing, so each failure is reported
					// with its own code and ends the rename.
					if (!oldTable.renameTo(newTable)) {
						System.out.println("rename table[" + baseName + "." + oldTableName + " -> " + baseName + "." + newTableName + "] failure, code 2003");
						return false;
					}
				}
			}
			// 更改数据记录文件的名称
			String oldRecordFile = YxrTableRecordFilePath.getRecordFilePath(baseName, oldTableName);
			File oldRecord = new File(oldRecordFile);
			if (oldRecord.exists()) {
				if (oldRecord.isFile()) {
					String newRecordFile = YxrTableRecordFilePath.getRecordFilePath(baseName, newTableName);
					File newRecord = new File(newRecordFile);
					if (!oldRecord.renameTo(newRecord)) {
						System.out.println("rename table[" + baseName + "." + oldTableName + " -> " + baseName + "." + newTableName + "] failure, code 2004");
						return false;
					}
				}
			}
			// 更改表格定义信息表格记录
			YxrDataTableStruct baseTableStruct = new YxrDataTableStruct().getStructTableInfo(baseName);
			YxrDataFieldStruct nameFieldStruct = baseTableStruct.getFieldStructByName("tablename");
			// The check compares the tablename field, located by its start and end index, for
			// equality with the old name, so only that table's record is changed.
			YxrBaseDataCheckString dataCheck = new YxrBaseDataCheckString("=", oldTableName, nameFieldStruct.startIndex, nameFieldStruct.endIndex, baseTableStruct.tableName);
			Map fieldDataMap = new HashMap();
			fieldDataMap.put("tablename", newTableName);
			List fieldStructList = new ArrayList();
			fieldStructList.add(nameFieldStruct);
			// The update commits at once through the same call an auto-committed UPDATE statement
			// uses, with the same true and -1 arguments.
			Map uMap = YxrRecordDataUpdate.updateCommitDataRecord(baseName, baseTableStruct.tableName, fieldStructList, fieldDataMap, dataCheck, true, -1);
			if (uMap.size() == 0) {
				System.out.println("rename table[" + baseName + "." + oldTableName + " -> " + baseName + "." + newTableName + "] failure, code 2005");
				return false;
			} else {
				return true;
			}
		}
	}
}
