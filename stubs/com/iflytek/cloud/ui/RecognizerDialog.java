// Stand-in for iFlytek's com.iflytek.cloud.ui.RecognizerDialog (iFlytek MSC speech SDK, not served by any
// registry). There is no speech engine here: show() hears only the words that a test's own call to hear()
// gave, once, and hands them to the listener's onResult in the SDK's JSON result form (one "ws" entry per
// word, whose one "cw" candidate's "w" is the word); with none given it reports ERROR_NO_ENGINE to onError.
package com.iflytek.cloud.ui;

import android.content.Context;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

public class RecognizerDialog {

	/** Error code reported by show(): no speech engine is present. */
	public static final int ERROR_NO_ENGINE = -1;

	private final Context context;

	private static String[] wordsHeard;

	private RecognizerDialogListener listener;

	public RecognizerDialog(Context context, InitListener initListener) {
		this.context = context;
	}

	public void setListener(RecognizerDialogListener listener) {
		this.listener = listener;
	}

	/** The words that the next show() hears. */
	public static void hear(String... words) {
		wordsHeard = words;
	}

	public void show() {
		String[] words = wordsHeard;
		wordsHeard = null;
		if (listener == null) {
			return;
		}
		if (words == null) {
			listener.onError(new SpeechError(ERROR_NO_ENGINE, "no speech recognition engine present"));
			return;
		}
		StringBuilder json = new StringBuilder("{\"ws\":[");
		for (int i = 0; i < words.length; i++) {
			json.append(i == 0 ? "" : ",").append("{\"cw\":[{\"w\":\"").append(words[i]).append("\"}]}");
		}
		listener.onResult(new RecognizerResult(json.append("]}").toString()), true);
	}
}
