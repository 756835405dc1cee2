/*
 * Stores a schedule record: its name, an action, a delay and a period (both defaulting to 3600),
 * an execution count starting at 0, a module id and two flags. The flags set whether the schedule
 * may start and whether it runs on the client. toString exposes the name.
 */
package com.galvolor.permanent;

public class YxrPermanentTableCallQuartz extends  YxrPermanentTableStatic{
	public YxrPermanentString quartzName=new YxrPermanentString("通知调度");//调度名称
	public YxrPermanentAction quartzAction=new YxrPermanentAction();//调度动作
	public YxrPermanentNumber quartzDelayTime=new YxrPermanentNumber(3600);//调度延迟时间
	public YxrPermanentNumber quartzPeriod=new YxrPermanentNumber(3600);//调度时间间隔	
	public YxrPermanentNumber quartzExeCount=new YxrPermanentNumber(0);//调度执行执行次数
	public YxrPermanentString quartzModuleUuid=new YxrPermanentString();//模块标识
	public YxrPermanentBoolean quartzCanStart=new YxrPermanentBoolean(true);//是否允许该调度
	public YxrPermanentBoolean runAtClient=new YxrPermanentBoolean(true);//客户端运行
	/**
	 * 构造函数
	 */
	public YxrPermanentTableCallQuartz(){
		this.quartzName=new YxrPermanentString("通知调度");
	}
	/**
	 * 表备注
	 * @return
	 */
	public String getTableMemo(){
		return "记录系统调度信息";
	}
	/**
	 * toString函数
	 */
	public String toString(){
		// If quartzName has been set to null, toString puts the default name back before reading
		// it. The call then does not fail on a null name, and the default stays on the record.
		if( this.quartzName == null ){
			this.quartzName=new YxrPermanentString("通知调度");
		}
		return this.quartzName.toString();
	}
}
