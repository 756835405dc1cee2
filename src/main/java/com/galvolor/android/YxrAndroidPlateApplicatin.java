package com.galvolor.android;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.iflytek.cloud.SpeechUtility;
import com.galvolor.android.handler.YxrAndroidHandler;
import com.galvolor.android.store.YxrAndroidCacheShare;

/**
 * Process-wide setup that runs before any activity: it creates the message handler, and sets up
 * push and speech.
 */
public class YxrAndroidPlateApplicatin extends Application {

	public void onCreate(){
		super.onCreate();
		System.out.println(">>>>acme-plate application");
		
		// Creates the handler singleton early, so later calls to getInstance reuse it.
		YxrAndroidHandler.getInstance();
		if(YxrAndroidPlateConfig.JPUSH_ANDROID_ENABLE){//开启极光
			String configJPushEnable = YxrAndroidCacheShare.readCacheShare(this, "PUSH_INFO_ENABLED");
			// Push is on by default (nothing stored reads as ""). Only a stored value other than "1" turns it off.
			if(configJPushEnable==null||configJPushEnable.length()==0||configJPushEnable.equals("1")){
				JPushInterface.setDebugMode(true); 	// 设置开启日志,发布时请关闭日志
				JPushInterface.init(this);     		// 初始化推送
				System.out.println(">>>>init jpush");
			}else{
				System.out.println(">>>>forbit jpush");
			}
		}
		SpeechUtility.createUtility(this, "appid="+"YOUR_APP_ID");
	}
	
	
}
