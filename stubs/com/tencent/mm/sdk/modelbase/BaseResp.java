// Stand-in for WeChat's com.tencent.mm.sdk.modelbase.BaseResp (WeChat open SDK, not served by any registry).
// A response from the WeChat app; the project only prints it.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
}
