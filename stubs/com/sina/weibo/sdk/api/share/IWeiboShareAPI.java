// Stand-in for Sina Weibo's com.sina.weibo.sdk.api.share.IWeiboShareAPI (Weibo Android SDK, not served by any
// registry). Only the member the project calls.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;

public interface IWeiboShareAPI {

	boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request);
}
