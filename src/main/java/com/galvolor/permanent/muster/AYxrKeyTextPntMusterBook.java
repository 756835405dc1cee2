/*
 * Gives every book enumeration type index 3, "图书资源".
 */
package com.galvolor.permanent.muster;

/**
 * 图书资源枚举通用方法
 */
public abstract class AYxrKeyTextPntMusterBook extends AYxrKeyTextPntMuster {

	public AYxrKeyTextPntMusterBook() {
		musterType = MUSTER_TYPE_NAME[3];
	}
}
