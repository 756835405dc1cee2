/*
 * Gives every user enumeration type index 0, "用户相关".
 */
package com.galvolor.permanent.muster;

/**
 * 用户枚举通用方法
 */
public abstract class AYxrKeyTextPntMusterUser extends AYxrKeyTextPntMuster {
	
	public AYxrKeyTextPntMusterUser() {
		musterType = MUSTER_TYPE_NAME[0];
	}

}
