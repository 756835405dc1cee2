// Stand-in for Sina Weibo's com.sina.weibo.sdk.auth.Oauth2AccessToken (Weibo Android SDK, not served by any
// registry). Reads an OAuth 2.0 token from the values of a finished authorisation: "access_token" and, when
// present, "expires_in" (seconds). A token is valid when it is not empty and has not expired.
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

public class Oauth2AccessToken {

	private String token = "";

	private long expiresTime = 0;

	public static Oauth2AccessToken parseAccessToken(Bundle values) {
		Oauth2AccessToken accessToken = new Oauth2AccessToken();
		if (values != null) {
			String token = values.getString("access_token");
			if (token != null) {
				accessToken.token = token;
			}
			String expiresIn = values.getString("expires_in");
			if (expiresIn != null && expiresIn.length() > 0) {
				try {
					accessToken.expiresTime = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000L;
				} catch (NumberFormatException ex) {
					accessToken.expiresTime = 0;
				}
			}
		}
		return accessToken;
	}

	public boolean isSessionValid() {
		return token.length() > 0 && (expiresTime == 0 || System.currentTimeMillis() < expiresTime);
	}
}
