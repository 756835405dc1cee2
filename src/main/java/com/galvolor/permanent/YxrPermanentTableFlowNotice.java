/*
 * Persistent row for a reminder about a flow instance: sender, receiver, time, text, and a type
 * code that starts at 0. getTableMemo supplies the table's description.
 */
package com.galvolor.permanent;

//记录流程提醒信息
public class YxrPermanentTableFlowNotice extends YxrPermanentTableStatic{		

	//流程实例
	public YxrPermanentString flowInstance = new YxrPermanentString();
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
		return "记录流程提醒信息";
	}
}
