// Stand-in for iFlytek's com.iflytek.cloud.ui.RecognizerDialogListener (iFlytek MSC speech SDK, not served by
// any registry). The project's callback for a recognition result or error.
package com.iflytek.cloud.ui;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

public interface RecognizerDialogListener {

	void onResult(RecognizerResult results, boolean isLast);

	void onError(SpeechError error);
}
