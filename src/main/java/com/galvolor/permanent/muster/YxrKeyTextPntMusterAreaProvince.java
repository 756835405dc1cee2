/*
 * Province-level enumeration listing 34 entries for China in a fixed order, each tied to the
 * country enumeration through CHINA_NAME as its third value. The list is rebuilt on each call and
 * paraMap is ignored, so every call returns equal content in the same order.
 */
package com.galvolor.permanent.muster;

import com.galvolor.permanent.YxrPermanentKeyTextPnt;
import com.galvolor.permanent.YxrPermanentString;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 枚举数据--省份（地区）
 */
public class YxrKeyTextPntMusterAreaProvince extends AYxrKeyTextPntMusterArea {

	public static final YxrPermanentString COUNTRY_NAME = new YxrPermanentString("COUNTRY_NAME");

	/**
	 * Replaces the default name from the base class; the type label was already set by the area
	 * group constructor, which runs first.
	 */
	public YxrKeyTextPntMusterAreaProvince() {
		musterName = "省会直辖市";
	}
	
	/**
	 * 取枚举数据
	 */
	public List getMusterData(Map paraMap) {
		List musterList = new ArrayList();
		// The helper appends into the list passed in, so the list order is the call order and then
		// the line order inside the helper.
		getProvinceInChina(musterList);
		return musterList;
	}
	
	/**
	 * 返回：(中国)省份
	 */
	private void getProvinceInChina(List musterList) {
		// Keys are the strings "1" to "34" with no gaps or repeats. They are text, so comparing
		// them as strings puts "10" before "2", and a numeric order needs parsing first.
		musterList.add(new YxrPermanentKeyTextPnt("1", "北京市", YxrKeyTextPntMusterAreaCountry.CHINA_NAME));
		musterList.add(new YxrPermanentKeyTextPnt("2", "天津市", YxrKeyTextPntMusterAreaCountry.CHINA_NAME));
		musterList.add(new YxrPermanentKeyTextPnt("3", "河北省", YxrKeyTextPntMusterAreaCountry.CHINA_NAME));
		musterList.add(new YxrPermanentKeyTextPnt("4", "山西省", YxrKeyTextPntMusterAreaCountry.CHINA_NAME));
		musterList.add(new YxrPermanentKeyTextPnt("5", "内蒙古自治区", YxrKeyTextPntMusterAreaCountry.CHINA_NAME));
		musterList.add(new YxrPermanentKeyTextPnt("6", "辽宁省", YxrKeyTextPntMusterAreaCountry.CHINA_NAME));
		musterList.add(new YxrPermanentKeyTextPnt("7", "吉林省", YxrKeyTextPntMusterAreaCountry.CHINA_NAME));
		musterList.add(new YxrPermanentKeyTextPnt("8", "黑龙江省", YxrKeyTextPntMusterAreaCountry.CHINA_NAME));
		musterList.add(new YxrPermanentKeyTextPnt("9", "上海市", YxrKeyTextPntMusterAreaCountry.CHINA_NAME));
		musterList.add(new YxrPermanentKeyTextPnt("10", "江苏省", YxrKeyTextPntMusterAreaCountry.CHINA_NAME));
		musterList.add(new YxrPermanentKeyTextPnt("11", "浙江省", YxrKeyTextPntMusterAreaCountry.CHINA_NAME));
		musterList.add(new YxrPermanentKeyTextPnt("12", "安徽省", YxrKeyTextPntMusterAreaCountry.CHINA_NAME));
		musterList.add(new YxrPermanentKeyTextPnt("13", "福建省", YxrKeyTextPntMusterAreaCountry.CHINA_NAME));
		musterList.add(new YxrPermanentKeyTextPnt("14", "江西省", YxrKeyTextPntMusterAreaCountry.CHINA_NAME));
		musterList.add(new YxrPermanentKeyTextPnt("15", "山东省", YxrKeyTextPntMusterAreaCountry.CHINA_NAME));
		musterList.add(new YxrPermanentKeyTextPnt("16", "河南省", YxrKeyTextPntMusterAreaCountry.CHINA_NAME));
		musterList.add(new YxrPermanentKeyTextPnt("17", "湖北省", YxrKeyTextPntMusterAreaCountry.CHINA_NAME));
		musterList.add(new YxrPermanentKeyTextPnt("18", "湖南省", YxrKeyTextPntMusterAreaCountry.CHINA_NAME));
		musterList.add(new YxrPermanentKeyTextPnt("19", "广东省", YxrKeyTextPntMusterAreaCountry.CHINA_NAME));
		musterList.add(new YxrPermanentKeyTextPnt("20", "广西壮族自治区", YxrKeyTextPntMusterAreaCountry.CHINA_NAME));
		musterList.add(new YxrPermanentKeyTextPnt("21", "海南省", YxrKeyTextPntMusterAreaCountry.CHINA_NAME));
		// Position in this sequence is the order callers receive. Inserting an entry here shifts
		// every later entry's index by one but leaves its key unchanged.
		musterList.add(new YxrPermanentKeyTextPnt("22", "重庆市", YxrKeyTextPntMusterAreaCountry.CHINA_NAME));
		musterList.add(new YxrPermanentKeyTextPnt("23", "四川省", YxrKeyTextPntMusterAreaCountry.CHINA_NAME));
		musterList.add(new YxrPermanentKeyTextPnt("24", "贵州省", YxrKeyTextPntMusterAreaCountry.CHINA_NAME));
		musterList.add(new YxrPermanentKeyTextPnt("25", "云南省", YxrKeyTextPntMusterAreaCountry.CHINA_NAME));
		musterList.add(new YxrPermanentKeyTextPnt("26", "西藏自治区", YxrKeyTextPntMusterAreaCountry.CHINA_NAME));
		musterList.add(new YxrPermanentKeyTextPnt("27", "陕西省", YxrKeyTextPntMusterAreaCountry.CHINA_NAME));
		musterList.add(new YxrPermanentKeyTextPnt("28", "甘肃省", YxrKeyTextPntMusterAreaCountry.CHINA_NAME));
		musterList.add(new YxrPermanentKeyTextPnt("29", "青海省", YxrKeyTextPntMusterAreaCountry.CHINA_NAME));
		musterList.add(new YxrPermanentKeyTextPnt("30", "宁夏回族自治区", YxrKeyTextPntMusterAreaCountry.CHINA_NAME));
		musterList.add(new YxrPermanentKeyTextPnt("31", "新疆维吾尔自治区", YxrKeyTextPntMusterAreaCountry.CHINA_NAME));
		// Entries "32" to "34" use the same CHINA_NAME link as the rest, so they fall under the
		// same country entry when grouped by the third value.
		musterList.add(new YxrPermanentKeyTextPnt("32", "香港特别行政区", YxrKeyTextPntMusterAreaCountry.CHINA_NAME));
		musterList.add(new YxrPermanentKeyTextPnt("33", "澳门特别行政区", YxrKeyTextPntMusterAreaCountry.CHINA_NAME));
		// After this line the list holds 34 items, and a 35th needs a new key such as "35" to stay
		// unique.
		musterList.add(new YxrPermanentKeyTextPnt("34", "台湾省", YxrKeyTextPntMusterAreaCountry.CHINA_NAME));
	}
}
