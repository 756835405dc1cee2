/*
 * Builds an SQL UPDATE statement from a table UUID, parallel SET field and value lists, and
 * parallel where field, relation and value lists. getUpdateSql resolves the table model through
 * YxrTableModelServer, formats each SET pair by the field's reflectType, and then builds the where
 * conditions in the same way as the delete builder. An unknown SET field is skipped, but an
 * unknown where field makes the method return null. It also returns null for an empty table UUID,
 * for empty or unequal SET lists, for an unknown table, or when no SET field resolves.
 */
package com.galvolor.permanent;

import com.galvolor.connect.server.YxrBaseConnectServer;
import com.galvolor.table.server.YxrTableModelServer;

import java.util.Date;

public class YxrPermanentBaseUpdate extends YxrPermanentPlate {
	
	/**
	 * Key for the table-model lookup; an empty value makes getUpdateSql return null.
	 */
	public YxrPermanentString		updateTableUuid = new YxrPermanentString();
	
	public YxrPermanentString		updateTableName = new YxrPermanentString();
	
	/**
	 * Entry i of this list is paired with entry i of updateValueList.
	 */
	public YxrPermanentList			updateFieldList = new YxrPermanentList();			// String
	
	public YxrPermanentList			updateValueList = new YxrPermanentList();			// String
	
	public YxrPermanentList			whereFieldList = new YxrPermanentList();			// String
	
	public YxrPermanentList			whereRelateList = new YxrPermanentList();			// String
	
	public YxrPermanentList			whereValueList = new YxrPermanentList();			// String

	public YxrPermanentBaseUpdate() {
		
	}

	public String toString() {
		
		String tableName = this.updateTableName.toString();
		String retStr = tableName.length() > 0 ? "向表[" + tableName + "]中" : "";
		retStr += "更新对象";
		return retStr;
	}
	
