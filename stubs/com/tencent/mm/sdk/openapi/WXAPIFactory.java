// Stand-in for WeChat's com.tencent.mm.sdk.openapi.WXAPIFactory (WeChat open SDK, not served by any registry).
// There is no WeChat app here to talk to, so the IWXAPI it makes answers as when WeChat is not installed:
// registerApp and sendReq return false, and handleIntent finds no WeChat request or response in any intent
// (returns false and calls neither onReq nor onResp).
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class WXAPIFactory {

	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new IWXAPI() {

			public boolean registerApp(String registerId) {
				return false;
			}

			public boolean sendReq(BaseReq req) {
				return false;
			}

			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				return false;
			}
		};
	}
}
