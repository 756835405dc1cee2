/*
 * Gives every time enumeration type index 4, "日期时间".
 */
package com.galvolor.permanent.muster;

/**
 * 时间枚举通用方法
 */
public abstract class AYxrKeyTextPntMusterTime extends AYxrKeyTextPntMuster {
	
	public AYxrKeyTextPntMusterTime() {
		musterType = MUSTER_TYPE_NAME[4];
	}
}
