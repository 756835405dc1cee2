/*
 * Describes a table schema as a name, a base (table space) name, a memo, a maximum record size and
 * a list of YxrDataFieldStruct entries. Each entry holds the start and end byte offsets of one
 * field inside a fixed-length record. The builders lay fields out back to back and give each field
 * fieldSize plus one bytes, so a field's endIndex is the next field's startIndex.
 * getTableRecordSize sums those spans, getTableStructFileInfo and setTableStructFileInfo convert
 * the table header to and from a 512-byte block, and getFieldDataLocate finds a free byte run
 * inside a record.
 */
package com.galvolor.base.struct;

import com.galvolor.base.util.YxrBaseNumberUtil;

import java.util.ArrayList;
import java.util.List;

public class YxrDataTableStruct extends AYxrDataStructModel{
	
	//系统中表的默认长度
	public static final int TABLE_STRUCT_SIZE = 512;
	//表的默认字段长度
	public static final int TABLE_FIELD_LENGTH = 1024;

	
	// 表的名称
	public String tableName = null;
	// 表描述
	public String tableMemo = null;
	// 表空间名称
	public String baseName = "";

	// 记录最大长度
	public int maxRecordSize = TABLE_FIELD_LENGTH;
	// 字段列表
	public List fieldList = new ArrayList();
	// 表的使用状态
	public boolean tableLock = false;
	// 表记录总长度
	private int totalSize = -1;

	@Override
	public String toString() {
		// A table without a name prints as "NoName"; otherwise the name is qualified by the base,
		// e.g. "yxrsystem.yxrsystemtable".
		if (tableName == null) {
			return "NoName";
		} else {
			return baseName + "." + tableName;
		}
	}
	/**
	 * 获取当前是否为系统表
	 * @return
	 */
	public boolean isSystemTableStruct(){
		// Only exact, case-sensitive matches count; a null tableName gives false because equals is
		// called on the literals.
		return "yxrsystemtable".equals(tableName) || "yxrsystemaffair".equals(tableName) || "yxrsystembase".equals(tableName);
	}
	/**
	 * 获取表的记录长度
	 * 
	 * @return
	 */
	public int getTableRecordSize() {
		// -1 marks the total as not yet computed; the sum is cached on the first call, so fields
		// added or moved afterwards are not reflected.
		if (totalSize == -1) {
			totalSize = 0;
			YxrDataFieldStruct fieldStruct = null;
			for (int i = 0; i < fieldList.size(); i++) {
				fieldStruct = (YxrDataFieldStruct) fieldList.get(i);
				totalSize = totalSize + fieldStruct.endIndex
						- fieldStruct.startIndex;
			}
			// One extra byte is added on top of the field spans; for the test table the spans 17 +
			// 9 + 9 + 28 = 63 give 64, which equals its maxRecordSize.
			totalSize++;
		}
		return totalSize;
	}

	/**
	 * 根据字段名称获取字段结构信息
	 * 
	 * @param fieldName
	 * @return
	 */
	public YxrDataFieldStruct getFieldStructByName(String fieldName) {
		YxrDataFieldStruct fieldStruct = null;
		for (int i = 0; i < fieldList.size(); i++) {
			fieldStruct = (YxrDataFieldStruct) fieldList.get(i);
			// The first match wins; a null fieldName matches nothing, so the method returns null.
			if (fieldStruct.fieldName.equals(fieldName)) {
				return fieldStruct;
			}
		}
		return null;
	}
	
