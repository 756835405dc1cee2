/*
 * Holds one data space's name, account, password and memo, and describes the 512-byte record that
 * stores such entries as table yxrsystembase. getStructTableInfo creates the table descriptor and
 * fills its field list from getStructFieldInfo, which lays the fields out back to back. The static
 * factories return preset instances.
 */
package com.galvolor.base.struct;

import java.util.ArrayList;
import java.util.List;

public class YxrDataBaseStruct extends AYxrDataStructModel {
	
	//数据空间类
	
	public String baseName = "";

	//用户名
	public String baseAccount = "";

	//密码
	public String basePassword = "";

	//说明
	public String baseMemo = "";
	
	public static final int BASE_STRUCT_SIZE = 512;
	
	/**
	 * Returns baseName, or NoName only when it is null; an empty name comes back as the empty
	 * string.
	 */
	public String toString(){
		String rvInfo;
		if(baseName == null){
			rvInfo = "NoName";
		}else{
			rvInfo = baseName;
		}
		return rvInfo;
	}
	
	@Override
	public YxrDataTableStruct getStructTableInfo(String tbaseName) {
		YxrDataTableStruct newTable = new YxrDataTableStruct();
		newTable.tableName = "yxrsystembase";
		newTable.tableMemo = "记录数据空间信息";
		// The base name is fixed to yxrsystem here; the tbaseName argument is not used.
		newTable.baseName = "yxrsystem";
		newTable.maxRecordSize = BASE_STRUCT_SIZE;
		newTable.fieldList.clear();
		newTable.fieldList.addAll(getStructFieldInfo(newTable.tableName));
		return newTable;
	}

	@Override
	protected List getStructFieldInfo(String tableName) {
		List tableFieldList = new ArrayList();
		int curIndex = 0;
		// Fields are packed from offset 0 and each fixed slot spans fieldSize + 1 bytes, giving
		// basename 0-33, baseaccount 33-66 and basepassword 66-99.
		int tolSize = 511;
		YxrDataFieldStruct fieldStruct;
		
		fieldStruct = getDataFieldStruct("basename", "数据空间名称", YxrDataFieldStruct.STRING, 32, true, false, false);
		fieldStruct.startIndex = curIndex;
		fieldStruct.endIndex = fieldStruct.fieldSize + curIndex + 1;
		fieldStruct.tableName = tableName;
		tableFieldList.add(fieldStruct);
		curIndex = curIndex + (fieldStruct.endIndex - fieldStruct.startIndex);
		
		fieldStruct = getDataFieldStruct("baseaccount", "访问帐号", YxrDataFieldStruct.STRING, 32, false, false, true);
		fieldStruct.startIndex = curIndex;
		fieldStruct.endIndex = fieldStruct.fieldSize + curIndex + 1;
		fieldStruct.tableName = tableName;
		tableFieldList.add(fieldStruct);
		curIndex = curIndex + (fieldStruct.endIndex - fieldStruct.startIndex);
		
		fieldStruct = getDataFieldStruct("basepassword", "访问密码", YxrDataFieldStruct.STRING, 32, false, false, true);
		fieldStruct.startIndex = curIndex;
		fieldStruct.endIndex = fieldStruct.fieldSize + curIndex + 1;
		fieldStruct.tableName = tableName;
		tableFieldList.add(fieldStruct);
		curIndex = curIndex + (fieldStruct.endIndex - fieldStruct.startIndex);
		
		// The memo takes the rest up to tolSize: size 511 - 99 = 412, range 99-511, which ends one
		// byte below BASE_STRUCT_SIZE.
		fieldStruct = getDataFieldStruct("basememo", "库说明", YxrDataFieldStruct.STRING, tolSize - curIndex, false, false, true);
		fieldStruct.startIndex = curIndex;
		fieldStruct.endIndex = tolSize;
		fieldStruct.tableName = tableName;
		tableFieldList.add(fieldStruct);

		return tableFieldList;
	}
	
	/**
	 * Each call returns a new instance with the preset values for the initial data space;
	 * getTestBaseStruct does the same for the test space.
	 */
	public static YxrDataBaseStruct getInitBaseStruct() {
		
		YxrDataBaseStruct initbase = new YxrDataBaseStruct();
		initbase.baseName = "yxrtestbase";
		initbase.baseAccount = "demouser";
		initbase.basePassword = "CHANGE_ME";
		initbase.baseMemo = "系统初始数据空间";
		
		return initbase;
	}
	
	public static YxrDataBaseStruct getTestBaseStruct() {
		
		YxrDataBaseStruct initbase = new YxrDataBaseStruct();
		initbase.baseName = "test";
		initbase.baseAccount = "demouser";
		initbase.basePassword = "CHANGE_ME";
		initbase.baseMemo = "测试数据空间";
		
		return initbase;
	}

}
