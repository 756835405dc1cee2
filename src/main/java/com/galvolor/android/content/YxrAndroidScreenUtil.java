/*
 * Provides two screen helpers: computing the physical diagonal from pixel size and density, and
 * locking the screen through the device policy service. Locking only works while the app's admin
 * receiver is active. When it is not, the user is sent to the system screen for granting device
 * admin, and the result returns to the root activity under LOCK_SCREEN_ID.
 */
package com.galvolor.android.content;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.galvolor.android.content.screen.YxrAndroidAdminScreen;

public class YxrAndroidScreenUtil {
	public static final int LOCK_SCREEN_ID = 9999;
	
	/**
	 * Divides each pixel dimension by the dots per inch and takes the diagonal by Pythagoras; e.g.
	 * 480x800 at 240 gives 2 and 3.33 inches, about 3.89 overall.
	 */
	public static double getScreenInchSize(int screenWidth, int screenHeight, int screenDesity){
		double widthInch = screenWidth*1.0/screenDesity;
		double heightInch = screenHeight*1.0/screenDesity;
		
		return Math.sqrt(widthInch*widthInch + heightInch*heightInch);		
	}
	
	public static void lockAndroidScreen(){
		Activity activity = YxrAndroidUIManager.getInstance().getRootActivity();
	    
		DevicePolicyManager policyManager = (DevicePolicyManager) activity.getSystemService(Context.DEVICE_POLICY_SERVICE);
        ComponentName adminReceiver = new ComponentName(activity,YxrAndroidAdminScreen.class);
        boolean admin = policyManager.isAdminActive(adminReceiver);
        
        if (admin) {
        	policyManager.lockNow();            
        } else {        	
	        Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
	        intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN,adminReceiver);
	        activity.startActivityForResult(intent,LOCK_SCREEN_ID);
        }
	}

}
