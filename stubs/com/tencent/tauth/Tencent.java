// Stand-in for Tencent QQ's com.tencent.tauth.Tencent (QQ Connect Android SDK, not served by any registry).
// There is no QQ client or service here. Nothing logs in: the session is never valid; login and shareToQQ
// answer the caller's IUiListener with onError (ERROR_NO_QQ_CLIENT) at once, on the calling thread, and
// never report a user or a finished share. Only the members the project calls.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;

public class Tencent {

	/** Error code of login and share: no QQ client is present to take them. */
	public static final int ERROR_NO_QQ_CLIENT = -1;

	private final QQToken token;

	private final Context context;

	private Tencent(String appId, Context context) {
		this.token = new QQToken(appId);
		this.context = context;
	}

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent(appId, context);
	}

	/** Never true: nothing logs in without a QQ client. */
	public boolean isSessionValid() {
		return false;
	}

	public QQToken getQQToken() {
		return token;
	}

	public int login(Activity activity, String scope, IUiListener listener) {
		return reportNoClient(listener, "login");
	}

	/**
	 * An empty body; the real logout ends the stored QQ session, though no session ever exists
	 * here.
	 */
	public void logout(Context context) {
	}

	public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
		reportNoClient(listener, "share");
	}

	private int reportNoClient(IUiListener listener, String what) {
		if (listener != null) {
			listener.onError(new UiError(ERROR_NO_QQ_CLIENT, "QQ " + what + " unavailable", "no QQ client present"));
		}
		return ERROR_NO_QQ_CLIENT;
	}
}
