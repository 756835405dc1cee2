// Stand-in for iFlytek's com.iflytek.cloud.RecognizerResult (iFlytek MSC speech SDK, not served by any registry).
// The JSON text of one recognition result.
package com.iflytek.cloud;

public class RecognizerResult {

	private final String resultString;

	public RecognizerResult(String resultString) {
		this.resultString = resultString;
	}

	public String getResultString() {
		return resultString;
	}
}
