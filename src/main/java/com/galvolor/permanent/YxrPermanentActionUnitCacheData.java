/*
 * Describes a list-cache action that holds key/text pairs. The memo lists only the keys. The
 * emitted code passes exeParameter and all the pairs to CacheData and stores the result under
 * saveKeyValue.
 */
package com.galvolor.permanent;

import java.util.List;

public class YxrPermanentActionUnitCacheData extends YxrPermanentActionUnitValue {

	public YxrPermanentList cellCacheKeyList = new YxrPermanentList();
	
	public YxrPermanentActionUnitCacheData() {
		saveKeyValue.elementValue = "cacheData";
		actionName.elementValue = "列表缓存";
	}

	public String getActionMemo() {
		StringBuffer sb = new StringBuffer();
		sb.append(actionName.toString());
		sb.append("[");
		
		List keyValList = cellCacheKeyList.elementValue;
		for(int i=0;i<keyValList.size();i++) {
			// Every list entry must be a YxrPermanentKeyText, or this cast throws
			// ClassCastException.
			YxrPermanentKeyText keyTxt = (YxrPermanentKeyText)keyValList.get(i);
			if(i>0) {
				sb.append(",");
			}
			
			sb.append(keyTxt.key.toString());
		}
		
		sb.append("]");
		return sb.toString();
	}
	
	public String getActionEditorClassName() {
		return "com.galvolor.work.swing.action.editor.YxrActionEditorCacheData";
	}
	
	public String createActionUnitCode(String headSpace) {
		StringBuffer sb = new StringBuffer();
		List keyValList = cellCacheKeyList.elementValue;
		for(int i=0;i<keyValList.size();i++) {
			YxrPermanentKeyText keyTxt = (YxrPermanentKeyText)keyValList.get(i);
			if(i>0) {
				sb.append(",");
			}
			
			// Pairs are quoted and joined with commas, so keys a,b with texts x,y give
			// 'a':'x','b':'y' inside the brackets; an empty list gives [].
			sb.append("'" + keyTxt.key + "':'" + keyTxt.txt + "'");
		}
		
		return headSpace + saveKeyValue + "=CacheData(" + exeParameter + ",[" + sb + "]);";
	}
}
