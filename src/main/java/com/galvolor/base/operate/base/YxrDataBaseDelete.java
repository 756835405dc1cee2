/*
 * Deletes a data space. It first checks through the system record lookup that the space is
 * registered, then deletes its matching record from the system table. Only when at least one
 * record was deleted does it remove the space's directory tree. The result is true once the record
 * deletion succeeded; whatever the directory removal does, the result is not changed.
 */
package com.galvolor.base.operate.base;

import com.galvolor.base.operate.YxrTableRecordFilePath;
import com.galvolor.base.operate.record.YxrRecordDataDelete;
import com.galvolor.base.operate.where.cell.YxrBaseDataCheckString;
import com.galvolor.base.struct.YxrDataBaseStruct;
import com.galvolor.base.struct.YxrDataTableStruct;
import com.galvolor.base.util.YxrBaseFileUtil;
import com.galvolor.base.util.YxrBaseRecordUtil;

import java.io.File;
import java.util.List;

/**
 * 删除数据库空间
 */
public class YxrDataBaseDelete {

	/**
	 * 删除数据库空间
	 * @param baseName	需删除的数据库空间名称
	 * @return 返回值:
	 *         true: 删除成功
	 *         false: 删除失败
	 */
	public static boolean deleteDataBase(String baseName){
		boolean result = false;
		byte[] baseNameByte = YxrBaseRecordUtil.selectDataBase(baseName);
		boolean baseExist;
		if (baseNameByte.length>0) baseExist = true;
		else baseExist = false;
		if (!baseExist){
			System.out.println("the space["+baseName+"] not exists");
		}else {   //数据空间存在，删除
			YxrBaseDataCheckString dataCheck = new YxrBaseDataCheckString("=", baseName, 0, 32, "yxrsystembase");
			YxrDataTableStruct baseDataTable = new YxrDataBaseStruct().getStructTableInfo(baseName);
			List deleteList = YxrRecordDataDelete.deleteDataRecord(baseName, baseDataTable.tableName, 
				    					        baseDataTable.maxRecordSize, dataCheck, true);
			boolean deleteOk;
			// An empty list means no record matched, and the directory is then left on disk.
			if (deleteList.size()>0) deleteOk = true;
			else deleteOk = false;
			if (!deleteOk){
				System.out.println("delete space["+baseName+"] failure");
			}else {
				String baseFilePath = YxrTableRecordFilePath.getBaseFilePath(baseName);
				if (YxrBaseFileUtil.checkDirExist(baseFilePath)){
					File baseFile = new File(baseFilePath);
					if (baseFile.exists()){
						// A directory is removed with its contents through the file utility; a
						// plain file at that path is deleted directly.
						if (baseFile.isDirectory()) 
							YxrBaseFileUtil.deleteFileDirectory(baseFile);
						else baseFile.delete();
					}
				}
				result = true;
			}
		}
		return result;
	}
}
