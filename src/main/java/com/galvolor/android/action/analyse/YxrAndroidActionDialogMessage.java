/*
 * Shows a message dialog with its title and message resolved against paraMap, and runs the
 * remaining actions once its OK button is pressed; nothing is written to paraMap.
 */
package com.galvolor.android.action.analyse;

import com.galvolor.android.action.AYxrAndroidActionAnalyseAsyn;
import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.android.handler.YxrAndroidHandler;
import com.galvolor.android.handler.dialog.YxrAndroidDialogMessage;
import com.galvolor.permanent.YxrPermanentActionUnit;
import com.galvolor.permanent.YxrPermanentActionUnitDialogMessage;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.util.action.YxrActionUtil;

import java.util.List;
import java.util.Map;

public class YxrAndroidActionDialogMessage extends AYxrAndroidActionAnalyseAsyn{

	@Override
	public String executeAndroidAction(YxrPermanentActionUnit actionUnit,
			final Map paraMap, final List remainActionList,final YxrPermanentView actView) {
		final YxrPermanentActionUnitDialogMessage dlgMessage = (YxrPermanentActionUnitDialogMessage) actionUnit;
		YxrPermanentString dialogTitle = YxrActionUtil.getOperatorString(dlgMessage.dialogTitle, paraMap);
		YxrPermanentString dialogMessage = YxrActionUtil.getOperatorString(dlgMessage.dialogMessage, paraMap);

		YxrAndroidDialogMessage dialogHandler = new YxrAndroidDialogMessage(dialogMessage.elementValue, dialogTitle.elementValue){
			@Override
			protected void pressOkButton() {
				// Passes on the same paraMap, list and view it received, so the next actions see
				// the map unchanged.
				YxrAndroidActionContent.exeActionGroup(paraMap, remainActionList, actView);
			}
		};
		// Handed to the shared handler; the method returns right away, so the remaining action
		// list is resumed only from pressOkButton.
		YxrAndroidHandler.getInstance().toldMessage(dialogHandler);
		return "EXECUTE_SUCCESS";
	}

}
