/*
 * Converts a table structure to and from its file form. That form is a fixed-size table header of
 * TABLE_STRUCT_SIZE bytes followed by one fixed-size FIELD_STRUCT_SIZE entry per field, in list
 * order. For example, a table with 3 fields produces TABLE_STRUCT_SIZE + 3*FIELD_STRUCT_SIZE
 * bytes. Reading walks the same layout back, rebuilding the header and then each field.
 */
package com.galvolor.base.operate.table;

import com.galvolor.base.struct.YxrDataFieldStruct;
import com.galvolor.base.struct.YxrDataTableStruct;

public class YxrTableStructExchange {

	/**
	 * 将表结构转换成字节数组
	 * @param tableStruct 表结构
	 * @return 表结构字节数组
	 */
	public static byte[] getFileInfoFromTableStruct(
			YxrDataTableStruct tableStruct) {
		// The size is exact only if every piece returned by the two serialisers matches its
		// constant. A longer piece would overflow the array in arraycopy.
		int infoSize = YxrDataTableStruct.TABLE_STRUCT_SIZE+tableStruct.fieldList.size()*YxrDataFieldStruct.FIELD_STRUCT_SIZE;
        byte[] fileInfo = new byte[infoSize];
        int curIndex = 0;
        //加入表结构
        byte[] tmpFileInfo = tableStruct.getTableStructFileInfo();
        System.arraycopy(tmpFileInfo, 0, fileInfo, curIndex, tmpFileInfo.length);
        curIndex += tmpFileInfo.length;
        //加入字段结构
        for(int i=0; i<tableStruct.fieldList.size(); i++) {
        	YxrDataFieldStruct fieldStruct = (YxrDataFieldStruct)
        		tableStruct.fieldList.get(i);
        	tmpFileInfo = fieldStruct.getFieldStructFileInfo();
        	System.arraycopy(tmpFileInfo, 0, fileInfo, curIndex, tmpFileInfo.length);
            curIndex += tmpFileInfo.length;
        }
        return fileInfo;
	}

	/**
	 * 将字节数组转换成表结构
	 * @param tableStructByte 表结构字节数组
	 * @return 表结构
	 */
	public static YxrDataTableStruct getTableStructFromInfo(byte[] tableStructByte) {
		//初始化表结构
		YxrDataTableStruct tableStruct = new YxrDataTableStruct();
		//初始化表结构数据
		byte[] tableByte = new byte[YxrDataTableStruct.TABLE_STRUCT_SIZE];
		// Input shorter than TABLE_STRUCT_SIZE makes arraycopy throw.
		System.arraycopy(tableStructByte, 0, tableByte, 0, YxrDataTableStruct.TABLE_STRUCT_SIZE);
		tableStruct.setTableStructFileInfo(tableByte);
		//初始化字段列表
		tableStruct.fieldList.clear();
		int fieldLength = YxrDataFieldStruct.FIELD_STRUCT_SIZE; //字段结构长度
		int fieldLocate = YxrDataTableStruct.TABLE_STRUCT_SIZE; //从偏移512开始循环
		// Reads whole field entries only, and any trailing bytes shorter than one entry are
		// dropped.
		while(fieldLocate<tableStructByte.length) {
			//检查循环结束条件
			if(fieldLocate+fieldLength > tableStructByte.length) {
				break;
			}
			//获取fieldLength字节的字段信息
			byte[] fieldInfo = new byte[fieldLength];
			System.arraycopy(tableStructByte, fieldLocate, fieldInfo, 0, fieldLength);
			//初始化字段
			YxrDataFieldStruct fieldStruct = new YxrDataFieldStruct();
			fieldStruct.setFieldStructFileInfo(fieldInfo);
			// Relies on the header having been applied first, so each field carries the table name
			// just read.
			fieldStruct.tableName = tableStruct.tableName;
			tableStruct.fieldList.add(fieldStruct);
			//循环
			fieldLocate+=fieldLength;
		}
		return tableStruct;
	}

}
