/*
 * Copies the ".yxr" file made by YxrRecordDataBackup back over a table's record file in 32 KiB
 * chunks. Returns false if any step throws, including when the backup file does not exist.
 */
package com.galvolor.base.operate.record;

import com.galvolor.base.operate.YxrTableRecordFilePath;

import java.io.FileInputStream;
import java.io.FileOutputStream;

public class YxrRecordDataRestore {
	public static boolean restoreRecordData(String baseName,String tableName){
		boolean result = false;
		String recordFile = YxrTableRecordFilePath.getRecordFilePath(baseName, tableName);
		byte[] backByte = new byte[32 * 1024];
		
		try{
			FileInputStream srcStream = new FileInputStream(recordFile + ".yxr");
			// Opening this stream truncates the record file, so a read failure after this point
			// leaves it partly rewritten.
			FileOutputStream dicStream = new FileOutputStream(recordFile);
			int backCount = -1;
			
			while((backCount = srcStream.read(backByte)) != -1){
				dicStream.write(backByte,0,backCount);
			}
			dicStream.close();
			srcStream.close();
			
			result = true;
		}catch(Exception e){
			System.out.println("restore data table[" + baseName + "." + tableName + "] failure");
			result = false;
		}
		
		return result;
	}
}
