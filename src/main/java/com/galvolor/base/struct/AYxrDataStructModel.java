package com.galvolor.base.struct;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for the system table descriptions. Each subclass gives one table and the field layout of
 * its fixed-size records.
 */
public abstract class AYxrDataStructModel {

	protected abstract List getStructFieldInfo(String tableName);

	public abstract YxrDataTableStruct getStructTableInfo(String baseName);

	//附加存储字段说明
	public static YxrDataFieldStruct getDataFieldStruct(String tfieldName,
			String tfieldMemo, int tfieldType, int tfieldSize, boolean tdataOnly, boolean tdataIndex, boolean tdataNull) {
		YxrDataFieldStruct newStruct = new YxrDataFieldStruct();
		newStruct.fieldName = tfieldName;
		newStruct.fieldMemo = tfieldMemo;
		newStruct.fieldType = tfieldType;
		newStruct.fieldSize = tfieldSize;
		newStruct.dataOnly = tdataOnly;
		newStruct.dataIndex = tdataIndex;
		newStruct.dataNull = tdataNull;
		return newStruct;
	}

	//获取系统相关表信息
	public static List getSystemTableList(String baseName) {
		List tableInfoList = new ArrayList();
		YxrDataBaseStruct yxrDataBaseStruct = new YxrDataBaseStruct();
		tableInfoList.add(yxrDataBaseStruct.getStructTableInfo(baseName));
		YxrDataTableStruct yxrDataTableStruct = new YxrDataTableStruct();
		tableInfoList.add(yxrDataTableStruct.getStructTableInfo(baseName));
		YxrDataFieldStruct yxrDataFieldStruct = new YxrDataFieldStruct();
		tableInfoList.add(yxrDataFieldStruct.getStructTableInfo(baseName));
		return tableInfoList;
	}

}
