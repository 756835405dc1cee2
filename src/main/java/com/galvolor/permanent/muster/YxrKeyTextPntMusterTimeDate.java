/*
 * Builds the day entries 1 up to 28, 29, 30 or 31 for one month, working out the month length from
 * DATE_YEAR and DATE_MONTH in paraMap. Each entry uses the day number as both first and second
 * string. Absent or non-numeric values fall back to year 2006 and month 9.
 */
package com.galvolor.permanent.muster;

import com.galvolor.permanent.YxrPermanentKeyTextPnt;
import com.galvolor.permanent.YxrPermanentString;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <B>说明: </B>表示日期时间的记录集合镇定形态处理。<br>
 * 
 */
public class YxrKeyTextPntMusterTimeDate extends AYxrKeyTextPntMusterTime {

    /**
     * <b>功能描述：<b>初始化<br>
     */
    public YxrKeyTextPntMusterTimeDate() {
        musterName = "日期";
    }

    /**
     * <b>功能描述：<b>查询形态数据表的数据列表 2月闰年最大天数为29 每月只有2月最大日期取决于年份<br>
     * 
     * @param paraMap 多类型查询参数集合<br>
     * @return List 数据列表或者空<br>
     */
    @Override
    public List getMusterData(final Map paraMap) {
        List musterList = new ArrayList();
        int yearInt = 2006;
        // The lookup key is a new YxrPermanentString wrapping the name; a null paraMap throws
        // NullPointerException, and a value of another type fails the cast.
        YxrPermanentString yearPer = (YxrPermanentString) paraMap.get(new YxrPermanentString(
                "DATE_YEAR"));
        if (yearPer != null) {
            String yearStr = yearPer.toString();
            // Only all-digit strings are parsed, so a sign or blank keeps the default; digits too
            // large for an int make parseInt throw NumberFormatException.
            if (yearStr.matches("\\d{1,}")) {
                yearInt = Integer.parseInt(yearStr);
            }
        }

        int monthInt = 9;
        YxrPermanentString monthPer = (YxrPermanentString) paraMap.get(new YxrPermanentString(
                "DATE_MONTH"));
        if (monthPer != null) {
            String monthStr = monthPer.toString();
            if (monthStr.matches("\\d{1,}")) {
                monthInt = Integer.parseInt(monthStr);
            }
        }

        int maxDate = 31;
        // A month outside 1 to 12, such as 0 or 13, matches no branch and keeps 31 days.
        if (monthInt == 4 || monthInt == 6 || monthInt == 9 || monthInt == 11) {// 4月,6月,9月,11月
            maxDate = 30;
        } else if (monthInt == 2) { // 2月直接判断是否是闰年2月(通过年份判断)
            maxDate = 28;
            if (yearInt % 4 == 0) {// 必须能被4整除的年不一定是闰年
                // Worked cases: 2024 gives 29; 1900 divides by 100 but not 400, so it stays 28;
                // 2000 gives 29.
                if (yearInt % 400 == 0 || yearInt % 100 != 0) {// 世纪年不能被400整除的就不是闰年
                    maxDate = 29;
                }
            }
        }
        for (int i = 1; i <= maxDate; i++) {
            musterList.add(new YxrPermanentKeyTextPnt("" + i, i + "", "2006"));
        }

        return musterList;
    }

}
