/*
 * Pauses a workflow node by scheduling a one-shot delay-goto timer task through the base class's
 * executeTimerTask. executeCode splits its parameter at the first comma into a mode flag and a
 * delay. "true" selects an absolute date and anything else selects a relative delay in seconds.
 * The other methods supply the display name, description, parameter hint and editor panel class.
 */
package com.galvolor.work.flow.system;

import com.galvolor.permanent.YxrPermanentNode;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentTableAuthorUser;
import com.galvolor.permanent.YxrPermanentTableFlow;
import com.galvolor.permanent.YxrPermanentTableFlowInstance;
import com.galvolor.permanent.YxrPermanentTableNodeInstance;
import com.galvolor.timer.YxrTimerExecuteDelayGotoNode;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 工作流程的延时处理
 */
public class YxrWorkFlowSystemCodeDelay extends AYxrWorkFlowSystemCode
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
		boolean isAbsolute = false;
		String delayStr = null;
		String exeParams;
		if( exeParameter == null )
		{
			exeParams = "";
		}
		else
		{
			exeParams = exeParameter.toString();
		}
		int index = exeParams.indexOf(",");
		// Without a comma delayStr stays null, so nothing is scheduled and the method still
		// returns "SUCCESS". A null or empty parameter behaves the same way.
		if( index != -1 )
		{
			String absoluteStr = exeParams.substring(0, index);
			if( absoluteStr != null && absoluteStr.equals("true") )
			{
				//绝对延时
				isAbsolute = true;
			}
			else
			{
				//相对延时
				isAbsolute = false;
			}
			delayStr = exeParams.substring(index + 1);
		}
		if( delayStr != null )
		{
			Date executeDate = null;
			if( isAbsolute )
			{
				//绝对时间
				index = delayStr.indexOf(",");
				String dateFormatString  = "yyyy-MM-dd HH:mm:ss";
				if( index != -1 )
				{
					dateFormatString = delayStr.substring(0, index);
					delayStr = delayStr.substring(index + 1);
				}
				try
				{
					SimpleDateFormat sdf = new SimpleDateFormat(dateFormatString);
					executeDate = sdf.parse(delayStr);
				}
				catch (Exception err) 
				{
					// A parse failure is returned as a message rather than thrown, and no task is
					// scheduled.
					return "绝对延时参数不对：" + err.getMessage();
				}
			}
			else
			{
				//相对时间
				try
				{
					// The relative delay is in seconds: "false,30" schedules the task 30 seconds
					// from now. A negative number gives a past time, which the timer runs at once.
					long delayTime = Long.parseLong(delayStr);
					delayTime *= 1000;
					executeDate = new Date(new Date().getTime() + delayTime);
				}
				catch (Exception err) 
				{
					return "相对延时参数不对：" + err.getMessage();
				}
			}
			if( executeDate == null )
			{
				return "没有获取到指定执行时间";
			}
			// The whole original parameter, flag included, is passed on and stored with the task.
			executeTimerTask(exeParameter, flowInstance, flowModel, 
							 nodeInstance, nodeModel, currentUser, 
							 startUser, executeDate, new YxrTimerExecuteDelayGotoNode());
		}
		return "SUCCESS";
	}
	/**
	 * 获取代码功能描述
	 * @return
	 */
	public String getCodeMemo()
	{
		return "当前流程节点延时处理，延时到了后将触发继续流转";
	}
	/**
	 * 获取代码名称
	 * @return
	 */
	public String getCodeName()
	{
		return "流程节点延时处理";
	}
	/**
	 * 获取参数格式
	 * @return
	 */
	public String getParameterFormat()
	{
		return "延时单位毫秒数，绝对时间格式：" +
				"true,毫秒数；相对时间格式：" +
				"false,dateFormat,datestring";
	}
	/**
	 * 获取编辑面板类
	 * @return
	 */
	public String getEditorPaneClass()
	{
		return "com.galvolor.work.flow.system.swing.YxrWorkFlowSystemEditorGoto";
	}
}
