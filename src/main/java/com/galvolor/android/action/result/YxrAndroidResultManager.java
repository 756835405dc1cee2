/*
 * Process-wide singleton that holds a single public, unsynchronized slot for the activity result
 * handler currently waiting for its result.
 */
package com.galvolor.android.action.result;

public class YxrAndroidResultManager {
	
	private static YxrAndroidResultManager instance = new YxrAndroidResultManager();

	public static YxrAndroidResultManager getInstance() {
		return instance;
	}
	
	public IYxrAndroidResult currentAndroidResult;
	

}