	public String getUpdateSql() {
		if(this.updateTableUuid.toString().length() == 0) {
			return null;
		}
		if(this.updateFieldList.elementValue.size() == 0) {
			return null;
		}
		// The values are read by the field index, so both lists must be the same length.
		if(this.updateFieldList.elementValue.size() != this.updateValueList.elementValue.size()) {
			return null;
		}
		YxrPermanentTableTableMgr tableMgr = YxrTableModelServer.getInstance().getTableModel(this.updateTableUuid);
		if(tableMgr != null) {
			@SuppressWarnings("unused")
			String tableName = tableMgr.getTableName();
			
			StringBuffer fsb = new StringBuffer();
			for(int i = 0; i < this.updateFieldList.elementValue.size(); i++) {
				YxrPermanentString updateFieldUuid = (YxrPermanentString)this.updateFieldList.elementValue.get(i);
				YxrPermanentTableFieldMgr fieldMgr = tableMgr.getFieldModelByUuid(updateFieldUuid);
				// An unresolved field is dropped without aborting; if every field is dropped, fsb
				// stays empty and the check after the loop returns null.
				if(fieldMgr != null) {
					YxrPermanentString updateFieldValue = (YxrPermanentString)this.updateValueList.elementValue.get(i);
					String updateFieldStr = updateFieldValue.toString();
					if(fsb.length() > 0) {
						fsb.append(",");
					}
					// reflectType 0 is quoted as text, and 3 is treated as a date; every other
					// value goes through quoteUnlessNumber.
					int reflectType = fieldMgr.reflectType.getNumberIntValue(0);
					if(reflectType == 0) {
						fsb.append(fieldMgr.fieldName + "=" + YxrPermanentTableTableMgr.quoteText(updateFieldStr));
					}else if(reflectType == 3) {
						try {
							// The value is read as epoch milliseconds and turned into a date
							// literal by the connect server for the table's connection; a
							// non-numeric value such as 2020-01-01 throws here and is quoted as
							// text instead.
							long dateTime = Long.parseLong(updateFieldStr);
							Date date = new Date(dateTime);
							String dateSqlStr = YxrBaseConnectServer.getInstance().getDateFieldTypeSql(date, tableMgr.connectUuid);
							fsb.append(fieldMgr.fieldName + "=" + dateSqlStr);
						}catch (Exception e) {
							fsb.append(fieldMgr.fieldName + "=" + YxrPermanentTableTableMgr.quoteText(updateFieldStr));
						}
					}else {
						fsb.append(fieldMgr.fieldName + "=" + YxrPermanentTableTableMgr.quoteUnlessNumber(updateFieldStr));
					}
				}
			}
			if(fsb.length() == 0) {
				return null;
			}
			
			StringBuffer wsb = new StringBuffer();
			// The where relate and value lists are read by the same index, so they need at least
			// as many entries as whereFieldList.
			for(int i = 0; i < this.whereFieldList.elementValue.size(); i++) {
				YxrPermanentString whereFieldUuid = (YxrPermanentString)this.whereFieldList.elementValue.get(i);
				YxrPermanentString whereRelatePer = (YxrPermanentString)this.whereRelateList.elementValue.get(i);
				YxrPermanentString whereFieldValue = (YxrPermanentString)this.whereValueList.elementValue.get(i);
				YxrPermanentTableFieldMgr fieldMgr = tableMgr.getFieldModelByUuid(whereFieldUuid);
				if(fieldMgr == null) {
					System.out.println("can not find field [UUID=" + whereFieldUuid + "], stop to update");
					return null;
				}
				String whereValueStr = whereFieldValue.toString();
				if(wsb.length() > 0) {
					wsb.append(" AND ");
				}
				int fieldType = fieldMgr.fieldType.getNumberIntValue(0);
				if(fieldType == 0) {
					String whereRelateStr = whereRelatePer.toString().trim().toUpperCase();
					if(whereRelateStr.equals("LIKE") || whereRelateStr.equals("NOT LIKE")) {
						wsb.append(fieldMgr.fieldName + " " + whereRelateStr + " '%" + whereValueStr.replace("'", "''") + "%'");
					}else if(whereRelateStr.equals("IN") || whereRelateStr.equals("NOT IN")) {
						// The IN handling matches the delete builder: x,y becomes ('x','y'), and a
						// SELECT value is kept as a subquery.
						boolean isSelectSql = whereValueStr.toUpperCase().startsWith("SELECT");
						if(!isSelectSql) {
							whereValueStr = whereValueStr.replaceAll("'", "");
							if(whereValueStr.length() > 0) {
								String[] valueArr = whereValueStr.split(",");
								StringBuffer valueSb = new StringBuffer();
								for(int j = 0; j < valueArr.length; j++) {
									if(valueSb.length() > 0) {
										valueSb.append(",");
									}
									valueSb.append("'" + valueArr[j] + "'");
								}
								whereValueStr = valueSb.toString();
							}else {
								whereValueStr = "''";
							}
						}
						wsb.append(fieldMgr.fieldName + " " + whereRelateStr + " (" + whereValueStr + ")");
					}else {
						wsb.append(fieldMgr.fieldName + " " + whereRelateStr + " " + YxrPermanentTableTableMgr.quoteText(whereValueStr));
					}
				}else {
					wsb.append(fieldMgr.fieldName + " " + whereRelatePer.toString() + " " + YxrPermanentTableTableMgr.quoteUnlessNumber(whereValueStr));
				}
			}
			
			StringBuffer sb = new StringBuffer();
			sb.append("UPDATE ");
			String tableNameStr = tableMgr.tableName.toString();
			tableNameStr = tableNameStr.toLowerCase();
			sb.append(tableNameStr);
			sb.append(" SET ");
			sb.append(fsb.toString());
			// With an empty where list the WHERE clause is omitted, so the statement sets the
			// values on every row of the table.
			if(wsb.length() > 0) {
				sb.append(" WHERE " + wsb.toString());
			}
			return sb.toString();
		}
		return null;
	}

}
