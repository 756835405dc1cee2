/*
 * Holds a task-delegation record: the delegating user, the executing user, when the delegation was
 * made, the period it covers from start to end date, and a note. Beyond these fields it only
 * supplies its table memo.
 */
package com.galvolor.permanent;

public class YxrPermanentTableAutoAgent extends  YxrPermanentTableStatic{
	public YxrPermanentString agentUser=new YxrPermanentString();//委托人
	public YxrPermanentString execUser=new YxrPermanentString();//执行人
	public YxrPermanentDate agentDate=new YxrPermanentDate();//委托日期
	public YxrPermanentDate startDate=new YxrPermanentDate();//开始日期
	public YxrPermanentDate endDate=new YxrPermanentDate();//结束日期
	public YxrPermanentString agentMemo=new YxrPermanentString();//委托备注
	/**
	 * 表备注
	 * @return
	 */
	public String getTableMemo(){
		return "记录任务委托信息";
	}

}
