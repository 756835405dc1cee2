/*
 * Stores one string value in a cache, using the same two stores that the cache read action reads
 * from. Both the key, taken from saveKeyValue, and the value, taken from exeParameter, are
 * resolved against the action data map first. This differs from the read action, which uses its
 * save key literally.
 */
package com.galvolor.android.action.analyse;

import android.app.Activity;

import com.galvolor.android.action.AYxrAndroidActionAnalyse;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.store.YxrAndroidCacheShare;
import com.galvolor.android.store.YxrAndroidCacheTemporary;
import com.galvolor.permanent.YxrPermanentActionUnit;
import com.galvolor.permanent.YxrPermanentActionUnitCacheSave;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.util.action.YxrActionUtil;

import java.util.List;
import java.util.Map;

public class YxrAndroidActionCacheSave extends AYxrAndroidActionAnalyse {
	public YxrAndroidActionCacheSave(){
		
	}

	@Override
	public String executeAndroidAction(YxrPermanentActionUnit actionUnit,Map actionDataMap, List remainActionList,YxrPermanentView actView) {
		YxrPermanentActionUnitCacheSave cacheSave = (YxrPermanentActionUnitCacheSave)actionUnit;
		YxrPermanentString saveVaryKey = YxrActionUtil.getOperatorString(cacheSave.saveKeyValue,actionDataMap);
		YxrPermanentString saveVaryVal = YxrActionUtil.getOperatorString(cacheSave.exeParameter,actionDataMap);
		
		boolean isPersist = cacheSave.toPersistCache.getBooleanValue();
		// toPersistCache chooses YxrAndroidCacheShare, which is written through the root activity.
		// When it is false, the value goes into the YxrAndroidCacheTemporary singleton, the store
		// read when fromPersistCache is false.
		if(isPersist){
			Activity rootActivty = YxrAndroidUIManager.getInstance().getRootActivity();
			YxrAndroidCacheShare.saveCacheShare(rootActivty, saveVaryKey.elementValue, saveVaryVal.elementValue);
		}else{
			YxrAndroidCacheTemporary tempData = YxrAndroidCacheTemporary.getInstance();
			tempData.put(saveVaryKey.elementValue, saveVaryVal.elementValue);
		}
		
		return "EXECUTE_SUCCESS";
	}

}
