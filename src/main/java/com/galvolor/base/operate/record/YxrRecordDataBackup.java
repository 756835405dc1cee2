/*
 * Copies a table's record file in 32 KiB chunks to the same path with ".yxr" appended, creating or
 * overwriting that copy; YxrRecordDataRestore copies it back. Returns true only when the whole
 * copy finished without an exception.
 */
package com.galvolor.base.operate.record;

import com.galvolor.base.operate.YxrTableRecordFilePath;

import java.io.FileInputStream;
import java.io.FileOutputStream;

public class YxrRecordDataBackup {
	public static boolean backupRecordData(String baseName,String tableName){
		boolean result = false;
		String recordFile = YxrTableRecordFilePath.getRecordFilePath(baseName, tableName);
		byte[] backByte = new byte[32 * 1024];
		
		try{
			FileInputStream srcStream = new FileInputStream(recordFile);
			FileOutputStream dicStream = new FileOutputStream(recordFile + ".yxr");
			int backCount = -1;
			
			while((backCount = srcStream.read(backByte)) != -1){
				dicStream.write(backByte,0,backCount);
			}
			dicStream.close();
			srcStream.close();
			
			result = true;
		}catch(Exception e){
			System.out.println("backup record table[" + baseName + "." + tableName + "] failure");
			result = false;
		}
		
		return result;
	}
}
