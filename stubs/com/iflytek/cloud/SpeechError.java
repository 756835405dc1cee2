// Stand-in for iFlytek's com.iflytek.cloud.SpeechError (iFlytek MSC speech SDK, not served by any registry).
// The error a recogniser reports to its listener.
package com.iflytek.cloud;

public class SpeechError extends Exception {

	private static final long serialVersionUID = 1L;

	private final int errorCode;

	public SpeechError(int errorCode, String description) {
		super(description);
		this.errorCode = errorCode;
	}
}
