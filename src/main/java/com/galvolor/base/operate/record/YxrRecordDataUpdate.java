/*
 * Applies an update to every live record of one table's record file that passes an optional check.
 * It first loads the table structure and validates the new values, including null and uniqueness
 * checks, before opening the file. It then scans the file in buffers of whole records and handles
 * each matching record in one of two ways. With autoCommit, the record is overwritten in place.
 * Without it, a copy flagged as invalid is appended at the file tail and registered in the affair
 * cache under affairId. It returns a map from each record's original offset to the offset written,
 * or null if any setup step fails.
 */
package com.galvolor.base.operate.record;

import com.galvolor.base.YxrDataBaseContent;
import com.galvolor.base.operate.YxrTableRecordFilePath;
import com.galvolor.base.operate.cache.YxrBaseDataAffairCache;
import com.galvolor.base.operate.table.YxrTableStructGetByName;
import com.galvolor.base.operate.where.cell.AYxrBaseDataCheck;
import com.galvolor.base.struct.YxrDataTableStruct;
import com.galvolor.base.util.YxrBaseRecordUtil;

import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YxrRecordDataUpdate {

	public static Map updateCommitDataRecord(String baseName, //数据库名称
			String tableName, //数据表名称
			List fieldList,   //更新字段列表(YxrDataFieldStruct列表)
			Map valueMap,	  //更新值集合(字段名称，字段值)
			AYxrBaseDataCheck dataCheck, //数据修改的验证器(AYxrBaseDataCheck类型，为空时不进行筛选验证)
			boolean autoCommit, //是否自动提交(不支持事务机制时可以自动提交)
			long affairId //事务ID
			) {
		Map locateMap = new HashMap();
		//获取表的字段结构信息
		YxrDataTableStruct tableStruct = YxrTableStructGetByName.getTableStructByName(baseName, tableName);
		if(tableStruct == null) {
			System.out.println("table["+baseName+"."+tableName+"] not found");
			return null;
		}
		//将更新记录转换成指定格式
		int recordSize = tableStruct.maxRecordSize;
		byte[] tmpDataInfo = new byte[recordSize];
		// The new values are encoded into a scratch record first, so a value that cannot be
		// encoded stops the update before the file is opened.
		boolean tmpFillInfo = YxrBaseRecordUtil.getRecordFileInfo(valueMap, tableStruct, fieldList, tmpDataInfo);
		if(!tmpFillInfo) {
			System.out.println("record data has some error");
			return null;
		}
		//检查非空字段
		boolean checkNull = YxrBaseRecordUtil.checkRecordNull(valueMap, tableStruct.fieldList);
		if(!checkNull) {
			System.out.println("check value for null failure");
			return null;
		}
		//检查非重复的字段值
		boolean checkOnly = YxrBaseRecordUtil.checkRecordOnly(valueMap, tableStruct, affairId, false);
		if(!checkOnly) {
			System.out.println("check value for only failure");
			return null;
		}
		//打开记录文件
		String recordFile = YxrTableRecordFilePath.getRecordFilePath(baseName, tableName);
		RandomAccessFile fileAccess = null;
		try {
			fileAccess = new RandomAccessFile(recordFile, "rw");
		} catch (Exception e) {
			System.out.println("can not open file["+recordFile+"]");
			return null;
		}
		// -1 doubles as the failure marker, so a failed length() closes the file and returns null.
		long fileLength = -1;
		try {
			fileLength = fileAccess.length();
		} catch (Exception err) {
			System.out.println("get length of file failure: "+err.getMessage());
		}
		if(fileLength == -1) {
			if(fileAccess != null) {
				try {fileAccess.close();} catch (Exception e) {}
			}
			System.out.println("can not get file length");
			return null;
		}
		
		//读取原始数据记录，并返回修改索引位置
		int recordInfoLength = 64*1024;
		// Rounds the 64K buffer down to whole records, e.g. recordSize 1000 gives 65000 bytes; a
		// recordSize above 65536 gets a buffer of one record.
		recordInfoLength = Math.max(1, recordInfoLength/recordSize)*recordSize;
		byte[] recordInfoByte = new byte[recordInfoLength];//64K内存
		long seekLocate = 0;
		int readLocate = 0;
		while(true) {
			//读取文件
			readLocate = 0;
			// Fills the buffer until it is full or the length captured at the start is reached.
			// Records appended by this call lie past that length and are never rescanned. On an
			// exception, the same position is read again.
			while(readLocate < recordInfoLength && seekLocate < fileLength) {
				try {
					fileAccess.seek(seekLocate);
					int readCount = fileAccess.read(recordInfoByte, readLocate, recordInfoLength-readLocate);
					if(readCount > 0) {
						readLocate += readCount;
						seekLocate += readCount;
					} else {
						break;
					}
				} catch (Exception e) {
					//出现异常时重新尝试读取
					continue;
				}
			}
			// Only whole records are examined. For example, readLocate 65000 with recordSize 1000
			// gives 65 records, and a shorter trailing fragment is ignored.
			int readRecordCount = readLocate/recordSize;
			//本批记录在文件中的起始地址
			long blockLocate = seekLocate - readLocate;
			//循环比较数据
			byte[] recordInfo = new byte[recordSize];
			// Keeps the record as read, so it can be passed to the check and restored if a write
			// fails.
			byte[] recordSrcs = new byte[recordSize]; //保存正式数据
			for(int i=0; i<readRecordCount; i++) {
				//得到一个记录
				int recordIndex = i*recordSize;
				//检查记录是否删除
				byte flagValue = recordInfoByte[recordIndex+recordSize-1];
				// The last byte of each record is its flag, and records flagged DATA_UNVALID are
				// treated as deleted and skipped.
				if(flagValue != YxrDataBaseContent.DATA_UNVALID) {
					//验证是否符合条件
					System.arraycopy(recordInfoByte, recordIndex, recordSrcs, 0, recordSize);
					boolean checkOk = true; //条件验证
					if(dataCheck != null) {//如果验证器为空，则认为验证通过
						checkOk = dataCheck.checkSingleTableRecordValid(
								recordSrcs, tableName);
					}					
					
					if(checkOk) {
						// The new values are laid over a copy of the current bytes, so recordSrcs
						// still holds the original.
						System.arraycopy(recordSrcs, 0, recordInfo, 0, recordSize);
						//修改记录
						YxrBaseRecordUtil.getRecordFileInfo(
								valueMap, tableStruct, fieldList, recordInfo);
						
						// In place, the record keeps its offset, so the map entry points to
						// itself.
						if(autoCommit) {//如果自动提交，则正式存储
							boolean writeInfoOk = false;
							try {
								//写数据
								fileAccess.seek(blockLocate + recordIndex);
								try {
									fileAccess.write(recordInfo);
									writeInfoOk = true;
									locateMap.put(new Long(blockLocate + recordIndex), 
											new Long(blockLocate + recordIndex));
								} catch (Exception err) {
									System.out.println("update data failure -write file error: "+err.getMessage());
								}
								
							} catch (Exception e) {
								continue; //出现异常处理下一个记录
							}
							// Restores the original bytes after a failed write.
							if(!writeInfoOk) { //写失败，重新修改为原值
								try {
									fileAccess.write(recordSrcs);
								} catch (Exception e) {
								}
							}

						} else {//如果不自动提交，则作为一个新纪录存储
							// The flag makes the appended copy invisible as a live record until
							// the affair is applied. The cache keeps the original offset, the tail
							// offset and the type "U".
							recordInfo[recordInfo.length-1] = YxrDataBaseContent.DATA_UNVALID;
							//更新数据并传入缓存
							try {
								//追加到文件尾部
								long fileTailLocate = fileAccess.length();
								fileAccess.seek(fileTailLocate);
								fileAccess.write(recordInfo);
								locateMap.put(new Long(blockLocate + recordIndex), 
										new Long(fileTailLocate));
								
								//缓存更新信息
								YxrBaseDataAffairCache.getInstance().addAffairLocate(
										affairId, blockLocate + recordIndex, fileTailLocate, "U");
								//缓存目标数据
								YxrBaseDataAffairCache.getInstance().addAffairData(affairId, recordInfo);
							} catch (Exception err) {
								System.out.println("update data failure -write file error: "+err.getMessage());
							}							
						}
					}					
				}
			}
			
			// A short buffer means the end was reached. If the file is an exact multiple of the
			// buffer, one more pass reads nothing and stops here.
			if(readLocate < recordInfoLength) {
				break;
			}
		}
		if(fileAccess != null) {try {fileAccess.close();} catch (Exception e) {}}
		return locateMap;
	}

}
