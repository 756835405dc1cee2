// Stand-in for Sina Weibo's com.sina.weibo.sdk.auth.WeiboAuthListener (Weibo Android SDK, not served by any
// registry). The project's callback for an authorisation.
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

import com.sina.weibo.sdk.exception.WeiboException;

public interface WeiboAuthListener {

	void onComplete(Bundle values);

	void onCancel();

	void onWeiboException(WeiboException weiboException);
}
