/*
 * Registers a new data space and builds its files. It lowercases the name, makes the directory
 * ./database/<name> if it is missing, and asks the system record lookup whether the space is
 * already registered. For a new space it creates two table-structure files, then inserts one
 * record holding the name, account, password and memo into the table described by the "yxrsystem"
 * structure. Each step runs only after the previous one succeeded, and true is returned only when
 * the final insert gives a location other than -1.
 */
package com.galvolor.base.operate.base;

import com.galvolor.base.operate.record.YxrRecordDataInsert;
import com.galvolor.base.operate.table.YxrTableStructCreate;
import com.galvolor.base.struct.YxrDataBaseStruct;
import com.galvolor.base.struct.YxrDataTableStruct;
import com.galvolor.base.util.YxrBaseFileUtil;
import com.galvolor.base.util.YxrBaseRecordUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 数据库空间创建
 */
public class YxrDataBaseCreate {

	/**
	 * 创建数据库空间
	 * @param baseStruct	需创建的数据库空间信息
	 * @return 返回值:
	 *         true: 创建成功
	 *         false: 创建失败
	 */
	public static boolean createDataBase(YxrDataBaseStruct baseStruct){
		boolean result = false;
		// The lowercase name is written back into the caller's struct, so every later path and
		// record uses it; e.g. "MyBase" gives the directory ./database/mybase.
		baseStruct.baseName = baseStruct.baseName.toLowerCase();
		String basePathStr = "./database/"+baseStruct.baseName;
		boolean basePathExists = YxrBaseFileUtil.checkDirExist(basePathStr);
		if (!basePathExists){
			File baseFile = new File(basePathStr);
			boolean createDirOk = baseFile.mkdir();
			if (!createDirOk){
				System.out.println("can not create dir of space["+baseStruct.baseName+"]");
				return result;
			}
		}
		// Existence is decided by the system record, not by the directory: an empty array means
		// not registered, so a directory already on disk is simply reused.
		byte[] baseNameByte = YxrBaseRecordUtil.selectDataBase(baseStruct.baseName);
		boolean baseExist;
		if (baseNameByte.length>0) baseExist = true;
		else baseExist = false;
		// An already registered space leaves result false; only the notice is skipped for
		// "yxrtestbase".
		if (baseExist){
			if (!baseStruct.baseName.equals("yxrtestbase"))
				System.out.println("the space["+baseStruct.baseName+"] has exists");
		}else {   //数据空间不存在，创建
			boolean createBaseOk = true;
			if (createBaseOk){   //创建数据表结构文件
				YxrDataTableStruct tableTableStruct = new YxrDataTableStruct().getStructTableInfo(baseStruct.baseName);
				createBaseOk = YxrTableStructCreate.createTableStruct(tableTableStruct);
			}
			if (createBaseOk){   //创建业务事务表结构文件
				YxrDataTableStruct tableTableStruct = YxrDataTableStruct.getAffairTableStruct(baseStruct.baseName);
				createBaseOk = YxrTableStructCreate.createTableStruct(tableTableStruct);
			}
			if (createBaseOk){
				Map dataMap = new HashMap();
				dataMap.put("basename", baseStruct.baseName);
				dataMap.put("baseaccount", baseStruct.baseAccount);
				dataMap.put("basepassword", baseStruct.basePassword);
				dataMap.put("basememo", baseStruct.baseMemo);
				YxrDataTableStruct baseTableStruct = new YxrDataBaseStruct().getStructTableInfo("yxrsystem");
				// A returned location of -1 marks a failed insert.
				long recordLocate = YxrRecordDataInsert.insertCommitDataRecord(dataMap, baseTableStruct.baseName, baseTableStruct.tableName, 
														        false, true, -1);
				if (recordLocate!=-1) createBaseOk = true;
				else createBaseOk = false;
			}
			result = createBaseOk;
		}
		return result;
	}
}
