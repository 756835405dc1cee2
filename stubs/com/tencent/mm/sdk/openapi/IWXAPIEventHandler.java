// Stand-in for WeChat's com.tencent.mm.sdk.openapi.IWXAPIEventHandler (WeChat open SDK, not served by any
// registry). The project's callback (WXEntryActivity) for a request or response the WeChat app sends back.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {

	void onReq(BaseReq req);

	void onResp(BaseResp resp);
}
