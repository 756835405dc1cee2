/*
 * Launches another installed app by package name. The name is resolved against paraMap and
 * compared with the package of each launcher activity, and the first match is started in a new
 * task. Every path writes a status string under returnKey and then runs remainActionList, so later
 * actions can read the outcome.
 */
package com.galvolor.android.action.analyse.device;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.permanent.YxrPermanentControlDeviceCallTheApp;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.util.action.YxrActionUtil;

import java.util.List;
import java.util.Map;

public class YxrAndroidControlDeviceCallTheApp {

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static void callTheAndroidApp(YxrPermanentControlDeviceCallTheApp callApp,YxrPermanentString returnKey,
			Map paraMap,List remainActionList,YxrPermanentView actView){
		YxrPermanentString packageNamePer = YxrActionUtil.getOperatorString(callApp.androidPackageName, paraMap);
		String packageNameStr = null;
		// A missing resolved value is treated like an empty name, which leads to the branch
		// reporting that no package name was set.
		if(packageNamePer == null){
			packageNameStr = "";
		}else{
			packageNameStr = packageNamePer.toString();
		}
		
		YxrPermanentString resultPer = new YxrPermanentString();
		if(packageNameStr.length() != 0){
			ResolveInfo resolve = null;  
			Intent mainIntent = new Intent(Intent.ACTION_MAIN,null);
	    	mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
	    	Activity rootActivity = YxrAndroidUIManager.getInstance().getRootActivity();
	    	PackageManager packMgr = rootActivity.getPackageManager();
	    	// Only activities that answer MAIN with the LAUNCHER category are listed, so a package
	    	// with no launcher entry is reported as not found even if it is installed.
	    	List<ResolveInfo> mAllApps = packMgr.queryIntentActivities(mainIntent, 0);
	    	int appCount = mAllApps.size();
	    	for(int i = 0;i<appCount;i++){
	    		ResolveInfo tmpInfo = mAllApps.get(i);
	    		String tmpPackName = tmpInfo.activityInfo.packageName;
	    		System.out.println(">>>>"+tmpPackName);
	    		// The break keeps the first activity found for the package; if a package has
	    		// several launcher activities, the later ones are never chosen.
	    		if(tmpPackName.equals(packageNameStr)){
	    			resolve = tmpInfo;
	    			break;
	    		}
	    	}
	    	if(resolve == null){
	    		// The message says no Android app was found; the flow still continues with the
	    		// remaining actions.
	    		resultPer.elementValue = "没有找到安卓应用";
	    		paraMap.put(returnKey, resultPer);
	    		YxrAndroidActionContent.exeActionGroup(paraMap, remainActionList, actView);
	    		return;
	    	}
	    	String pkg = resolve.activityInfo.packageName;
	    	String cls = resolve.activityInfo.name;
		    ComponentName componet = new ComponentName(pkg, cls);
		    Intent intent = new Intent();  
		    intent.setComponent(componet);  
		    //与正常程序之间有界限
		    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		    rootActivity.startActivity(intent);
		    // "1" means the start request was issued without an exception; it does not confirm
		    // that the other app actually came up.
		    resultPer.elementValue = "1";
	    	paraMap.put(returnKey, resultPer);
    		YxrAndroidActionContent.exeActionGroup(paraMap, remainActionList, actView);
			return;
		}else{
			// The message says no package name for the Android app was set.
			resultPer.elementValue = "没有设置安卓应用的包名";
			paraMap.put(returnKey, resultPer);
    		YxrAndroidActionContent.exeActionGroup(paraMap, remainActionList, actView);
			return;
		}
	}
}
