// Stand-in for Sina Weibo's com.sina.weibo.sdk.api.WeiboMultiMessage (Weibo Android SDK, not served by any
// registry). A Weibo message; the project gives it a text only.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {

	public TextObject textObject;
}
