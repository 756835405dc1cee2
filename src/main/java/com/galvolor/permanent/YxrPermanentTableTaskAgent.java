/*
 * Declares the stored record of a work delegation, with the delegator, the executor, the date and
 * a note. Of the base table behaviour, it only overrides the table description.
 */
package com.galvolor.permanent;

//工作委托信息记录
//某个时段，使用人将工作委托给其他人去执行。
//此时使用人称为委托人，被代理人称为执行人
//该信息记录了具体的委托信息
public class YxrPermanentTableTaskAgent extends YxrPermanentTableStatic {
	public YxrPermanentString  agentUser                          =  new YxrPermanentString();
	public YxrPermanentString  execUser                           =  new YxrPermanentString();
	public YxrPermanentDate    agentDate                          =  new YxrPermanentDate();
	public YxrPermanentString  agentMemo                          =  new YxrPermanentString();
	
	@Override
	public String getTableMemo() {
		return "记录任务委托信息";
	}
}
