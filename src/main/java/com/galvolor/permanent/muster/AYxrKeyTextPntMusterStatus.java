/*
 * Gives every status enumeration type index 2, "资源状态".
 */
package com.galvolor.permanent.muster;

/**
 * 资源状态枚举通用方法
 */
public abstract class AYxrKeyTextPntMusterStatus extends AYxrKeyTextPntMuster {
	
	public AYxrKeyTextPntMusterStatus() {
		musterType = MUSTER_TYPE_NAME[2];
	}
}
