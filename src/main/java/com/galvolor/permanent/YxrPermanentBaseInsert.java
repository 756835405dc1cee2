/*
 * Builds a SQL INSERT statement from a table UUID and two parallel lists of field UUIDs and value
 * strings. It also records the table name and any UUID it generates, so callers can read them
 * after getInsertSql runs.
 */
package com.galvolor.permanent;

import com.galvolor.connect.server.YxrBaseConnectServer;
import com.galvolor.table.server.YxrTableModelServer;

import java.math.BigDecimal;
import java.util.Date;

public class YxrPermanentBaseInsert extends YxrPermanentPlate {
	
	/**
	 * Set by getInsertSql once the table model is found; null before that.
	 */
	private String				tableName;
	
	/**
	 * Holds only a UUID that getInsertSql generated; a UUID the caller supplied is not stored
	 * here.
	 */
	private String				uuidStr;
	
	public YxrPermanentString		insertTableUuid = new YxrPermanentString();
	
	public YxrPermanentString		insertTableName = new YxrPermanentString();
	
	public YxrPermanentList			insertFieldList = new YxrPermanentList();			// String
	
	public YxrPermanentList			insertValueList = new YxrPermanentList();			// String

	public YxrPermanentBaseInsert() {
		
	}

	public String toString() {
		String tableName = this.insertTableName.toString();
		String retStr = tableName.length() > 0 ? "向表[" + tableName + "]中" : "";
		retStr += "插入对象";
		return retStr;
	}
	
	/**
	 * Returns null when the table UUID is empty, when no fields are given, when the two lists
	 * differ in length, when the table is unknown, or when no field UUID resolves.
	 */
	public String getInsertSql() {
		if(this.insertTableUuid.toString().length() == 0) {
			return null;
		}
		if(this.insertFieldList.elementValue.size() == 0) {
			return null;
		}
		if(this.insertFieldList.elementValue.size() != this.insertValueList.elementValue.size()) {
			return null;
		}
		YxrPermanentTableTableMgr tableMgr = YxrTableModelServer.getInstance().getTableModel(this.insertTableUuid);
		if(tableMgr != null) {
			this.tableName = tableMgr.getTableName();
			
			// First pass: a caller-supplied non-empty value for a field named UUID stops one from
			// being generated.
			boolean uuidExists = false;
			for(int i = 0; i < this.insertFieldList.elementValue.size(); i++) {
				YxrPermanentString insertFieldUuid = (YxrPermanentString)this.insertFieldList.elementValue.get(i);
				YxrPermanentTableFieldMgr fieldMgr = tableMgr.getFieldModelByUuid(insertFieldUuid);
				if(fieldMgr != null && fieldMgr.fieldName.toString().equals("UUID")) {
					YxrPermanentString insertFieldValue = (YxrPermanentString)this.insertValueList.elementValue.get(i);
					if(insertFieldValue != null && insertFieldValue.toString().length() > 0) {
						uuidExists = true;
						break;
					}
				}
			}
			
			StringBuffer fsb = new StringBuffer();
			StringBuffer vsb = new StringBuffer();
			// A UUID column is generated only for tables on the system connection. Because it goes
			// in first, fsb is no longer empty, so each later field is prefixed with a comma.
			if(!uuidExists && tableMgr.isSystemConnect()) {
				fsb.append("UUID");
				this.uuidStr = AYxrPermanentObject.getPermanentUuid();
				vsb.append("'" + this.uuidStr + "'");
			}
			
			for(int i = 0; i < this.insertFieldList.elementValue.size(); i++) {
				YxrPermanentString insertFieldUuid = (YxrPermanentString)this.insertFieldList.elementValue.get(i);
				YxrPermanentTableFieldMgr fieldMgr = tableMgr.getFieldModelByUuid(insertFieldUuid);
				// Field UUIDs that do not resolve are skipped together with their values, so the
				// columns and values stay aligned.
				if(fieldMgr != null) {
					YxrPermanentString insertFieldValue = (YxrPermanentString)this.insertValueList.elementValue.get(i);
					String insertValueStr = insertFieldValue.toString();
					if(fsb.length() > 0) {
						fsb.append(",");
						vsb.append(",");
					}
					fsb.append(fieldMgr.fieldName.toString());
					int reflectType = fieldMgr.reflectType.getNumberIntValue(0);
					// Type 0 values are quoted as text. Type 3 values are read as epoch
					// milliseconds and turned into the connection's date SQL. Other types are
					// written as plain numbers when they parse and quoted otherwise.
					if(reflectType == 0) {
						vsb.append(YxrPermanentTableTableMgr.quoteText(insertValueStr));
					}else if(reflectType == 3) {
						try {
							long dateTime = Long.parseLong(insertValueStr);
							Date date = new Date(dateTime);
							String dateSqlStr = YxrBaseConnectServer.getInstance().getDateFieldTypeSql(date, tableMgr.connectUuid);
							vsb.append(dateSqlStr);
						}catch (Exception err) {
							err.printStackTrace();
							vsb.append(YxrPermanentTableTableMgr.quoteText(insertValueStr));
						}
					}else {
						try {
							// For example, " 1e3" is trimmed and written as 1000 by toPlainString.
							vsb.append(new BigDecimal(insertValueStr.trim()).toPlainString());
						}catch (NumberFormatException err) {
							vsb.append(YxrPermanentTableTableMgr.quoteText(insertValueStr));
						}
					}
				}
			}
			if(fsb.length() == 0) {
				return null;
			}
			
			// This statement uses the lower-cased tableName field, while getInsertTable returns
			// getTableName() unchanged.
			String tableNameStr = tableMgr.tableName.toString();
			tableNameStr = tableNameStr.toLowerCase();
			return "INSERT INTO " + tableNameStr + " (" + fsb.toString() + ") VALUES (" + vsb.toString() + ")";
		}
		return null;
	}
	
	public String getInsertTable() {
		return this.tableName;
	}
	
	public String getInsertUuid() {
		return this.uuidStr;
	}

}
