/*
 * Rewrites every fixed-length record of a table's record file in place. A subclass supplies
 * operateOneRecordData, which edits one record's bytes. operateAllRecordData can back the table up
 * first, then reads the file in blocks of 128 records. It hands each record to the subclass,
 * copies the edited bytes back into the block and writes the block over the same file offset. The
 * first record the subclass rejects, or any I/O error, closes the file and returns false; blocks
 * written before that stay changed.
 */
package com.galvolor.base.operate.data;

import com.galvolor.base.operate.YxrTableRecordFilePath;
import com.galvolor.base.operate.record.YxrRecordDataBackup;

import java.io.RandomAccessFile;

/**
 * 数据记录文件的统一操作(所有未删除的记录进行统一的操作:修改、删除等), 镜像于表结构字段的修改
 * 1.对所有未删除记录根据字段规则进行统一的修改处理
 * 2.当表结构字段发生变化时，对所有记录根据字段规则进行统一的修改处理。
 */
public abstract class AYxrRecordDataOperate {

	/**
	 * 是否需要备份原始数据的标志
	 */
	protected boolean needBackupData = false;
	
	/**
	 * 基础数据空间名称
	 */
	protected String baseName;
	
	/** 
	 * 数据表名称
	 */
	protected String tableName;
	
	/**
	 * 记录长度
	 */
	protected int recordLength;
	
	/**
	 * 数据记录文件的统一操作构造函数
	 * @param baseName 基础数据空间名称
	 * @param tableName 数据表名称
	 * @param recordLength 记录长度
	 * @param needBackupData 是否需要备份原始数据的标志
	 */
	public AYxrRecordDataOperate(String baseName, String tableName, int recordLength, boolean needBackupData){
		this.needBackupData = needBackupData;
		this.baseName = baseName;
		this.tableName = tableName;
		this.recordLength = recordLength;
	}
	
	/**
	 * 数据记录文件的统一操作
	 * @return  boolean 返回值, true:操作成功, false:操作失败
	 */
	public boolean operateAllRecordData(){
		boolean result = false;
		// The backup is taken before any byte is touched, and a failed backup aborts with nothing
		// changed.
		if (needBackupData){
		    boolean backupOk = YxrRecordDataBackup.backupRecordData(baseName, tableName);
		    if (!backupOk) return false;
		}
		String recordFile = YxrTableRecordFilePath.getRecordFilePath(baseName, tableName);
		RandomAccessFile fileAccess = null;
		long fileLength = 0;
		try {
			fileAccess = new RandomAccessFile(recordFile, "rw");
		} catch (Exception e) {
			System.out.println("open data file["+recordFile+"failure");
			return false;
		}
		try {
			// If the length cannot be read it stays 0, the loop is skipped and true is returned.
			fileLength = fileAccess.length();
		} catch (Exception e) {}
	    // E.g. a recordLength of 64 gives blocks of 8192 bytes.
	    int dataBlockSize = recordLength*128;
		byte[] dataBlockByte = new byte[dataBlockSize];
		int seekIndex = 0;
		byte[] recordInfo = new byte[recordLength];
		while (seekIndex<fileLength){
			int readTotal = 0;
			int readIndex = seekIndex;
		    try {
		    	// Repeats the read until the block is full or the file ends, because one read may
		    	// return fewer bytes than asked.
		    	while (readTotal<dataBlockSize){
					fileAccess.seek(seekIndex);
					int lestCount = dataBlockSize-readTotal;
					int readCount = fileAccess.read(dataBlockByte, readTotal, lestCount);
					if (readCount<=0) break;
					seekIndex = seekIndex+readCount;
					readTotal = readTotal+readCount;
		    	}
		    	// Integer division leaves a partial tail untouched; e.g. 200 bytes with
		    	// recordLength 64 give 3 records, and the last 8 bytes are written back as read.
		    	int recordCount = readTotal/recordLength;
		    	for (int i=0; i<recordCount; i++){
		    		int recordStartIndex = i*recordLength;
		    		// One buffer is reused for every record, and the subclass edits it in place.
		    		System.arraycopy(dataBlockByte, recordStartIndex, recordInfo, 0, recordLength);
		    		boolean operateOk = operateOneRecordData(recordInfo);
		    		if (!operateOk){
		    			try {
		    				fileAccess.close();
		    			} catch (Exception e){}
		    			// Edits to the current block are dropped, while earlier blocks are already
		    			// written.
		    			return false;
		    		}
		    		System.arraycopy(recordInfo, 0, dataBlockByte, recordStartIndex, recordLength);
		    	}
		    	// Seeks back to the block's start so the edited bytes replace exactly what was
		    	// read.
		    	fileAccess.seek(readIndex);
		    	fileAccess.write(dataBlockByte, 0, readTotal);
		    } catch (Exception e){
		    	// An I/O error stops the loop, and the method reports failure.
		    	try {
		    		fileAccess.close();
		    	} catch (Exception e2){}
		    	return false;
		    }
		}
		if (fileAccess!=null){
			try {
		    	fileAccess.close();
			} catch (Exception e){}
		}
		result = true;
		return result;
	}
	
	/**
	 * 处理单个记录的统一操作
	 * @param recordInfo  数据记录信息
	 * @return boolean 返回值, true:操作成功, false:操作失败
	 */
	public abstract boolean operateOneRecordData(byte[] recordInfo);
}
