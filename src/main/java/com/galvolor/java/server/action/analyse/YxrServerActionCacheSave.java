/*
 * Resolves the unit's parameter against the parameter map and puts it into the shared cache under
 * the save key. It then writes the whole cache back to the cache file. Both steps happen under the
 * same class lock the cache-read action uses.
 */
package com.galvolor.java.server.action.analyse;

import com.galvolor.java.server.action.IYxrServerActionAnalyse;
import com.galvolor.permanent.YxrPermanentActionUnit;
import com.galvolor.permanent.YxrPermanentActionUnitCacheSave;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.stream.YxrOutputStream;
import com.galvolor.util.action.YxrActionUtil;

import java.util.Map;

/**
 * 保存缓存
 */
public class YxrServerActionCacheSave implements IYxrServerActionAnalyse{
	public String analyseExecuteAction(YxrPermanentActionUnit actionUnit,Map paraMap){
		YxrPermanentActionUnitCacheSave cacheSave = (YxrPermanentActionUnitCacheSave)actionUnit;
		String result;
		synchronized(YxrServerActionCacheRead.class){
		// Loading first keeps the entries already in the file; otherwise a save into an empty map
		// would rewrite the file with only this key.
		YxrServerActionCacheRead.initCacheDataMap();
		YxrPermanentString valPer = YxrActionUtil.getOperatorString(cacheSave.exeParameter,paraMap);
		YxrServerActionCacheRead.CACHE_DATA_MAP.put(cacheSave.saveKeyValue,valPer);
		YxrPermanentMap cacheMap = new YxrPermanentMap(YxrServerActionCacheRead.CACHE_DATA_MAP);
		try{
			YxrOutputStream.sendObjectToFile(YxrServerActionCacheRead.EXE_CACHE_FILE,cacheMap);
			result = "EXECUTE_SUCCESS";
		}catch(Exception err){
			// A failed write returns an error message instead of the success marker, but the new
			// entry stays in the in-memory cache.
			result = "保存缓存失败："+err.getMessage();
		}
		}
		return result;
	}
}
