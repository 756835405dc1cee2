/*
 * Supplies a fixed list of five rating entries keyed 1 to 5, where each key equals the star count
 * in its label, for example key 3 is 三颗星; paraMap is ignored.
 */
package com.galvolor.permanent.muster;

import com.galvolor.permanent.YxrPermanentKeyTextPnt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <B>说明: </B>表示等级评价状态的记录集合镇定形态处理。<br>
 * 
 */
public class YxrKeyTextPntMusterStatusLevel extends AYxrKeyTextPntMusterStatus {

    /**
     * <b>功能描述：<b>初始化<br>
     */
    public YxrKeyTextPntMusterStatusLevel() {
        musterName = "等级评价";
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

        // There is no key 0, so only ratings 1 through 5 exist, and each call returns a newly
        // built list.
        musterList.add(new YxrPermanentKeyTextPnt("1", "一颗星", ""));
        musterList.add(new YxrPermanentKeyTextPnt("2", "二颗星", ""));
        musterList.add(new YxrPermanentKeyTextPnt("3", "三颗星", ""));
        musterList.add(new YxrPermanentKeyTextPnt("4", "四颗星", ""));
        musterList.add(new YxrPermanentKeyTextPnt("5", "五颗星", ""));

        return musterList;
    }

}
