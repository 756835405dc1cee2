/*
 * Supplies twelve month entries keyed 0 to 11; paraMap is ignored and a new list is built on each
 * call.
 */
package com.galvolor.permanent.muster;

import com.galvolor.permanent.YxrPermanentKeyTextPnt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <B>说明: </B>表示月份的记录集合镇定形态处理。<br>
 * 
 */
public class YxrKeyTextPntMusterTimeMonth extends AYxrKeyTextPntMusterTime {

    /**
     * <b>功能描述：<b>初始化<br>
     */
    public YxrKeyTextPntMusterTimeMonth() {
        musterName = "月份";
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

        for (int i = 0; i < 12; i++) {
            // Labels are one higher than keys, so key 0 is 1月 and key 11 is 12月; a key read back
            // as a number is one less than the month shown.
            musterList.add(new YxrPermanentKeyTextPnt("" + i, (i + 1) + "月", ""));
        }

        return musterList;
    }

}
