/*
 * Supplies a fixed list of eight relation entries whose two-digit keys run from 11 to 42, each
 * with an empty third string; paraMap is ignored.
 */
package com.galvolor.permanent.muster;

import com.galvolor.permanent.YxrPermanentKeyTextPnt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <B>说明: </B>表示人员关系的记录集合镇定形态处理。<br>
 * 
 */
public class YxrKeyTextPntMusterUserRelative extends AYxrKeyTextPntMusterUser {

    /**
     * <b>功能描述：<b>初始化<br>
     */
    public YxrKeyTextPntMusterUserRelative() {
        musterName = "人员关系";
    }

    /**
     * <b>功能描述：<b>查询形态数据表的数据列表 采用十进制数表示家庭结构 十位为辈分,个位为性别 辈分 11是祖父,12是祖母 21是父亲,22是母亲
     * 31是儿子,32是女儿 41是孙子,42是孙女 <br>
     * 
     * @param paraMap 多类型查询参数集合<br>
     * @return List 数据列表或者空<br>
     */
    @Override
    public List getMusterData(final Map paraMap) {
        List musterList = new ArrayList();

        // Units digit 1 always carries the male label and 2 the female, so once a key string is
        // parsed as an int, key / 10 gives its generation and key % 10 its sex; for example 42
        // gives 4 and 2.
        musterList.add(new YxrPermanentKeyTextPnt("11", "祖父", ""));
        musterList.add(new YxrPermanentKeyTextPnt("12", "祖母", ""));
        musterList.add(new YxrPermanentKeyTextPnt("21", "父亲", ""));
        musterList.add(new YxrPermanentKeyTextPnt("22", "母亲", ""));
        musterList.add(new YxrPermanentKeyTextPnt("31", "儿子", ""));
        musterList.add(new YxrPermanentKeyTextPnt("32", "女儿", ""));
        musterList.add(new YxrPermanentKeyTextPnt("41", "孙子", ""));
        musterList.add(new YxrPermanentKeyTextPnt("42", "孙女", ""));

        return musterList;
    }

}
