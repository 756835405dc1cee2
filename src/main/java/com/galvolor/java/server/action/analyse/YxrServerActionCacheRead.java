/*
 * Looks up a value in a static cache map and stores it in the parameter map under the unit's save
 * key. The map is filled lazily from a cache file. The cache-save action shares the same map, and
 * both lock on this class while they touch it.
 */
package com.galvolor.java.server.action.analyse;

import com.galvolor.java.server.action.IYxrServerActionAnalyse;
import com.galvolor.permanent.YxrPermanentActionUnit;
import com.galvolor.permanent.YxrPermanentActionUnitCacheRead;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.stream.YxrInputStream;

import java.util.HashMap;
import java.util.Map;

/**
 * 读取缓存
 */
public class YxrServerActionCacheRead implements IYxrServerActionAnalyse{
	public static final String EXE_CACHE_FILE = "config/cacheinfo.yxr";

	/**
	 * Shared cache keyed by save key; the actions in this package read and write it only while
	 * holding the YxrServerActionCacheRead class lock.
	 */
	public static final Map CACHE_DATA_MAP = new HashMap();

	public String analyseExecuteAction(YxrPermanentActionUnit actionUnit,Map paraMap){
		YxrPermanentActionUnitCacheRead cacheRead = (YxrPermanentActionUnitCacheRead)actionUnit;
		YxrPermanentString valueStr;
		// Loading must come before the lookup, so that an empty map is first filled from the file.
		synchronized(YxrServerActionCacheRead.class){
		initCacheDataMap();
		valueStr = (YxrPermanentString)CACHE_DATA_MAP.get(cacheRead.exeParameter);
		}
		// A missing key is stored as an empty string rather than null.
		if(valueStr==null){valueStr = new YxrPermanentString("");}
		paraMap.put(cacheRead.saveKeyValue,valueStr);
		return "EXECUTE_SUCCESS";
	}

	/**
	 * Not synchronized itself; the callers shown here hold the class lock before calling it.
	 */
	public static void initCacheDataMap(){
		// Reloads only while the map is empty, so a read failure or an empty file is retried on
		// every call; read exceptions are swallowed.
		if(CACHE_DATA_MAP.isEmpty()){
			try{
				YxrPermanentMap cacheMap = (YxrPermanentMap)YxrInputStream.readObjectFromFile(EXE_CACHE_FILE);
				if(cacheMap!=null){
					CACHE_DATA_MAP.clear();
					CACHE_DATA_MAP.putAll(cacheMap.elementValue);
				}
			}catch(Exception err){}
		}
	}
}
