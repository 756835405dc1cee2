/*
 * Fetches the client's scheduled tasks from the server once per process and starts a repeating
 * Timer for each of them. executeNotify calls the server method getClientQuartzTask with no
 * arguments. On success, each task entry is turned into a YxrAndroidTimerTask that holds the
 * entry's action, its execution count and its own Timer. The task is scheduled with the entry's
 * delay and period, which are given in seconds.
 */
package com.galvolor.android.notify;

import com.galvolor.android.handler.calls.YxrAndroidCallServerBack;
import com.galvolor.android.quartz.YxrAndroidTimerTask;
import com.galvolor.business.YxrPlateBusinessServer;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentList;
import com.galvolor.permanent.YxrPermanentTableCallQuartz;

import java.util.Timer;

/**
 * 客户端任务启动
 */
public class YxrAndroidPlateQuartzTask extends Thread {
    /**
     * Shared by all instances through the static field, so executeNotify proceeds at most once
     * unless the flag is reset.
     */
    private static boolean NOTIFY_HAS_START = false ;   //是否已经启动？
    
    //执行Notify定时启动管理机制
    public void executeNotify() {
        if (NOTIFY_HAS_START != true) {
            // The flag is set before the server call, so a failed call is not retried by later
            // executeNotify calls.
            NOTIFY_HAS_START = true ;   //避免重复启动
        }
        else {
            return ;
        }
        
        String className = YxrPlateBusinessServer.class.getName() ;
        String methodName = "getClientQuartzTask" ;
        AYxrPermanentObject[] paraObj = new AYxrPermanentObject[0] ;
        YxrAndroidCallServerBack callServer = new YxrAndroidCallServerBack(className ,methodName ,paraObj) {
            @Override
            protected void callServerSuccess(AYxrPermanentObject result) {
                // The result is expected to be a list of YxrPermanentTableCallQuartz entries, and
                // null entries are skipped.
                YxrPermanentList quartzList = (YxrPermanentList)result ;
                if (quartzList != null) {
                    for (int i=0 ;i<quartzList.elementValue.size() ;i++) {
                        YxrPermanentTableCallQuartz callQuartz = (YxrPermanentTableCallQuartz)quartzList.elementValue.get(i) ;
                        if (callQuartz != null) {
                            //延时启动时间
                            int delayTime = callQuartz.quartzDelayTime.getNumberIntValue(3600) ;
                            delayTime = delayTime * 1000 ;
                            //启动间隔时间
                            int periodTime = callQuartz.quartzPeriod.getNumberIntValue(3600) ;
                            periodTime = periodTime * 1000 ;
                            //执行次数
                            int exeCount = callQuartz.quartzExeCount.getNumberIntValue(0) ;
                            
                            System.out.println(">>>>" + callQuartz + "=delay: " + delayTime + "; period: " + periodTime + "; execute count: " + exeCount) ;
                            
                            // Each entry gets its own Timer, and so its own background thread,
                            // which the task receives so it can manage it.
                            Timer timer = new Timer() ;
                            YxrAndroidTimerTask timerTask = new YxrAndroidTimerTask(callQuartz.quartzAction, exeCount ,timer) ;
                            // Timer.schedule with a period runs repeatedly with fixed delay. It
                            // throws IllegalArgumentException for a negative delay or a period
                            // that is not positive.
                            timer.schedule(timerTask, delayTime, periodTime) ;     //启动定时器任务
                        }
                    }
                }
            }
        } ;
        // The server call is started here with an empty argument, and callServerSuccess above
        // handles the result.
        callServer.execute("") ;
    }
}
