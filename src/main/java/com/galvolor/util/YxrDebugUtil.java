/*
 * Simple stopwatch: initDebugTime records a start, and each printExecuteTime prints the
 * milliseconds since the last mark and restarts the count.
 */
package com.galvolor.util;

/**
 * 提供系统调试中使用的值处理方法
 */
public class YxrDebugUtil {
	/**
	 * 调试信息的开始时间
	 */
	private long startTime;
	
	/**
	 * 完成调试初始化工作
	 */
	public void initDebugTime(){
		startTime = System.currentTimeMillis();
	}
	
	/**
	 * 将调试时间的花费时间打印出来
	 * @param flagId
	 */
	public void printExecuteTime(String flagId){
		long endTime = System.currentTimeMillis();
		long disTime = endTime - startTime;
		// Resetting the start makes each print time only the step since the one before; without
		// initDebugTime the first print counts from 0.
		startTime = endTime;
		
		System.out.println(flagId + " time: "+ disTime);
	}
}