	/**
	 * 获取表结构数据信息
	 * @return
	 */
	public byte[] getTableStructFileInfo(){
		// Header layout: name in bytes 0-31, base name in 32-63, maxRecordSize encoded from byte
		// 64, and the memo after it; unused bytes stay zero and are stripped by trim in
		// setTableStructFileInfo.
		byte[] bInfo = new byte[YxrDataTableStruct.TABLE_STRUCT_SIZE];
		byte[] tmpByteInfo = null;
		int curIndex = 0;
		//设置表名称
		if(tableName!=null){
			try{
				tmpByteInfo = tableName.getBytes("UTF-8");
				// Names longer than 32 UTF-8 bytes are cut to 32; an encoding failure is swallowed
				// and leaves the slot zeroed.
				System.arraycopy(tmpByteInfo, 0, bInfo, curIndex, Math.min(tmpByteInfo.length, 32));
			}catch(Exception ex){
			}
		}
		curIndex+=32;
		//设置表空间名
		if(baseName!=null){
			try{
				tmpByteInfo = baseName.getBytes("UTF-8");
				System.arraycopy(tmpByteInfo, 0, bInfo, curIndex, Math.min(tmpByteInfo.length, 32));
			}catch(Exception ex){
			}
		}
		//跳过表空间名的32位
		curIndex+=32;
		//设置当前表的最大长度
		tmpByteInfo = YxrBaseNumberUtil.getLongToByteArray(this.maxRecordSize);
		// The memo offset depends on the length of this encoded value; setTableStructFileInfo
		// reads 8 bytes here and expects the memo at 72.
		System.arraycopy(tmpByteInfo, 0, bInfo, curIndex, tmpByteInfo.length);
		//跳过最大长度
		curIndex = 64 + tmpByteInfo.length;
		//设置表说明
		if(tableMemo!=null){
			try{
				tmpByteInfo = tableMemo.getBytes("UTF-8");
				// The copy is capped at the room left, so a long memo is truncated at the end of
				// the 512-byte block instead of overflowing it.
				System.arraycopy(tmpByteInfo, 0, bInfo, curIndex, Math.min(tmpByteInfo.length, TABLE_STRUCT_SIZE - curIndex));
			}catch(Exception ex){
			}
		}
		return bInfo;
	}
	
