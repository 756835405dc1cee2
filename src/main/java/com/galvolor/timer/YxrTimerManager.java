/*
 * Singleton registry of live timer tasks keyed by task uuid. addTimerTask cancels any task already
 * stored under the same uuid before replacing it, so one uuid maps to one task, and endTimerTask
 * cancels and removes it.
 */
package com.galvolor.timer;

import java.util.HashMap;
import java.util.Map;

/**
 * 该类维护当前定时任务的列表，重复执行时并多次添加的，只有当前的任务完成后才可以再次执行
 * 实际的多次执行，都应由定时调度担当，然后调度执行器完成后生命后期才能再次执行
 */
public class YxrTimerManager {
	private static YxrTimerManager instance = new YxrTimerManager();
	/**
	 * 保存任务编号为key，以YxrTimerExecute为值的列表
	 */
	private Map timerMap = new HashMap();
	
	private YxrTimerManager(){
		
	}
	
	/**
	 * 获取该管理器实例
	 * @return
	 */
	public static YxrTimerManager getInstance(){
		return instance;
	}
	
	/**
	 * 向当前定时器列表中添加需要执行的定时任务
	 * @param timerTask
	 */
	public void addTimerTask(YxrTimerExecute timerTask){
		String taskUuid = timerTask.getTaskUuid();
		YxrTimerExecute srcTimerTask = (YxrTimerExecute) timerMap.get(taskUuid);
		if(srcTimerTask!=null){
			// Cancelling the old task stops its future runs before the new task takes its key.
			srcTimerTask.cancel();
		}
		timerMap.put(taskUuid, timerTask);
	}
	
	/**
	 * 结束定时器任务
	 * @param taskUuid
	 */
	public void endTimerTask(String taskUuid){
		// Unknown uuids are ignored, so a second call for the same task does nothing.
		YxrTimerExecute srcTimerTask = (YxrTimerExecute) timerMap.get(taskUuid);
		if(srcTimerTask!=null){
			srcTimerTask.cancel();
			timerMap.remove(taskUuid);
		}
	}
}
