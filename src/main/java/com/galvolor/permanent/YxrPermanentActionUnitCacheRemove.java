/*
 * Describes a cache-removal action that emits a CacheRemove call built from the removal type, the
 * cache key and a quoted map key and value. It extends the plain action unit, so it has no save
 * key.
 */
package com.galvolor.permanent;

public class YxrPermanentActionUnitCacheRemove extends YxrPermanentActionUnit {

	/**
	 * The removal type defaults to zero and is written as both the first and the third argument of
	 * the emitted call.
	 */
	public YxrPermanentNumber cacheRemoveType = new YxrPermanentNumber(0L);
	public YxrPermanentString cacheRemoveKey = new YxrPermanentString();
	public YxrPermanentString cacheMapKey = new YxrPermanentString();
	public YxrPermanentString cacheMapVal = new YxrPermanentString();
	
	public YxrPermanentActionUnitCacheRemove() {
		actionName.elementValue = "清除缓存";
	}

	public String getActionMemo() {
		return actionName + "(" + cacheRemoveKey + "." + cacheMapKey + "=" + cacheMapVal + ")"; 
	}
	
	public String getActionEditorClassName() {
		return "com.galvolor.work.swing.action.editor.YxrActionEditorCacheRemove";
	}
	
	public String createActionUnitCode(String headSpace) {
		return headSpace + "CacheRemove(" + cacheRemoveType + "," + cacheRemoveKey + "," + cacheRemoveType + "," + "'" + cacheMapKey + "'" + 
				"," + "'" + cacheMapVal  + "'" + ");";
	}
	
}
