/*
 * Shows a text-input dialog whose title, message and default text are resolved against paraMap,
 * stores the entered text under the key held in inputValue, and then runs the remaining actions
 * from the button callback.
 */
package com.galvolor.android.action.analyse;

import com.galvolor.android.action.AYxrAndroidActionAnalyseAsyn;
import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.android.handler.YxrAndroidHandler;
import com.galvolor.android.handler.dialog.YxrAndroidDialogInput;
import com.galvolor.permanent.YxrPermanentActionUnit;
import com.galvolor.permanent.YxrPermanentActionUnitDialogInput;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.util.action.YxrActionUtil;

import java.util.List;
import java.util.Map;

public class YxrAndroidActionDialogInput extends AYxrAndroidActionAnalyseAsyn{

	@Override
	public String executeAndroidAction(YxrPermanentActionUnit actionUnit,
			final Map paraMap, final List remainActionList,final YxrPermanentView actView) {
		final YxrPermanentActionUnitDialogInput dlgInput = (YxrPermanentActionUnitDialogInput) actionUnit;
		YxrPermanentString dialogTitle = YxrActionUtil.getOperatorString(dlgInput.dialogTitle, paraMap);
		YxrPermanentString dialogMessage = YxrActionUtil.getOperatorString(dlgInput.dialogMessage, paraMap);
		YxrPermanentString inputDefault = YxrActionUtil.getOperatorString(dlgInput.inputDefault, paraMap);

		YxrAndroidDialogInput dialogHandler = new YxrAndroidDialogInput(inputDefault.elementValue, dialogMessage.elementValue, dialogTitle.elementValue){
			@Override
			protected void pressOkButton() {
				String inputValue = dlgInput.inputValue.toString();
				// field belongs to the dialog class; its text is read at the moment OK is pressed,
				// not when the dialog opens.
				String inputText = field.getText().toString();
				paraMap.put(new YxrPermanentString(inputValue), new YxrPermanentString(inputText));
				YxrAndroidActionContent.exeActionGroup(paraMap, remainActionList, actView);
			}
			@Override
			protected void pressNoButton() {
				String inputValue = dlgInput.inputValue.toString();
				// The other button stores an empty string under the same key, so later actions see
				// the same value as an OK with empty input.
				paraMap.put(new YxrPermanentString(inputValue), new YxrPermanentString(""));
				YxrAndroidActionContent.exeActionGroup(paraMap, remainActionList, actView);
			}
		};
		// Returns before any input is given; later actions wait for a button press.
		YxrAndroidHandler.getInstance().toldMessage(dialogHandler);
		return "EXECUTE_SUCCESS";
	}

}
