/*
 * Caches the global variable action and per-module variable actions, keyed by module id in a map.
 * Each is loaded from the server through a request task the first time it is asked for. When the
 * task yields nothing, a new empty action with a fixed name is used instead and cached. Later
 * calls therefore do not retry the load.
 */
package com.galvolor.android.content;

import com.galvolor.android.content.asytask.YxrPlateRequestGlobalObjectSyn;
import com.galvolor.android.content.asytask.YxrPlateRequestModuleObjectSyn;
import com.galvolor.permanent.YxrPermanentAction;
import com.galvolor.permanent.YxrPermanentString;

import java.util.HashMap;
import java.util.Map;

public class YxrAndroidVaryContent {
	private static YxrAndroidVaryContent instance = new YxrAndroidVaryContent();

	private YxrPermanentAction globalAction;
	private YxrPermanentAction moduleAction;
	
	private Map moduleActionMap;


	public static YxrAndroidVaryContent getInstance() {
		return instance;
	}

	private YxrAndroidVaryContent() {
		moduleActionMap = new HashMap();
	}

	public YxrPermanentAction getGlobalAction() {
		//判断是否存在，如不存在则从后台加载
		if (globalAction == null){
			YxrPlateRequestGlobalObjectSyn syn = new YxrPlateRequestGlobalObjectSyn();
			// The task's result is read right after it starts; a null result falls through to the
			// fallback below.
			syn.execute();
			globalAction = syn.getGlobalAction();
			
			if(globalAction == null){
				globalAction = new YxrPermanentAction();
				globalAction.actionName.elementValue = "全局变量";
			}
		}	
		
		return globalAction; 
	}
	
	public YxrPermanentAction getModuleAction(YxrPermanentString moduleUuid) {
		//判断模块变量是否已在内存缓存中，如存在直接取缓存，如不存在则从后台加载
		moduleAction = (YxrPermanentAction)moduleActionMap.get(moduleUuid);
		if (moduleAction == null){			
			YxrPlateRequestModuleObjectSyn syn = new YxrPlateRequestModuleObjectSyn(moduleUuid);
			syn.execute();
			moduleAction = syn.getModuleAction();
			
			if(moduleAction == null){
				moduleAction = new YxrPermanentAction();
				moduleAction.actionName.elementValue = "模块变量";
			}
			
			// Fallback actions are stored too, so a module whose load failed keeps its empty
			// action.
			moduleActionMap.put(moduleUuid, moduleAction);
		}
		
		return moduleAction; 
	}
}
