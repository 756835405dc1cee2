/*
 * Gives every area enumeration type index 1, "国家地区".
 */
package com.galvolor.permanent.muster;

/**
 * 地区枚举通用方法
 */
public abstract class AYxrKeyTextPntMusterArea extends AYxrKeyTextPntMuster {
	
	public AYxrKeyTextPntMusterArea() {
		musterType = MUSTER_TYPE_NAME[1];
	}
}
