/*
 * Declares the stored record of a notice sent between users during a task. It links the notice to
 * its flow, node and task instances, the sender, the receiver, the date, the text and a type.
 */
package com.galvolor.permanent;

// 用户在执行具体的实例任务时，若需要对其它用户进行提醒
// 或者是给其它用户发送通知信息，都需要记录在此表中
// 此表就是记录节点间，用户间相互通知信息
public class YxrPermanentTableTaskNotice extends YxrPermanentTableStatic {
	public YxrPermanentString  flowInstance           =      new YxrPermanentString();
	public YxrPermanentString  nodeInstance           =      new YxrPermanentString();
	public YxrPermanentString  taskInstance           =      new YxrPermanentString();
	public YxrPermanentString  noticeUser             =      new YxrPermanentString();
	public YxrPermanentString  receiveUser            =      new YxrPermanentString();
	public YxrPermanentDate    noticeDate             =      new YxrPermanentDate();
	public YxrPermanentString  noticeInfo             =      new YxrPermanentString();
	/**
	 * A new notice starts with type 0.
	 */
	public YxrPermanentNumber  noticeType             =      new YxrPermanentNumber(0L);
	
	
	@Override
	public String getTableMemo() {
		return "记录任务提醒信息";
	}

}
