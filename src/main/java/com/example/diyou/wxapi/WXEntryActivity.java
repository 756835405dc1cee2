/*
 * Builds an IWXAPI from the app id cached under the key "WeiXinUuid" and hands it the launching
 * intent, so the result comes back through onReq or onResp on this activity; a request is only
 * printed, while a response is printed and closes the activity.
 */
package com.example.diyou.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.galvolor.android.store.YxrAndroidCacheTemporary;

public class WXEntryActivity extends Activity  implements IWXAPIEventHandler {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		String uuid =  YxrAndroidCacheTemporary.getInstance().readCacheShare("WeiXinUuid");
    	IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, uuid, false); 
    	iwxapi.handleIntent(getIntent(), this);
		super.onCreate(savedInstanceState);
	}


	
	@Override
	public void onReq(BaseReq req) {
		System.out.println(">>>>>onReq="+req);
	}

	@Override
	public void onResp(BaseResp resp) {
		System.out.println(">>>>>onResp="+resp);
		// Once a response is handled the activity has no more work, so it closes itself.
		finish();
	}


}
