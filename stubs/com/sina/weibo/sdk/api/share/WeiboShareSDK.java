// Stand-in for Sina Weibo's com.sina.weibo.sdk.api.share.WeiboShareSDK (Weibo Android SDK, not served by any
// registry). There is no Weibo client here to share through, so the IWeiboShareAPI it makes answers as when
// Weibo is not installed: sendRequest returns false and shares nothing.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;

public class WeiboShareSDK {

	public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
		return new IWeiboShareAPI() {

			public boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request) {
				return false;
			}
		};
	}
}
