/*
 * Runs one stored action each time a java.util.Timer fires, counts the runs, and stops that timer
 * once a set number is reached.
 */
package com.galvolor.quartz.server;

import com.galvolor.java.server.action.YxrServerActionContent;
import com.galvolor.permanent.YxrPermanentAction;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class YxrCallQuartzTimer extends TimerTask {

    private YxrPermanentAction actionTask;
    /**
     * Number of runs allowed; zero or less means this task never cancels the timer itself.
     */
    private int exeCount = 0;
    private int calCount = 0;
    private Timer timer;

    public YxrCallQuartzTimer(YxrPermanentAction actionTask, int exeCount, Timer timer) {
        this.actionTask = actionTask;
        this.exeCount = exeCount;
        this.timer = timer;
    }

    @Override
    public void run() {
        System.out.println(">>>>start run quartz schedule......");
        YxrServerActionContent.analyseExecuteAction(this.actionTask, new HashMap());
        this.calCount++;
        if (this.exeCount>0 && this.calCount>=this.exeCount) {
            // Timer.cancel discards every task scheduled on that timer, not just this one; with
            // exeCount 3 it is called at the end of the third run.
            this.timer.cancel();
        }
    }

}
