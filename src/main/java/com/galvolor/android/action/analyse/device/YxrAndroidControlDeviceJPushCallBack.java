/*
 * A single shared JPush tag/alias callback that keeps the most recent result code, so other code
 * can read it through getResponseCode.
 */
package com.galvolor.android.action.analyse.device;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

public class YxrAndroidControlDeviceJPushCallBack implements TagAliasCallback{
	
	private int responseCode;
	
	private static YxrAndroidControlDeviceJPushCallBack instance = new YxrAndroidControlDeviceJPushCallBack();
	
	public static YxrAndroidControlDeviceJPushCallBack getInstance(){
		return instance;
	}

	private YxrAndroidControlDeviceJPushCallBack(){
		
	}
	
	@Override
	public void gotResult(int code, String alias, Set<String> tags) {
		// Each answer overwrites the previous code; before any answer arrives, the field holds the
		// int default 0.
		responseCode = code;
		System.out.println(">>>>JPUSH gotResult: "+responseCode);
	}
	
	public int getResponseCode(){
		return responseCode;
	}

}
