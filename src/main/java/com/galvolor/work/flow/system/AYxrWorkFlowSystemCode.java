/*
 * Base for the workflow's built-in actions, plus static helpers those actions call. toString
 * reports the code name, so an instance is listed under its display name. executeTimerTask fills a
 * timer task with the flow and node context, schedules one run of it on its own java.util.Timer,
 * registers it with the timer manager and writes a matching row to the timer-task table.
 * calculateTimeDelay turns a schedule kind and a stored time into the next absolute run time.
 * getSystemCodeList builds the list of built-in actions.
 */
package com.galvolor.work.flow.system;

import com.galvolor.permanent.YxrPermanentBoolean;
import com.galvolor.permanent.YxrPermanentNode;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentTableAuthorUser;
import com.galvolor.permanent.YxrPermanentTableFlow;
import com.galvolor.permanent.YxrPermanentTableFlowInstance;
import com.galvolor.permanent.YxrPermanentTableNodeInstance;
import com.galvolor.permanent.YxrPermanentTableTimerTask;
import com.galvolor.table.server.YxrTableModelServer;
import com.galvolor.timer.YxrTimerExecute;
import com.galvolor.timer.YxrTimerExecuteDelayGotoNode;
import com.galvolor.timer.YxrTimerManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;

/**
 * 工作流程自带功能代码
 */
public abstract class AYxrWorkFlowSystemCode implements IYxrWorkFlowSystemCode
{
	/**
	 * 转换为字符串
	 */
	public String toString()
	{
		return this.getCodeName();
	}
	
