/*
 * Area enumeration with a single Earth entry. Its third value is empty, unlike the continent
 * entry, which carries EARTH_NAME there.
 */
package com.galvolor.permanent.muster;

import com.galvolor.permanent.YxrPermanentKeyTextPnt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 枚举数据--星球
 */
public class YxrKeyTextPntMusterAreaPlanet extends AYxrKeyTextPntMusterArea {

	public static final String EARTH_NAME = "EARTH";
	
	public YxrKeyTextPntMusterAreaPlanet() {
		musterName = "星球";
	}
	
	/**
	 * 取枚举数据
	 */
	public List getMusterData(Map paraMap) {
		List musterList = new ArrayList();
		musterList.add(new YxrPermanentKeyTextPnt(EARTH_NAME, "地球", ""));
		return musterList;
	}
}
