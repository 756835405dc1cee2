/*
 * Declares the stored record of a mailbox message, with its sender, its reader, the date, title
 * and content, and a read flag. Its table description labels these as developer messages.
 */
package com.galvolor.permanent;

// 用户邮箱中所记录的信息
public class YxrPermanentTableUserMessage extends YxrPermanentTableStatic {
	public YxrPermanentString  sendUserUuid           =     new YxrPermanentString();
	public YxrPermanentString  sendUserName           =     new YxrPermanentString();
	public YxrPermanentString  readUserUuid           =     new YxrPermanentString();
	public YxrPermanentString  readUserName           =     new YxrPermanentString();
	public YxrPermanentDate    sendMsgDate            =     new YxrPermanentDate();
	public YxrPermanentString  sendMsgTitle           =     new YxrPermanentString();
	public YxrPermanentString  sendMsgContent         =     new YxrPermanentString();
	/**
	 * Created without an explicit initial value, unlike the other boolean flags, which pass false.
	 */
	public YxrPermanentBoolean hasReadMsg             =     new YxrPermanentBoolean();
	
	@Override
	public String getTableMemo() {
		return "记录开发商留言";
	}
	

}
