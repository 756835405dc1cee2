/*
 * Starts Weibo single sign-on from the root activity when the command index is 0. It passes a
 * listener that carries the flow state and continues the flow once authorization ends.
 */
package com.galvolor.android.action.analyse.device;

import android.app.Activity;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.permanent.YxrPermanentControlDeviceSinaLogin;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentView;

import java.util.List;
import java.util.Map;

public class YxrAndroidControlDeviceSinaLogin {

	@SuppressWarnings({ "rawtypes" })
	public static void callSinaAuthInterace(YxrPermanentControlDeviceSinaLogin sinaUnit,
			YxrPermanentString returnKey,Map paraMap,List remainActionList,YxrPermanentView actView){
		int sinaCmd = sinaUnit.sinaAuthCommand.getNumberIntValue(0);
		
		Activity activity = YxrAndroidUIManager.getInstance().getRootActivity();
		
		String APP_KEY = "YOUR_SINA_APP_KEY";
		String REDIRECT_URL = "http://www.sina.com";
		// The scope is a comma-separated list of permissions requested in one auth call.
		String SCOPE = "email,direct_messages_read,direct_messages_write,"
                + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
                + "follow_app_official_microblog,"
                + "invitation_write";
		
		AuthInfo authInfo = new AuthInfo(activity, APP_KEY, REDIRECT_URL, SCOPE);
		
		// Any other index does nothing: returnKey is not written and remainActionList never runs,
		// so the flow stops here.
		if(sinaCmd == 0){
			// The SsoHandler lives only in this block; the listener alone carries the flow
			// forward.
			SsoHandler mSsoHandler = new SsoHandler(activity, authInfo);
			YxrAndroidControlDeviceSinaAuthListener authListener = new YxrAndroidControlDeviceSinaAuthListener(returnKey,paraMap,remainActionList,actView);
			mSsoHandler.authorizeClientSso(authListener);
		}
	}
}
