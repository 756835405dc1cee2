/*
 * Book age enumeration with six entries keyed "1" to "6". Every third value is empty, so the
 * entries form a flat list with no links.
 */
package com.galvolor.permanent.muster;

import com.galvolor.permanent.YxrPermanentKeyTextPnt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 枚举数据--图书适合年龄
 */
public class YxrKeyTextPntMusterBookAge extends AYxrKeyTextPntMusterBook {

	public YxrKeyTextPntMusterBookAge() {
		musterName = "适合年龄";
	}
	
	/**
	 * 取枚举数据
	 */
	public List getMusterData(Map paraMap) {
		List musterList = new ArrayList();
		musterList.add(new YxrPermanentKeyTextPnt("1", "0-3岁", ""));
		musterList.add(new YxrPermanentKeyTextPnt("2", "3-6岁", ""));
		musterList.add(new YxrPermanentKeyTextPnt("3", "6-9岁", ""));
		musterList.add(new YxrPermanentKeyTextPnt("4", "9-12岁", ""));
		musterList.add(new YxrPermanentKeyTextPnt("5", "12岁以后", ""));
		// Key "6" is not an age band like "1" to "5"; each range exists only in the display text.
		musterList.add(new YxrPermanentKeyTextPnt("6", "父母阅读", ""));
		return musterList;
	}
}
