/*
 * Resolves a table structure by database and table name through a static cache keyed as
 * "base.table". On a miss, the two system tables are built in code, while other tables are parsed
 * from their structure file; results are cached only when found. Lock state is a flag on the
 * cached structure object. Because lookups return that same cached instance, lock and unlock are
 * visible to every caller until the entry is removed.
 */
package com.galvolor.base.operate.table;

import com.galvolor.base.operate.YxrTableRecordFilePath;
import com.galvolor.base.struct.YxrDataTableStruct;
import com.galvolor.base.util.YxrBaseFileUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class YxrTableStructGetByName {

	//缓存查询的表结构信息
	private static Map TABLE_STRUCT_MAP = new HashMap();
	
	//按照名称取出表结构名称
	public static YxrDataTableStruct getTableStructByName(
			String baseName,String tableName){
		YxrDataTableStruct struct = null;
		//检查缓存中是否存在数据
		String baseTableName = getTableStructKeyString(baseName, tableName);
		YxrDataTableStruct tableStruct = (YxrDataTableStruct)
			TABLE_STRUCT_MAP.get(baseTableName);
		// A cached entry always wins, so a structure file changed on disk is not reread until
		// removeTableStructFromCache runs.
		if(tableStruct != null) {
			struct = tableStruct;
		} else if(tableName.equals("yxrsystemaffair")) {
			tableStruct = YxrDataTableStruct.getAffairTableStruct(baseName);
			TABLE_STRUCT_MAP.put(baseTableName, tableStruct);
			struct = tableStruct;
		} else if(tableName.equals("yxrsystemtable")) {
			tableStruct = new YxrDataTableStruct().getStructTableInfo(baseName);
			TABLE_STRUCT_MAP.put(baseTableName, tableStruct);
			struct = tableStruct;			
		} else {
			//组合表结构文件路径
			String tableFilePath = YxrTableRecordFilePath.getTableFilePath(baseName, tableName);
			//检查文件是否存在
			File tableFile = new File(tableFilePath);
			if(tableFile.exists() && tableFile.isFile()) {
				//读取文件内容
				byte[] fileInfo = YxrBaseFileUtil.readFileContent(tableFilePath);
				// Nothing is cached on failure, so the next lookup reads the file again.
				if(fileInfo == null || fileInfo.length == 0) {
					System.out.println("information of table["+baseTableName+"] is null");
				} else {
					//根据文件内容初始化表结构
					tableStruct = YxrTableStructExchange.getTableStructFromInfo(fileInfo);
					if(tableStruct == null) {
						System.out.println("table from path["+tableFilePath+"] is unvalid");
					} else {
						//将表结构放入缓存
						TABLE_STRUCT_MAP.put(baseTableName, tableStruct);
						struct = tableStruct;
					}
				}
			} else {
				System.out.println("the file of table struct["+baseTableName+"] not found");
			}
		}
		//如果缓存中没有数据并且在文件中查不到数据，则返回null
		return struct;
	}
	
	//对表结构进行加锁操作
	public static void lockTableStruct(String baseName,String tableName) {
		// Lock and unlock first resolve the structure, so they may load it from disk. A missing
		// table is silently ignored.
		YxrDataTableStruct tableStruct = getTableStructByName(baseName,tableName);
		if(tableStruct != null) {
			tableStruct.tableLock = true;
		}
	}
	
	//对表结构进行解锁操作
	public static void unlockTableStruct(String baseName,String tableName) {
		YxrDataTableStruct tableStruct = getTableStructByName(baseName,tableName);
		if(tableStruct != null) {
			tableStruct.tableLock = false;
		}
	}
	
	//按照名称取出表结的的锁定状态
	public static boolean getTableStructLockStatus(String baseName, String tableName) {
		// An unknown table is reported as unlocked.
		boolean tableLock = false;
		YxrDataTableStruct tableStruct = getTableStructByName(baseName,tableName);
		if(tableStruct != null) {
			tableLock = tableStruct.tableLock;
		} else {
			System.out.println("没有找到表结构："+baseName+"."+tableName);
		}
		return tableLock;
	}
	
	//将表结构加入缓存
	public static void putTableStructIntoCache(YxrDataTableStruct tableStruct) {
		// Replaces any entry already stored under the same key.
		String baseTableName = getTableStructKeyString(tableStruct.baseName, tableStruct.tableName);
		TABLE_STRUCT_MAP.put(baseTableName, tableStruct);
	}
	
	//将表结构移出缓存
	public static void removeTableStructFromCache(String baseName, String tableName) {
		TABLE_STRUCT_MAP.remove(getTableStructKeyString(baseName, tableName));
	}
	
	/**
	 * For example, base "db1" and table "users" give the key "db1.users".
	 */
	private static String getTableStructKeyString(String baseName, String tableName) {
		return baseName+"."+tableName;
	}
}
