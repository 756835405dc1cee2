/*
 * Lists one entry per year, labelled with 年, across an inclusive range that defaults to ten years
 * either side of the current year read from Calendar. MAX_YEAR and MIN_YEAR in paraMap can each
 * replace one end.
 */
package com.galvolor.permanent.muster;

import com.galvolor.permanent.YxrPermanentKeyTextPnt;
import com.galvolor.permanent.YxrPermanentString;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * <B>说明: </B>表示日期时间的记录集合镇定形态处理。<br>
 * 
 */
public class YxrKeyTextPntMusterTimeYear extends AYxrKeyTextPntMusterTime {

    /**
     * <b>功能描述：<b>初始化<br>
     */
    public YxrKeyTextPntMusterTimeYear() {
        musterName = "年份";
    }

    /**
     * <b>功能描述：<b>查询形态数据表的数据列表<br>
     * 
     * @param paraMap 多类型查询参数集合<br>
     * @return List 数据列表或者空<br>
     */
    @Override
    public List getMusterData(final Map paraMap) {
        List musterList = new ArrayList();
        Calendar calendar = Calendar.getInstance();
        int yearInt = calendar.get(Calendar.YEAR);
        // If Calendar reports year N, the default range is N-10 to N+10 inclusive, giving 21
        // entries.
        int maxInt = yearInt + 10;
        YxrPermanentString maxPer = (YxrPermanentString) paraMap.get(new YxrPermanentString(
                "MAX_YEAR"));// 最大年份默认是十年后
        if (maxPer != null) {
            String maxStr = maxPer.toString();
            // Each end is overridden on its own, so a MIN_YEAR above the maximum, or any minimum
            // greater than the maximum, leaves the loop with nothing to add and returns an empty
            // list.
            if (maxStr.matches("\\d{1,}")) {
                maxInt = Integer.parseInt(maxStr);
            }
        }

        int minInt = yearInt - 10;
        YxrPermanentString minPer = (YxrPermanentString) paraMap.get(new YxrPermanentString(
                "MIN_YEAR"));// 最小年份默认是十年前
        if (minPer != null) {
            String minStr = minPer.toString();
            if (minStr.matches("\\d{1,}")) {
                minInt = Integer.parseInt(minStr);
            }
        }

        for (int i = minInt; i <= maxInt; i++) {
            musterList.add(new YxrPermanentKeyTextPnt("" + i, i + "年", "2006"));
        }
        return musterList;
    }

}
