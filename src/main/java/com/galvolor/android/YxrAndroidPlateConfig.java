/*
 * Holds process-wide static settings for the Android client. These cover the server address and
 * port lists that the static initializer fills, the product and version identifiers, the device
 * type, and the animation and map defaults. Other classes read and change these fields directly.
 * createMobileVersion passes the OS name, device type and soft version to YxrVersionUtil, and
 * isUpperScreen is derived from DEVICE_TYPE_NAME, so changing that field at runtime changes both
 * results.
 */
package com.galvolor.android;

import android.os.Build;

import com.galvolor.util.YxrVersionUtil;

public class YxrAndroidPlateConfig {
	/**
	 * SELECT_PORT and SELECT_IP_ADDR are parallel arrays: entry i of one pairs with entry i of the
	 * other, and the server search stops at the shorter length.
	 */
	public static int[] SELECT_PORT;
	
	public static String[] SELECT_IP_ADDR;
	
	//服务IP地址
	static {
		// With serverInt at 1 the branch runs and each array holds one entry, so product selection
		// goes straight to loading parameters instead of asking for an address.
		int serverInt = 1;
		if(serverInt == 1) {
			SELECT_IP_ADDR = new String[]{"203.0.113.10"};
			SELECT_PORT = new int[]{16905};
		}
	}
	
	//产品UUID
	public static final String YXR_PRODUCT_UUID = "YXRSYSTEMSORT";
	
	//终端版本号
	public static final String PLATE_SOFT_VERSION = "4.0";
	
	//移动设备类型
	public static String DEVICE_TYPE_NAME = "PHONE";
	
	//终端操作系统
	public static final String DEVICE_OS_NAME = "ANDROID";
	
	/**
	 * The API level as a string, read once when the class loads.
	 */
	public static final String ANDROID_SDK_VERSION = Build.VERSION.SDK;
	
	//是否直接更新脚本，否则弹窗提示更新
	public static boolean NEED_UPDATE_SERVER = true;
	
	//终端版本是否有效
	public static boolean IS_VALID_VERSION = true;
	
	//模板执行返回按钮时退出系统为 1，返回上一页为2
	public static int KEY_BACK_EXIT_TYPE = 1;
	
	//是否启用推送服务
	public static boolean JPUSH_ANDROID_ENABLE = true;
	
	//地图定位时间间隔，毫秒
	public static long MAP_LOCATION_INTERVAL = 5*60*1000;
	
	//地图启动定位地点
	public static double MAP_LONGITUDE = 117.29233;
	public static double MAP_LATITUDE = 31.833777;
	
	//地图定位状态
	public static boolean MAP_LOCATE_STATUS = false;
	
	//页面动画时间，毫秒
	public static final int ANIMATION_PAGE_MOVE = 200;
	public static final int ANIMATION_TAB_MOVE = 200;
	public static final int ANIMATION_NEVI_MOVE = 200;
	public static final int ANIMATION_POPUP_MOVE = 200;
	public static final int ANIMATION_TOAST_MOVE = 200;
	
	//终端版本信息
	public static final String createMobileVersion() {
		return YxrVersionUtil.createMobileVersion(DEVICE_OS_NAME, DEVICE_TYPE_NAME, PLATE_SOFT_VERSION);
	}
	
	
	//是否大屏设备
	public static final boolean isUpperScreen() {
		// Only the exact, case-sensitive value "PAD" counts; the startup path then uses a form's
		// upper view and action instead of the lower ones.
		return DEVICE_TYPE_NAME.equals("PAD");
	}
	
}
