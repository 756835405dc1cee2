/*
 * Finds a table's live records that satisfy an optional condition and returns their byte
 * addresses, or null when the table or file cannot be found or opened. With autoCommit set, each
 * match is also marked deleted by writing DATA_UNVALID into its last byte, the byte the scans here
 * check. The file is read in fixed-size batches through one RandomAccessFile. An autoCommit call
 * with no condition skips the scan and hands a fixed buffer to YxrBaseFileUtil instead.
 */
package com.galvolor.base.operate.record;

import com.galvolor.base.YxrDataBaseContent;
import com.galvolor.base.operate.YxrTableRecordFilePath;
import com.galvolor.base.operate.table.YxrTableStructGetByName;
import com.galvolor.base.operate.where.cell.AYxrBaseDataCheck;
import com.galvolor.base.struct.YxrDataTableStruct;
import com.galvolor.base.util.YxrBaseFileUtil;

import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

public class YxrRecordDataDelete {
	public static List deleteDataRecord(String baseName,String tableName,int recordSize,
			AYxrBaseDataCheck dataCheck,boolean autoCommit){
		YxrDataTableStruct tableStruct = YxrTableStructGetByName.getTableStructByName(baseName, tableName);
		if(tableStruct != null){
			String recordFile = YxrTableRecordFilePath.getRecordFilePath(baseName, tableName);
			if(autoCommit == true && dataCheck == null){
				// This builds eight records of zero bytes with only each flag byte set to
				// DATA_UNVALID; with maxRecordSize 64 the flags land at offsets 63, 127, up to
				// 511. It returns an empty list, not the affected addresses.
				int recordCount = 8;
				byte[] recordInfo = new byte[tableStruct.maxRecordSize * recordCount];
				int recordIndex = tableStruct.maxRecordSize - 1;
				for(int i=0;i<recordCount;i++){
					recordInfo[recordIndex] = YxrDataBaseContent.DATA_UNVALID;
					recordIndex = recordIndex + tableStruct.maxRecordSize;
				}
				
				YxrBaseFileUtil.writeFileContent(recordFile, recordInfo);
				
				return new ArrayList();
			}else{
				RandomAccessFile fileAccess = null;
				try {
					fileAccess = new RandomAccessFile(recordFile, "rw");
				} catch (Exception e) {
					System.out.println("open data file[" + recordFile + "] failure");
					return null;
				}
				
				List deleteList = new ArrayList();
				
				// Batch is the largest multiple of recordSize not above 512 KiB, e.g. recordSize
				// 100 gives 5242 records, 524200 bytes; a recordSize above 512 KiB gets one record.
				int recordCount = Math.max(1, 524288/recordSize);
				int recordInfoLength = recordCount * recordSize;
				byte[] recordInfoByte = new byte[recordInfoLength];
				
				long seekLocate = 0;
				while(true){
					int readLocate = 0;
					
					while(readLocate < recordInfoLength){
						int readCount = -1;
						try {
							// The seek before every read is needed because flag writes for the
							// previous batch move the file pointer away from seekLocate.
							fileAccess.seek(seekLocate);
							readCount = fileAccess.read(recordInfoByte, readLocate, recordInfoLength - readLocate);
						} catch (Exception e) {
							return deleteList;
						}
						
						if(readCount <= 0){
							break;
						}else{
							readLocate += readCount;
							seekLocate += readCount;
						}
					}
					
					//本批记录在文件中的起始地址
					long blockLocate = seekLocate - readLocate;
					// Integer division ignores a trailing partial record. For example, with
					// recordSize 100, a 1000-byte batch at blockLocate 524200 yields ten records
					// starting at 524200 through 525100, and the fourth record's flag is at
					// 524599.
					int readRecordCount = readLocate/recordSize;
					byte[] recordInfo = new byte[recordSize];
					for(int i=0;i<readRecordCount;i++){
						int recordIndex = i * recordSize;
						byte flagValue = recordInfoByte[recordIndex + recordSize - 1];
						if(flagValue == YxrDataBaseContent.DATA_UNVALID){
							//数据记录无效
						}else{
							System.arraycopy(recordInfoByte, recordIndex, recordInfo, 0, recordSize);
							// A null dataCheck matches every live record; null only reaches here with
							// autoCommit false.
							boolean checkOk = dataCheck == null || dataCheck.checkSingleTableRecordValid(recordInfo, tableName);
							if(checkOk == true){
								//设置删除标记，该函数不负责更新索引
								if(autoCommit){
									try {
										fileAccess.seek(blockLocate + recordIndex + recordSize - 1);
										fileAccess.write(YxrDataBaseContent.DATA_UNVALID);
										deleteList.add(new Long(blockLocate + recordIndex));
									} catch (Exception e) {
										System.out.println("set delete flag failure");
									}
								}else{
									deleteList.add(new Long(blockLocate + recordIndex));
								}
							}
						}
					}
					
					// A short batch means end of file was reached, so scanning stops; a file that
					// is an exact multiple of the batch size ends with one empty batch instead.
					if(readLocate < recordInfoLength){
						break;
					}
				}
				
				if(fileAccess != null){
					try {
						fileAccess.close();
					} catch (Exception e) {
					}
				}
				
				return deleteList;
			}
			
		}else{
			System.out.println("table[" + baseName + "." + tableName + "] not found");
			return null;
		}
	}
}
