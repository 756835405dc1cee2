/*
 * Declares the stored record of one task instance. It links the task to its flow and node
 * instances, the executing user and the start and end dates, and holds run and end status numbers.
 * It overrides only the table description.
 */
package com.galvolor.permanent;

// 需要将所有的任务实例信息都存储在数据库中

public class YxrPermanentTableTaskInstance extends YxrPermanentTableStatic {
	public YxrPermanentString     instanceTitle          =          new YxrPermanentString();
	//流程相关信息
	public YxrPermanentString     flowInstance           =          new YxrPermanentString();
	public YxrPermanentString     flowUuid               =          new YxrPermanentString();
	//节点相关信息
	public YxrPermanentString     nodeInstance           =          new YxrPermanentString();
	public YxrPermanentString     nodeUuid               =          new YxrPermanentString();
	public YxrPermanentString     nodeName               =          new YxrPermanentString();
	//执行用户信息
	public YxrPermanentString     userUuid               =          new YxrPermanentString();
	public YxrPermanentString     userName               =          new YxrPermanentString();
	//任务执行的起始时间和最终时间
	public YxrPermanentDate       startTaskDate          =          new YxrPermanentDate();
	public YxrPermanentDate       endTaskDate            =          new YxrPermanentDate();
	//任务实例当前的状态
	public YxrPermanentNumber     instanceRunStatus      =          new YxrPermanentNumber();
	public YxrPermanentNumber     instanceEndStatus      =          new YxrPermanentNumber();
	
	@Override
	public String getTableMemo() {
		return "记录任务实例信息";
	}
	
}
