/*
 * Supplies a fixed list of eleven education levels, keyed 1 to 10 in rising order from 文盲 to 博士后,
 * then 99 for 其他; paraMap is ignored.
 */
package com.galvolor.permanent.muster;

import com.galvolor.permanent.YxrPermanentKeyTextPnt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <B>说明: </B>表示用户文化程度的记录集合镇定形态处理。<br>
 * 
 */
public class YxrKeyTextPntMusterUserEducation extends AYxrKeyTextPntMusterUser {

    /**
     * <b>功能描述：<b>初始化<br>
     */
    public YxrKeyTextPntMusterUserEducation() {
        musterName = "文化程度";
    }

    /**
     * <b>功能描述：<b>查询形态数据表的数据列表<br>
     * 
     * @param paraMap 多类型查询参数集合<br>
     * @return List 数据列表或者空<br>
     */
    @Override
    public List getMusterData(final Map paraMap) {
        // A new list is created on each call, so changes made by one caller are not seen by the
        // next.
        List musterList = new ArrayList();

        musterList.add(new YxrPermanentKeyTextPnt("1", "文盲", ""));
        musterList.add(new YxrPermanentKeyTextPnt("2", "幼儿园", ""));
        musterList.add(new YxrPermanentKeyTextPnt("3", "小学", ""));
        musterList.add(new YxrPermanentKeyTextPnt("4", "初中", ""));
        musterList.add(new YxrPermanentKeyTextPnt("5", "高中", ""));
        musterList.add(new YxrPermanentKeyTextPnt("6", "大专", ""));
        musterList.add(new YxrPermanentKeyTextPnt("7", "本科", ""));
        musterList.add(new YxrPermanentKeyTextPnt("8", "硕士", ""));
        musterList.add(new YxrPermanentKeyTextPnt("9", "博士", ""));
        musterList.add(new YxrPermanentKeyTextPnt("10", "博士后", ""));
        // The catch-all is keyed 99 rather than 11, so the keys are not contiguous, and a numeric
        // range check of 1 to 10 would miss it.
        musterList.add(new YxrPermanentKeyTextPnt("99", "其他", ""));

        return musterList;
    }

}
