/*
 * Declares the stored record of a scheduled periodic task. It holds the scheduling window, the
 * flow and node instances it acts on, the current executor, a parameter string and a status
 * number.
 */
package com.galvolor.permanent;

// 此表用于记录一个周期性的任务调度信息
public class YxrPermanentTableTimerTask extends YxrPermanentTableStatic {
	//任务调度基本信息
	public YxrPermanentString  taskTimerUuid           =           new YxrPermanentString();    //任务调度ID
	public YxrPermanentDate    startTaskTime           =           new YxrPermanentDate();      //任务调度起始时间
	public YxrPermanentDate    endTaskTime             =           new YxrPermanentDate();      //任务调度结束时间
	//任务信息记录
	public YxrPermanentString  taskTimerName           =           new YxrPermanentString();
	public YxrPermanentString  flowInstanceUuid        =           new YxrPermanentString();
	public YxrPermanentString  nodeInstanceUuid        =           new YxrPermanentString();
	public YxrPermanentString  currentUserUuid         =           new YxrPermanentString();     //当前执行人员
	public YxrPermanentString  exeParameter            =           new YxrPermanentString();
	//任务调度状态
	public YxrPermanentNumber  timerTaskStatus         =           new YxrPermanentNumber(0L);    //任务调度状态
	
	@Override
	public String getTableMemo() {
		return "记录任务调度信息";
	}
	
}
