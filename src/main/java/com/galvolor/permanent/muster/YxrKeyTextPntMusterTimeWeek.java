package com.galvolor.permanent.muster;

import com.galvolor.permanent.YxrPermanentKeyTextPnt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <B>说明: </B>表示星期的记录集合镇定形态处理。<br>
 * 
 */
public class YxrKeyTextPntMusterTimeWeek extends AYxrKeyTextPntMusterTime {

    /**
     * Sunday comes first because the key is the array index plus one; reordering this array
     * changes every key.
     */
    private static final String[] WEEK_NAME = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * <b>功能描述：<b>初始化<br>
     */
    public YxrKeyTextPntMusterTimeWeek() {
        musterName = "星期";
    }

    /**
     * <b>功能描述：<b>查询形态数据表的数据列表<br>
     * 
     * @param paraMap 多类型查询参数集合<br>
     * @return List 数据列表或者空<br>
     */
    @Override
    public List getMusterData(final Map paraMap) {
        // A new list is built each call, and paraMap is not read.
        List musterList = new ArrayList();

        // Keys follow Calendar.DAY_OF_WEEK, "1" (星期日) to "7" (星期六), the same value the work
        // instance puts under "TODAY-WEEK".
        for (int i = 0; i < WEEK_NAME.length; i++) {
            musterList.add(new YxrPermanentKeyTextPnt("" + (i + 1), WEEK_NAME[i], ""));
        }

        return musterList;
    }

}
