/*
 * Merges a page of data received for a module with the locally cached list of the same group, then
 * rewrites that cache according to the page's save type. A null page is replaced by a new empty
 * page. A page whose assembleCache flag is false is returned unchanged.
 */
package com.galvolor.android.content;

import android.app.Activity;

import com.galvolor.android.store.YxrAndroidCacheShare;
import com.galvolor.permanent.YxrPermanentList;
import com.galvolor.permanent.YxrPermanentPageData;

public class YxrAndroidModuleData {

	public static YxrPermanentPageData merginDataAndCache(YxrPermanentPageData pageData) {
		if (pageData == null) {
			pageData = new YxrPermanentPageData();

		} else {
			boolean iscache = pageData.assembleCache.getBooleanValue();
			if (iscache == true) {
				String cacheid = pageData.assembleKeyName.toString();
				// Type 0 stores the new rows followed by the cached rows. Type 1 stores only the
				// new rows. Any other value leaves the stored cache untouched.
				int cachetype = pageData.saveDataType.getNumberIntValue(0); // 0--新数据与缓存合并,
																			// 1--后者覆盖前者
																			// ;2--组件里已经做好了
				Activity activity = YxrAndroidUIManager.getInstance().getRootActivity();
				// The cache is read before it is rewritten, so the merge below still sees the
				// previously cached rows, even for type 1.
				YxrPermanentList cachelist = YxrAndroidCacheShare.readCacheGroup(activity, cacheid);
				if (cachetype == 0) {
					YxrPermanentList savelist = new YxrPermanentList();
					if (pageData.dataList != null)
						savelist.elementValue.addAll(pageData.dataList.elementValue);
					if (cachelist != null)
						savelist.elementValue.addAll(cachelist.elementValue);
					YxrAndroidCacheShare.saveCacheGroup(activity, cacheid, savelist);

				} else if (cachetype == 1) {
					YxrPermanentList savelist = new YxrPermanentList();
					if (pageData.dataList != null)
						savelist.elementValue.addAll(pageData.dataList.elementValue);
					YxrAndroidCacheShare.saveCacheGroup(activity, cacheid, savelist);
				}
				
				// Whatever the save type, the returned page gets the old cached rows appended
				// after its own, provided both lists exist; e.g. 5 new rows and 3 cached rows give
				// a dataCount of 8, and pageSize becomes -1.
				if (pageData.dataList != null && cachelist != null){
					pageData.dataList.elementValue.addAll(cachelist.elementValue);					
					int dataCount = pageData.dataList.elementValue.size();
					pageData.dataCount.elementValue = new Long(dataCount);
					pageData.pageSize.elementValue = new Long(-1);
				}
			}
		}

		return pageData;
	}
}
