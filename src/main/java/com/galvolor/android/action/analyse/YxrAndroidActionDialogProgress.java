/*
 * Resolves the title and message, with null resolving to an empty string, and shows a progress
 * dialog through the handler. It then runs the remaining actions from a Timer thread after 100 ms,
 * so this method returns at once. The dialog's progressAction hook schedules the same remaining
 * actions on another timer.
 */
package com.galvolor.android.action.analyse;

import com.galvolor.android.action.AYxrAndroidActionAnalyseAsyn;
import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.android.handler.YxrAndroidHandler;
import com.galvolor.android.handler.dialog.YxrAndroidDialogProShow;
import com.galvolor.permanent.YxrPermanentActionUnit;
import com.galvolor.permanent.YxrPermanentActionUnitDialogProgress;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.util.action.YxrActionUtil;

import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 进度条对话框行为分析类
 */
public class YxrAndroidActionDialogProgress extends AYxrAndroidActionAnalyseAsyn{
	@Override
	public String executeAndroidAction(final YxrPermanentActionUnit actionUnit, final Map paraMap, final List remainActionList, final YxrPermanentView actView) {

		final YxrPermanentActionUnitDialogProgress dlgProgress = (YxrPermanentActionUnitDialogProgress)actionUnit;
		
		// The dialogShowing flag is handed straight to the progress dialog's constructor.
		boolean dialogShowing = dlgProgress.dialogShowing.getBooleanValue();
		
		YxrPermanentString dialogTitle =YxrActionUtil.getOperatorString(dlgProgress.dialogTitle, paraMap);
		String dialogTitleStr = (dialogTitle == null) ? "" : dialogTitle.toString();
		
		YxrPermanentString dialogMessage = YxrActionUtil.getOperatorString(dlgProgress.dialogMessage, paraMap);
		String s = (dialogMessage == null) ? "" : dialogMessage.toString();
		
		YxrAndroidDialogProShow dialogProgress = new YxrAndroidDialogProShow(s, dialogTitleStr,dialogShowing) {
			
			// Each call creates a new Timer and task that runs the remaining actions 100 ms later
			// with the same map and view.
			protected void progressAction() {

				Timer progressTimer = new Timer();
				YxrDialogExecuteTask exeTask = new YxrDialogExecuteTask(paraMap,remainActionList,actView);
				progressTimer.schedule(exeTask, 100);
			}
		};
		
		YxrAndroidHandler.getInstance().toldMessage(dialogProgress);
		
		
		
		// The remaining actions run on the Timer's own thread, not the caller's, after a 100 ms
		// delay.
		Timer timer = new Timer();
		YxrDialogExecuteTask task = new YxrDialogExecuteTask(paraMap,remainActionList,actView);
		timer.schedule(task, 100);

		return "EXECUTE_SUCCESS";
	}
	
	
	/**
	 * Holds the map, action list and view from creation, then runs that action group when the
	 * timer fires.
	 */
	private class YxrDialogExecuteTask extends TimerTask{
		
		private Map paraMap;
		private List remainActionList;
		private YxrPermanentView actView;
		
		public YxrDialogExecuteTask(Map paraMap,List remainActionList,YxrPermanentView actView){
			this.paraMap = paraMap;
			this.remainActionList = remainActionList;
			this.actView = actView;
		}
		
		@Override
		public void run() {
			
			YxrAndroidActionContent.exeActionGroup(paraMap, remainActionList, actView);
		}
	}
}
