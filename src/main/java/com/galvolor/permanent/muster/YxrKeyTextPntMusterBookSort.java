/*
 * Supplies a fixed list of thirteen YxrPermanentKeyTextPnt entries, keyed 1 to 13, with book
 * sub-category labels. paraMap is never read. The constructor only sets the inherited musterName,
 * and getMusterData builds the list anew on every call.
 */
package com.galvolor.permanent.muster;

import com.galvolor.permanent.YxrPermanentKeyTextPnt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <B>说明: </B>表示图书小类的记录集合镇定形态处理。<br>
 * 
 */
public class YxrKeyTextPntMusterBookSort extends AYxrKeyTextPntMusterBook {

    /**
     * <b>功能描述：<b>初始化<br>
     */
    public YxrKeyTextPntMusterBookSort() {
        musterName = "图书小类";
    }

    /**
     * <b>功能描述：<b>查询形态数据表的数据列表<br>
     * 
     * @param paraMap 多类型查询参数集合<br>
     * @return List 数据列表或者空<br>
     */
    @Override
    public List getMusterData(final Map paraMap) {
        // A new list is built per call, so a caller that edits the result does not change what
        // later calls return.
        List musterList = new ArrayList();

        // The third string of each entry here is 1, 4, 8 or 9, and each of these is also a key in
        // the YxrKeyTextPntMusterBookType list; for example 数学 carries 4, the key of 科普百科类 there.
        musterList.add(new YxrPermanentKeyTextPnt("1", "故事类", "1"));
        musterList.add(new YxrPermanentKeyTextPnt("2", "认识类", "1"));
        musterList.add(new YxrPermanentKeyTextPnt("3", "童谣", "1"));

        musterList.add(new YxrPermanentKeyTextPnt("4", "数学", "4"));
        musterList.add(new YxrPermanentKeyTextPnt("5", "天文", "4"));
        musterList.add(new YxrPermanentKeyTextPnt("6", "地理", "4"));
        musterList.add(new YxrPermanentKeyTextPnt("7", "科普", "4"));
        musterList.add(new YxrPermanentKeyTextPnt("8", "自然", "4"));

        musterList.add(new YxrPermanentKeyTextPnt("9", "励志类", "8"));
        musterList.add(new YxrPermanentKeyTextPnt("10", "童话", "9"));
        musterList.add(new YxrPermanentKeyTextPnt("11", "诗歌", "9"));
        musterList.add(new YxrPermanentKeyTextPnt("12", "散文", "9"));
        musterList.add(new YxrPermanentKeyTextPnt("13", "寓言", "9"));

        return musterList;
    }

}
