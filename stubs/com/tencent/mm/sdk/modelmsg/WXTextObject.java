// Stand-in for WeChat's com.tencent.mm.sdk.modelmsg.WXTextObject (WeChat open SDK, not served by any registry).
// The text a shared message carries.
package com.tencent.mm.sdk.modelmsg;

public class WXTextObject implements WXMediaMessage.IMediaObject {

	public String text;
}
