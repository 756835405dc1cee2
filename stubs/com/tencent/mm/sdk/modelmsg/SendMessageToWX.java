// Stand-in for WeChat's com.tencent.mm.sdk.modelmsg.SendMessageToWX (WeChat open SDK, not served by any
// registry). Only its request: the message and the scene (chat) it goes to.
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class SendMessageToWX {

	public static class Req extends BaseReq {

		/** Scene: send to a chat conversation. */
		public static final int WXSceneSession = 0;

		public WXMediaMessage message;

		public int scene;
	}
}
