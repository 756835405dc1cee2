/*
 * Base result handler whose request code is the same fixed constant for every subclass.
 */
package com.galvolor.android.action.result;

public abstract class AYxrAndroidResult implements IYxrAndroidResult{

	@Override
	public int getActivityRequestCode() {
		return 6902;
	}

}
