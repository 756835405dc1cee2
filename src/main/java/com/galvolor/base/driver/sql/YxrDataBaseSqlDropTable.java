package com.galvolor.base.driver.sql;

import com.galvolor.base.operate.table.YxrTableStructDelete;

/** 删除一个表格定义
 * DROP TABLE ${TABLE_NAME}
 */
public class YxrDataBaseSqlDropTable {

	/** 删除一个表格定义
	 * @param baseName
	 * @param tableName
	 * @return boolean
	 */
	public static boolean dropTableStruct(String baseName , String tableName){
		// Only the table name is lower-cased here; baseName is passed on as given.
		tableName = tableName.toLowerCase();
		return YxrTableStructDelete.deleteTableStruct(baseName, tableName);
	}
}
