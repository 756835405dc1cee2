/*
 * Each time the timer fires, runs one stored action against the current work form. It uses the
 * upper or lower view container, chosen from the screen configuration, and counts its runs so the
 * timer can stop itself after a fixed number.
 */
package com.galvolor.android.quartz;

import com.galvolor.android.YxrAndroidPlateConfig;
import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.android.view.YxrAndroidViewUtil;
import com.galvolor.permanent.YxrPermanentAction;
import com.galvolor.permanent.YxrPermanentTableForm;
import com.galvolor.permanent.YxrPermanentViewContainer;

import java.util.Timer;
import java.util.TimerTask;

//aim: timer task in Android
public class YxrAndroidTimerTask extends TimerTask
{	
	private int exeCount = 0;
	private int calCount = 0;
	private Timer timer  = null;
	private YxrPermanentAction actionTask = null;
	
	public YxrAndroidTimerTask(YxrPermanentAction actionTask, int exeCount, Timer timer)
	{ 
		this.actionTask = actionTask;
		this.exeCount = exeCount;
		this.timer = timer;
	}		
	
	public void run()
	{
		YxrPermanentTableForm workForm = YxrAndroidViewUtil.getCurrentWorkForm();
		YxrPermanentViewContainer container = null;
		if (YxrAndroidPlateConfig.isUpperScreen())
		{
			container = workForm.upperView;
		}
		else
		{
			container = workForm.lowerView;
		}
		YxrAndroidActionContent.exeAndroidViewAction(actionTask, container);
		calCount++;
		// An exeCount of zero or less repeats forever. With exeCount 3, the third run makes
		// calCount 3 and cancels the whole Timer, not just this task.
		if (exeCount > 0 && calCount >= exeCount) 
		{
			timer.cancel();
			System.out.println(">>>>call quartz " + actionTask + " is over");
		}
	}

}
