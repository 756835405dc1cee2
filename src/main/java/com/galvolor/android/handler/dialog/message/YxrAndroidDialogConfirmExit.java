/*
 * Confirm dialog whose OK button exits the whole application through the UI manager; all other
 * behaviour comes from the parent class.
 */
package com.galvolor.android.handler.dialog.message;

import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.handler.dialog.YxrAndroidDialogConfirm;

public class YxrAndroidDialogConfirmExit extends YxrAndroidDialogConfirm {

	public YxrAndroidDialogConfirmExit(String message, String title) {
		super(message, title);
	}

	protected void pressOkButton() {
		YxrAndroidUIManager.getInstance().exitSystem();
	}

}
