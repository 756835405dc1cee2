// Stand-in for Tencent QQ's com.tencent.connect.share.QQShare (QQ Connect Android SDK, not served by any
// registry). Only the bundle keys and the share type the project sets for Tencent.shareToQQ.
package com.tencent.connect.share;

public class QQShare {

	public static final String SHARE_TO_QQ_KEY_TYPE = "req_type";

	public static final int SHARE_TO_QQ_TYPE_DEFAULT = 1;

	public static final String SHARE_TO_QQ_TITLE = "title";

	public static final String SHARE_TO_QQ_SUMMARY = "summary";

	public static final String SHARE_TO_QQ_TARGET_URL = "targetUrl";
}