	/**
	 * 设置表结构数据信息
	 */
	public void setTableStructFileInfo(byte[] bInfo){
		// A null block or any other length is rejected with a console message, and no field of
		// this object is changed.
		if(bInfo==null || bInfo.length!=YxrDataTableStruct.TABLE_STRUCT_SIZE){
			System.out.println("length of table must be "+YxrDataTableStruct.TABLE_STRUCT_SIZE);
			return;
		}
		int curIndex =0;
		//获取表名称
		try{
			// trim removes the zero padding written by getTableStructFileInfo along with any
			// surrounding spaces.
			tableName = new String(bInfo, curIndex, 32, "UTF-8").trim();
		}catch(Exception ex){}
		//跳转32位
		curIndex += 32;
		//获取表空间名
		try{
			baseName = new String(bInfo, curIndex, 32, "UTF-8").trim();
		}catch(Exception ex){}
		//跳转32位
		curIndex += 32;
		//获取记录最大长度
		byte[] maxByte = new byte[8];
		System.arraycopy(bInfo, curIndex, maxByte, 0, maxByte.length);
		// The eight bytes are decoded as a long and then narrowed to int.
		this.maxRecordSize = (int)YxrBaseNumberUtil.getByteArrayToLong(maxByte);
		//跳转8位
		curIndex += 8;
		//获取表说明
		try{
			// 439 bytes from offset 72 reach index 510, so the last byte of the block is not read.
			tableMemo = new String(bInfo, curIndex, 439, "UTF-8").trim();
		}catch(Exception ex){
		}
	}
	/**
	 * 获取表结构描述
	 * @param baseName
	 * @return
	 */
	@Override
	public YxrDataTableStruct getStructTableInfo(String baseName){
		YxrDataTableStruct tableStruct = new YxrDataTableStruct();
		//设置系统表名称
		tableStruct.tableName = "yxrsystemtable";
		tableStruct.tableMemo = "记录表结构信息";
		//设置Base名称
		String s = null;
		// A null or blank baseName falls back to "yxrsystem".
		if(baseName==null){
			s = "yxrsystem";
		}else {
			s = baseName.trim();
			if(s.length()==0){
				s = "yxrsystem";
			}
		}
		tableStruct.baseName = s;
		//表最大长度为TABLE_STRUCT_SIZE
		tableStruct.maxRecordSize = YxrDataTableStruct.TABLE_STRUCT_SIZE;
		tableStruct.fieldList.clear();
		tableStruct.fieldList.addAll(this.getStructFieldInfo(tableStruct.tableName));
		return tableStruct;
	}
	/**
	 * Builds the three-field layout of a 512-byte record. tolSize is 511, tablename spans offsets
	 * 0-33 and basename spans 33-66. The memo size is 511 - 66 - 1 = 444, so its span of 445 ends
	 * at offset 511, and 33 + 33 + 445 + 1 = 512 is what getTableRecordSize reports.
	 */
	@Override
	protected List getStructFieldInfo(String tableName){
		List fieldList = new ArrayList();
		YxrDataFieldStruct fieldStruct = null;
		//总长度值
		int tolSize = TABLE_STRUCT_SIZE - 1;
		//当前字段结构指针
		int curIndex = 0;
		//表名称设置
		fieldStruct = getDataFieldStruct("tablename", "表名称", YxrDataFieldStruct.STRING, 32, true, false, false);
		fieldStruct.startIndex = curIndex;
		// The +1 gives each field one byte beyond its fieldSize; every builder in this class uses
		// the same span rule.
		fieldStruct.endIndex = curIndex + fieldStruct.fieldSize + 1;
		fieldStruct.tableName = tableName;
		fieldList.add(fieldStruct);
		// Since endIndex - startIndex is the span, this moves curIndex to the end of the field
		// just added (33 here).
		curIndex = curIndex + fieldStruct.endIndex - fieldStruct.startIndex;
		//表空间名称设置
		fieldStruct = getDataFieldStruct("basename", "表所在空间名", YxrDataFieldStruct.STRING, 32, false, false, true);
		fieldStruct.startIndex = curIndex;
		fieldStruct.endIndex = curIndex + fieldStruct.fieldSize + 1;
		fieldStruct.tableName = tableName;
		fieldList.add(fieldStruct);
		curIndex = curIndex + fieldStruct.endIndex - fieldStruct.startIndex;
		//表说明设置
		fieldStruct = getDataFieldStruct("tablenemo", "表说明", YxrDataFieldStruct.STRING, tolSize - curIndex - 1, false, false, true);
		fieldStruct.startIndex = curIndex;
		fieldStruct.endIndex = curIndex + fieldStruct.fieldSize +1;
		fieldStruct.tableName = tableName;
		fieldList.add(fieldStruct);
		return fieldList;
	}
	/**
	 * 获取系统中事物的记录表结构
	 * @param baseName
	 * @return
	 */
	public static YxrDataTableStruct getAffairTableStruct(String baseName){
		YxrDataTableStruct tableStruct = new YxrDataTableStruct();
		//设置表名称
		tableStruct.tableName = "yxrsystemaffair";
		tableStruct.tableMemo = "记录当前空间中事务详情，完成后会删除";
		tableStruct.baseName = baseName;
		tableStruct.fieldList.clear();
		YxrDataFieldStruct fieldStruct = null;
		// Fields are packed from offset 0 in the order they are added: affairuuid 0-17, affairoper
		// 17-19, affairconn 19-28, affairtable 28-61, affairrecord 61-70, affairinsert 70-79 and
		// affairdelete 79-88.
		int curIndex = 0;
		//事物UUID
		fieldStruct = getDataFieldStruct("affairuuid", "事务uuid", YxrDataFieldStruct.STRING, 16, true, false, false);
		fieldStruct.startIndex = curIndex;
		fieldStruct.endIndex = fieldStruct.fieldSize + curIndex + 1;
		fieldStruct.tableName = tableStruct.tableName;
		tableStruct.fieldList.add(fieldStruct);
		curIndex = curIndex + fieldStruct.endIndex - fieldStruct.startIndex;
		//事物操作
		fieldStruct = getDataFieldStruct("affairoper", "事务操作", YxrDataFieldStruct.STRING, 1, false, false, true);
		fieldStruct.startIndex = curIndex;
		fieldStruct.endIndex = fieldStruct.fieldSize + curIndex + 1;
		fieldStruct.tableName = tableStruct.tableName;
		tableStruct.fieldList.add(fieldStruct);
		curIndex = curIndex + fieldStruct.endIndex - fieldStruct.startIndex;
		//连接ID
		fieldStruct = getDataFieldStruct("affairconn", "连接ID", YxrDataFieldStruct.INTEGER, 8, false, false, true);
		fieldStruct.startIndex = curIndex;
		fieldStruct.endIndex = fieldStruct.fieldSize + curIndex + 1;
		fieldStruct.tableName = tableStruct.tableName;
		tableStruct.fieldList.add(fieldStruct);
		curIndex = curIndex + fieldStruct.endIndex - fieldStruct.startIndex;
		//表结构名称
		fieldStruct = getDataFieldStruct("affairtable", "表结构名称", YxrDataFieldStruct.STRING, 32, false, false, true);
		fieldStruct.startIndex = curIndex;
		fieldStruct.endIndex = fieldStruct.fieldSize + curIndex + 1;
		fieldStruct.tableName = tableStruct.tableName;
		tableStruct.fieldList.add(fieldStruct);
		curIndex = curIndex + fieldStruct.endIndex - fieldStruct.startIndex;
		//记录长度
		fieldStruct = getDataFieldStruct("affairrecord", "记录长度", YxrDataFieldStruct.INTEGER, 8, false, false, true);
		fieldStruct.startIndex = curIndex;
		fieldStruct.endIndex = fieldStruct.fieldSize + curIndex + 1;
		fieldStruct.tableName = tableStruct.tableName;
		tableStruct.fieldList.add(fieldStruct);
		curIndex = curIndex + fieldStruct.endIndex - fieldStruct.startIndex;
		//插入位置
		fieldStruct = getDataFieldStruct("affairinsert", "插入位置", YxrDataFieldStruct.INTEGER, 8, false, false, true);
		fieldStruct.startIndex = curIndex;
		fieldStruct.endIndex = fieldStruct.fieldSize + curIndex + 1;
		fieldStruct.tableName = tableStruct.tableName;
		tableStruct.fieldList.add(fieldStruct);
		curIndex = curIndex + fieldStruct.endIndex - fieldStruct.startIndex;
		//删除位置
		fieldStruct = getDataFieldStruct("affairdelete", "删除位置", YxrDataFieldStruct.INTEGER, 8, false, false, true);
		fieldStruct.startIndex = curIndex;
		fieldStruct.endIndex = fieldStruct.fieldSize + curIndex + 1;
		fieldStruct.tableName = tableStruct.tableName;
		tableStruct.fieldList.add(fieldStruct);
		//设置当前事物表最大长度
		tableStruct.maxRecordSize = curIndex+fieldStruct.endIndex - fieldStruct.startIndex + 1;
		return tableStruct;
	}
	public static YxrDataTableStruct getTestTableStruct(String baseName){
		YxrDataTableStruct tableStruct = new YxrDataTableStruct();
		tableStruct.tableName = "testtable";
		tableStruct.tableMemo = "测试表结构";
		tableStruct.baseName = baseName;
		// The record size is fixed first, and the memo field is sized to fill whatever the other
		// fields leave.
		tableStruct.maxRecordSize = 64;
		tableStruct.fieldList.clear();
		YxrDataFieldStruct fieldStruct = null;
		int curIndex = 0;
		fieldStruct = getDataFieldStruct("stringfield", "字符字段", YxrDataFieldStruct.STRING, 16, true, false, true);
		fieldStruct.startIndex = curIndex;
		fieldStruct.endIndex = fieldStruct.fieldSize + curIndex + 1;
		fieldStruct.tableName = tableStruct.tableName;
		tableStruct.fieldList.add(fieldStruct);
		curIndex = curIndex + fieldStruct.endIndex - fieldStruct.startIndex;
		
		fieldStruct = getDataFieldStruct("integerfield", "整型字段", YxrDataFieldStruct.INTEGER, 8, true, false, true);
		fieldStruct.startIndex = curIndex;
		fieldStruct.endIndex = fieldStruct.fieldSize + curIndex + 1;
		fieldStruct.tableName = tableStruct.tableName;
		tableStruct.fieldList.add(fieldStruct);
		curIndex = curIndex + fieldStruct.endIndex - fieldStruct.startIndex;
		
		fieldStruct = getDataFieldStruct("doublefield", "小数字段", YxrDataFieldStruct.DOUBLE, 8, true, false, true);
		fieldStruct.startIndex = curIndex;
		fieldStruct.endIndex = fieldStruct.fieldSize + curIndex + 1;
		fieldStruct.tableName = tableStruct.tableName;
		tableStruct.fieldList.add(fieldStruct);
		curIndex = curIndex + fieldStruct.endIndex - fieldStruct.startIndex;

		// After the three fixed fields curIndex is 35, so memoLength is 64 - 35 - 2 = 27 and the
		// memo spans 35-63.
		int memoLength = tableStruct.maxRecordSize - curIndex - 2;
		fieldStruct = getDataFieldStruct("memo", "说明", YxrDataFieldStruct.STRING, memoLength, true, false, true);
		fieldStruct.startIndex = curIndex;
		fieldStruct.endIndex = fieldStruct.fieldSize + curIndex + 1;
		fieldStruct.tableName = tableStruct.tableName;
		tableStruct.fieldList.add(fieldStruct);
		return tableStruct;
		
		
	}
	
