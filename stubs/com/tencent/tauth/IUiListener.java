// Stand-in for Tencent QQ's com.tencent.tauth.IUiListener (QQ Connect Android SDK, not served by any registry).
// The project's callback for a login, share or user-info request.
package com.tencent.tauth;

public interface IUiListener {

	void onComplete(Object response);

	void onError(UiError error);

	void onCancel();
}
