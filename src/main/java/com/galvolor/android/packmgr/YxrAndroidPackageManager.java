/*
 * Reads this app's own package data and starts other installed apps, always through the root
 * activity held by YxrAndroidUIManager, which must already be set before any method here runs. The
 * two version lookups return text and fall back to "ERROR" instead of throwing. The launcher
 * listing only prints to standard output. The launch method builds an explicit intent from an
 * ActivityInfo.
 */
package com.galvolor.android.packmgr;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.galvolor.android.content.YxrAndroidUIManager;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

//aim: deal with the program interactive with outer packet by Android


public class YxrAndroidPackageManager 
{
	//get version code for android package manage
	public static String getAndroidVersionCode()
	{
		Activity rootActivity = YxrAndroidUIManager.getInstance().getRootActivity();
		PackageManager packMgr = rootActivity.getPackageManager();
		// "ERROR" is what callers get when the package lookup throws, so they receive text and
		// never an exception.
		String versionCode = "ERROR";
		try 
		{
			PackageInfo packInfo = packMgr.getPackageInfo(rootActivity.getPackageName(), 0);
			// The integer version code becomes text by concatenation with an empty string, e.g. 12
			// becomes "12".
			versionCode = "" + packInfo.versionCode;
		} 
		catch (Exception e) {}
		return versionCode;
	}
	
	//get version name for android package manage
	public static String getAndroidVersionName()
	{
		Activity rootActivity = YxrAndroidUIManager.getInstance().getRootActivity();
		PackageManager packMgr = rootActivity.getPackageManager();
		String versionName = "ERROR";
		try 
		{
			PackageInfo packInfo = packMgr.getPackageInfo(rootActivity.getPackageName(), 0);
			versionName = packInfo.versionName;
		} 
		catch (Exception e) {}	
		return versionName;
	}
	
	//print package And class that can call in Android
	public static void printCanCallPackage()
	{
		Activity rootActivity = YxrAndroidUIManager.getInstance().getRootActivity();
		PackageManager packMgr = rootActivity.getPackageManager();
		// Matching MAIN plus LAUNCHER returns the activities that appear in the device launcher,
		// one entry per launchable activity.
		Intent intent = new Intent(Intent.ACTION_MAIN, null);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		List<ResolveInfo> mAllApps = packMgr.queryIntentActivities(intent, 0);
		for (int i = 0; i < mAllApps.size(); i++)
		{
			ResolveInfo tmpInfo = mAllApps.get(i);
			String pckName = tmpInfo.activityInfo.packageName;
			String clsName = tmpInfo.activityInfo.name;
			System.out.println(">>>>package info package=" + pckName + "; class=" + clsName);
		}
	}	
	
	/**
	 * call outer program
	 * @param actInfo: destination program info
	 * @param paraMap: extras passed to the program as strings
	 */
	public static void startOuterPacketApp(ActivityInfo actInfo, Map paraMap) 
	{
		if (actInfo == null) return;
		Activity rootActivity = YxrAndroidUIManager.getInstance().getRootActivity();
		// Naming both the package and the class makes the intent explicit, so only that one
		// activity is started.
		ComponentName comName = new ComponentName(actInfo.packageName, actInfo.name);
		Intent intent = new Intent();
		intent.setComponent(comName);
		intent.setAction(Intent.ACTION_VIEW);
		if (paraMap != null && paraMap.size() > 0)
		{
			for (Iterator keyIte = paraMap.keySet().iterator(); keyIte.hasNext();)
			{
				Object key     = keyIte.next();
				// Null keys and values are replaced by empty strings so toString never runs on
				// null, and every extra reaches the target as a String.
				if (key == null) key = "";
				Object val = paraMap.get(key);
				if (val == null) val = "";
				intent.putExtra(key.toString(), val.toString());
			}
		}
		rootActivity.startActivity(intent);		
	}

}