	/**
	 * Returns the first offset in a record of tableStruct.maxRecordSize bytes where needLength
	 * consecutive bytes are free, or -1 if there is none. Every field except those named fieldName
	 * marks its bytes as occupied, so the named field's own span counts as free.
	 */
	public static int getFieldDataLocate(YxrDataTableStruct tableStruct,String fieldName,int needLength){
		byte[] recordDataArray = new byte[tableStruct.maxRecordSize];
		for(int i=0;i<tableStruct.fieldList.size();i++){
			YxrDataFieldStruct fieldStruct = (YxrDataFieldStruct)tableStruct.fieldList.get(i);
			if(fieldStruct.fieldName.equals(fieldName)){
				// Skipping the named field lets the search treat its current bytes as available,
				// for example when that field is resized.
				continue;
			}
			for(int j=fieldStruct.startIndex;j<fieldStruct.endIndex;j++){
				recordDataArray[j] = 1;
			}
		}
		int startIndex = -1;
		int freeLength = 0;
		// First fit: a run is counted from the first free byte after an occupied one, and the scan
		// stops as soon as the run is long enough. In the test table, freeing integerfield (17-26)
		// and asking for 9 bytes finds the run at 17 and returns 17.
		for(int i=0;i<recordDataArray.length;i++){
			if(recordDataArray[i]==0){
				if(startIndex==-1){
					startIndex = i;
				}
				freeLength++;
				if(freeLength>=needLength){
					break;
				}
			}else{
				// An occupied byte ends the current run, so only contiguous space counts.
				startIndex = -1;
				freeLength = 0;
			}
		}
		// Reaching the end with a run that is still too short, or with no free byte at all, gives
		// -1.
		if(freeLength<needLength){
			startIndex = -1;
		}
		return startIndex;
	}

}
