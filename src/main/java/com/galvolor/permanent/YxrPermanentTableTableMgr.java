/*
 * Describes the stored table that records table structures. Each instance holds a table's name,
 * description, ownership and connection settings, safety level and an ordered list of field
 * definitions. The constructor seeds that list with seven standard fields. The field list then
 * drives every derived product: a generated module data object, lookups by field id or name, a
 * validity check on field names, and INSERT, UPDATE, DELETE and SELECT statements built as text.
 * Static helpers quote text values and build the common WHERE fragments that callers can pass to
 * the update and delete builders.
 */
package com.galvolor.permanent;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class YxrPermanentTableTableMgr extends YxrPermanentTableStatic {
	//表     名
	public YxrPermanentString     tableName          =   new YxrPermanentString();
	//表的备注
	public YxrPermanentString     tableMemo          =   new YxrPermanentString();
	//共享表结构,不归属特定模块
	public YxrPermanentBoolean    shareTable         =   new YxrPermanentBoolean(false);
	//是否引用系统表结构
	public YxrPermanentBoolean    referTable         =   new YxrPermanentBoolean(false);
	//是否通过系统表结构映射得到
	public YxrPermanentBoolean    reflectTable       =   new YxrPermanentBoolean(false);
	//表结构所属模块
	public YxrPermanentString     moduleUuid         =   new YxrPermanentString();
	//表数据来源的连接ID，若为空表示当前数据库的信息
	public YxrPermanentString     connectUuid        =   new YxrPermanentString();
	//表的安全级别
	public YxrPermanentNumber     safeLevel          =   new YxrPermanentNumber(0L);
	//表操作参数
	public YxrPermanentString     safeParam          =   new YxrPermanentString();
	//字段清单
	public YxrPermanentList       fieldList          =   new YxrPermanentList();
	
	public YxrPermanentTableTableMgr() {
		// Calls the parent's getTableName explicitly, because this class's own override would only
		// read the still-empty tableName.
		tableName.elementValue = super.getTableName();
		tableMemo.elementValue = "记录表结构";
		// Every new definition starts with these seven shared fields in this fixed order, before
		// any table-specific fields are added.
		fieldList.elementValue.add(YxrPermanentTableFieldMgr.getUuidField());
		fieldList.elementValue.add(YxrPermanentTableFieldMgr.getCreateUserField());
		fieldList.elementValue.add(YxrPermanentTableFieldMgr.getCreateCompanyField());
		fieldList.elementValue.add(YxrPermanentTableFieldMgr.getCreateDateField());
		fieldList.elementValue.add(YxrPermanentTableFieldMgr.getRelateField());
		fieldList.elementValue.add(YxrPermanentTableFieldMgr.getFlowStatusField());
		fieldList.elementValue.add(YxrPermanentTableFieldMgr.getFlowInstanceField());
	}
	
	@Override
	public String getTableMemo() {
		return tableMemo.toString();
	}
	
	@Override
	public Object getEqualObject() {
		// The table name text serves as this object's identity key.
		return tableName.toString();
	}

	@Override
	public String getTableName() {		
		return tableName.toString();
	}
	
	/**
	 * Maps levels 0 to 4 to their descriptions. Any other value, such as -1 or 5, gets the
	 * unknown-level text.
	 */
	public String getSafeLevelMemo(int safeLevelInt) {
		if( safeLevelInt == 0 )
			return "普通安全级别，系统不对表结构的操作做任何监控。这是表结构默认的安全级别。";
		else if( safeLevelInt == 1 )
			return "记录用户操作，系统记录操作人员，操作（增加、修改、删除）动作，记录修改时间。";
		else if( safeLevelInt == 2 )
			return "记录操作详情，系统记录操作人员，操作（增加、修改、删除）动作，记录修改时间，并记录修改中改变的字段";
		else if( safeLevelInt == 3 )
			return "控制用户操作，系统需要通过密码才可以操作，操作后记录操作详情。";
		else if( safeLevelInt == 4 )
			return "绑定用户操作，设置当前级别时，只有指定人的员才能对表进行数据操作，并记录操作详情。";
		else
			return "未知安全级别";
	}
	
	@Override
	public String toString() {
		return tableName.toString();
	}
	
	/**
	 * 由表自动生成一个模块数据
	 * @return 由表对象自动生成的模块数据，当前表名为模块数据名称，这个模块数据只能按照表名进行全字段查询
	 */
	public YxrPermanentModuleData getTableModuleData() {
		// The module data reuses this table's uuid and module. It gets one database-sourced cell
		// that names this table and has one result cell per field. For a table with fields UUID
		// and NAME, this gives two result cells whose uuid and fieldUuid are both the field's
		// uuid.
		YxrPermanentModuleData moduleData = new YxrPermanentModuleData();
		moduleData.uuid.elementValue       = uuid.elementValue;
		moduleData.dataName.elementValue   = tableName.elementValue;
		moduleData.moduleUuid.elementValue = moduleUuid.elementValue;
		moduleData.dataMemo.elementValue   = "由"+tableName.elementValue+"直接生成";
		moduleData.shareData.elementValue  = new Boolean(true);
		YxrPermanentModuleCellFromBase moduleCell = new YxrPermanentModuleCellFromBase();
		moduleData.dataGroup.elementValue.add(moduleCell);
		moduleCell.tableList.elementValue.add(uuid);
		for( int i=0; i<fieldList.elementValue.size(); i++ ) {
			YxrPermanentTableFieldMgr fieldModel = (YxrPermanentTableFieldMgr)fieldList.elementValue.get(i);
			YxrPermanentResultCell resultCell = new YxrPermanentResultCell();
			resultCell.uuid.elementValue = fieldModel.uuid.elementValue;
			resultCell.tableUuid.elementValue = uuid.elementValue;
			resultCell.fieldUuid.elementValue = fieldModel.uuid.elementValue;
			resultCell.cellName.elementValue  = fieldModel.fieldName.toString();
			moduleCell.resultList.elementValue.add(resultCell);
		}
		return moduleData;
	}
	
	public YxrPermanentTableFieldMgr getFieldModelByUuid(YxrPermanentString fieldUuid) {
		// Linear search that returns the first field whose uuid equals the argument, or null when
		// none matches.
		YxrPermanentTableFieldMgr fieldModel = null;
		for( int i=0; i<fieldList.elementValue.size(); i++ ) {
			fieldModel = (YxrPermanentTableFieldMgr)fieldList.elementValue.get(i);
			if( fieldModel.uuid.equals(fieldUuid) )
				return fieldModel;
		}
		return null;
	}
	
	public YxrPermanentTableFieldMgr getFieldModelByName(YxrPermanentString fieldName) {
		YxrPermanentTableFieldMgr fieldModel = null;
		for( int i=0; i<fieldList.elementValue.size(); i++ ) {
			fieldModel = (YxrPermanentTableFieldMgr)fieldList.elementValue.get(i);
			if( fieldModel.fieldName.equals(fieldName) )
				return fieldModel;
		}
		return null;
	}
	
	@Override
	public String checkObjectValid() {
		// Returns null when the definition is valid and a message otherwise. Duplicates are
		// detected by using each fieldName object as a HashMap key, so they depend on that type's
		// equals and hashCode.
		Map fieldNameMap = new HashMap();
		if( fieldList.elementValue.size() == 0 )
			return "表中至少有一个字段";
		for( int i=0; i<fieldList.elementValue.size(); i++ ) {
			YxrPermanentTableFieldMgr field = (YxrPermanentTableFieldMgr)fieldList.elementValue.get(i);
			if( fieldNameMap.get(field.fieldName) != null )
				//代表有重复的字段
				return field+"字段名出现重复";
			else
				//记录在MAP中
				fieldNameMap.put(field.fieldName, field.fieldName);
		}
		return null;
	}
	
	/**是否系统表*/
	public boolean isSystemTable() {
		// A table counts as a system table only when it is neither referenced nor reflected from
		// another structure.
		boolean isRefer = referTable.getBooleanValue();//是否引用
		boolean isReflect = reflectTable.getBooleanValue();//是否映射
		if( isRefer || isReflect ) {
			return false;
		} else {
			return true;
		}
	}
	/**是否系统连接*/
	public boolean isSystemConnect() {
		// An empty connection id means the table lives in the current database.
		if( connectUuid == null 
				|| connectUuid.toString().length() == 0 ) {
			return true;
		} else {
			return false;
		}
	}
	
	// 数据库表有关
	public String getInsertSql(YxrPermanentMap valueMap) {
		StringBuffer fsb = new StringBuffer();//字段清单
		StringBuffer vsb = new StringBuffer();//字段值清单
		// Skips fields absent from the map, string fields whose value is null, and non-string
		// fields whose text is empty. A string value O'Neil is written as 'O''Neil'.
		for( int i=0; i<fieldList.elementValue.size(); i++ ) {
			YxrPermanentTableFieldMgr fieldModel = (YxrPermanentTableFieldMgr)fieldList.elementValue.get(i);
			AYxrPermanentObject fieldValue = (AYxrPermanentObject)valueMap.elementValue.get(fieldModel.fieldName);
			if( fieldValue == null ) {
				continue;
			}
			int fieldType = fieldModel.fieldType.elementValue.intValue();//0字符型
			if( fieldType == 0 ) {//字符型
				YxrPermanentString fieldStringPer = (YxrPermanentString)fieldValue;
				if( fieldStringPer.elementValue == null ) {//空字符串、表示空值
					continue;
				}
			}
			String fieldString = fieldValue.toString();
			if( fieldType == 0 || fieldString.length() != 0 ) {
				if( fsb.length() > 0 ) {
					fsb.append(",");
					vsb.append(",");
				}
				fsb.append(fieldModel.fieldName.toString());
				if( fieldType == 0 ) {//字符型
					vsb.append(quoteText(fieldString));
				} else {
					vsb.append(fieldString);
				}
			}
		}
		StringBuffer sb = new StringBuffer();
		sb.append("INSERT INTO ");
		String tableNameStr = tableName.toString();
		// The table name is lowercased in every generated statement.
		tableNameStr = tableNameStr.toLowerCase();
		sb.append(tableNameStr);
		sb.append("("+fsb+")");
		sb.append(" VALUES ");
		sb.append("("+vsb+")");
		return sb.toString();
	}
	
	public String getUpdateSql(YxrPermanentMap valueMap, String whereStr) {
		StringBuffer usb = new StringBuffer();//修改清单
		for( int i=0; i<fieldList.elementValue.size(); i++ ) {
			YxrPermanentTableFieldMgr fieldModel = (YxrPermanentTableFieldMgr)fieldList.elementValue.get(i);
			AYxrPermanentObject fieldValue = (AYxrPermanentObject)valueMap.elementValue.get(fieldModel.fieldName);
			// The UUID column is never updated, so a row's key stays fixed. Fields missing from
			// the map are left untouched.
			if( fieldValue == null || fieldModel.fieldName.toString().equals("UUID") ) {
				continue;
			}
			if( usb.length() > 0 ) {
				usb.append(",");
			}
			usb.append(fieldModel.fieldName.toString());
			usb.append("=");
			if( fieldValue == null ) {//空字符串、表示空值
				usb.append("NULL");
			} else {
				int fieldType = fieldModel.fieldType.elementValue.intValue();//0字符型
				// A null string value and an empty non-string value both become NULL. For example,
				// NAME holding null and AGE holding 5 give "NAME=NULL,AGE=5".
				if( fieldType == 0 ) {//字符型
					YxrPermanentString fieldStringPer = (YxrPermanentString)fieldValue;
					if( fieldStringPer.elementValue == null ) {//空字符串、表示空值
						usb.append("NULL");
					} else {
						usb.append(quoteText(fieldStringPer.elementValue.toString()));
					}
				} else {
					String fieldString = fieldValue.toString();
					if( fieldString.length() == 0 ) {
						usb.append("NULL");
					} else {
						usb.append(fieldString);
					}
				}
			}
		}
		StringBuffer sb = new StringBuffer();
		sb.append("UPDATE ");
		String tableNameStr = tableName.toString();
		tableNameStr = tableNameStr.toLowerCase();
		sb.append(tableNameStr);
		sb.append(" SET ");
		sb.append(usb.toString());
		// A null or empty whereStr yields a statement with no WHERE clause, which applies to every
		// row.
		if( whereStr != null && whereStr.length() > 0 ) {
			sb.append( " WHERE " );
			sb.append( whereStr );
		}
		return sb.toString();
	}
	
	@Override
	public String getDeleteSql(String whereStr) {
		StringBuffer sb = new StringBuffer();
		sb.append("DELETE FROM ");
		String tableNameStr = tableName.toString();
		tableNameStr = tableNameStr.toLowerCase();
		sb.append(tableNameStr);
		if( whereStr != null && whereStr.length() > 0 ) {
			sb.append( " WHERE " );
			sb.append( whereStr );
		}
		return sb.toString();
	}
	
	public String getSelectSql() {
		StringBuffer sb = new StringBuffer();
		sb.append("SELECT ");
		for( int i=0; i<fieldList.elementValue.size(); i++ ) {
			if( i > 0 )
				sb.append(",");
			YxrPermanentTableFieldMgr field = (YxrPermanentTableFieldMgr)fieldList.elementValue.get(i);
			// Each column is aliased to its own name, so a field NAME yields "NAME NAME".
			sb.append(field.fieldName+" "+field.fieldName);
		}
		String tableTableName = tableName.toString();
		tableTableName = tableTableName.toLowerCase();
		sb.append(" FROM "+tableTableName);
		return sb.toString();
	}
	
	public static String quoteText(String text) {
		// A null text becomes '' and each single quote is doubled.
		return "'" + (text == null ? "" : text.replace("'", "''")) + "'";
	}
	
	public static String quoteUnlessNumber(String text) {
		// A plain number such as -12 or 3.5 is written bare, trimmed; any other text is quoted.
		String trimmed = text.trim();
		// The pattern is matched against the trimmed copy, but quoting uses the original text, so
		// " abc " keeps its spaces. 1e5 does not match and is quoted. A null text fails at trim.
		return trimmed.matches("-?\\d+(\\.\\d+)?") ? trimmed : quoteText(text);
	}
	
	public static String getUuidWhere(String uuid) {
		return "UUID="+quoteText(uuid);
	}
	
	public static String getCreateUserWhere(String createUser) {
		return "CREATEUSER="+quoteText(createUser);
	}
	
	public static String getCreateCompanyWhere(String createCompany) {
		return "CREATECOMPANY="+quoteText(createCompany);
	}
	
	public static String getCreateDateWhere(Date startDate, Date endDate) {
		StringBuffer sb = new StringBuffer();
		if( startDate != null ) {
			if( sb.length() > 0 ) {
				sb.append(" AND ");
			}
			// Dates are compared as epoch milliseconds. A start of 1000 and an end of 2000 give
			// "CREATEDATE>=1000 AND CREATEDATE<2000". Passing two nulls gives an empty string.
			sb.append("CREATEDATE>="+startDate.getTime());
		}
		if( endDate != null ) {
			if( sb.length() > 0 ) {
				sb.append(" AND ");
			}
			sb.append("CREATEDATE<"+endDate.getTime());
		}
		return sb.toString();
	}
	
	public static String getParentRelateWhere(String parentRelate) {
		return "PARENTRELATE="+quoteText(parentRelate);
	}
	
	public static String getFlowStatusWhere(int flowStatus) {
		// The status is a number, so it is written without quotes.
		return "FLOWSTATUS="+flowStatus;
	}
	
	public static String getFlowInstanceWhere(String flowInstance) {
		return "FLOWINSTANCE="+quoteText(flowInstance);
	}
	
	public static String getConnectWhere(String connectUuid) {
		return "CONNECTUUID="+quoteText(connectUuid);
	}
}
