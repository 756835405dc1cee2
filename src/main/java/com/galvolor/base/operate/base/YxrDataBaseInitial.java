/*
 * Prepares storage at startup. It ensures ./database/ exists and builds the system base table
 * structure when its file is missing. It then registers the initial space through createDataBase.
 */
package com.galvolor.base.operate.base;

import com.galvolor.base.operate.YxrTableRecordFilePath;
import com.galvolor.base.operate.table.YxrTableStructCreate;
import com.galvolor.base.struct.YxrDataBaseStruct;
import com.galvolor.base.struct.YxrDataTableStruct;
import com.galvolor.base.util.YxrBaseFileUtil;

/**
 * 数据库空间信息初始化
 */
public class YxrDataBaseInitial {

	/**
	 * 初始化数据库空间信息
	 */
	public static void initDataBaseInfo(){
		YxrBaseFileUtil.createFileFolder("./database/");
		// For the table "yxrsystembase" this resolves to ./database/Tyxrsystembase whatever base
		// name is passed.
		String baseFilePath = YxrTableRecordFilePath.getTableFilePath("yxrsystem", "yxrsystembase");
		boolean baseFileExist = YxrBaseFileUtil.checkFileExist(baseFilePath);
		if (!baseFileExist){
			YxrDataTableStruct tableStruct = new YxrDataBaseStruct().getStructTableInfo("");
			boolean createBaseTable = YxrTableStructCreate.createTableStruct(tableStruct);
			if (!createBaseTable){
				System.out.println("initialize data base failure");
				return;
			}
		}
		YxrDataBaseStruct sysBaseStruct = YxrDataBaseStruct.getInitBaseStruct();
		// The boolean from createDataBase is not used here.
		YxrDataBaseCreate.createDataBase(sysBaseStruct);
	}
}
