// Stand-in for iFlytek's com.iflytek.cloud.ui.RecognizerDialog (iFlytek MSC speech SDK, not served by any
// registry). There is no speech engine here: show() recognises nothing and reports ERROR_NO_ENGINE to the
// listener's onError; it never produces a result.
package com.iflytek.cloud.ui;

import android.content.Context;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;

public class RecognizerDialog {

	/** Error code reported by show(): no speech engine is present. */
	public static final int ERROR_NO_ENGINE = -1;

	private final Context context;

	private RecognizerDialogListener listener;

	public RecognizerDialog(Context context, InitListener initListener) {
		this.context = context;
	}

	public void setListener(RecognizerDialogListener listener) {
		this.listener = listener;
	}

	public void show() {
		if (listener != null) {
			listener.onError(new SpeechError(ERROR_NO_ENGINE, "no speech recognition engine present"));
		}
	}
}
