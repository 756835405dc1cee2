/*
 * Returns the same fixed string on every call, for checking that a Java call path works.
 */
package com.galvolor.android.call;

public class YxrAndroidActionCallJavaTest {
	
	public String callAndroidJavaTest() {
		return "test in android";
	}
	
}
