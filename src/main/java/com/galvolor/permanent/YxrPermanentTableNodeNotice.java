/*
 * Persistent row for a reminder tied to a node instance: its flow and node instance, sender,
 * receiver, time, text, and a type code starting at 0. It matches the flow reminder row apart from
 * the extra nodeInstance field.
 */
package com.galvolor.permanent;

//记录节点提醒信息
public class YxrPermanentTableNodeNotice extends YxrPermanentTableStatic{		

	//流程实例
	public YxrPermanentString flowInstance = new YxrPermanentString();
	//节点实例字段
	public YxrPermanentString nodeInstance = new YxrPermanentString();
	//提醒来源
	public YxrPermanentString noticeUser = new YxrPermanentString();
	//提醒目标
	public YxrPermanentString receiveUser = new YxrPermanentString();
	//提醒时间
	public YxrPermanentDate noticeDate = new YxrPermanentDate();
	//提醒信息
	public YxrPermanentString noticeInfo = new YxrPermanentString();
	//提醒类型
	public YxrPermanentNumber noticeType = new YxrPermanentNumber(0L);
	
	
	@Override
	public String getTableMemo() {
		return "记录节点提醒信息";
	}
}
