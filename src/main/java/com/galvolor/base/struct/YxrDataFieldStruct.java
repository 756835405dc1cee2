/*
 * Describes one field of a fixed-size record: name, memo, type, size, uniqueness, null and index
 * flags, owning table and byte range. getFieldStructFileInfo writes these into a 512-byte block
 * and setFieldStructFileInfo reads them back in the same order, so the two must change together.
 * getStructTableInfo and getStructFieldInfo describe the record holding such descriptors as table
 * yxrsystemtable. getFieldStructByScript builds a descriptor from column definition text.
 */
package com.galvolor.base.struct;

import com.galvolor.base.util.YxrBaseNumberUtil;

import java.util.ArrayList;
import java.util.List;

public class YxrDataFieldStruct extends AYxrDataStructModel{
	
	//数据字段类
	
	//字段名
	public String fieldName = "";
	//字段说明
	public String fieldMemo = "";
	//字段类型
	public static final int STRING = 0;
	public static final int INTEGER = 1;
	public static final int DOUBLE = 2;
	public int fieldType = STRING;
	//字段大小(STRING:fieldSize,INTEGER:8,DOUBLE:8)
	public int fieldSize = 32;
	//数据唯一
	public boolean dataOnly = false;
	//数据空
	public boolean dataNull = true;
	//数据索引
	public boolean dataIndex = false;
	//所在表名
	public String tableName = "";
	//所在记录的起始标示
	public int startIndex = -1;
	//所在记录的结束标示
	public int endIndex = -1;
	
	/**
	 * Exact length of the serialized block; setFieldStructFileInfo rejects any other length, and
	 * the memo fills whatever remains after the fixed parts.
	 */
	public static final int FIELD_STRUCT_SIZE = 512;
	
	/**
	 * A null fieldName gives NoName; otherwise table and field are joined by a dot, e.g.
	 * yxrsystemtable.fieldname, and a null tableName prints as null.
	 */
	public String toString(){
		String rvInfo;
		if(fieldName == null){
			rvInfo = "NoName";
		}else{
			rvInfo = tableName +"."+ fieldName;
		}
		return rvInfo;
	}
	
	public byte[] getFieldStructFileInfo() {
		// The block starts zeroed, so unused bytes of the name and memo stay 0 and are trimmed
		// away when read back.
		byte[] fileInfo = new byte[FIELD_STRUCT_SIZE];
		int curIndex = 0;
		byte[] tmpByteInfo;

		//记录字段名
		if (fieldName != null) {
			try {
				tmpByteInfo = fieldName.getBytes("UTF-8");
				// At most 32 bytes of the name are copied; a null name or a failed encoding leaves
				// the slot zero, and the offset still advances by 32.
				System.arraycopy(tmpByteInfo, 0, fileInfo, curIndex, Math.min(tmpByteInfo.length, 32));
			} catch (Exception ex) {
			}
		}
		
		curIndex += 32;	//固定
		
		//fieldType
		tmpByteInfo = YxrBaseNumberUtil.getLongToByteArray(fieldType);
		// Each number is written in the form getLongToByteArray returns, but the reader takes 8
		// bytes each, expecting type at 32, size 40, dataOnly 48, dataNull 56, dataIndex 64,
		// startIndex 72 and endIndex 80.
		System.arraycopy(tmpByteInfo, 0, fileInfo, curIndex, tmpByteInfo.length);
		curIndex += tmpByteInfo.length;
		
		//fieldSize
		tmpByteInfo = YxrBaseNumberUtil.getLongToByteArray(fieldSize);
		System.arraycopy(tmpByteInfo, 0, fileInfo, curIndex, tmpByteInfo.length);
		curIndex += tmpByteInfo.length;
		
		//dataOnly
		tmpByteInfo = YxrBaseNumberUtil.getLongToByteArray(dataOnly ? 1 : 0);
		System.arraycopy(tmpByteInfo, 0, fileInfo, curIndex, tmpByteInfo.length);
		curIndex += tmpByteInfo.length;
		
		//dataNull
		tmpByteInfo = YxrBaseNumberUtil.getLongToByteArray(dataNull ? 1 : 0);
		System.arraycopy(tmpByteInfo, 0, fileInfo, curIndex, tmpByteInfo.length);
		curIndex += tmpByteInfo.length;
		
		//dataIndex
		tmpByteInfo = YxrBaseNumberUtil.getLongToByteArray(dataIndex ? 1 : 0);
		System.arraycopy(tmpByteInfo, 0, fileInfo, curIndex, tmpByteInfo.length);
		curIndex += tmpByteInfo.length;
		
		//startIndex
		tmpByteInfo = YxrBaseNumberUtil.getLongToByteArray(startIndex);
		System.arraycopy(tmpByteInfo, 0, fileInfo, curIndex, tmpByteInfo.length);
		curIndex += tmpByteInfo.length;
		
		//endIndex
		tmpByteInfo = YxrBaseNumberUtil.getLongToByteArray(endIndex);
		System.arraycopy(tmpByteInfo, 0, fileInfo, curIndex, tmpByteInfo.length);
		curIndex += tmpByteInfo.length;
		
		//记录字段说明
		if (fieldMemo != null) {
			try {
				tmpByteInfo = fieldMemo.getBytes("UTF-8");
				// With 8-byte numbers the memo starts at offset 88 and gets the remaining 424
				// bytes; longer text is cut at the block end.
				System.arraycopy(tmpByteInfo, 0, fileInfo, curIndex, Math.min(tmpByteInfo.length, fileInfo.length - curIndex));
			} catch (Exception ex) {
			}
		}

		return fileInfo;
	}

