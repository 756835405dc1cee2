/*
 * Gives AYxrBaseConnect its SQL Server 2000 dialect: default driver class, address on port 1433
 * and user name, the JDBC URL format, column types and DDL for constraints, indexes, renames and
 * column changes. Validity is only a null check, so a pooled connection is dropped only when
 * checkConnectionTimeout reports it expired.
 */
package com.galvolor.connect;

import com.galvolor.permanent.YxrPermanentTableFieldMgr;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class YxrBaseConnectMssql2000 extends AYxrBaseConnect{
	public YxrBaseConnectMssql2000(){
		super();
		connectModel.name.elementValue="SqlServer2000\u8fde\u63a5";
		connectModel.baseDriver.elementValue="com.microsoft.jdbc.sqlserver.SQLServerDriver";
		connectModel.baseIpAddr.elementValue="127.0.0.1:1433";
		connectModel.baseUser.elementValue="sa";
	}
	public boolean checkConnectionValid(Connection conn){
		return conn==null?false:true;
	}
	public String getBaseDriverUrl(String ipAddr,String base){
		return "jdbc:microsoft:sqlserver://"+ipAddr+";DatabaseName="+base;
	}
	public boolean isSupportPaging(){
		return false;
	}
	public String getQuoteTransChar(){
		// A T-SQL fragment that closes the current literal, appends a one-quote string ('''') and
		// reopens the literal.
		return "'+''''+'";
	}
	public String getSqlCreate(YxrPermanentTableFieldMgr fieldModel){
		// A missing type gives 0 and so falls to VARCHAR; a missing length gives 255.
		int type=fieldModel.fieldType.elementValue==null?0:fieldModel.fieldType.elementValue.intValue();
		int length=fieldModel.fieldLength.elementValue==null?255:fieldModel.fieldLength.elementValue.intValue();
		int scale=fieldModel.fieldScale.elementValue==null?0:fieldModel.fieldScale.elementValue.intValue();
		String sql;
		switch(type){
		case YxrPermanentTableFieldMgr.NUMBER:
			sql=fieldModel.fieldName+" BIGINT";
			break;
		case YxrPermanentTableFieldMgr.DOUBLE:
			// A length or scale of 0 is replaced by 16 or 2, e.g. length 10 with scale 0 gives
			// DECIMAL(10,2), and length 0 with scale 4 gives DECIMAL(16,4).
			sql=fieldModel.fieldName+" DECIMAL("+(length==0?16:length)+","+(scale==0?2:scale)+")";
			break;
		default:
			sql=fieldModel.fieldName+" VARCHAR("+(length==0?255:length)+")";
			break;
		}
		return sql;
	}
	/**
	 * startIndex does not take part; the query returns the first endIndex rows of the wrapped
	 * select, e.g. endIndex 40 gives "SELECT TOP 40 * FROM (sql) A".
	 */
	public String getPagingRecordSql(String selectSql,int startIndex,int endIndex){
		//描述：返回分页查询的SQL查询语句
		//参数：(1)selectSql: SQL查询语句
		//      (2)startIndex: 开始页的判定索引
		//      (3)endIndex: 结束页的判定索引
		//返回：通过分页查询方式返回的数据
		return "SELECT TOP "+endIndex+" * FROM ("+selectSql+") A";
	}
	public String getCreateOnlyConstrainSql(String tableName,YxrPermanentTableFieldMgr fieldModel){
		// The constraint name UNIQUE_table_field must match the one built in
		// getDropOnlyConstrainSql so that the drop finds it.
		return "ALTER TABLE "+tableName+" ADD CONSTRAINT UNIQUE_"+tableName+"_"+fieldModel.fieldName+" UNIQUE ("+fieldModel.fieldName+")";
	}
	public String getDropOnlyConstrainSql(String tableName,YxrPermanentTableFieldMgr fieldModel){
		return "ALTER TABLE "+tableName+" DROP CONSTRAINT UNIQUE_"+tableName+"_"+fieldModel.fieldName;
	}
	public String getCreateIndexConstrainSql(String tableName,YxrPermanentTableFieldMgr fieldModel){
		return "CREATE INDEX INDEX_"+tableName+"_"+fieldModel.fieldName+" ON "+tableName+"("+fieldModel.fieldName+")";
	}
	public String getDropIndexConstrainSql(String tableName,YxrPermanentTableFieldMgr fieldModel){
		return "DROP INDEX INDEX_"+tableName+"_"+fieldModel.fieldName;
	}
	public String getRenameTableNameSql(String srcName,String dicName){
		return "SP_RENAME '"+srcName+"','"+dicName+"'";
	}
	public String getRenameFieldNameSql(String tableName,YxrPermanentTableFieldMgr srcModel,YxrPermanentTableFieldMgr dicModel){
		return "SP_RENAME '"+tableName+"."+srcModel.fieldName+"','"+dicModel.fieldName+"','COLUMN'";
	}
	public String getInsertFieldSql(String tableName,YxrPermanentTableFieldMgr fieldModel){
		return "ALTER TABLE "+tableName+" ADD "+getSqlCreate(fieldModel);
	}
	/**
	 * Returns one ALTER COLUMN built from the target definition. srcModel is not used, since
	 * renaming is done separately through getRenameFieldNameSql.
	 */
	public List getUpdateFieldSql(String tableName,YxrPermanentTableFieldMgr srcModel,YxrPermanentTableFieldMgr dicModel){
		List sqlList=new ArrayList();
		sqlList.add("ALTER TABLE "+tableName+" ALTER COLUMN "+getSqlCreate(dicModel));
		return sqlList;
	}
	public String getDeleteFieldSql(String tableName,YxrPermanentTableFieldMgr fieldModel){
		return "ALTER TABLE "+tableName+" DROP COLUMN "+fieldModel.fieldName;
	}
	public String getDateFieldSql(Date date){
		// Returns a quoted literal in the yyyy-MM-dd HH:mm:ss pattern set up by the base
		// constructor.
		return "'"+fieldDateFormat.format(date)+"'";
	}
}
