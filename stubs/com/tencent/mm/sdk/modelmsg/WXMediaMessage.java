// Stand-in for WeChat's com.tencent.mm.sdk.modelmsg.WXMediaMessage (WeChat open SDK, not served by any
// registry). The message the project shares: its media object and description.
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage {

	/** What a message carries; WXTextObject is the one the project uses. */
	public interface IMediaObject {
	}

	public IMediaObject mediaObject;

	public String description;
}
