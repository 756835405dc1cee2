/*
 * Describes a cache-save action that emits CacheSave(key, value, persist flag), where saveKeyValue
 * serves as the cache key rather than as a result variable.
 */
package com.galvolor.permanent;

public class YxrPermanentActionUnitCacheSave extends YxrPermanentActionUnitValue {
	public YxrPermanentBoolean toPersistCache = new YxrPermanentBoolean(true);
	
	public YxrPermanentActionUnitCacheSave() {
		// The default key includes its own single quotes, because createActionUnitCode writes
		// saveKeyValue without adding any.
		saveKeyValue.elementValue = "'cacheSave'";
		actionName.elementValue = "保存缓存";
	}

	public String getActionMemo() {
		String saveKeyValueStr = saveKeyValue.toString();
		String exeParameterStr = exeParameter.toString();
		String s;
		
		if(saveKeyValueStr.length()>0) {
			boolean isPersist = toPersistCache.getBooleanValue();
			s = "保存缓存(" + (isPersist ? "持久" : "临时") + ":" + saveKeyValueStr + "," + exeParameterStr + ")";
		}else {
			s = actionName.toString();
		}
		
		return s;
	}
	
	public String getActionEditorClassName() {
		return "com.galvolor.work.swing.action.editor.YxrActionEditorCacheSave";
	}
	
	public String createActionUnitCode(String headSpace) {
		return headSpace + "CacheSave(" + saveKeyValue + "," + exeParameter + "," + toPersistCache + ");";
	}
	
}
