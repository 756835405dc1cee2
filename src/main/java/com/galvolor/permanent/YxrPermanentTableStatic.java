/*
 * Derives a table model and column values from a record class's own public fields, selected by
 * reflection in getTableFieldArray. getPermanentTable turns each selected field into a column
 * definition. getPermanentMap reads the current values into a map keyed by upper-case names
 * through getColumnValue. setPermanentMap writes a row back through getMapValue and getFieldValue.
 * All three walk the same field array, so columns and map keys line up.
 */
package com.galvolor.permanent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * 固定表结构的纪录对象. <br>
 * 表模型由类自身的永久字段得到：每个公共的字符串、整数、小数、日期、逻辑字段为一列，
 * 列名为字段名的大写形式，uuid字段为UUID列；列表、结构等其他永久字段不入表。
 * 日期以毫秒数存为整数列，逻辑值以1/0存为整数列。
 */
public abstract class YxrPermanentTableStatic extends YxrPermanentTableObject {

	/**
	 * <b>function:</b> 字符型字段的长度，子类可以为个别字段加长
	 * @param fieldName 字段名
	 */
	protected int getFieldLength(String fieldName) {
		// Every string field gets 255 unless a subclass overrides this for a given field name.
		return 255;
	}

	/**
	 * <b>function:</b> 由类的字段得到表模型
	 */
	public YxrPermanentTableTableMgr getPermanentTable() {
		YxrPermanentTableTableMgr tableModel = new YxrPermanentTableTableMgr();
		tableModel.tableName.elementValue = getTableName();
		tableModel.tableMemo.elementValue = getTableMemo();
		// Clearing first ensures the list holds exactly one column per table field, in
		// getTableFieldArray order.
		tableModel.fieldList.elementValue.clear();
		Field[] fieldArr = getTableFieldArray();
		for (int i = 0; i < fieldArr.length; i++) {
			Class fieldClass = fieldArr[i].getType();
			String fieldName = fieldArr[i].getName();
			String columnName = fieldName.toUpperCase();
			YxrPermanentTableFieldMgr fieldModel;
			// The uuid field is matched by its upper-case name and takes the shared UUID column
			// definition, whatever its declared type.
			if (columnName.equals(YxrPermanentTableFieldMgr.UUID_FIELD_NAME)) {
				fieldModel = YxrPermanentTableFieldMgr.getUuidField();
			} else if (fieldClass == YxrPermanentString.class) {
				fieldModel = YxrPermanentTableFieldMgr.getStringField(columnName, fieldName, getFieldLength(fieldName));
			} else if (fieldClass == YxrPermanentDouble.class) {
				fieldModel = YxrPermanentTableFieldMgr.getDoubleField(columnName, fieldName, 2);
			} else {
				// Number, date and boolean fields all become number columns. Only dates are marked
				// with reflectType DATE, so booleans look like plain numbers in the model.
				fieldModel = YxrPermanentTableFieldMgr.getNumberField(columnName, fieldName);
				if (fieldClass == YxrPermanentDate.class) {
					fieldModel.reflectType.elementValue = new Long(YxrPermanentTableFieldMgr.DATE);
				}
			}
			tableModel.fieldList.elementValue.add(fieldModel);
		}
		return tableModel;
	}

	/**
	 * <b>function:</b> 得到纪录的字段值，键为列名
	 */
	public YxrPermanentMap getPermanentMap() {
		YxrPermanentMap dataMap = new YxrPermanentMap();
		Field[] fieldArr = getTableFieldArray();
		for (int i = 0; i < fieldArr.length; i++) {
			Object fieldValue;
			try {
				// Fields that cannot be read or that hold null are left out of the map entirely.
				fieldValue = fieldArr[i].get(this);
			} catch (Exception err) {
				continue;
			}
			if (fieldValue == null) {
				continue;
			}
			AYxrPermanentObject columnValue = getColumnValue((AYxrPermanentObject) fieldValue);
			dataMap.elementValue.put(new YxrPermanentString(fieldArr[i].getName().toUpperCase()), columnValue);
		}
		return dataMap;
	}

	/**
	 * <b>function:</b> 由查询得到的列值设置纪录，没有值的字段置为空值
	 */
	public void setPermanentMap(YxrPermanentMap dataMap) {
		// A null map leaves the record unchanged. Otherwise every table field is overwritten, and
		// a field with no matching column gets a wrapper holding null.
		if (dataMap == null || dataMap.elementValue == null) {
			return;
		}
		Field[] fieldArr = getTableFieldArray();
		for (int i = 0; i < fieldArr.length; i++) {
			String columnName = fieldArr[i].getName().toUpperCase();
			AYxrPermanentObject columnValue = getMapValue(dataMap, columnName);
			try {
				fieldArr[i].set(this, getFieldValue(fieldArr[i].getType(), columnValue));
			} catch (Exception err) {
			}
		}
	}

	/**
	 * <b>function:</b> 入表的字段：uuid在前，其后为类的其他公共简单永久字段
	 */
	private Field[] getTableFieldArray() {
		List fieldList = new ArrayList();
		// getFields also returns inherited public fields in no order the JDK specifies, so column
		// order after uuid is not fixed by the source.
		Field[] fieldArr = getClass().getFields();
		for (int i = 0; i < fieldArr.length; i++) {
			// Modifiers must equal FIELD_PUBLIC exactly, not merely include it, and the declared
			// type must be one of the five column classes.
			if (fieldArr[i].getModifiers() != FIELD_PUBLIC || !isColumnClass(fieldArr[i].getType())) {
				continue;
			}
			// When present, uuid is moved to the front as the first column.
			if (fieldArr[i].getName().equals("uuid")) {
				fieldList.add(0, fieldArr[i]);
			} else {
				fieldList.add(fieldArr[i]);
			}
		}
		return (Field[]) fieldList.toArray(new Field[fieldList.size()]);
	}

