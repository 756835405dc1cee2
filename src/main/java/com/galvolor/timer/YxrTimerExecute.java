/*
 * Base class for workflow timer tasks, giving each instance a uuid when it is created. The caller
 * fills the public flow, node and user fields, and the subclasses read them without null checks.
 * Each run ends by calling endTimerTask, which cancels and removes the task in YxrTimerManager
 * under its uuid and then sets status 1 on the TABLETIMERTASK row for that uuid through
 * YxrBaseOperateServer.
 */
package com.galvolor.timer;

import com.galvolor.connect.server.YxrBaseOperateServer;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentNode;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentTableAuthorUser;
import com.galvolor.permanent.YxrPermanentTableFlow;
import com.galvolor.permanent.YxrPermanentTableFlowInstance;
import com.galvolor.permanent.YxrPermanentTableNodeInstance;

import java.util.TimerTask;

/**
 * 该类是自定义定时器任务，每个必须单独实现自己的定时任务执行
 */
public abstract class YxrTimerExecute extends TimerTask {
	/**
	 * 当前定时器任务的全局唯一编号
	 */
	protected String taskUuid = AYxrPermanentObject.getPermanentUuid();
	
	/**
	 * 缺省的参数属性
	 */
	public YxrPermanentString exeParameter;
	/**
	 * 流程实例信息
	 */
	public YxrPermanentTableFlowInstance flowInstance;
	/**
	 * 流程模型信息
	 */
	public YxrPermanentTableFlow flowModel;
	
	/**
	 * 执行节点信息，可能为空，则以整个流程为执行单位
	 */
	public YxrPermanentNode nodeModel;
	/**
	 * 执行节点实例信息，可能为空，则以整个流程为执行单位
	 */
	public YxrPermanentTableNodeInstance nodeInstance;

	/**
	 * 当前执行人
	 */
	public YxrPermanentTableAuthorUser currentUser;
	/**
	 * 开始信息
	 */
	public YxrPermanentTableAuthorUser startUser;
	
	/**
	 * 获取当前定时任务的唯一编号
	 * @return
	 */
	public String getTaskUuid() {
		return taskUuid;
	}
	
	/**
	 * 用于任务结束时调用
	 */
	public void endTimerTask(){
		// The registry entry is removed before the database update, so it is already gone even if
		// the update call throws.
		String taskUuid = this.getTaskUuid();
		//从活动定时器列表中删除
		YxrTimerManager.getInstance().endTimerTask(taskUuid);
		
		//修改定时器任务的数据库状态
		String tableNameStr = "TABLETIMERTASK";
		//使用小写
		tableNameStr = tableNameStr.toLowerCase();
		// The table name is lowercased before it goes into the statement, and status 1 is the
		// value written when the task ends.
		String updateSql = "UPDATE " + tableNameStr + " SET TIMERTASKSTATUS=1 WHERE TASKTIMERUUID='" + taskUuid + "'";
		YxrBaseOperateServer.getInstance().executeUpdate(new YxrPermanentString(updateSql));
	}
}
