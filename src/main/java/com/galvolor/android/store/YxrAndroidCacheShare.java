/*
 * Stores strings and serialized lists in one private SharedPreferences file named by
 * ANDROID_SHARE_KEY, so every key used here lives in that same file. Lists go through the
 * permanent-object transfer text format in both directions.
 */
package com.galvolor.android.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentList;

//aim: cache share data utility class
public class YxrAndroidCacheShare
{	
	private static final String ANDROID_SHARE_KEY = "YXR_SHARE_KEY"; //YXR_SHARE_KEY
		
	public static String readCacheShare(Context activity, String cacheKey)
	{		
		SharedPreferences sharePre = activity.getSharedPreferences(ANDROID_SHARE_KEY, Context.MODE_PRIVATE);
		// A missing key yields an empty string, not null.
		return sharePre.getString(cacheKey, "");
	}
	
	public static void saveCacheShare(Context activity, String cacheKey, String cacheVal)
	{		
		SharedPreferences sharePre = activity.getSharedPreferences(ANDROID_SHARE_KEY, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharePre.edit();
		editor.putString(cacheKey, cacheVal);
		// commit writes synchronously, so the value is stored before the method returns.
		editor.commit();
	}	
	
	public static void saveCacheGroup(Context activity, String cacheKey, YxrPermanentList cacheData)
	{		
		SharedPreferences sharePre = activity.getSharedPreferences(ANDROID_SHARE_KEY, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharePre.edit();
		String cacheVal = cacheData.getPermanentTransfer();
		editor.putString(cacheKey, cacheVal);
		editor.commit();
	}	
	
	public static YxrPermanentList readCacheGroup(Context activity, String cacheKey)
	{		
		SharedPreferences sharePre = activity.getSharedPreferences(ANDROID_SHARE_KEY, Context.MODE_PRIVATE);
		String cacheVal = sharePre.getString(cacheKey, "");
		YxrPermanentList listObj = null;
		if (cacheVal != null && cacheVal.length() > 0)
		{
			// An empty or missing entry gives null. A stored value that does not decode to a list
			// fails this cast.
			listObj = (YxrPermanentList) AYxrPermanentObject.getPermanentObjectByTransfer(cacheVal);
		}
		return listObj;
	}	
	
}
