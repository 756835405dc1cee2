/*
 * Supplies MySQL-specific defaults and SQL text for the shared connection base class. The
 * constructor fills the inherited connection model, and each method turns a table name or field
 * model into a DDL, paging or date fragment. getSqlCreate is the one column-definition builder,
 * reused by the rename, add and update statements, so a change to its type mapping reaches all
 * three. Every ALTER statement here lower-cases the table name but passes field names through as
 * given.
 */
package com.galvolor.connect;

import com.galvolor.permanent.YxrPermanentTableFieldMgr;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class YxrBaseConnectMysql extends AYxrBaseConnect
{
	/**
	 * Character set placed in the characterEncoding parameter of the JDBC URL built by
	 * getBaseDriverUrl.
	 */
	private static final String   BASE_ENCODE     = "UTF-8";

	/**
	 * Fills the inherited connection model with defaults: a display name, the driver class, a
	 * local host on MySQL's standard port 3306, and a user.
	 */
	public YxrBaseConnectMysql()
	{
		connectModel.name.elementValue = "Mysql连接";

		connectModel.baseDriver.elementValue = "org.gjt.mm.mysql.Driver";
		connectModel.baseIpAddr.elementValue = "127.0.0.1:3306";
		connectModel.baseUser.elementValue = "root";
	}

	/**
	 * 检测连接是否有效
	 */
	public boolean checkConnectionValid(Connection conn)
	{
		// Only a null check; no query is sent to the server, unlike the Oracle variant.
		return conn != null;
	}

	/**
	 * 获取数据库的驱动字符串
	 */
	public String getBaseDriverUrl(String ipAddr,String base)
	{
		return "jdbc:mysql://"+ipAddr+"/"+base+"?useUnicode=true&characterEncoding="+BASE_ENCODE;
	}

	/**
	 * 根据模型，生成创表语句中的一个字段的创建字符串
	 */
	public String getSqlCreate(YxrPermanentTableFieldMgr fieldModel)
	{
		// Each missing part of the model falls back to a default (type 0, length 255, scale 0),
		// and the same default is passed to getNumberIntValue.
		int type = 0;
		if(fieldModel.fieldType!=null)
			type= fieldModel.fieldType.getNumberIntValue(0);
		int length = 255;
		if(fieldModel.fieldLength!=null)
			length = fieldModel.fieldLength.getNumberIntValue(255);
		int scale = 0;
		if(fieldModel.fieldScale!=null)
			scale = fieldModel.fieldScale.getNumberIntValue(0);

		String s;
		// NUMBER becomes BIGINT and ignores length. For DOUBLE, a length or scale of 0 becomes 16
		// or 2, so length 0 and scale 0 give DECIMAL(16,2). Any other type value becomes VARCHAR,
		// with length 0 turned back into 255.
		switch(type)
		{
			case YxrPermanentTableFieldMgr.NUMBER:
				s =  fieldModel.fieldName+" BIGINT";
				break;
			case YxrPermanentTableFieldMgr.DOUBLE:
				if(length==0)
					length = 16;
				if(scale==0)
					scale=2;
				s =  fieldModel.fieldName+" DECIMAL("+length+","+scale+")";
				break;
			default:
				if(length==0)
					length = 255;
				s = fieldModel.fieldName+" VARCHAR("+length+")";
		}
		return s;
	}

	/**
	 * 获取一个连接符号
	 */
	public String getQuoteTransChar()
	{
		// Returns the same fragment as the Oracle variant.
		return "'||''''||'";
	}

	/**
	 * 获取创建一个唯一约束的sql
	 */
	public String getCreateOnlyConstrainSql(String tableName , YxrPermanentTableFieldMgr fieldModel)
	{
		// The field name goes into the parentheses unchanged; only the table name is lower-cased.
		return "ALTER TABLE "+tableName.toLowerCase()+" ADD UNIQUE ("+fieldModel.fieldName+")";//ALTER TABLE t_task_info ADD UNIQUE (PRODUCT_NAME)
	}

	/**
	 * 获取删除一个唯一约束的sql
	 */
	public String getDropOnlyConstrainSql(String tableName , YxrPermanentTableFieldMgr fieldModel)
	{
		// Drops an index named after the field, which matches MySQL's habit of naming an unnamed
		// UNIQUE key after its first column, as the create method leaves it unnamed.
		return "ALTER TABLE "+tableName.toLowerCase()+" DROP INDEX "+fieldModel.fieldName;//ALTER TABLE t_task_info DROP INDEX PRODUCT_NAME
	}

	/**
	 * 获取创建一个索引的sql
	 */
	public String getCreateIndexConstrainSql(String tableName , YxrPermanentTableFieldMgr fieldModel)
	{
		// Left unnamed like the unique key, so MySQL names the index after the column and
		// getDropIndexConstrainSql can find it by the field name.
		return "ALTER TABLE "+tableName.toLowerCase()+" ADD INDEX ("+fieldModel.fieldName+")";//ALTER TABLE t_task_info ADD INDEX (PRODUCT_ID)
	}

	/**
	 * 获取删除一个索引的sql
	 */
	public String getDropIndexConstrainSql(String tableName , YxrPermanentTableFieldMgr fieldModel)
	{
		return "ALTER TABLE "+tableName.toLowerCase()+" DROP INDEX "+fieldModel.fieldName;//ALTER TABLE  t_task_info  DROP INDEX  PRODUCT_ID
	}

	/**
	 * 重命名一个 表名
	 * @param srcName
	 * @param dicName
	 * @return
	 */
	public String getRenameTableNameSql(String srcName, String dicName)
	{
		return "ALTER TABLE "+srcName.toLowerCase()+" RENAME TO "+dicName.toLowerCase();
	}

	/**
	 * 重命名一个 字段
	 * @param tableName
	 * @param srcModel
	 * @param dicModel
	 * @return
	 */
	public String getRenameFieldNameSql(String tableName , YxrPermanentTableFieldMgr srcModel , YxrPermanentTableFieldMgr dicModel)
	{
		// CHANGE takes the old name followed by a complete column definition, so a rename also
		// restates the type taken from dicModel through getSqlCreate.
		return "ALTER TABLE "+tableName.toLowerCase()+" CHANGE "+srcModel.fieldName+" "+getSqlCreate(dicModel);
	}

	/**
	 * 插入一个 字段
	 * @param tableName
	 * @param fieldModel
	 * @return
	 */
	public String getInsertFieldSql(String tableName , YxrPermanentTableFieldMgr fieldModel)
	{
		return "ALTER TABLE "+tableName.toLowerCase()+" ADD "+getSqlCreate(fieldModel);
	}

	/**
	 * 更新一个 字段
	 * @param tableName
	 * @param srcModel
	 * @param dicModel
	 * @return
	 */
	public List getUpdateFieldSql(String tableName , YxrPermanentTableFieldMgr srcModel , YxrPermanentTableFieldMgr dicModel)
	{
		tableName = tableName.toLowerCase();
		List sqlList = new ArrayList();
		// One CHANGE statement both renames and retypes, so the list holds a single entry, where
		// the Oracle variant needs four steps.
		sqlList.add( "ALTER TABLE "+tableName+" CHANGE "+srcModel.fieldName+" "+getSqlCreate(dicModel) );
		return sqlList;
	}

	/**
	 * 删除一个 字段
	 * @param tableName
	 * @param fieldModel
	 * @return
	 */
	public String getDeleteFieldSql(String tableName , YxrPermanentTableFieldMgr fieldModel)
	{
		return "ALTER TABLE "+tableName.toLowerCase()+" DROP COLUMN "+fieldModel.fieldName;
	}

	/**
	 * 获取日期节点的sql内容
	 */
	public String getDateFieldSql(Date date)
	{
		// Wraps the base class's fieldDateFormat output in single quotes so it is sent as a string
		// literal.
		return "'"+fieldDateFormat.format(date)+"'";
	}

	/**
	 * 分页 语句
	 * @param selectSql
	 * @param startIndex
	 * @param endIndex
	 * @return
	 */
	public String getPagingRecordSql(String selectSql,int startIndex,int endIndex)
	{
		// LIMIT takes an offset and a row count, so the count is derived. Start 20 and end 30 give
		// LIMIT 20,10, which returns the 0-based rows 20 to 29.
		int recordCount = endIndex-startIndex;
		return selectSql+" LIMIT "+startIndex+","+recordCount;
	}

	/**
	 * 是否支持分页操作
	 * @return
	 */
	public boolean isSupportPaging()
	{
		// Tells callers that getPagingRecordSql produces a real LIMIT clause for this dialect.
		return true;
	}
}
