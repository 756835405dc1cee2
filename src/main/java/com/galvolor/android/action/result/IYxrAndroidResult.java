/*
 * Contract for an activity result: the request code it answers to, and the handler for the
 * returned Intent data.
 */
package com.galvolor.android.action.result;

import android.content.Intent;

public interface IYxrAndroidResult {
	
	int getActivityRequestCode();
	
	void performOnResult(Intent data);

}
