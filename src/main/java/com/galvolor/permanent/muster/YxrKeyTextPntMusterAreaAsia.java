/*
 * Continent enumeration holding one entry whose third value is the planet enumeration's EARTH_NAME
 * key. The country entries refer to ASIA_NAME in the same way.
 */
package com.galvolor.permanent.muster;

import com.galvolor.permanent.YxrPermanentKeyTextPnt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 枚举数据--亚洲（地区）
 */
public class YxrKeyTextPntMusterAreaAsia extends AYxrKeyTextPntMusterArea {

	public static final String ASIA_NAME = "ASIA";
	
	public YxrKeyTextPntMusterAreaAsia() {
		musterName = "大洲";
	}
	
	/**
	 * 取枚举数据
	 */
	public List getMusterData(Map paraMap) {
		List musterList = new ArrayList();
		musterList.add(new YxrPermanentKeyTextPnt(ASIA_NAME, "亚洲", YxrKeyTextPntMusterAreaPlanet.EARTH_NAME));
		return musterList;
	}
}
