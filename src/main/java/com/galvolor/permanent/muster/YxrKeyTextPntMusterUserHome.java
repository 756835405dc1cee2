/*
 * Supplies a fixed list of five family-structure entries keyed 1 to 5, each with an empty third
 * string; paraMap is never read and the list is rebuilt on every call.
 */
package com.galvolor.permanent.muster;

import com.galvolor.permanent.YxrPermanentKeyTextPnt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <B>说明: </B>表示家庭结构的记录集合镇定形态处理。<br>
 * 
 */
public class YxrKeyTextPntMusterUserHome extends AYxrKeyTextPntMusterUser {

    /**
     * <b>功能描述：<b>初始化<br>
     */
    public YxrKeyTextPntMusterUserHome() {
        musterName = "家庭结构";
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

        musterList.add(new YxrPermanentKeyTextPnt("1", "核心家庭", ""));
        musterList.add(new YxrPermanentKeyTextPnt("2", "主干家庭", ""));
        musterList.add(new YxrPermanentKeyTextPnt("3", "联合家庭", ""));
        musterList.add(new YxrPermanentKeyTextPnt("4", "空巢家庭", ""));
        // Key 5 is the catch-all 其他, unlike the education list, where 其他 uses 99.
        musterList.add(new YxrPermanentKeyTextPnt("5", "其他", ""));

        return musterList;
    }

}
