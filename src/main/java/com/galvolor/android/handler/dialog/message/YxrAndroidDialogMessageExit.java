/*
 * Message dialog whose OK button exits the application through the UI manager; the message and
 * title go straight to the parent dialog.
 */
package com.galvolor.android.handler.dialog.message;

import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.handler.dialog.YxrAndroidDialogMessage;

public class YxrAndroidDialogMessageExit extends YxrAndroidDialogMessage {

	public YxrAndroidDialogMessageExit(String message, String title) {
		super(message, title);
	}

	protected void pressOkButton() {
		YxrAndroidUIManager.getInstance().exitSystem();
	}
}
