// Stand-in for Sina Weibo's com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest (Weibo Android SDK,
// not served by any registry). A share request: transaction id and message.
package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class SendMultiMessageToWeiboRequest {

	public String transaction;

	public WeiboMultiMessage multiMessage;
}
