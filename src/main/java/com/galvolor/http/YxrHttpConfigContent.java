/*
 * Holds mutable static settings for this package: a flag for the map interface, two coordinate
 * values and a product identifier wrapped in YxrPermanentString.
 */
package com.galvolor.http;

import com.galvolor.permanent.YxrPermanentString;

public class YxrHttpConfigContent {
	
	/**
	 * 是否使用地图接口
	 */
	public static boolean USING_MAP_SCRIPT=false;
	
	/**
	 * 当前经度
	 */
	public static double MAP_LONGITUDE=117.292330;
	
	/**
	 * 当前纬度
	 */
	public static double MAP_LATITUDE=31.833777;
	
	/**
	 * 产品UUID
	 */
	public static YxrPermanentString PRODUCT_UUID=new YxrPermanentString("YXRSYSTEMSORT");
	
}
