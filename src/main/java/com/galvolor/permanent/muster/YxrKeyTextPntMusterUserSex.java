/*
 * Supplies a fixed two-entry list, key 1 for 男 and key 2 for 女, each with an empty third string;
 * paraMap is never read.
 */
package com.galvolor.permanent.muster;

import com.galvolor.permanent.YxrPermanentKeyTextPnt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <B>说明: </B>表示用户性别的记录集合镇定形态处理。<br>
 * 
 */
public class YxrKeyTextPntMusterUserSex extends AYxrKeyTextPntMusterUser {

    /**
     * <b>功能描述：<b>初始化<br>
     */
    public YxrKeyTextPntMusterUserSex() {
        musterName = "用户性别";
    }

    /**
     * <b>功能描述：<b>查询形态数据表的数据列表<br>
     * 
     * @param paraMap 多类型查询参数集合<br>
     * @return List 数据列表或者空<br>
     */
    @Override
    public List getMusterData(final Map paraMap) {
        // A new list is built per call; neither key is 0, so a value of 0 matches no entry.
        List musterList = new ArrayList();

        musterList.add(new YxrPermanentKeyTextPnt("1", "男", ""));
        musterList.add(new YxrPermanentKeyTextPnt("2", "女", ""));

        return musterList;
    }

}
