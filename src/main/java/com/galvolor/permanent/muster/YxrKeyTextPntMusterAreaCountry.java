/*
 * Country enumeration that returns a new list on each call, filled by a helper per continent;
 * paraMap is not consulted.
 */
package com.galvolor.permanent.muster;

import com.galvolor.permanent.YxrPermanentKeyTextPnt;
import com.galvolor.permanent.YxrPermanentString;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 枚举数据--国家（地区）
 */
public class YxrKeyTextPntMusterAreaCountry extends AYxrKeyTextPntMusterArea {
	
	public static final String CHINA_NAME = "CHINA";
	
	public static final YxrPermanentString OSIA_NAME = new YxrPermanentString("OSIA_NAME");

	public YxrKeyTextPntMusterAreaCountry() {
		musterName = "国家";
	}
	
	/**
	 * 取枚举数据
	 */
	public List getMusterData(Map paraMap) {
		List musterList = new ArrayList();
		getCountryInAsia(musterList);
		return musterList;
	}
	
	/**
	 * 返回：(亚洲)国家
	 */
	private void getCountryInAsia(List musterList) {
		// The third value is the Asia enumeration's key, and CHINA_NAME is in turn the third value
		// of every province entry.
		musterList.add(new YxrPermanentKeyTextPnt(CHINA_NAME, "中华人民共和国", YxrKeyTextPntMusterAreaAsia.ASIA_NAME));
	}
}
