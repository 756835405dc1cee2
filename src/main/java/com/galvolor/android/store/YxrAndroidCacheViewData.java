/*
 * Keeps one shared in-memory map, created at class load, that stores YxrPermanentMap values by
 * string key; the private constructor leaves getInstance as the only way to reach it.
 */
package com.galvolor.android.store;

import com.galvolor.permanent.YxrPermanentMap;

import java.util.HashMap;

public class YxrAndroidCacheViewData extends HashMap {
	//创建唯一实例
	private static YxrAndroidCacheViewData instance=new YxrAndroidCacheViewData();
	//获得实例方法
	public static YxrAndroidCacheViewData getInstance(){
		return instance;
	}
	
	private YxrAndroidCacheViewData(){		
	}

	//读取临时属性
	public YxrPermanentMap readCacheShare(String cacheKey){
		// Gives null for an absent key; the cast throws if another type was stored through the
		// inherited put.
		return (YxrPermanentMap)get(cacheKey);
	}
	//保存临时属性
	public void saveCacheShare(String cacheKey,YxrPermanentMap cacheVal){
		put(cacheKey, cacheVal);
	}
}
