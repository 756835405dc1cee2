/*
 * Record declaring one date field, which YxrPermanentTableStatic stores as a millisecond number
 * column named REGENDDATE; getSecureInstance sets that date to the current time.
 */
package com.galvolor.permanent;

import java.util.Date;

// 记录系统注册信息
public class YxrPermanentTableSecure extends YxrPermanentTableStatic {

	//注册有效期截止时间
	public YxrPermanentDate regEndDate = new YxrPermanentDate();

	public String getTableMemo() {
		return "记录系统注册信息";
	}

	/**
	 * <b>function:</b> 未注册系统的注册信息：有效期截止于创建之时，不含任何注册
	 * @return
	 */
	public static YxrPermanentTableSecure getSecureInstance() {
		YxrPermanentTableSecure secure = new YxrPermanentTableSecure();
		secure.regEndDate.elementValue = new Date();
		return secure;
	}
}
