/*
 * Turns an exception's stack trace into an error dialog shown on the root activity. The
 * constructor flattens the trace into text, setButtonText can change the label before
 * handlerMessage builds and shows the dialog, and the button then calls the pressButton hook.
 */
package com.galvolor.android.handler.dialog.message;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.handler.YxrAndroidMessage;

public class YxrAndroidDialogMessageDebug extends YxrAndroidMessage {

	protected String message;
	protected String title;
	protected String btnTxt = "确定";

	/**
	 * Each frame becomes one line such as com.example.Foo.run(line:42), and the lines are joined
	 * by newlines; the exception's own message is not included, and an empty trace gives an empty
	 * message.
	 */
	public YxrAndroidDialogMessageDebug(Exception err) {
		StackTraceElement[] errStackArr = err.getStackTrace();
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < errStackArr.length; i++) {
			int lineNum = errStackArr[i].getLineNumber();
			String className = errStackArr[i].getClassName();
			String methodName = errStackArr[i].getMethodName();
			if (i > 0) {
				sb.append("\n");
			}
			sb.append(className + "." + methodName + "(line:" + lineNum + ")");
		}
		this.message = sb.toString();
		this.title = "异常";
	}

	public void setButtonText(String btnTxt) {
		this.btnTxt = btnTxt;
	}

	public void handlerMessage() {
		Context context = YxrAndroidUIManager.getInstance().getRootActivity();
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
		dialogBuilder.setTitle(title);
		dialogBuilder.setMessage(message);
		dialogBuilder.setPositiveButton(btnTxt, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				pressButton();
			}
		});
		Dialog dialog = dialogBuilder.create();
		// Not cancelable, so back presses and outside taps leave it open and only the button
		// closes it.
		dialog.setCancelable(false);
		dialog.show();
	}

	/**
	 * Empty hook run when the button is pressed, for subclasses to override.
	 */
	protected void pressButton() {}

}