	public void setFieldStructFileInfo(byte[] fieldInfo) {
		
		// A null or wrongly sized block prints a message and returns, leaving every field
		// unchanged.
		if((fieldInfo != null) 
				&& (fieldInfo.length == FIELD_STRUCT_SIZE)){
			//合法
		}else{
			System.out.println("length of field must be "+FIELD_STRUCT_SIZE);
			return;
		}

		int curIndex = 0;
		
		//记录字段名
		try{
			// trim strips the zero padding as well as spaces, so a null name written earlier reads
			// back as an empty string.
			fieldName = new String(fieldInfo, curIndex, 32, "UTF-8").trim();
		}catch (Exception ex){
		}

		//固定
		curIndex += 32;

		byte[] tmpFileInfo;
		
		//fieldType
		tmpFileInfo = new byte[8];
		System.arraycopy(fieldInfo, curIndex, tmpFileInfo, 0, tmpFileInfo.length);
		curIndex += tmpFileInfo.length;
		fieldType = (int) YxrBaseNumberUtil.getByteArrayToLong(tmpFileInfo);
		
		//fieldSize
		tmpFileInfo = new byte[8];
		System.arraycopy(fieldInfo, curIndex, tmpFileInfo, 0, tmpFileInfo.length);
		curIndex += tmpFileInfo.length;
		fieldSize = (int) YxrBaseNumberUtil.getByteArrayToLong(tmpFileInfo);
		
		//dataOnly
		tmpFileInfo = new byte[8];
		System.arraycopy(fieldInfo, curIndex, tmpFileInfo, 0, tmpFileInfo.length);
		curIndex += tmpFileInfo.length;
		// Any stored value other than 1, including a zeroed block, reads as false.
		dataOnly = (int) YxrBaseNumberUtil.getByteArrayToLong(tmpFileInfo) == 1;
		
		//dataNull
		tmpFileInfo = new byte[8];
		System.arraycopy(fieldInfo, curIndex, tmpFileInfo, 0, tmpFileInfo.length);
		curIndex += tmpFileInfo.length;
		dataNull = (int) YxrBaseNumberUtil.getByteArrayToLong(tmpFileInfo) == 1;
		
		//dataIndex
		tmpFileInfo = new byte[8];
		System.arraycopy(fieldInfo, curIndex, tmpFileInfo, 0, tmpFileInfo.length);
		curIndex += tmpFileInfo.length;
		dataIndex = (int) YxrBaseNumberUtil.getByteArrayToLong(tmpFileInfo) == 1;
		
		//startIndex
		tmpFileInfo = new byte[8];
		System.arraycopy(fieldInfo, curIndex, tmpFileInfo, 0, tmpFileInfo.length);
		curIndex += tmpFileInfo.length;
		startIndex = (int) YxrBaseNumberUtil.getByteArrayToLong(tmpFileInfo);
		
		//endIndex
		tmpFileInfo = new byte[8];
		System.arraycopy(fieldInfo, curIndex, tmpFileInfo, 0, tmpFileInfo.length);
		curIndex += tmpFileInfo.length;
		endIndex = (int) YxrBaseNumberUtil.getByteArrayToLong(tmpFileInfo);
		
		//记录字段说明
		try{
			// The memo is everything after the endIndex value up to the end of the block, with
			// padding trimmed.
			fieldMemo = new String(fieldInfo, curIndex, fieldInfo.length - curIndex, "UTF-8").trim();
		}catch (Exception ex){
		}
	}
	
	@Override
	public YxrDataTableStruct getStructTableInfo(String tbaseName) {
		YxrDataTableStruct newTable = new YxrDataTableStruct();
		newTable.tableName = "yxrsystemtable";
		newTable.tableMemo = "记录表字段信息";
		newTable.baseName = tbaseName;
		newTable.maxRecordSize = FIELD_STRUCT_SIZE;
		newTable.fieldList.clear();
		newTable.fieldList.addAll(getStructFieldInfo(newTable.tableName));
		return newTable;
	}

