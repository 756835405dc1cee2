/*
 * Runs a DELETE statement on one table. It reads the table name and an optional WHERE clause from
 * whitespace-separated words and builds a condition checker from that clause. It then deletes
 * matching records either directly or within the transaction given by connectId and affairId. The
 * result is the number of deleted records, or -1 when the table, the clause or the delete fails.
 */
package com.galvolor.base.driver.sql;

import com.galvolor.base.operate.record.YxrRecordAffairDelete;
import com.galvolor.base.operate.record.YxrRecordDataDelete;
import com.galvolor.base.operate.table.YxrTableStructGetByName;
import com.galvolor.base.operate.where.YxrBaseWhereAnanlyseCheck;
import com.galvolor.base.operate.where.cell.AYxrBaseDataCheck;
import com.galvolor.base.struct.YxrDataTableStruct;

import java.util.List;

public class YxrDataBaseSqlDataDelete {

	public static int executeDeleteSql(String sql, String baseName,boolean autoCommit,long connectId,long affairId) {

		// Words are split at each whitespace character, with word 0 as the verb and FROM optional,
		// so "delete from t where a=1" and "delete t where a=1" both name table t.
		String[] wordArr = sql.split("\\s");
		int locate = -1;
		String tableName;
		// The keywords "FROM" and "WHERE" are matched regardless of case.
		if (wordArr[1].equalsIgnoreCase("FROM")) {
			tableName = wordArr[2].toLowerCase();
			if (wordArr.length > 3) {
				if (wordArr[3].equalsIgnoreCase("WHERE")) {
					locate = 4;
				}
			}
		} else {
			// Without FROM, the table word is used in the case it was written.
			tableName = wordArr[1];
			if (wordArr.length > 2) {
				if (wordArr[2].equalsIgnoreCase("WHERE")) {
					locate = 3;
				}
			}
		}

		String whereString = null;
		if (locate != -1) {
			whereString = "";
			// Every word after WHERE is rejoined with a leading space, e.g. " a=1 and b=2".
			for (int i = locate, len = wordArr.length; i < len; i++) {
				whereString += (" " + wordArr[i]);
			}
		}

		YxrDataTableStruct dataTable = YxrTableStructGetByName.getTableStructByName(baseName, tableName);
		if (dataTable == null) {
			System.out.println("table[" + baseName + "." + tableName + "] not found");
			return -1;
		}

		AYxrBaseDataCheck dbCheckData = null;
		// With no WHERE, dbCheckData stays null and is passed that way to the delete call.
		if (whereString != null && whereString.length() > 0) {
			dbCheckData = YxrBaseWhereAnanlyseCheck.analyseWhereString(whereString, baseName, new String[]{tableName}, new String[]{tableName});
			if (dbCheckData == null) {
				System.out.println("where in delete is unvalid");
                return -1;
			}
		}
        List deleteList;

        // Deletes made through this class run one at a time on its class lock.
        synchronized (YxrDataBaseSqlDataDelete.class){
            if(autoCommit){
                deleteList = YxrRecordDataDelete.deleteDataRecord(baseName, tableName, dataTable.maxRecordSize, dbCheckData,true);
            }else{
                deleteList = YxrRecordAffairDelete.deleteDataRecord(baseName, tableName, dataTable.maxRecordSize, dbCheckData,connectId,affairId);
            }
        }

		if (deleteList == null) {
			return -1;
        }
        return deleteList.size();
	}
}