	private static boolean isColumnClass(Class fieldClass) {
		// Uses exact class comparison, so subclasses of these wrappers, lists, maps and byte
		// arrays are not columns.
		return fieldClass == YxrPermanentString.class || fieldClass == YxrPermanentNumber.class
			|| fieldClass == YxrPermanentDouble.class || fieldClass == YxrPermanentDate.class
			|| fieldClass == YxrPermanentBoolean.class;
	}

	/**
	 * <b>function:</b> 字段值转为列值：日期为毫秒数，逻辑值为1/0
	 */
	private static AYxrPermanentObject getColumnValue(AYxrPermanentObject fieldValue) {
		// Strings and doubles are copied into new wrappers. Dates become milliseconds and booleans
		// 1 or 0 in a number wrapper, and a null inner value stays null. Example: true gives 1,
		// and a date 1500 ms after the epoch gives 1500.
		if (fieldValue instanceof YxrPermanentString) {
			return new YxrPermanentString(((YxrPermanentString) fieldValue).elementValue);
		}
		YxrPermanentNumber numberValue = new YxrPermanentNumber();
		if (fieldValue instanceof YxrPermanentNumber) {
			numberValue.elementValue = ((YxrPermanentNumber) fieldValue).elementValue;
		} else if (fieldValue instanceof YxrPermanentDouble) {
			YxrPermanentDouble doubleValue = new YxrPermanentDouble();
			doubleValue.elementValue = ((YxrPermanentDouble) fieldValue).elementValue;
			return doubleValue;
		} else if (fieldValue instanceof YxrPermanentDate) {
			Date dateValue = ((YxrPermanentDate) fieldValue).elementValue;
			numberValue.elementValue = dateValue == null ? null : new Long(dateValue.getTime());
		} else if (fieldValue instanceof YxrPermanentBoolean) {
			Boolean boolValue = ((YxrPermanentBoolean) fieldValue).elementValue;
			numberValue.elementValue = boolValue == null ? null : new Long(boolValue.booleanValue() ? 1 : 0);
		}
		return numberValue;
	}

	/**
	 * <b>function:</b> 列值转为字段值
	 */
	private static AYxrPermanentObject getFieldValue(Class fieldClass, AYxrPermanentObject columnValue) {
		// Trimmed text is used only for parsing; a string field receives the untrimmed text, or
		// null when the column is missing.
		String text = columnValue == null ? "" : columnValue.toString().trim();
		if (fieldClass == YxrPermanentString.class) {
			return new YxrPermanentString(columnValue == null ? null : columnValue.toString());
		}
		if (fieldClass == YxrPermanentDouble.class) {
			YxrPermanentDouble doubleValue = new YxrPermanentDouble();
			if (columnValue instanceof YxrPermanentDouble) {
				doubleValue.elementValue = ((YxrPermanentDouble) columnValue).elementValue;
			} else if (text.length() > 0) {
				try {
					doubleValue.elementValue = new Double(text);
				} catch (NumberFormatException err) {
				}
			}
			return doubleValue;
		}
		Long longValue = null;
		// The long comes from a number column directly, or from a double column rounded with
		// Math.round (2.5 gives 3). A boolean field with the text true gets 1. Otherwise the text
		// is parsed, and text that does not parse leaves the value null.
		if (columnValue instanceof YxrPermanentNumber) {
			longValue = ((YxrPermanentNumber) columnValue).elementValue;
		} else if (columnValue instanceof YxrPermanentDouble && ((YxrPermanentDouble) columnValue).elementValue != null) {
			longValue = new Long(Math.round(((YxrPermanentDouble) columnValue).elementValue.doubleValue()));
		} else if (fieldClass == YxrPermanentBoolean.class && text.equalsIgnoreCase("true")) {
			longValue = new Long(1);
		} else if (text.length() > 0) {
			try {
				longValue = new Long(text);
			} catch (NumberFormatException err) {
			}
		}
		// Dates are rebuilt from milliseconds, and booleans are true for any non-zero value, so
		// the text 0 gives false and 5 gives true.
		if (fieldClass == YxrPermanentDate.class) {
			YxrPermanentDate dateValue = new YxrPermanentDate();
			dateValue.elementValue = longValue == null ? null : new Date(longValue.longValue());
			return dateValue;
		}
		if (fieldClass == YxrPermanentBoolean.class) {
			YxrPermanentBoolean boolValue = new YxrPermanentBoolean();
			boolValue.elementValue = longValue == null ? null : new Boolean(longValue.longValue() != 0);
			return boolValue;
		}
		YxrPermanentNumber numberValue = new YxrPermanentNumber();
		numberValue.elementValue = longValue;
		return numberValue;
	}

	/**
	 * <b>function:</b> 按列名取值，列名大小写不同时也能取到
	 */
	private static AYxrPermanentObject getMapValue(YxrPermanentMap dataMap, String columnName) {
		// An exact key lookup is tried first. Only when it finds nothing are the keys scanned
		// case-insensitively, taking the first match in iteration order.
		Object value = dataMap.elementValue.get(new YxrPermanentString(columnName));
		if (value == null) {
			Iterator it = dataMap.elementValue.keySet().iterator();
			while (it.hasNext()) {
				Object key = it.next();
				if (key != null && key.toString().equalsIgnoreCase(columnName)) {
					value = dataMap.elementValue.get(key);
					break;
				}
			}
		}
		// Values that are not AYxrPermanentObject instances count as missing.
		return (value instanceof AYxrPermanentObject) ? (AYxrPermanentObject) value : null;
	}
}
