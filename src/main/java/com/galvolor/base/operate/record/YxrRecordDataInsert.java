/*
 * Serializes a field map into one fixed-size record and writes it to a table's record file,
 * returning the byte address written or -1. The map must first pass YxrBaseRecordUtil's null and
 * uniqueness checks. Then the last byte is set, the file is created if missing, and a slot is
 * chosen either at the file end or by getUnvalidRecordLocate. Uncommitted writes are flagged
 * DATA_UNVALID, which the scans in YxrRecordDataSelect and YxrRecordDataDelete skip. Their address
 * and bytes are cached under affairId.
 */
package com.galvolor.base.operate.record;

import com.galvolor.base.YxrDataBaseContent;
import com.galvolor.base.operate.YxrTableRecordFilePath;
import com.galvolor.base.operate.cache.YxrBaseDataAffairCache;
import com.galvolor.base.operate.table.YxrTableStructGetByName;
import com.galvolor.base.struct.YxrDataTableStruct;
import com.galvolor.base.util.YxrBaseFileUtil;
import com.galvolor.base.util.YxrBaseRecordUtil;

import java.io.RandomAccessFile;
import java.util.Map;

public class YxrRecordDataInsert {
	public static long insertCommitDataRecord(Map dataMap, String baseName, String tableName, 
			boolean appendFileTail, boolean autoCommit,long affairId){
		YxrDataTableStruct tableStruct = YxrTableStructGetByName.getTableStructByName(baseName, tableName);
		long writeLocate = -1;
		
		if(tableStruct == null){
			System.out.println("table[" + baseName + "." + tableName + "] not found");
			return -1;
		}
		
		byte[] fileInfo = new byte[tableStruct.maxRecordSize];
		boolean fillInfo = YxrBaseRecordUtil.getRecordFileInfo(dataMap, tableStruct, tableStruct.fieldList, fileInfo);
		if(fillInfo == false){
			System.out.println("combine record information failure");
			writeLocate = -1;
		}else{
			boolean checkNull = YxrBaseRecordUtil.checkRecordNull(dataMap, tableStruct.fieldList);
			if(checkNull == false){
				System.out.println("check value for null failure");
				writeLocate = -1;
			}else{
				boolean checkOnly = YxrBaseRecordUtil.checkRecordOnly(dataMap, tableStruct,affairId);
				if(checkOnly == false){
					System.out.println("check value for only failure");
					writeLocate = -1;
				}else{
					if(autoCommit == true){
						// The flag sits in the record's last byte, the offset the scans read at i
						// * recordSize + recordSize - 1.
						fileInfo[tableStruct.maxRecordSize - 1] = (byte)(0x0C | 0x03);
					}else{
						fileInfo[tableStruct.maxRecordSize - 1] = YxrDataBaseContent.DATA_UNVALID;
					}
					
					//write to record file
					String recordFile = YxrTableRecordFilePath.getRecordFilePath(tableStruct.baseName,tableStruct.tableName);
					boolean fileExist = YxrBaseFileUtil.checkFileExist(recordFile);
					if(fileExist == false){
						boolean createFileOK = YxrBaseFileUtil.writeFileContent(recordFile, new byte[0]);
						if(createFileOK == false){
							System.out.println("record in table[" + tableStruct.tableName + "] not found");
							return -1;
						}
					}
					writeLocate = -1;
					
					boolean writeOk = true;
					RandomAccessFile fileWrite = null;
					try {
						fileWrite = new RandomAccessFile(recordFile, "rw");
					} catch (Exception e) {
						writeOk = false;
					}
					if(writeOk == true){
						if(appendFileTail == true){
							try {
								// If length() throws, writeLocate stays -1 and nothing is written.
								writeLocate = fileWrite.length();
							} catch (Exception e) {
							}
						}else{
							//不直接追加至文件尾部，寻找空记录插入
							writeLocate = YxrBaseRecordUtil.getUnvalidRecordLocate(fileWrite, tableStruct.maxRecordSize,affairId);
						}
					}
					
					// writeLocate is still negative here when the file could not be opened or
					// getUnvalidRecordLocate returned a negative value, and the write is skipped.
					if(writeLocate >= 0){
						try {
							fileWrite.seek(writeLocate);
							fileWrite.write(fileInfo);
						} catch (Exception e) {
							writeLocate = -1;
						}
					}
					
					if(fileWrite != null){
						try {
							fileWrite.close();
						} catch (Exception e) {
						}
					}
					
					if(writeLocate < 0){
					}else{
						// Committed writes, including the journal rows the transaction classes
						// add, are not cached.
						if(autoCommit == true){
						}else{
							//记录下该次事务的物理地址，以便回滚
							YxrBaseDataAffairCache.getInstance().addAffairLocate(affairId, writeLocate, -1, "I");
							YxrBaseDataAffairCache.getInstance().addAffairData(affairId, fileInfo);
						}
					}
				}
			}
		}
		
		return writeLocate;
	}
}
