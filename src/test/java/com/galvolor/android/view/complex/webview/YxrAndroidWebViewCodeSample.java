package com.galvolor.android.view.complex.webview;

/** A web view's code value: the page it makes. */
public class YxrAndroidWebViewCodeSample implements IYxrAndroidWebViewCode {

	public String getWebViewHtml() {
		return "<p>made by code</p>";
	}
}
