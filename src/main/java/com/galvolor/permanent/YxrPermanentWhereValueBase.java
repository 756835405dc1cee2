/*
 * Resolves a where-clause operand that names a real table column. The table and field UUIDs are
 * looked up through the shared YxrTableModelServer instance to build a "table.field" reference,
 * while cellName only supplies the display text.
 */
package com.galvolor.permanent;

import com.galvolor.table.server.YxrTableModelServer;

import java.util.Map;

/**
 * 该组值为表，字段，及反射用的java代码语句.(实施查询字段值时使用)
 */
public class YxrPermanentWhereValueBase extends YxrPermanentWhereValue {

	public YxrPermanentString tableUuid;		//表UUID
	public YxrPermanentString fieldUuid;		//表字段UUID
	public YxrPermanentString cellName;			//对应单元名称
	
	public YxrPermanentWhereValueBase() {
		tableUuid = new YxrPermanentString();
		fieldUuid = new YxrPermanentString();
		cellName = new YxrPermanentString();
	}

	public String toString() {
		return cellName.toString();
	}

	/**
	 * 取Where条件语句中字段名--表名.字段名
	 */
	public String getWhereValue(Map paraMap) {
		// Returns null unless both the table lookup and the field lookup succeed, and paraMap is
		// not used. Only the table name is lowercased, so table "User" with field "Age" gives
		// "user.Age".
		YxrPermanentTableTableMgr tableModel = getTableModel();
		if(tableModel != null) {
			YxrPermanentTableFieldMgr fieldModel = tableModel.getFieldModelByUuid(fieldUuid);
			if(fieldModel != null) {
				return tableModel.tableName.toString().toLowerCase() + "." + fieldModel.fieldName;
			}
		}
		return null;
	}

	/**
	 * 取对应表字段UUID的表模型
	 */
	public YxrPermanentTableTableMgr getTableModel() {
		YxrTableModelServer tableServer = YxrTableModelServer.getInstance();
		return tableServer.getTableModel(tableUuid);
	}

	/**
	 * 是否已经设置了where查询值
	 */
	public boolean hasSetWhereValue() {
		// Both UUIDs must be non-empty; cellName is not checked.
		return tableUuid.toString().length() != 0 && fieldUuid.toString().length() != 0;
	}
}
