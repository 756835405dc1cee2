// Stand-in for WeChat's com.tencent.mm.sdk.modelbase.BaseReq (WeChat open SDK, not served by any registry).
// A request to the WeChat app; the project sets its transaction id.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {

	public String transaction;
}
