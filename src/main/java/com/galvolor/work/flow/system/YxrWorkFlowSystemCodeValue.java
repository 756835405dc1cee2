/*
 * Sets one field of the table rows linked to a workflow instance. executeCode splits its parameter
 * into table UUID, field UUID and value, looks up the table and field models, quotes the value by
 * field type, and runs an UPDATE filtered on the instance's UUID. Any lookup or update failure
 * returns a message instead of SUCCESS.
 */
package com.galvolor.work.flow.system;

import com.galvolor.connect.server.YxrBaseOperateServer;
import com.galvolor.permanent.YxrPermanentBoolean;
import com.galvolor.permanent.YxrPermanentNode;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentTableAuthorUser;
import com.galvolor.permanent.YxrPermanentTableFieldMgr;
import com.galvolor.permanent.YxrPermanentTableFlow;
import com.galvolor.permanent.YxrPermanentTableFlowInstance;
import com.galvolor.permanent.YxrPermanentTableNodeInstance;
import com.galvolor.permanent.YxrPermanentTableTableMgr;
import com.galvolor.table.server.YxrTableModelServer;

public class YxrWorkFlowSystemCodeValue extends AYxrWorkFlowSystemCode
{
	/**
	 * 执行系统代码，解析结果
	 * @param exeParameter
	 *            当前流程节点的信息
	 * @param flowInstance
	 *            流程实例
	 * @param flowModel
	 *            	流程实例对应的流程
	 * @param nodeInstance
	 *            	流程节点执行对应的节点
	 * @param nodeModel
	 *            	当前解析的流程节点
	 * @param currentUser
	 *            当前处理人员（登录人员）
	 * @param startUser
	 *            当前流程发起人员
	 * @return 系统执行结果，以SUCCESS开头，表示执行成功；否则表示失败
	 */
	public String executeCode(YxrPermanentString exeParameter, YxrPermanentTableFlowInstance flowInstance,
	                          YxrPermanentTableFlow flowModel, YxrPermanentTableNodeInstance nodeInstance,
	                          YxrPermanentNode nodeModel, YxrPermanentTableAuthorUser currentUser,
	                          YxrPermanentTableAuthorUser startUser)
	{
		String exeParam = exeParameter.toString();
		//先解析出表的uuid，字段UUID，字段值
		int index = exeParam.indexOf(",");
		String tableUuid;
		String fieldUuid = "";
		String paraStr = "";
		if (index == -1)
		{
			tableUuid = exeParam;
			fieldUuid = "";
		}
		else
		{
			// Only the text before the first comma becomes the table UUID, and the rest is parsed
			// again; "T1, F1, 5" gives tableUuid "T1" and a remainder of " F1, 5".
			tableUuid = exeParam.substring(0, index).trim();
			exeParam = exeParam.substring(index + 1);
			index = exeParam.indexOf(",");
			// With only one comma, as in "T1,F1", the second search fails, so the field UUID and
			// value both stay empty.
			if (index != -1)
			{
				fieldUuid = exeParam.substring(0, index).trim();
				// Everything after the second comma is the value, untrimmed and possibly
				// containing further commas; " 5" stays " 5" here.
				paraStr = exeParam.substring(index + 1);
			}
		}
		YxrPermanentTableTableMgr tableModel = YxrTableModelServer.getInstance().getTableModel(new YxrPermanentString(tableUuid));
		if (tableModel == null)
		{
			return "没有找到表结构，UUID＝" + tableUuid;
		}
		YxrPermanentTableFieldMgr fieldModel = tableModel.getFieldModelByUuid(new YxrPermanentString(fieldUuid));
		if (fieldModel == null)
		{
			return "没有找到字段，TABLEUUID＝" + tableUuid + "；FIELDUUID=" + fieldUuid;
		}
		//字符类型的值或不是数字的值，写成转义单引号后的字符串常量；数字原样（去掉前后空格）
		if (fieldModel.fieldType.getNumberIntValue(0) == YxrPermanentTableFieldMgr.STRING)
		{
			paraStr = YxrPermanentTableTableMgr.quoteText(paraStr);
		}
		else
		{
			paraStr = YxrPermanentTableTableMgr.quoteUnlessNumber(paraStr);
		}
		String tableNameStr = tableModel.tableName.toString();
		// The table name is lower-cased before being put into the SQL.
		tableNameStr = tableNameStr.toLowerCase();
		// Every row whose FLOWINSTANCE column equals this instance's UUID is updated, not just one
		// row.
		String updateSql = "UPDATE " + tableNameStr + " SET " + fieldModel.fieldName + "=" + paraStr + " WHERE FLOWINSTANCE='" + flowInstance.uuid
		        + "'";
		YxrPermanentBoolean boolOk = YxrBaseOperateServer.getInstance().executeUpdate(new YxrPermanentString(updateSql));
		// A null result from the update counts as failure just like false.
		if (boolOk != null && boolOk.getBooleanValue())
		{
			return "SUCCESS";
		}
		else
		{
			// The failure message carries the full SQL that was run.
			return "执行失败[" + updateSql + "]";
		}
	}
	
	/**
	 * 获取系统代码特征字符串
	 * @return	系统代码的说明
	 */
	public String getCodeMemo()
	{
		return "修改表结构中字段的值，如果表结构不参与流转，则无效";
	}
	
	/**
	 * 获取执行参数说明
	 * @return	说明文字信息
	 */
	public String getParameterFormat()
	{
		// Matches the comma order that executeCode parses.
		return "表结构UUID,字段UUID,值";
	}
	
	/**
	 * 系统代码名字
	 * @return	系统代码名字
	 */
	public String getCodeName()
	{
		return "修改表结构中字段值";
	}
	
	public String getEditorPaneClass()
	{
		return "com.galvolor.work.flow.system.swing.YxrWorkFlowSystemEditorValue";
	}
}
