/*
 * Shows a yes/no dialog whose title and message are resolved against paraMap, stores the answer as
 * "1" or "0" under the key held in confirmValue, and then runs the remaining actions from the
 * button callback.
 */
package com.galvolor.android.action.analyse;

import com.galvolor.android.action.AYxrAndroidActionAnalyseAsyn;
import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.android.handler.YxrAndroidHandler;
import com.galvolor.android.handler.dialog.YxrAndroidDialogConfirm;
import com.galvolor.permanent.YxrPermanentActionUnit;
import com.galvolor.permanent.YxrPermanentActionUnitDialogConfirm;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.util.action.YxrActionUtil;

import java.util.List;
import java.util.Map;

public class YxrAndroidActionDialogConfirm extends AYxrAndroidActionAnalyseAsyn{

	@Override
	public String executeAndroidAction(YxrPermanentActionUnit actionUnit,
			final Map paraMap, final List remainActionList,final YxrPermanentView actView) {
		final YxrPermanentActionUnitDialogConfirm dlgConfirm = (YxrPermanentActionUnitDialogConfirm) actionUnit;
		YxrPermanentString dialogTitle = YxrActionUtil.getOperatorString(dlgConfirm.dialogTitle, paraMap);
		YxrPermanentString dialogMessage = YxrActionUtil.getOperatorString(dlgConfirm.dialogMessage, paraMap);

		YxrAndroidDialogConfirm dialogHandler = new YxrAndroidDialogConfirm(dialogMessage.elementValue, dialogTitle.elementValue){
			@Override
			protected void pressOkButton() {
				// Both buttons write under the same key and then resume the same remaining list,
				// so later actions must read "1" for OK and "0" for the other button to tell them
				// apart.
				String confirmValue = dlgConfirm.confirmValue.toString();
				paraMap.put(new YxrPermanentString(confirmValue), new YxrPermanentString("1"));
				YxrAndroidActionContent.exeActionGroup(paraMap, remainActionList, actView);
			}
			@Override
			protected void pressNoButton() {
				String confirmValue = dlgConfirm.confirmValue.toString();
				paraMap.put(new YxrPermanentString(confirmValue), new YxrPermanentString("0"));
				YxrAndroidActionContent.exeActionGroup(paraMap, remainActionList, actView);
			}
		};
		// The dialog is handed to the shared handler and the method returns at once; nothing after
		// this action runs until a button is pressed.
		YxrAndroidHandler.getInstance().toldMessage(dialogHandler);
		return "EXECUTE_SUCCESS";
	}

}
