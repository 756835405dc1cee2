/*
 * Reads a table's record file in chunks from YxrBaseFileUtil.readFileRecord as fixed-size records
 * whose last byte is a flag. Records flagged DATA_UNVALID are skipped, and the rest are filtered
 * by an optional condition. selectDataLocate returns the byte addresses of matches, and
 * selectDataRecord returns their selected fields packed end to end. selectDataList unpacks that
 * stream into one map per record through getFileInfoToRecord. A file that cannot be opened gives
 * an empty result, not null.
 */
package com.galvolor.base.operate.record;

import com.galvolor.base.YxrDataBaseContent;
import com.galvolor.base.operate.YxrTableRecordFilePath;
import com.galvolor.base.operate.where.cell.AYxrBaseDataCheck;
import com.galvolor.base.struct.YxrDataFieldStruct;
import com.galvolor.base.util.YxrBaseFileUtil;
import com.galvolor.base.util.YxrBaseNumberUtil;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 此类用来获取访问数据在硬盘上的物理地址及记录数据
 * 
 * 此处不检测where中的字段对应关系
 * 
 * */
public class YxrRecordDataSelect {
	public static List selectDataLocate(String baseName, String tableName, int recordSize,AYxrBaseDataCheck dataCheck){
		List locateList = new ArrayList();
		String recordFile = YxrTableRecordFilePath.getRecordFilePath(baseName, tableName);
		FileInputStream fileRead = null;
		
		try{
			fileRead = new FileInputStream(recordFile);
		}catch(Exception e){
			System.out.println("can not open file[" + recordFile + "]");
			return locateList;
		}
		
		ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
		byte[] fileInfo = YxrBaseFileUtil.readFileRecord(fileRead, recordSize);
		// chunkBase is the file offset of the current chunk, so each address is chunkBase plus the
		// record's offset in it; with recordSize 50, record 2 of a chunk starting at 1000 is
		// reported as 1100.
		long chunkBase = 0;
		while(fileInfo != null && fileInfo.length > 0){
			int recordCount = fileInfo.length / recordSize;
			for(int i = 0;i < recordCount;i++){
				//check data record
				int flagLocate = i * recordSize + recordSize - 1;
				byte flagValue = fileInfo[flagLocate];
				if(flagValue != YxrDataBaseContent.DATA_UNVALID){
					int location = i * recordSize;
					//一条记录的值
					byte[] recordInfo = new byte[recordSize];
					
					System.arraycopy(fileInfo, location, recordInfo, 0, recordSize);
					// A null dataCheck accepts every live record.
					if(dataCheck != null){
						boolean recordCheck = dataCheck.checkSingleTableRecordValid(recordInfo, tableName);
						if(recordCheck == false){
							continue;
						}
					}
					
					//记录此条记录的地址
					locateList.add(new Long(chunkBase + location));
				}
			}
			chunkBase = chunkBase + fileInfo.length;
			
			fileInfo = YxrBaseFileUtil.readFileRecord(fileRead, recordSize);
		}
		
		try{
			byteStream.close();
		}catch(Exception e){
		}
		if(fileRead != null){
			try{
				fileRead.close();
			}catch(Exception e){
			}
		}
		
		return locateList;
	}
	
	public static byte[] selectDataRecord(String baseName, String tableName, int recordSize,
			List fieldList,AYxrBaseDataCheck dataCheck){
		String recordFile = YxrTableRecordFilePath.getRecordFilePath(baseName, tableName);
		FileInputStream fileRead = null;
		
		try{
			fileRead = new FileInputStream(recordFile);
		}catch(Exception e){
			System.out.println("can not open file[" + recordFile + "]");
			return new byte[0];
		}
		
		// Offsets and lengths are computed once so each match costs one write per field; a field's
		// length includes its trailing null-marker byte, which getFileInfoToRecord reads later.
		int fieldCount = fieldList.size();
		int[] startArray = new int[fieldCount];
		int[] lengthArray = new int[fieldCount];
		
		for(int i = 0;i < fieldCount;i++){
			YxrDataFieldStruct fieldStruct = (YxrDataFieldStruct)fieldList.get(i);
			startArray[i] = fieldStruct.startIndex;
			lengthArray[i] = fieldStruct.endIndex - fieldStruct.startIndex;
		}
		
		ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
		
		byte[] fileInfo = YxrBaseFileUtil.readFileRecord(fileRead, recordSize);
		while(fileInfo != null && fileInfo.length > 0){
			int recordCount = fileInfo.length / recordSize;
			
			for(int i = 0;i < recordCount;i++){
				//check data record
				int flagLocate = i * recordSize + recordSize - 1;
				byte flagValue = fileInfo[flagLocate];
				if(flagValue != YxrDataBaseContent.DATA_UNVALID){
					int location = i * recordSize;
					byte[] recordInfo = new byte[recordSize];
					
					System.arraycopy(fileInfo, location, recordInfo, 0, recordSize);
					if(dataCheck != null){
						boolean recordCheck = dataCheck.checkSingleTableRecordValid(recordInfo, tableName);
						if(recordCheck == false){
							continue;
						}
					}
					
					//取所有需要查询的字段数据
					for(int j = 0;j < fieldCount;j++){
						// The output has no separators, so a caller needs the same field list to
						// split it; fields of 9 and 8 bytes give 17 bytes per record.
						byteStream.write(recordInfo,startArray[j],lengthArray[j]);
					}
				}
			}
			
			fileInfo = YxrBaseFileUtil.readFileRecord(fileRead, recordSize);
		}
		
		byte[] recordByteArray = byteStream.toByteArray();
		
		try{
			byteStream.close();
		}catch(Exception e){
		}
		if(fileRead != null){
			try{
				fileRead.close();
			}catch(Exception e){
			}
		}
		
		return recordByteArray;
	}
	
