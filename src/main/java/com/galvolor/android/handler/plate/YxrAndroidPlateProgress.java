/*
 * Updates an existing progress dialog's message and title when the handler processes this message;
 * a null dialog does nothing.
 */
package com.galvolor.android.handler.plate;

import android.app.ProgressDialog;

import com.galvolor.android.handler.YxrAndroidMessage;

public class YxrAndroidPlateProgress extends YxrAndroidMessage {
	private ProgressDialog dialog;
	private String title;
	private String message;
	
	public YxrAndroidPlateProgress(ProgressDialog dialog, String message, String title){
		this.dialog = dialog;
		this.message = message;
		this.title = title;
	}
	
	/**
	 * A null message or title leaves that part of the dialog unchanged.
	 */
	public void handlerMessage() {
		if(this.dialog != null){
			if(this.message != null){
				this.dialog.setMessage(this.message);
			}
			if(this.title != null){
				this.dialog.setTitle(this.title);
			}
		}
	}
}
