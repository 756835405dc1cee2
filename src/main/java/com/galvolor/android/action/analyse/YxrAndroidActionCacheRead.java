/*
 * Reads one cached string into the action data map. The read key is resolved from the unit's
 * parameter against the map, while the key the value is saved under is taken literally from
 * saveKeyValue.
 */
package com.galvolor.android.action.analyse;

import android.app.Activity;

import com.galvolor.android.action.AYxrAndroidActionAnalyse;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.store.YxrAndroidCacheShare;
import com.galvolor.android.store.YxrAndroidCacheTemporary;
import com.galvolor.permanent.YxrPermanentActionUnit;
import com.galvolor.permanent.YxrPermanentActionUnitCacheRead;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.util.action.YxrActionUtil;

import java.util.List;
import java.util.Map;

public class YxrAndroidActionCacheRead extends AYxrAndroidActionAnalyse {
	
	public YxrAndroidActionCacheRead(){
		
	}
	
	@Override
	public String executeAndroidAction(YxrPermanentActionUnit actionUnit,Map actionDataMap, List remainActionList,YxrPermanentView actView) {
		YxrPermanentActionUnitCacheRead cacheRead = (YxrPermanentActionUnitCacheRead)actionUnit;
		YxrPermanentString readVaryName = YxrActionUtil.getOperatorString(cacheRead.exeParameter,actionDataMap);
		String saveKeyValueStr = cacheRead.saveKeyValue.toString();
		String cacheInfo = null;
		// fromPersistCache chooses YxrAndroidCacheShare, which is read through the root activity.
		// When it is false, the value comes from the YxrAndroidCacheTemporary singleton instead.
		if(cacheRead.fromPersistCache.getBooleanValue()){
			Activity rootActivty = YxrAndroidUIManager.getInstance().getRootActivity();
			cacheInfo = YxrAndroidCacheShare.readCacheShare(rootActivty, readVaryName.elementValue);
		}else{
			YxrAndroidCacheTemporary tempData = YxrAndroidCacheTemporary.getInstance();
			cacheInfo = tempData.readCacheShare(readVaryName.elementValue);
		}
		// A missing entry is stored as an empty string. This way the save key always receives a
		// value, and later actions never find it absent after this action runs.
		cacheInfo = (cacheInfo == null)?"":cacheInfo;
		actionDataMap.put(new YxrPermanentString(saveKeyValueStr), new YxrPermanentString(cacheInfo));
		return "EXECUTE_SUCCESS";
	}
}
