/*
 * Supplies a fixed list of four marital-status entries keyed 1 to 4, each with an empty third
 * string, ignoring paraMap.
 */
package com.galvolor.permanent.muster;

import com.galvolor.permanent.YxrPermanentKeyTextPnt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <B>说明: </B>表示婚姻状况的记录集合镇定形态处理。<br>
 * 
 */
public class YxrKeyTextPntMusterUserMarry extends AYxrKeyTextPntMusterUser {

    /**
     * <b>功能描述：<b>初始化<br>
     */
    public YxrKeyTextPntMusterUserMarry() {
        musterName = "婚姻状况";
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

        // There is no key 0, and each call returns a newly built list, so editing it does not
        // affect later calls.
        musterList.add(new YxrPermanentKeyTextPnt("1", "未婚", ""));
        musterList.add(new YxrPermanentKeyTextPnt("2", "已婚", ""));
        musterList.add(new YxrPermanentKeyTextPnt("3", "离异", ""));
        musterList.add(new YxrPermanentKeyTextPnt("4", "丧偶", ""));

        return musterList;
    }

}
