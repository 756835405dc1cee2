/*
 * Base for record types that describe their own fixed-size storage layout: a subclass lists its
 * field descriptors and wraps them in a table descriptor. The static helpers build one field
 * descriptor from its flags and gather the three system table descriptors.
 */
package com.galvolor.base.struct;

import java.util.ArrayList;
import java.util.List;

public abstract class AYxrDataStructModel {

	protected abstract List getStructFieldInfo(String tableName);

	public abstract YxrDataTableStruct getStructTableInfo(String baseName);

	//附加存储字段说明
	public static YxrDataFieldStruct getDataFieldStruct(String fieldName,
			String fieldMemo, int fieldType, int fieldSize, boolean dataOnly, boolean dataIndex, boolean dataNull) {
		// Only the seven given properties are set; tableName stays "" and startIndex and endIndex
		// stay -1, so callers assign them afterwards.
		YxrDataFieldStruct newStruct = new YxrDataFieldStruct();
		newStruct.fieldName = fieldName;
		newStruct.fieldMemo = fieldMemo;
		newStruct.fieldType = fieldType;
		newStruct.fieldSize = fieldSize;
		newStruct.dataOnly = dataOnly;
		newStruct.dataIndex = dataIndex;
		newStruct.dataNull = dataNull;
		return newStruct;
	}

	//获取系统相关表信息
	public static List getSystemTableList(String baseName) {
		// The list order is fixed: the descriptor from YxrDataBaseStruct, then YxrDataTableStruct,
		// then YxrDataFieldStruct.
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
