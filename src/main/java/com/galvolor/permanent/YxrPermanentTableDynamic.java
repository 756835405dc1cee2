/*
 * Holds one row of a table defined at run time: tableModel supplies the table name and field list,
 * and valueMap holds the row's values keyed by field name. setPermanentMap filters input through
 * that field list, getPermanentMap hands out a copy, and getUuidWhere builds a where clause from
 * the UUID entry.
 */
package com.galvolor.permanent;

// 动态表纪录对象
public class YxrPermanentTableDynamic extends YxrPermanentTableObject {

	public YxrPermanentTableTableMgr tableModel = new YxrPermanentTableTableMgr();

	public YxrPermanentMap valueMap = new YxrPermanentMap();

	public String toString() {
		return getTableName();
	}

	public String getTableName() {
		return tableModel.tableName == null ? "" : tableModel.tableName.toString();
	}

	public YxrPermanentTableTableMgr getPermanentTable() {
		return tableModel;
	}

	/**
	 * <b>function:</b> 得到动态纪录值
	 */
	public YxrPermanentMap getPermanentMap() {
		// A new map with the same entries: adding or removing keys in the result leaves valueMap
		// unchanged, though the value objects are shared.
		YxrPermanentMap dataMap = new YxrPermanentMap();
		if (valueMap != null && valueMap.elementValue != null) {
			dataMap.elementValue.putAll(valueMap.elementValue);
		}
		return dataMap;
	}

	/**
	 * <b>function:</b> 设置动态纪录值
	 * @param dataMap
	 */
	public void setPermanentMap(YxrPermanentMap dataMap) {
		// Keys not in the table's field list are dropped. Fields absent from dataMap keep whatever
		// valueMap already held.
		if (dataMap != null && tableModel.fieldList != null && tableModel.fieldList.elementValue != null) {
			for (int i = 0; i < tableModel.fieldList.elementValue.size(); i ++) {
				YxrPermanentTableFieldMgr field = (YxrPermanentTableFieldMgr) tableModel.fieldList.elementValue.get(i);
				AYxrPermanentObject fieldValue = (AYxrPermanentObject) dataMap.elementValue.get(field.fieldName);
				if (fieldValue != null) {
					valueMap.elementValue.put(field.fieldName, fieldValue);
				}
			}
		}
	}

	/**
	 * <b>function:</b> 由纪录属性得到纪录条件
	 * @return
	 */
	public String getUuidWhere() {
		// The lookup uses a newly built key, so it hits only if YxrPermanentString keys match by
		// value. A missing UUID passes an empty string on.
		YxrPermanentString uuidField = new YxrPermanentString(YxrPermanentTableFieldMgr.UUID_FIELD_NAME);
		AYxrPermanentObject uuidObj = (AYxrPermanentObject) valueMap.elementValue.get(uuidField);
		return YxrPermanentTableTableMgr.getUuidWhere(uuidObj == null ? "" : uuidObj.toString());
	}

}
