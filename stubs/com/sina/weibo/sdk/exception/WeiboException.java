// Stand-in for Sina Weibo's com.sina.weibo.sdk.exception.WeiboException (Weibo Android SDK, not served by any
// registry). The error handed to WeiboAuthListener.onWeiboException.
package com.sina.weibo.sdk.exception;

public class WeiboException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public WeiboException(String message) {
		super(message);
	}
}
