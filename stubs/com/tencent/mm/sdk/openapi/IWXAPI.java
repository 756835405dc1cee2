// Stand-in for WeChat's com.tencent.mm.sdk.openapi.IWXAPI (WeChat open SDK, not served by any registry).
// Only the members the project calls.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {

	boolean registerApp(String appId);

	boolean sendReq(BaseReq req);

	boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
