/*
 * Returns a fixed test string from a stateless instance method.
 */
package com.galvolor.explore.test;

/**
 * 测试c调用java
 */
public class YxrTestForCallJniJava {

	/**
	 * 返回固定的测试字符串
	 * @return
	 */
	public String callExploreMethodTest(){
		return "test in explore";
	}
}
