/*
 * Supplies Oracle-specific defaults and SQL text for the shared connection base class. Unlike the
 * MySQL variant, it checks a connection by running a query, names indexes from a hash of table and
 * field, and turns a column change into an add, copy, drop and rename sequence. getSqlCreate feeds
 * both getInsertFieldSql and getUpdateFieldSql, and getRenameFieldNameSql supplies the last step
 * of the update. Table and field names are used as given, not lower-cased.
 */
package com.galvolor.connect;

import com.galvolor.permanent.YxrPermanentTableFieldMgr;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class YxrBaseConnectOracle extends AYxrBaseConnect
{
	public YxrBaseConnectOracle()
	{
		// The defaults point at a local host on port 1521, Oracle's usual listener port, with the
		// thin driver class.
		connectModel.name.elementValue = "Oracle连接";

		connectModel.baseDriver.elementValue = "oracle.jdbc.driver.OracleDriver";
		connectModel.baseIpAddr.elementValue = "127.0.0.1:1521";
		connectModel.baseUser.elementValue = "oracle";
	}

	/**
	 * 检测连接是否有效
	 */
	public boolean checkConnectionValid(Connection conn)
	{
		Statement st = null;
		ResultSet rs = null;
		boolean isValid = false;
		try
		{
			// Runs a trivial query against DUAL. Only reaching the next line without an exception
			// marks the connection valid, so a null, closed or broken connection returns false.
			st = conn.createStatement();
			rs = st.executeQuery("SELECT SYSDATE FROM DUAL");
			isValid = true;
		}
		catch (Exception e){}
		// Each close sits in its own try block, so a null rs or st after an early failure does not
		// stop the other close; close errors are ignored.
		try {rs.close();} catch (Exception e){}
		try {st.close();} catch (Exception e){}
		return isValid;
	}

	/**
	 * 获取数据库的驱动字符串
	 */
	public String getBaseDriverUrl(String ipAddr,String base)
	{
		return "jdbc:oracle:thin:@"+ipAddr+":"+base;
	}

	/**
	 * 根据模型，生成创表语句中的一个字段的创建字符串
	 */
	public String getSqlCreate(YxrPermanentTableFieldMgr fieldModel)
	{
		int defaultLength = 255;
		// Reads elementValue directly, so the field type value must be set. A null length falls
		// back to 255 and a null scale to 0.
		int type = fieldModel.fieldType.elementValue.intValue();
		int length = fieldModel.fieldLength.elementValue==null?defaultLength:fieldModel.fieldLength.elementValue.intValue();
		int scale = fieldModel.fieldScale.elementValue==null?0:fieldModel.fieldScale.elementValue.intValue();
		String s;
		// A length of 0 gets a per-type default: NUMBER(8,0) for NUMBER, NUMBER(16,…) for DOUBLE
		// (where scale 0 also becomes 2), and VARCHAR2(255) otherwise. Example: DOUBLE with length
		// 10 and scale 0 gives NUMBER(10,2).
		switch(type)
		{
			case YxrPermanentTableFieldMgr.NUMBER:
				s = fieldModel.fieldName+" NUMBER("+(length==0?8:length)+",0)";
				break;
			case YxrPermanentTableFieldMgr.DOUBLE:
				s = fieldModel.fieldName+" NUMBER("+(length==0?16:length)+","+(scale==0?2:scale)+")";
				break;
			default:
				s = fieldModel.fieldName+" VARCHAR2("+(length==0?defaultLength:length)+")";
		}
		return s;
	}

	/**
	 * 获取一个连接符号
	 */
	public String getQuoteTransChar()
	{
		// Returns the same fragment as the MySQL variant.
		return "'||''''||'";
	}


	/**
	 * 获取创建一个唯一约束的sql
	 */
	public String getCreateOnlyConstrainSql(String tableName , YxrPermanentTableFieldMgr fieldModel)
	{
		// The name comes from the hash of "table_field", so create and drop work out the same name
		// without storing it. This derivation must stay identical in getDropOnlyConstrainSql, or
		// the drop will target another name.
		String uniqueName = tableName+"_"+fieldModel.fieldName;
		uniqueName = "UNIQUE_"+Math.abs(uniqueName.hashCode());
		return "CREATE UNIQUE INDEX "+uniqueName+" ON "+tableName+"("+fieldModel.fieldName+")";
	}

	/**
	 * 获取删除一个唯一约束的sql
	 */
	public String getDropOnlyConstrainSql(String tableName , YxrPermanentTableFieldMgr fieldModel)
	{
		// Recomputes the name exactly as getCreateOnlyConstrainSql does; DROP INDEX needs only the
		// name, not the table.
		String uniqueName = tableName+"_"+fieldModel.fieldName;
		uniqueName = "UNIQUE_"+Math.abs(uniqueName.hashCode());
		return "DROP INDEX "+uniqueName;
	}

	/**
	 * 获取创建一个索引的sql
	 */
	public String getCreateIndexConstrainSql(String tableName , YxrPermanentTableFieldMgr fieldModel)
	{
		// The INDEX_ prefix keeps plain indexes apart from UNIQUE_ ones built from the same table
		// and field hash.
		String indexName = tableName+"_"+fieldModel.fieldName;
		indexName = "INDEX_"+Math.abs(indexName.hashCode());
		return "CREATE INDEX "+indexName+" ON "+tableName+"("+fieldModel.fieldName+")";
	}

	/**
	 * 获取删除一个索引的sql
	 */
	public String getDropIndexConstrainSql(String tableName , YxrPermanentTableFieldMgr fieldModel)
	{
		String indexName = tableName+"_"+fieldModel.fieldName;
		indexName = "INDEX_"+Math.abs(indexName.hashCode());
		return "DROP INDEX "+indexName;
	}

	/**
	 * 重命名一个 表名
	 * @param srcName
	 * @param dicName
	 * @return
	 */
	public String getRenameTableNameSql(String srcName, String dicName)
	{
		// Both names pass through unchanged, unlike the MySQL variant, which lower-cases them.
		return "ALTER TABLE "+srcName+" RENAME TO "+dicName;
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
		// RENAME COLUMN changes only the name, so dicModel's type is not applied here;
		// getUpdateFieldSql sets the type in its earlier steps.
		return "ALTER TABLE "+tableName+" RENAME COLUMN "+srcModel.fieldName+" TO "+dicModel.fieldName;
	}

	/**
	 * 插入一个 字段
	 * @param tableName
	 * @param fieldModel
	 * @return
	 */
	public String getInsertFieldSql(String tableName , YxrPermanentTableFieldMgr fieldModel)
	{
		// The column definition is wrapped in parentheses, as Oracle's ADD syntax allows.
		return "ALTER TABLE "+tableName+" ADD ( "+getSqlCreate(fieldModel)+" )";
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
		List sqlList = new ArrayList();
		YxrPermanentTableFieldMgr tmpFieldModel=null;
		try
		{
			// The temporary column copies every type-related part of dicModel, and its name comes
			// from the clock in milliseconds modulo 1,000,000, for example TMP_123456.
			tmpFieldModel = new YxrPermanentTableFieldMgr();
			tmpFieldModel.fieldName.elementValue = "TMP_"+(System.currentTimeMillis()%1000000);
			tmpFieldModel.fieldMemo = dicModel.fieldMemo;
			tmpFieldModel.fieldType = dicModel.fieldType;
			tmpFieldModel.fieldLength = dicModel.fieldLength;
			tmpFieldModel.fieldScale = dicModel.fieldScale;
			tmpFieldModel.isOnly = dicModel.isOnly;
			tmpFieldModel.isNull = dicModel.isNull;
			tmpFieldModel.isIndex = dicModel.isIndex;
		}
		catch(Exception e){}

		// The statements are meant to run in list order: add the temporary column with the new
		// type, copy values over from the source column, drop the source column, then the RENAME
		// COLUMN text from getRenameFieldNameSql.
		sqlList.add( "ALTER TABLE "+tableName+" ADD ( "+getSqlCreate(tmpFieldModel)+" )" );
		sqlList.add( "UPDATE "+tableName+" SET "+tmpFieldModel.fieldName+"="+srcModel.fieldName );
		sqlList.add( "ALTER TABLE "+tableName+" DROP ( "+srcModel.fieldName+" )" );
		sqlList.add( getRenameFieldNameSql(tableName,srcModel,dicModel) );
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
		// Oracle's parenthesised DROP form, the same one getUpdateFieldSql uses for its drop step.
		return "ALTER TABLE "+tableName+" DROP ( "+fieldModel.fieldName+" )";
	}

	/**
	 * 获取日期节点的sql内容
	 */
	public String getDateFieldSql(Date date)
	{
		// The TO_DATE mask makes Oracle parse the text as year-month-day and 24-hour time, so
		// fieldDateFormat must produce that layout.
		return "TO_DATE('"+fieldDateFormat.format(date)+"','YYYY-MM-DD HH24:MI:SS')";
	}

	/**
	 * 获取分页语句
	 */
	public String getPagingRecordSql(String selectSql,int startIndex,int endIndex)
	{
		// ROWNUM is capped in the inner query before RN is filtered, because ROWNUM cannot be
		// filtered by a lower bound directly. Both ends are 1-based and inclusive, so start 21 and
		// end 30 return rows 21 to 30. The MySQL variant instead treats start as a 0-based offset.
		return "SELECT * FROM (SELECT A.*, ROWNUM RN FROM ("+selectSql+") A WHERE ROWNUM<="+endIndex+") WHERE RN>="+startIndex;
	}

	/**
	 * 是否支持分页操作
	 * @return
	 */
	public boolean isSupportPaging()
	{
		return true;
	}
}
