/*
 * Removes matching entries from a cached group list. The group key, the field key and the expected
 * value are all resolved against the action data map. The list is read from YxrAndroidCacheShare
 * through the root activity, and every map whose field's string form equals the expected value is
 * removed. The list is then saved back under the same key.
 */
package com.galvolor.android.action.analyse;

import android.app.Activity;

import com.galvolor.android.action.AYxrAndroidActionAnalyse;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.store.YxrAndroidCacheShare;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentActionUnit;
import com.galvolor.permanent.YxrPermanentActionUnitCacheRemove;
import com.galvolor.permanent.YxrPermanentList;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.util.action.YxrActionUtil;

import java.util.List;
import java.util.Map;

public class YxrAndroidActionCacheRemove extends AYxrAndroidActionAnalyse {
	@Override
	public String executeAndroidAction(YxrPermanentActionUnit actionUnit,Map actionDataMap, List remainActionList,YxrPermanentView actView) {
		YxrPermanentActionUnitCacheRemove cacheRemove = (YxrPermanentActionUnitCacheRemove)actionUnit;
		// Only type 0 does any work; any other type leaves the cache untouched and still returns
		// the success marker.
		int cacheRemoveType = cacheRemove.cacheRemoveType.getNumberIntValue(0);
		
		Activity activity =  YxrAndroidUIManager.getInstance().getRootActivity();
		
		YxrPermanentString cacheRemoveKey = YxrActionUtil.getOperatorString(cacheRemove.cacheRemoveKey,actionDataMap);
		String cacheRemoveKeyStr = cacheRemoveKey.toString();
		if(cacheRemoveType == 0){
			YxrPermanentList dataList = YxrAndroidCacheShare.readCacheGroup(activity, cacheRemoveKeyStr);
			if(dataList != null){
				List dataArray = dataList.elementValue;
				if(dataArray != null){
					 YxrPermanentString cacheMapKey = YxrActionUtil.getOperatorString(cacheRemove.cacheMapKey,actionDataMap) ;
					 YxrPermanentString cacheMapVal = YxrActionUtil.getOperatorString(cacheRemove.cacheMapVal,actionDataMap);
					 String cacheMapValStr = cacheMapVal.toString();
					 
					 // The loop runs from the end so that remove(i) only shifts entries that have
					 // already been checked. For example, with 5 entries, removing index 3 moves
					 // the entry at index 4 down to index 3, and that entry has already been
					 // visited.
					 for(int i = dataArray.size() - 1;i >= 0;i--){
						 YxrPermanentMap dataMap = (YxrPermanentMap)dataArray.get(i);
						 // Null maps, and maps without a value for cacheMapKey, are kept.
						 if(dataMap != null){
							 AYxrPermanentObject cacheMapObj =  (AYxrPermanentObject)dataMap.elementValue.get(cacheMapKey);
							 if(cacheMapObj != null){
								 String cacheMapObjStr = cacheMapObj.toString();
								 if(cacheMapValStr.equals(cacheMapObjStr)){
									 dataArray.remove(i);
								 }
							 }
						 }
					 }
					 // The list is saved back even when no entry matched.
					 YxrAndroidCacheShare.saveCacheGroup(activity, cacheRemoveKeyStr, dataList);
				}
			}
		}
		return "EXECUTE_SUCCESS";
	}
}
