// Stand-in for Tencent QQ's com.tencent.connect.auth.QQToken (QQ Connect Android SDK, not served by any
// registry). The session token that Tencent.getQQToken hands to UserInfo. It holds the app id only: the
// stand-in never logs in, so no token holds an access token.
package com.tencent.connect.auth;

public class QQToken {

	private final String appId;

	public QQToken(String appId) {
		this.appId = appId;
	}
}
