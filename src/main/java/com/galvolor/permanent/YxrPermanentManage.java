/*
 * Holds the system table models for the process. The single instance is built on the first
 * getInstance call, and synchronization keeps concurrent first calls from building two.
 * Construction checks each model from getSystemTableList and prints a message for an invalid one.
 * Invalid models are still registered by table name, and the table count is printed at the end.
 */
package com.galvolor.permanent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 永久对象管理：服务启动时初始化一次，载入各系统表纪录类并检查由类字段得到的表模型。
 */
public class YxrPermanentManage {

	private static YxrPermanentManage instance = null;

	//表名 -> 系统表模型
	private Map systemTableMap = new HashMap();

	private YxrPermanentManage() {
		List tableList = YxrPermanentTableObject.getSystemTableList();
		for (int i = 0; i < tableList.size(); i++) {
			YxrPermanentTableObject tableObject = (YxrPermanentTableObject) tableList.get(i);
			YxrPermanentTableTableMgr tableModel = tableObject.getPermanentTable();
			String errorInfo = tableModel.checkObjectValid();
			if (errorInfo != null) {
				System.out.println(">>>>permanent table [" + tableModel + "] is invalid: " + errorInfo);
			}
			systemTableMap.put(tableModel.getTableName(), tableModel);
		}
		System.out.println(">>>>permanent objects initialized: " + systemTableMap.size() + " system tables");
	}

	public static synchronized YxrPermanentManage getInstance() {
		if (instance == null) {
			instance = new YxrPermanentManage();
		}
		return instance;
	}
}
