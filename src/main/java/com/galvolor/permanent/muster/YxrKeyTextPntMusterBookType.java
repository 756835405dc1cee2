/*
 * Supplies a fixed list of ten book category entries keyed 1 to 10, each with an empty third
 * string; paraMap is never read and a new list is built on every call.
 */
package com.galvolor.permanent.muster;

import com.galvolor.permanent.YxrPermanentKeyTextPnt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <B>说明: </B>表示图书大类的记录集合镇定形态处理。<br>
 * 
 */
public class YxrKeyTextPntMusterBookType extends AYxrKeyTextPntMusterBook {

    /**
     * <b>功能描述：<b>初始化<br>
     */
    public YxrKeyTextPntMusterBookType() {
        musterName = "图书大类";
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

        // Keys 1, 4, 8 and 9 here are the values YxrKeyTextPntMusterBookSort puts in the third
        // string of its entries, so renumbering here would leave those values no longer matching.
        musterList.add(new YxrPermanentKeyTextPnt("1", "启蒙类", ""));
        musterList.add(new YxrPermanentKeyTextPnt("2", "趣味类", ""));
        musterList.add(new YxrPermanentKeyTextPnt("3", "认知类", ""));
        musterList.add(new YxrPermanentKeyTextPnt("4", "科普百科类", ""));
        musterList.add(new YxrPermanentKeyTextPnt("5", "漫画卡通类", ""));
        musterList.add(new YxrPermanentKeyTextPnt("6", "情感类", ""));
        musterList.add(new YxrPermanentKeyTextPnt("7", "生活习惯类", ""));
        musterList.add(new YxrPermanentKeyTextPnt("8", "中华传统类", ""));
        musterList.add(new YxrPermanentKeyTextPnt("9", "儿童文学类", ""));
        musterList.add(new YxrPermanentKeyTextPnt("10", "其它类", ""));

        return musterList;
    }

}
