// Stand-in for Sina Weibo's com.sina.weibo.sdk.auth.sso.SsoHandler (Weibo Android SDK, not served by any
// registry). There is no Weibo client here to sign in through: authorizeClientSso answers the caller's
// listener with onWeiboException at once, on the calling thread, and never completes an authorisation.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

public class SsoHandler {

	private final Activity activity;

	private final AuthInfo authInfo;

	public SsoHandler(Activity activity, AuthInfo authInfo) {
		this.activity = activity;
		this.authInfo = authInfo;
	}

	public void authorizeClientSso(WeiboAuthListener listener) {
		if (listener != null) {
			listener.onWeiboException(new WeiboException("no Weibo client present"));
		}
	}
}
