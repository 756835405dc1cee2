/*
 * Sets the FLOWSTATUS column for the current flow instance in a table chosen by UUID. executeCode
 * splits its parameter into a table UUID and a status value and looks up the table structure. It
 * then turns the value into an SQL literal with toSqlValue and runs one UPDATE through the base
 * operation server. It returns "SUCCESS", or a message naming the missing table or the failed
 * statement.
 */
package com.galvolor.work.flow.system;

import com.galvolor.connect.server.YxrBaseOperateServer;
import com.galvolor.permanent.YxrPermanentBoolean;
import com.galvolor.permanent.YxrPermanentNode;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentTableAuthorUser;
import com.galvolor.permanent.YxrPermanentTableFlow;
import com.galvolor.permanent.YxrPermanentTableFlowInstance;
import com.galvolor.permanent.YxrPermanentTableNodeInstance;
import com.galvolor.permanent.YxrPermanentTableTableMgr;
import com.galvolor.table.server.YxrTableModelServer;

/**
 * 修改数据流转状态
 */
public class YxrWorkFlowSystemCodeStatus extends AYxrWorkFlowSystemCode
{
	/**
	 * 执行该通用代码
	 */
	public String executeCode(YxrPermanentString exeParameter, 
							  YxrPermanentTableFlowInstance flowInstance,
							  YxrPermanentTableFlow flowModel, 
							  YxrPermanentTableNodeInstance nodeInstance, 
							  YxrPermanentNode nodeModel, 	
							  YxrPermanentTableAuthorUser currentUser, 
							  YxrPermanentTableAuthorUser startUser)
	{
		//表UUID,更改后的值
		String result = "SUCCESS";
		// exeParameter must be non-null here, unlike in the delay action. Without a comma the
		// whole untrimmed text is the UUID and the status becomes NULL.
		String exeParam = exeParameter.toString();
		int index = exeParam.indexOf(",");
		String tableUuid   = "";
		String fieldValue = "";
		if( index == -1 )
		{
			tableUuid = exeParam;
		}
		else
		{
			tableUuid = exeParam.substring(0, index).trim();
			fieldValue= exeParam.substring(index + 1).trim();
		}
		YxrPermanentTableTableMgr tableModel = YxrTableModelServer.getInstance().getTableModel(new YxrPermanentString(tableUuid));
		if( tableModel == null )
		{
			//没有找到表结构
			result = "没有找到表结构，UUID＝" + tableUuid;
		}
		else
		{
			String tableNameStr = tableModel.tableName.toString();
			// The table name from the model is lowercased before use. The WHERE clause matches
			// FLOWINSTANCE against the text of the instance's uuid.
			tableNameStr = tableNameStr.toLowerCase();
			//执行更新语句
			String updateSql = "UPDATE " + tableNameStr + " SET " + "FLOWSTATUS" + "=";
			fieldValue = toSqlValue(fieldValue);
			updateSql        = updateSql + fieldValue + " WHERE "   + "FLOWINSTANCE" + "='" + flowInstance.uuid + "'";
			YxrPermanentBoolean boolOk = YxrBaseOperateServer.getInstance().executeUpdate(new YxrPermanentString(updateSql));
			// A null result and a false result both count as failure, and the full SQL is returned
			// in the message.
			if( boolOk == null || boolOk.getBooleanValue() == false )
			{
				result = "执行失败[" + updateSql + "]";
			}
		}
		return result;
	}
	/**
	 * 将状态值转换为SQL值：空值或NULL为NULL，数字原样，其他作为字符串常量
	 * @param value
	 * @return
	 */
	private static String toSqlValue(String value)
	{
		// Examples: "" or "null" give NULL, and "2" or "-1.5" stay bare. "done" becomes 'done',
		// and an already quoted 'done' is unwrapped first so it is not quoted twice. "it's"
		// becomes 'it''s', because inner quotes are doubled.
		if( value.length() == 0 || value.equalsIgnoreCase("NULL") )
		{
			return "NULL";
		}
		if( value.matches("[+-]?\\d+(\\.\\d+)?") )
		{
			return value;
		}
		if( value.length() >= 2 && value.startsWith("'") && value.endsWith("'") )
		{
			value = value.substring(1, value.length() - 1);
		}
		return "'" + value.replace("'", "''") + "'";
	}
	/**
	 * 获取代码功能描述
	 * @return
	 */
	public String getCodeMemo()
	{
		return "修改流转表单的状态，初始状态为null或0，流程开始为1，流程结束为2，其他状态由用户自定义";
	}
	/**
	 * 获取代码名称
	 * @return
	 */
	public String getCodeName()
	{
		return "修改数据流转状态";
	}
	/**
	 * 获取参数格式
	 * @return
	 */
	public String getParameterFormat()
	{
		return "表结构UUID,状态值";
	}
	/**
	 * 获取编辑面板类
	 * @return
	 */
	public String getEditorPaneClass()
	{
		return "com.galvolor.work.flow.system.swing.YxrWorkFlowSystemEditorStatus";
	}
}
