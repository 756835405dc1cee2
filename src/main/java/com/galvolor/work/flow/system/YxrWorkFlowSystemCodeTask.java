/*
 * Schedules a timer task for a workflow node from a text parameter of the form type,seconds. The
 * parameter is split at its first comma and the part after it is read as seconds. The base class's
 * calculateTimeDelay turns the type and time into an absolute moment. Only a moment later than now
 * is handed, with the whole flow context, to executeTimerTask together with a new
 * YxrTimerExecuteTimerScheduleTask. The other methods return fixed descriptive strings.
 */
package com.galvolor.work.flow.system;

import com.galvolor.permanent.YxrPermanentNode;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentTableAuthorUser;
import com.galvolor.permanent.YxrPermanentTableFlow;
import com.galvolor.permanent.YxrPermanentTableFlowInstance;
import com.galvolor.permanent.YxrPermanentTableNodeInstance;
import com.galvolor.timer.YxrTimerExecuteTimerScheduleTask;

import java.util.Date;

public class YxrWorkFlowSystemCodeTask extends AYxrWorkFlowSystemCode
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
		String paraStr = exeParameter.toString();
		// Defaults for a parameter with no comma: the type stays 0, and the empty time part means
		// nothing is scheduled.
		String quartzType = "0";
		String quartzPara = "";
		int index = paraStr.indexOf(",");
		if (index != -1)
		{
			// Only the first comma splits, so for 2,10,5 the type is 2 and the time part is 10,5.
			quartzType = paraStr.substring(0, index);
			quartzPara = paraStr.substring(index + 1);
		}
		if (quartzPara.length() > 0)
		{
			Date executeDate = null;
			long setExecuteTime = 0;
			try
			{
				// Seconds become milliseconds, so 3600 becomes 3600000. A part that is not a plain
				// long, such as 10,5, throws here; the exception is ignored and 0 is passed on.
				setExecuteTime = Long.parseLong(quartzPara);
				setExecuteTime = setExecuteTime * 1000;
			}
			catch (Exception ex)
			{
			}
			long nextExecuteTime = calculateTimeDelay(quartzType, setExecuteTime);
			// A non-positive result, or a moment not after the current clock, leaves executeDate
			// null, so no task is created.
			if (nextExecuteTime > 0 && nextExecuteTime > System.currentTimeMillis())
			{
				executeDate = new Date(nextExecuteTime);
			}
			if (executeDate != null)
			{
				executeTimerTask(exeParameter, flowInstance, flowModel, nodeInstance, nodeModel, currentUser, startUser, executeDate,
				                 new YxrTimerExecuteTimerScheduleTask());
			}
		}
		// Returned whether or not a task was scheduled.
		return "SUCCESS";
	}
	
	/**
	 * 获取系统代码特征字符串
	 * @return	系统代码的说明
	 */
	public String getCodeMemo()
	{
		return "当前流程节点调度处理，根据调度规则实现系统调度。如果流程实例已经停止，该调度无法唤醒流程序实例而消亡";
	}
	
	/**
	 * 获取执行参数说明
	 * @return	说明文字信息
	 */
	public String getParameterFormat()
	{
		return "系统调度方案，参数格式：首次指定时间,下次调度方案，下次调度参数";
	}
	
	/**
	 * 系统代码名字
	 * @return	系统代码名字
	 */
	public String getCodeName()
	{
		return "流程节点调度处理";
	}
	
	public String getEditorPaneClass()
	{
		return "com.galvolor.work.flow.system.swing.YxrWorkFlowSystemEditorTask";
	}
}
