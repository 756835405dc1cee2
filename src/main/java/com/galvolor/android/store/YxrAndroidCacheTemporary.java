/*
 * Keeps one shared in-memory map, created at class load, that holds string values under string
 * keys for callers of getInstance.
 */
package com.galvolor.android.store;

import java.util.HashMap;

public class YxrAndroidCacheTemporary extends HashMap {
	//创建唯一实例
	private static YxrAndroidCacheTemporary instance=new YxrAndroidCacheTemporary();
	//获得实例方法
	public static YxrAndroidCacheTemporary getInstance(){
		return instance;
	}
	private YxrAndroidCacheTemporary() {
		
	}

	//读取临时属性
	public String readCacheShare(String cacheKey){
		// Gives null for an absent key; the cast throws if a non-string was stored through the
		// inherited put.
		return (String)get(cacheKey);
	}
	//保存临时属性
	public void saveCacheShare(String cacheKey,String cacheVal){
		put(cacheKey, cacheVal);
	}
}
