// Stand-in for Sina Weibo's com.sina.weibo.sdk.api.TextObject (Weibo Android SDK, not served by any registry).
// The text of a Weibo message.
package com.sina.weibo.sdk.api;

public class TextObject {

	public String text;
}