	/**
	 * 执行定时任务程序
	 * @param exeParameter
	 * @param flowInstance
	 * @param flowModel
	 * @param nodeInstance
	 * @param nodeModel
	 * @param currentUser
	 * @param startUser
	 * @param executeDate
	 * @param timerExecute
	 */
	public static void executeTimerTask(YxrPermanentString exeParameter, 
									    YxrPermanentTableFlowInstance flowInstance,
										YxrPermanentTableFlow flowModel, 
										YxrPermanentTableNodeInstance nodeInstance, 
										YxrPermanentNode nodeModel, 	
										YxrPermanentTableAuthorUser currentUser, 
										YxrPermanentTableAuthorUser startUser, 
										Date executeDate,
										YxrTimerExecute timerExecute)
	{
		// Each call creates a new Timer with its own thread. The task runs once at executeDate, or
		// at once if that time has already passed.
		Timer timer = new Timer();
		// The context fields are filled before scheduling, so the task sees them whenever it
		// fires.
		timerExecute.flowInstance = flowInstance;
		timerExecute.flowModel = flowModel;
		timerExecute.nodeInstance = nodeInstance;
		timerExecute.nodeModel = nodeModel;
		timerExecute.currentUser = currentUser;
		timerExecute.startUser = startUser;
		timerExecute.exeParameter = exeParameter;
		timer.schedule(timerExecute, executeDate);
		YxrTimerManager.getInstance().addTimerTask(timerExecute);
		//往数据库中保存一条记录
		YxrPermanentTableTimerTask timerTaskObj = new YxrPermanentTableTimerTask();
		// The row links the stored task to the in-memory one through the task UUID, with start set
		// to now and end set to the planned run time. flowInstance, nodeInstance and currentUser
		// must be non-null here, or reading their uuid throws after the task is already scheduled.
		timerTaskObj.taskTimerUuid.elementValue = timerExecute.getTaskUuid();
		timerTaskObj.startTaskTime.elementValue = new Date();
		timerTaskObj.endTaskTime.elementValue = executeDate;
		timerTaskObj.taskTimerName.elementValue = YxrTimerExecuteDelayGotoNode.class.getName();
		timerTaskObj.flowInstanceUuid.elementValue = flowInstance.uuid.elementValue;
		timerTaskObj.nodeInstanceUuid.elementValue = nodeInstance.uuid.elementValue;
		timerTaskObj.currentUserUuid.elementValue  = currentUser.uuid.elementValue;
		timerTaskObj.exeParameter.elementValue = exeParameter.elementValue;
		timerTaskObj.timerTaskStatus.elementValue = new Long(0);
		YxrPermanentBoolean insertOk = YxrTableModelServer.getInstance().insertTableObject(timerTaskObj);
		// A failed insert is only printed. The task stays scheduled and registered, and the caller
		// is not told.
		if( insertOk == null || insertOk.getBooleanValue() == false )
		{
			System.out.println("insert schedule info failure: " + timerTaskObj.taskTimerName);
		}
	}
	/**
	 * 计算下次执行时间
	 * @param quartzType 0-每天；1-每周；2-每月；3-每年；4-特定时间
	 * @param setExecuteTime 设置执行时间
	 * @return long
	 */
	public static long calculateTimeDelay(String quartzType,long setExecuteTime)
	{
		// The result is an absolute time in epoch milliseconds, not a delay, and an unknown
		// quartzType gives 0. Kinds 0 to 3 keep the time of day from setExecuteTime and move it
		// into the current day, week, month or year. They push it one period on when that moment
		// is not after now.
		long curSystemTime = System.currentTimeMillis();
		Calendar curCal = Calendar.getInstance();
		curCal.setTimeInMillis(curSystemTime);
		Calendar setCal = Calendar.getInstance();
		setCal.setTimeInMillis(setExecuteTime);
		long timeInMillis = 0;
		if( quartzType.equals("0") )//每天
		{
			// Example: a set time of 08:00 checked at 09:00 gives tomorrow at 08:00, and checked
			// at 07:00 gives today at 08:00. A moment equal to now also rolls over, because the
			// test is strictly later.
			setCal.set(Calendar.YEAR,   curCal.get(Calendar.YEAR));
			setCal.set(Calendar.MONTH,  curCal.get(Calendar.MONTH));
			setCal.set(Calendar.DATE,   curCal.get(Calendar.DATE));
			if( setCal.getTimeInMillis() > curSystemTime )
			{
				//距离今天的任务执行日期
				timeInMillis = setCal.getTimeInMillis();
			}
			else
			{
				//延时到下一天
				setCal.add(Calendar.DATE, 1);
				timeInMillis = setCal.getTimeInMillis();
			}
		}
		else if( quartzType.equals("1") )//每周
		{
			//按星期几计算天数差
			int setWeekDay = setCal.get(Calendar.DAY_OF_WEEK);
			int curWeekDay = curCal.get(Calendar.DAY_OF_WEEK);
			// The difference can be negative. A Monday setting (2) checked on a Wednesday (4)
			// gives -2, which lands on this week's Monday; that day has passed, so 7 days are
			// added to reach next Monday.
			int disWeekDay = setWeekDay - curWeekDay;			//天数差别
			setCal.set(Calendar.YEAR,   curCal.get(Calendar.YEAR));
			setCal.set(Calendar.MONTH,  curCal.get(Calendar.MONTH));
			setCal.set(Calendar.DATE,   curCal.get(Calendar.DATE));
			setCal.add(Calendar.DATE,   disWeekDay);
			if( setCal.getTimeInMillis() > curSystemTime )
			{
				//距离今天的任务执行日期
				timeInMillis = setCal.getTimeInMillis();
			}
			else
			{
				//延时到下周
				setCal.add(Calendar.DATE, 7);
				timeInMillis = setCal.getTimeInMillis();
			}
		}
		else if( quartzType.equals("2") )//每月
		{
			// Keeps the day of month and time but uses the current year and month; a day that does
			// not exist in this month is moved to the month's last day.
			int setDay = setCal.get(Calendar.DATE);
			// Setting the day to 1 before changing year and month keeps the lenient Calendar from
			// rolling over, since day 31 moved into April would otherwise become May 1. With
			// setDay 31 in April, the target is April 30.
			setCal.set(Calendar.DATE,   1);
			setCal.set(Calendar.YEAR,   curCal.get(Calendar.YEAR));
			setCal.set(Calendar.MONTH,  curCal.get(Calendar.MONTH));
			setCal.set(Calendar.DATE,   Math.min(setDay, setCal.getActualMaximum(Calendar.DATE)));
			if( setCal.getTimeInMillis() > curSystemTime )
			{
				//距离今天任务执行日期
				timeInMillis = setCal.getTimeInMillis();
			}
			else
			{
				//延时到下月
				setCal.set(Calendar.DATE, 1);
				// The same reset to day 1 protects the month step, so a January 31 setting that is
				// past due moves to the end of February rather than into March.
				setCal.add(Calendar.MONTH, 1);
				setCal.set(Calendar.DATE, Math.min(setDay, setCal.getActualMaximum(Calendar.DATE)));
				timeInMillis = setCal.getTimeInMillis();
			}
		}
		else if( quartzType.equals("3") )//每年
		{
			// add, unlike set, moves February 29 to February 28 in a year without it.
			setCal.add(Calendar.YEAR,   curCal.get(Calendar.YEAR) - setCal.get(Calendar.YEAR));
			if( setCal.getTimeInMillis() > curSystemTime )
			{
				//距离今天任务执行日期
				timeInMillis = setCal.getTimeInMillis();
			}
			else
			{
				//延时到明年
				setCal.add(Calendar.YEAR, 1);
				timeInMillis = setCal.getTimeInMillis();
			}
		}
		else if( quartzType.equals("4") )//特定时间
		{
			// Kind 4 treats setExecuteTime as an offset from now: 60000 gives the moment one
			// minute ahead.
			timeInMillis = setExecuteTime + curSystemTime;
		}
		else
		{
			timeInMillis = 0;
		}
		return timeInMillis;
	}
	/**
	 * 工作流程通用功能列表
	 * @return
	 */
	public static List getSystemCodeList()
	{
		// Four new instances are built on every call, so changing the returned list does not
		// affect later calls.
		List sysCodeList = new ArrayList();
		sysCodeList.add(new YxrWorkFlowSystemCodeStatus());
		sysCodeList.add(new YxrWorkFlowSystemCodeValue());
		sysCodeList.add(new YxrWorkFlowSystemCodeDelay());
		sysCodeList.add(new YxrWorkFlowSystemCodeTask());
		return sysCodeList;
	}
}
