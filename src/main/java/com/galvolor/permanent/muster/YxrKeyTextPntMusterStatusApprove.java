/*
 * Supplies a fixed list of four review-state entries keyed 0 to 3, each with an empty third
 * string, and ignores paraMap.
 */
package com.galvolor.permanent.muster;

import com.galvolor.permanent.YxrPermanentKeyTextPnt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <B>说明: </B>表示审核状态的记录集合镇定形态处理。<br>
 * 
 */
public class YxrKeyTextPntMusterStatusApprove extends AYxrKeyTextPntMusterStatus {

    /**
     * <b>功能描述：<b>初始化<br>
     */
    public YxrKeyTextPntMusterStatusApprove() {
        musterName = "审核状态";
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

        // Keys start at 0 here, while the level list in this package starts at 1; the first key,
        // 0, is the 未审核 entry.
        musterList.add(new YxrPermanentKeyTextPnt("0", "未审核", ""));
        musterList.add(new YxrPermanentKeyTextPnt("1", "审核通过", ""));
        musterList.add(new YxrPermanentKeyTextPnt("2", "审核拒绝", ""));
        musterList.add(new YxrPermanentKeyTextPnt("3", "审核暂停", ""));

        return musterList;
    }

}
