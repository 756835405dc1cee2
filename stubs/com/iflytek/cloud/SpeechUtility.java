// Stand-in for iFlytek's com.iflytek.cloud.SpeechUtility (iFlytek MSC speech SDK, not served by any registry).
// It keeps the parameters the application sets up the speech service with; no speech engine is behind it.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {

	private static SpeechUtility utility;

	private final String params;

	private SpeechUtility(String params) {
		this.params = params;
	}

	public static synchronized SpeechUtility createUtility(Context context, String params) {
		utility = new SpeechUtility(params);
		return utility;
	}
}