	@Override
	protected List getStructFieldInfo(String tableName) {
		List tableFieldList = new ArrayList();
		int curIndex = 0;
		// Slots are packed from 0 with fieldSize + 1 bytes each: fieldname 0-33, then 9-byte slots
		// for fieldtype 33-42, fieldsize 42-51, dataonly 51-60, datanull 60-69, dataindex 69-78
		// and tablename 78-87.
		int tolSize = 511;
		YxrDataFieldStruct fieldStruct;
		
		fieldStruct = getDataFieldStruct("fieldname", "字段名称", STRING, 32, true, false, false);
		fieldStruct.startIndex = curIndex;
		fieldStruct.endIndex = fieldStruct.fieldSize + curIndex + 1;
		fieldStruct.tableName = tableName;
		tableFieldList.add(fieldStruct);
		curIndex = curIndex + (fieldStruct.endIndex - fieldStruct.startIndex);
		
		fieldStruct = getDataFieldStruct("fieldtype", "字段类型", INTEGER, 8, false, false, true);
		fieldStruct.startIndex = curIndex;
		fieldStruct.endIndex = fieldStruct.fieldSize + curIndex + 1;
		fieldStruct.tableName = tableName;
		tableFieldList.add(fieldStruct);
		curIndex = curIndex + (fieldStruct.endIndex - fieldStruct.startIndex);
		
		fieldStruct = getDataFieldStruct("fieldsize", "字段长度", INTEGER, 8, false, false, true);
		fieldStruct.startIndex = curIndex;
		fieldStruct.endIndex = fieldStruct.fieldSize + curIndex + 1;
		fieldStruct.tableName = tableName;
		tableFieldList.add(fieldStruct);
		curIndex = curIndex + (fieldStruct.endIndex - fieldStruct.startIndex);
		
		fieldStruct = getDataFieldStruct("dataonly", "数据唯一", INTEGER, 8, false, false, true);
		fieldStruct.startIndex = curIndex;
		fieldStruct.endIndex = fieldStruct.fieldSize + curIndex + 1;
		fieldStruct.tableName = tableName;
		tableFieldList.add(fieldStruct);
		curIndex = curIndex + (fieldStruct.endIndex - fieldStruct.startIndex);
		
		fieldStruct = getDataFieldStruct("datanull", "数据为空", INTEGER, 8, false, false, true);
		fieldStruct.startIndex = curIndex;
		fieldStruct.endIndex = fieldStruct.fieldSize + curIndex + 1;
		fieldStruct.tableName = tableName;
		tableFieldList.add(fieldStruct);
		curIndex = curIndex + (fieldStruct.endIndex - fieldStruct.startIndex);
		
		fieldStruct = getDataFieldStruct("dataindex", "创建索引", INTEGER, 8, false, false, true);
		fieldStruct.startIndex = curIndex;
		fieldStruct.endIndex = fieldStruct.fieldSize + curIndex + 1;
		fieldStruct.tableName = tableName;
		tableFieldList.add(fieldStruct);
		curIndex = curIndex + (fieldStruct.endIndex - fieldStruct.startIndex);
		
		fieldStruct = getDataFieldStruct("tablename", "所在表名", STRING, 8, false, false, true);
		fieldStruct.startIndex = curIndex;
		fieldStruct.endIndex = fieldStruct.fieldSize + curIndex + 1;
		fieldStruct.tableName = tableName;
		tableFieldList.add(fieldStruct);
		curIndex = curIndex + (fieldStruct.endIndex - fieldStruct.startIndex);
		
		// The memo takes what is left below tolSize: size 511 - 87 = 424, range 87-511.
		fieldStruct = getDataFieldStruct("fieldmemo", "字段说明", STRING, tolSize - curIndex, false, false, true);
		fieldStruct.startIndex = curIndex;
		fieldStruct.endIndex = tolSize;
		fieldStruct.tableName = tableName;
		tableFieldList.add(fieldStruct);

		return tableFieldList;
	}	
	
	/**
	 * Splits at the first space: the part before is the lowercased name, and the part after must
	 * hold a type and a size in parentheses. For example, Age BIGINT(8) gives name age, INTEGER,
	 * size 8, while title VARCHAR(20) gives STRING, size 20.
	 */
	public static YxrDataFieldStruct getFieldStructByScript(String newFieldStr) {
		YxrDataFieldStruct newFieldStruct = new YxrDataFieldStruct();
		
		int startIndex = newFieldStr.indexOf(" ");
		newFieldStruct.fieldName = newFieldStr.substring(0, startIndex).trim().toLowerCase();
		String typeSize = newFieldStr.substring(startIndex+1);
		// A missing space, ( or ) makes a substring call throw StringIndexOutOfBoundsException,
		// and the size text is extracted even when the type ignores it.
		startIndex = typeSize.indexOf("(");
		int endIndex = typeSize.indexOf(")");
		String typeStr = typeSize.substring(0, startIndex).trim();
		String sizeStr = typeSize.substring(startIndex+1, endIndex).trim();
		
		// The type match is case-sensitive, so bigint or double fall through to STRING; BIGINT and
		// DOUBLE get size 8 whatever the parentheses hold.
		if(typeStr.equals("BIGINT")){
			newFieldStruct.fieldType = INTEGER;
			newFieldStruct.fieldSize = 8;
		}else if(typeStr.equals("DOUBLE")){
			newFieldStruct.fieldType = DOUBLE;
			newFieldStruct.fieldSize = 8;
		}else{	//默认
			newFieldStruct.fieldType = STRING;
			// A non-numeric size throws NumberFormatException; tableName, memo and the byte range
			// keep their defaults.
			newFieldStruct.fieldSize = Integer.parseInt(sizeStr);
		}
		
		return newFieldStruct;
	}

}
