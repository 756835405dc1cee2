/*
 * Supplies 24 hour entries keyed 0 to 23, each labelled with the same number followed by 时, such
 * as key 0 labelled 0时; paraMap is ignored.
 */
package com.galvolor.permanent.muster;

import com.galvolor.permanent.YxrPermanentKeyTextPnt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <B>说明: </B>表示小时的记录集合镇定形态处理。<br>
 * 
 */
public class YxrKeyTextPntMusterTimeHour extends AYxrKeyTextPntMusterTime {

    /**
     * <b>功能描述：<b>初始化<br>
     */
    public YxrKeyTextPntMusterTimeHour() {
        musterName = "小时";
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

        // The bound is exclusive, so 24 itself is never a key.
        for (int i = 0; i < 24; i++) {
            musterList.add(new YxrPermanentKeyTextPnt("" + i, i + "时", ""));
        }

        return musterList;
    }

}
