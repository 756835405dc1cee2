/*
 * Reports how much of the system's service period is left. It reads the end date from the secure
 * record held by the YxrPlateSecure singleton and turns the whole days remaining into one of three
 * status messages.
 */
package com.galvolor.plate.server.call;

import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentTableSecure;
import com.galvolor.plate.server.YxrPlateSecure;

public class YxrPlateQuartzCallValidDate extends AYxrPlateQuartzCall {

    public YxrPlateQuartzCallValidDate() {
        this.quartzCallName = "服务有效期";
        this.quartzCallMemo = "获取系统服务有效期，分三种情况：已过期，快过期，有效期";
    }

    @Override
    public YxrPermanentString callPlateMessage(YxrPermanentString tmpUser) {

        YxrPlateSecure tmpPlateSecure = YxrPlateSecure.getInstance();
        YxrPermanentTableSecure regSecure = tmpPlateSecure.getPlateSecure();

        // This default stays when no end date is recorded or more than 30 days remain.
        String dateMessage = "系统在有效期内";
        if (regSecure.regEndDate!=null
                && regSecure.regEndDate.elementValue!=null) {
            long curTime = System.currentTimeMillis();
            long useTime = regSecure.regEndDate.elementValue.getTime();
            // Integer division by the milliseconds in a day truncates toward zero, so 36 hours
            // left gives 1, while 12 hours left or 12 hours past both give 0 and take the expired
            // branch.
            long disDate = (useTime-curTime)/(24*60*60*1000);
            if (disDate<=0) {
                dateMessage = "系统已经过期，随时会停止";
            } else if (disDate<=30) {
                dateMessage = "系统还有"+disDate+"的有效时间";
            }
        }

        // 效期通知只是通知
        return new YxrPermanentString(dateMessage);
    }

}
