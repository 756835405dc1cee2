/*
 * Base for named scheduled call tasks: each subclass sets its name and memo in its constructor and
 * implements callPlateMessage, which returns a message for a given user.
 */
package com.galvolor.plate.server.call;

import com.galvolor.permanent.YxrPermanentString;

import java.util.ArrayList;
import java.util.List;

public abstract class AYxrPlateQuartzCall {

    protected String quartzCallName;

    protected String quartzCallMemo;

    @Override
    public String toString() {
        // Falls back to a fixed placeholder label when no name was set, so this never returns
        // null.
        return this.quartzCallName==null ? "未命名" : this.quartzCallName;
    }

    public String getQuartzCallMemo() {
        return this.quartzCallMemo==null ? "" : this.quartzCallMemo;
    }

    public abstract YxrPermanentString callPlateMessage(YxrPermanentString tmpUser);

    /**
     * Builds a new list on each call, so a caller may change it without affecting other callers.
     */
    public static List getQuartzCallList() {
        List callList = new ArrayList();

        // 系统服务有效期
        callList.add(new YxrPlateQuartzCallValidDate());

        return callList;
    }

}
