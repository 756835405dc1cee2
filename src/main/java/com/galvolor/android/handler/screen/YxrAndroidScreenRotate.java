/*
 * Requests a screen orientation on the root activity when the message is handled: a value of 2
 * asks for portrait, and any other value, including the default 0, asks for landscape.
 */
package com.galvolor.android.handler.screen;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.handler.YxrAndroidMessage;

public class YxrAndroidScreenRotate extends YxrAndroidMessage {
	private int screenOrient = 0;
	
	public YxrAndroidScreenRotate( int screenOrient ) {
		this.screenOrient = screenOrient;
	}
	
	@Override
	public void handlerMessage() {
		Activity rootActivity = YxrAndroidUIManager.getInstance().getRootActivity();
		if ( this.screenOrient == 2){
			rootActivity.setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT );
		} else {
			rootActivity.setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE );
		}
	}

}
