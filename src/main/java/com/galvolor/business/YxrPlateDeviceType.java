/*
 * String codes for device form and operating system; both unknown codes are "UNKNOWN", so that
 * value alone doesn't show its kind.
 */
package com.galvolor.business;

public class YxrPlateDeviceType {
	public static final String MOBILE_PHONE_TYPE = "PHONE";
	public static final String MOBILE_PAD_TYPE = "PAD";
	public static final String MOBILE_UNKNOWN_TYPE = "UNKNOWN";
	public static final String MOBILE_ANDROID_OS = "ANDROID";
	public static final String MOBILE_IOS_OS = "IOS";
	public static final String MOBILE_WIN_OS = "WINDOWS";
	public static final String MOBILE_UNKNOWN_OS = "UNKNOWN";
}
