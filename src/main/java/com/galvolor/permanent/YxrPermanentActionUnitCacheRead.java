/*
 * Describes a cache-read action whose code assigns CacheRead(exeParameter, flag) to saveKeyValue.
 * The flag chooses the persistent cache, which is the default, or the temporary cache.
 */
package com.galvolor.permanent;

public class YxrPermanentActionUnitCacheRead extends YxrPermanentActionUnitValue {

	public YxrPermanentBoolean fromPersistCache = new YxrPermanentBoolean(true);
	
	public YxrPermanentActionUnitCacheRead() {
		saveKeyValue.elementValue = "cacheRead";
		actionName.elementValue = "读取缓存";
	}

	public String getActionMemo() {
		String saveKeyValueStr = saveKeyValue.toString();
		String exeParameterStr = exeParameter.toString();
		String s;
	
		// An empty save key makes the memo fall back to the action name; otherwise it shows the
		// key, the cache kind and the parameter.
		if(saveKeyValueStr.length()>0) {
			boolean isPersist = fromPersistCache.getBooleanValue();
			s = saveKeyValueStr + "=读取缓存(" + (isPersist ? "持久" : "临时") + ":" + exeParameterStr + ")";
		}else {
			s = actionName.toString();
		}

		return s;
	}
	
	public String getActionEditorClassName() {
		return "com.galvolor.work.swing.action.editor.YxrActionEditorCacheRead";
	}
	
	public String createActionUnitCode(String headSpace) {
		return headSpace + saveKeyValue + "=CacheRead(" + exeParameter + "," + fromPersistCache + ");";
	}
	
}
