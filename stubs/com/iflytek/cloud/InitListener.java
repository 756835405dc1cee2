// Stand-in for iFlytek's com.iflytek.cloud.InitListener (iFlytek MSC speech SDK, not served by any registry).
// Only the type of RecognizerDialog's second constructor argument (the project passes null).
package com.iflytek.cloud;

public interface InitListener {

	void onInit(int code);
}
