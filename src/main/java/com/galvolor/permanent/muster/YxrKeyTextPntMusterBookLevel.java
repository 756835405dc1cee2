/*
 * Reading level enumeration whose keys and third values are numbers stored as text. Each third
 * value is one less than the next entry's key, so the pairs meet without gaps.
 */
package com.galvolor.permanent.muster;

import com.galvolor.permanent.YxrPermanentKeyTextPnt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 枚举数据--图书阅读等级
 */
public class YxrKeyTextPntMusterBookLevel extends AYxrKeyTextPntMusterBook {

	public YxrKeyTextPntMusterBookLevel() {
		musterName = "阅读等级";
	}
	
	/**
	 * 取枚举数据
	 */
	public List getMusterData(Map paraMap) {
		List musterList = new ArrayList();
		// For example, 250 lies in the "100" to "299" pair of 小书虫. The last pair, "2000" to
		// "10000", has no following key to match.
		musterList.add(new YxrPermanentKeyTextPnt("0", "入门生", "99"));
		musterList.add(new YxrPermanentKeyTextPnt("100", "小书虫", "299"));
		musterList.add(new YxrPermanentKeyTextPnt("300", "小才子/女", "499"));
		musterList.add(new YxrPermanentKeyTextPnt("500", "小探花", "699"));
		musterList.add(new YxrPermanentKeyTextPnt("700", "小榜眼", "999"));
		musterList.add(new YxrPermanentKeyTextPnt("1000", "小状元", "1999"));
		musterList.add(new YxrPermanentKeyTextPnt("2000", "文曲星", "10000"));
		return musterList;
	}

}
