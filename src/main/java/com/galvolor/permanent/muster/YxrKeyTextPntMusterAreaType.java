/*
 * Area type enumeration whose third value names the key of another type, linking the entries into
 * a tree in a new list each call.
 */
package com.galvolor.permanent.muster;

import com.galvolor.permanent.YxrPermanentKeyTextPnt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 枚举数据--区域划分类型
 */
public class YxrKeyTextPntMusterAreaType extends AYxrKeyTextPntMusterArea {

	public YxrKeyTextPntMusterAreaType() {
		musterName = "区域类型";
	}
	
	/**
	 * 取枚举数据
	 */
	public List getMusterData(Map paraMap) {
		List musterList = new ArrayList();
		// Key "10" points to "9", which no entry in this list has, so following third values
		// upward stops here.
		musterList.add(new YxrPermanentKeyTextPnt("10", "国家", "9"));
		musterList.add(new YxrPermanentKeyTextPnt("11", "省份", "10"));
		musterList.add(new YxrPermanentKeyTextPnt("12", "市", "11"));
		musterList.add(new YxrPermanentKeyTextPnt("13", "县", "12"));
		musterList.add(new YxrPermanentKeyTextPnt("14", "街道", "13"));
		musterList.add(new YxrPermanentKeyTextPnt("15", "社区", "14"));
		musterList.add(new YxrPermanentKeyTextPnt("16", "小区", "15"));
		// "16" and "17" both point to "15", and "14" and "20" both point to "13", so one key can
		// head several branches.
		musterList.add(new YxrPermanentKeyTextPnt("17", "图书馆", "15"));
		
		musterList.add(new YxrPermanentKeyTextPnt("20", "镇", "13"));
		musterList.add(new YxrPermanentKeyTextPnt("21", "村", "20"));
		musterList.add(new YxrPermanentKeyTextPnt("22", "户", "21"));
		return musterList;
	}
}
