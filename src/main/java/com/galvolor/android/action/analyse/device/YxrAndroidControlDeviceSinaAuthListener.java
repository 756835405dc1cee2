/*
 * A Weibo authorization listener that holds one flow's paraMap, remaining actions, view and result
 * key. Each of its three outcomes writes a status string under returnKey and then runs the
 * remaining actions. The flow therefore resumes whether the user approves, cancels or hits an
 * error.
 */
package com.galvolor.android.action.analyse.device;

import android.os.Bundle;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentView;

import java.util.List;
import java.util.Map;

public class YxrAndroidControlDeviceSinaAuthListener implements WeiboAuthListener{
	
	@SuppressWarnings("rawtypes")
	private Map paraMap;
	@SuppressWarnings("rawtypes")
	private List remainActionList;
	private YxrPermanentString returnKey;
	private YxrPermanentView actView;
	
	/**
	 * The references are kept until the SDK calls one of the outcome methods, which is the only
	 * point where this flow continues.
	 */
	@SuppressWarnings("rawtypes")
	public YxrAndroidControlDeviceSinaAuthListener(YxrPermanentString returnKey,Map paraMap,List remainActionList,
			YxrPermanentView actView){
		this.returnKey = returnKey;
		this.paraMap = paraMap;
		this.remainActionList = remainActionList;
		this.actView = actView;
	}

	@SuppressWarnings({ "unchecked"})
	@Override
	public void onComplete(Bundle values){

		Oauth2AccessToken authToken = Oauth2AccessToken.parseAccessToken(values);

		// A valid session stores "1". Otherwise the message reads "failed, error code:" followed
		// by the bundle's "code" entry; e.g. code 21327 gives "失败，错误码：21327", and a missing entry
		// prints "null".
		if(authToken.isSessionValid()){
			paraMap.put(returnKey, new YxrPermanentString("1"));
			YxrAndroidActionContent.exeActionGroup(paraMap, remainActionList, actView);
		}else{
			String code = values.getString("code");
			paraMap.put(returnKey, new YxrPermanentString("失败，错误码："+code));
			YxrAndroidActionContent.exeActionGroup(paraMap, remainActionList, actView);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onCancel() {
		// Cancelling stores a message meaning the operation was cancelled.
		paraMap.put(returnKey, new YxrPermanentString("已经取消操作"));
		YxrAndroidActionContent.exeActionGroup(paraMap, remainActionList, actView);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onWeiboException(WeiboException weiboException){
		// The exception text is prefixed with a word meaning "error".
		paraMap.put(returnKey, new YxrPermanentString("错误："+weiboException.getMessage()));
		YxrAndroidActionContent.exeActionGroup(paraMap, remainActionList, actView);
	}
}
