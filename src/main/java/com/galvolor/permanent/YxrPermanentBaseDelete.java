/*
 * Builds an SQL DELETE statement for one table from a table UUID and three parallel lists that
 * hold where-clause field UUIDs, relation operators and values. getDeleteSql resolves the table
 * model through the YxrTableModelServer singleton and each field through that table model, then
 * joins one condition per field with AND. It returns null when the table UUID is empty, when there
 * are no conditions, when the table is not found or when any where field cannot be resolved.
 */
package com.galvolor.permanent;

import com.galvolor.table.server.YxrTableModelServer;

public class YxrPermanentBaseDelete extends YxrPermanentPlate {
	
	/**
	 * Key for the table-model lookup; when its text is empty, getDeleteSql returns null at once.
	 */
	public YxrPermanentString		deleteTableUuid = new YxrPermanentString();
	
	/**
	 * Read only by toString to describe the operation.
	 */
	public YxrPermanentString		deleteTableName = new YxrPermanentString();
	
	/**
	 * The three where lists are read by the same index i, so the relate and value lists need at
	 * least as many entries as this one.
	 */
	public YxrPermanentList			whereFieldList = new YxrPermanentList();			// String
	
	public YxrPermanentList			whereRelateList = new YxrPermanentList();			// String
	
	public YxrPermanentList			whereValueList = new YxrPermanentList();			// String

	public YxrPermanentBaseDelete() {
		
	}

	public String toString() {
		
		String tableName = this.deleteTableName.toString();
		// The table-name prefix is added only when the name is non-empty.
		String retStr = tableName.length() > 0 ? "从表[" + tableName + "]中" : "";
		retStr += "删除对象";
		return retStr;
	}
	
	public String getDeleteSql() {
		if(this.deleteTableUuid.toString().length() == 0) {
			return null;
		}
		// With no where field at all the method refuses to build a delete.
		if(this.whereFieldList.elementValue.size() == 0) {
			System.out.println("stop to operate by no condition");
			return null;
		}
		YxrPermanentTableTableMgr tableMgr = YxrTableModelServer.getInstance().getTableModel(this.deleteTableUuid);
		if(tableMgr != null) {
			@SuppressWarnings("unused")
			String tableName = tableMgr.getTableName();
			
			StringBuffer wsb = new StringBuffer();
			for(int i = 0; i < this.whereFieldList.elementValue.size(); i++) {
				YxrPermanentString whereFieldUuid = (YxrPermanentString)this.whereFieldList.elementValue.get(i);
				YxrPermanentTableFieldMgr fieldMgr = tableMgr.getFieldModelByUuid(whereFieldUuid);
				if(fieldMgr == null) {
					System.out.println("not find field[UUID=" + whereFieldUuid + "], stop to delete");
					return null;
				}
				YxrPermanentString whereRelatePer = (YxrPermanentString)this.whereRelateList.elementValue.get(i);
				YxrPermanentString whereFieldValue = (YxrPermanentString)this.whereValueList.elementValue.get(i);
				String whereValueStr = whereFieldValue.toString();
				if(wsb.length() > 0) {
					wsb.append(" AND ");
				}
				// A fieldType of 0 gets the relation trimmed and upper-cased and its value quoted
				// as text; any other type uses the relation as given and quoteUnlessNumber.
				int fieldType = fieldMgr.fieldType.getNumberIntValue(0);
				if(fieldType == 0) {
					String whereRelateStr = whereRelatePer.toString().trim().toUpperCase();
					if(whereRelateStr.equals("LIKE") || whereRelateStr.equals("NOT LIKE")) {
						// Single quotes in the value are doubled and the value is wrapped in % on
						// both sides, so O'Brien gives name LIKE '%O''Brien%'.
						wsb.append(fieldMgr.fieldName + " " + whereRelateStr + " '%" + whereValueStr.replace("'", "''") + "%'");
					}else if(whereRelateStr.equals("IN") || whereRelateStr.equals("NOT IN")) {
						// A value starting with SELECT is kept as a subquery; otherwise quotes are
						// stripped and each comma-separated item is re-quoted, so a,'b' becomes
						// ('a','b') and an empty value becomes ('').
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
			if(wsb.length() == 0) {
				System.out.println("stop to delete data by no condition");
				return null;
			}
			
			StringBuffer sb = new StringBuffer();
			sb.append("DELETE FROM ");
			String tableNameStr = tableMgr.tableName.toString();
			// The table name is lower-cased before it goes into the statement.
			tableNameStr = tableNameStr.toLowerCase();
			sb.append(tableNameStr);
			sb.append(" WHERE " + wsb.toString());
			return sb.toString();
		}
		return null;
	}

}
