/*
 * Declares one method that supplies HTML for a WebView to show.
 */
package com.galvolor.android.view.complex.webview;

/**
 * 提供WebView待显示的HTML代码;
 * 
 */
public interface IYxrAndroidWebViewCode {
	public String getWebViewHtml();
}
