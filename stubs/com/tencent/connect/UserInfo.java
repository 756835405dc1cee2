// Stand-in for Tencent QQ's com.tencent.connect.UserInfo (QQ Connect Android SDK, not served by any registry).
// The QQ user-info request. There is no QQ service here: getUserInfo answers the listener's onError
// with ERROR_NOT_LOGGED_IN (no token of the stand-in holds a session), never with a user.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {

	/** Error code reported when the token has no logged-in session. */
	public static final int ERROR_NOT_LOGGED_IN = -1;

	private final Context context;

	private final QQToken token;

	public UserInfo(Context context, QQToken token) {
		this.context = context;
		this.token = token;
	}

	public void getUserInfo(IUiListener listener) {
		if (listener == null) {
			return;
		}
		listener.onError(new UiError(ERROR_NOT_LOGGED_IN, "not logged in to QQ", "no QQ service present"));
	}
}