	public static List selectDataList(String baseName, String tableName, int recordSize,
			List fieldList, AYxrBaseDataCheck dataCheck){
		byte[] selectInfo = YxrRecordDataSelect.selectDataRecord(baseName, tableName, recordSize, 
				fieldList, dataCheck);
		List dataList = new ArrayList();
		if(selectInfo == null || selectInfo.length <= 0){
			return dataList;
		}
		
		// tmpRecordSize is the packed width of one row, the sum of the selected field lengths,
		// matching what selectDataRecord wrote per record.
		int tmpRecordSize = 0;
		for(int i=0;i<fieldList.size();i++){
			YxrDataFieldStruct fieldStruct = (YxrDataFieldStruct)fieldList.get(i);
			tmpRecordSize = fieldStruct.endIndex + tmpRecordSize - fieldStruct.startIndex;
		}
		
		byte[] recordInfo = new byte[tmpRecordSize];
		byte[] fullRecord = new byte[recordSize];
		int curInfoIndex = 0;
		// Rows are taken only while a full packed width remains, so a trailing partial row is
		// ignored.
		while(curInfoIndex + tmpRecordSize <= selectInfo.length){
			System.arraycopy(selectInfo, curInfoIndex, recordInfo, 0, tmpRecordSize);
			curInfoIndex = curInfoIndex + tmpRecordSize;
			
			int packedIndex = 0;
			// Each field is copied back to its original startIndex so getFileInfoToRecord can read
			// it at record offsets; fullRecord is reused, and only the selected fields, the only
			// ones read, are overwritten.
			for(int j=0;j<fieldList.size();j++){
				YxrDataFieldStruct fieldStruct = (YxrDataFieldStruct)fieldList.get(j);
				int fieldLength = fieldStruct.endIndex - fieldStruct.startIndex;
				System.arraycopy(recordInfo, packedIndex, fullRecord, fieldStruct.startIndex, fieldLength);
				packedIndex = packedIndex + fieldLength;
			}
			
			//组一条记录信息
			Map dataMap = getFileInfoToRecord(fullRecord, fieldList, tableName);
			dataList.add(dataMap);
		}
		
		return dataList;
	}
	
	/**
	 * A field spanning [startIndex, endIndex) holds its value in every byte but the last, and the
	 * last byte marks null; for a field at [10, 19), bytes 10 to 17 are the value and byte 18 is
	 * the marker.
	 */
	public static Map getFileInfoToRecord(byte[] fileInfo,List fieldList, String tableName){
		Map dataMap = new HashMap();
		int valueIndex = 0;
		
		for(int i=0;i<fieldList.size();i++){
			YxrDataFieldStruct fieldStruct = (YxrDataFieldStruct)fieldList.get(i);
			
			int startIndex = fieldStruct.startIndex;
			int endIndex = fieldStruct.endIndex;
			
			valueIndex = valueIndex + endIndex - startIndex;
			// Null-marked fields are left out of the map rather than stored with a null value.
			if(fileInfo[endIndex - 1] == YxrDataBaseContent.VALUE_NULL){
				continue;
			}
			
			int valueSize = endIndex - startIndex - 1;
			byte[] fieldByte = new byte[valueSize];
			System.arraycopy(fileInfo, startIndex, fieldByte, 0,valueSize);
			
			Object o = null;
			if(fieldStruct.fieldType == YxrDataFieldStruct.STRING){
				try {
					// Leading and trailing whitespace is removed; a decoding failure leaves the
					// value null.
					o = new String(fieldByte,"UTF-8").trim();
				} catch (Exception e) {
				}
			}else if(fieldStruct.fieldType == YxrDataFieldStruct.INTEGER){
				long tmpFieldValue = YxrBaseNumberUtil.getByteArrayToLong(fieldByte);
				o = new Long(tmpFieldValue);
			}else if(fieldStruct.fieldType == YxrDataFieldStruct.DOUBLE){
				double tmpFieldValue = YxrBaseNumberUtil.getByteArrayToDouble(fieldByte);
				o = new Double(tmpFieldValue);
			}
			
			// Keys are qualified as table.field; a field type other than the three handled is
			// stored with a null value.
			dataMap.put(tableName + "." + fieldStruct.fieldName, o);
		}
		
		return dataMap;
	}
}
