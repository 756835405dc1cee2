/*
 * Loads cached view data into the action data map. The view uuid comes from resolving the unit's
 * parameter against the map, and the matching map is read from the YxrAndroidCacheViewData
 * singleton. A flag string stored under saveKeyValue records whether a cached map was found.
 */
package com.galvolor.android.action.analyse;

import com.galvolor.android.action.AYxrAndroidActionAnalyse;
import com.galvolor.android.store.YxrAndroidCacheViewData;
import com.galvolor.permanent.YxrPermanentActionUnit;
import com.galvolor.permanent.YxrPermanentActionUnitCacheData;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.util.action.YxrActionUtil;

import java.util.List;
import java.util.Map;

public class YxrAndroidActionCacheData extends AYxrAndroidActionAnalyse {
	
	public YxrAndroidActionCacheData(){
		
	}
	
	@Override
	public String executeAndroidAction(YxrPermanentActionUnit actionUnit,Map actionDataMap, List remainActionList,YxrPermanentView actView) {
		YxrPermanentActionUnitCacheData cacheData = (YxrPermanentActionUnitCacheData)actionUnit;
		YxrPermanentString formViewUuid = YxrActionUtil.getOperatorString(cacheData.exeParameter,actionDataMap);
		String viewUuidStr = formViewUuid.toString();
		YxrAndroidCacheViewData cacheViewData = YxrAndroidCacheViewData.getInstance();
		YxrPermanentMap dataMap = cacheViewData.readCacheShare(viewUuidStr);
		// When no cached map exists, only the flag "0" is stored. On a hit the flag "1" is stored
		// first and then every cached entry is copied in, so cached keys overwrite existing
		// entries, including the flag itself if the cached map holds that key.
		if(dataMap == null){
			actionDataMap.put(cacheData.saveKeyValue,new YxrPermanentString("0"));
		}else{
			actionDataMap.put(cacheData.saveKeyValue,new YxrPermanentString("1"));
			actionDataMap.putAll(dataMap.elementValue);
		}
		return "EXECUTE_SUCCESS";
	}
}
