/*
 * Holds a collaboration invitation between a sending and a receiving user, with the invitation
 * date, a status starting at 0 and a termination date.
 */
package com.galvolor.permanent;

public class YxrPermanentTableCooperate extends  YxrPermanentTableStatic{
	public YxrPermanentString sendInviteUuid=new YxrPermanentString();//发送邀请用户标识
	public YxrPermanentString sendInviteAccount=new YxrPermanentString();//发送邀请用户账户
	public YxrPermanentString readInviteUuid=new YxrPermanentString();//读取邀请用户标识	
	public YxrPermanentString readInviteAccount=new YxrPermanentString();//读取邀请用户账户
	public YxrPermanentDate invitingDate=new YxrPermanentDate();//邀请日期
	public YxrPermanentNumber invitingStatus=new YxrPermanentNumber(0);//邀请状态
	public YxrPermanentDate terminateDate=new YxrPermanentDate();//终止日期
	/**
	 * 表备注
	 * @return
	 */
	public String getTableMemo(){
		return "协作邀请数据";
	}
	/**
	 * 重写toString
	 */
	public String toString(){
		// The display text is the sender's account followed by a fixed suffix, so invitations from
		// the same account read alike.
		return this.sendInviteAccount +"发出邀请";
	}
}
