/*
 * Shares a text resolved from the action parameters to Weibo through the Weibo share SDK. It then
 * stores the outcome in the parameter map under the return key and resumes the remaining actions.
 * The request is sent from the root activity, and the method never waits for a later Weibo
 * callback, so the stored value only reflects whether sendRequest accepted the request.
 */
package com.galvolor.android.action.analyse.device;

import android.app.Activity;

import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.permanent.YxrPermanentControlDeviceSinaShare;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.util.action.YxrActionUtil;

import java.util.List;
import java.util.Map;

/**
 * 新浪微博分享插件
 */
public class YxrAndroidControlDeviceSinaShare {

	/**
	 * 新浪分享信息
	 */
	public static void shareSinaInformation(YxrPermanentControlDeviceSinaShare sinaUnit,
			YxrPermanentString returnKey, Map paraMap,List remainActionList,YxrPermanentView actView){

		//解析需要分享的信息
		YxrPermanentString sinaShareInfo = YxrActionUtil.getOperatorString(sinaUnit.sinaShareInfo,paraMap);

		boolean isShareOk = true;

		YxrPermanentString shareResponse = new YxrPermanentString();
		shareResponse.elementValue = "未知错误";

		if(isShareOk){
			// A null or empty resolved text skips the send. The message set here is later
			// replaced, because the false flag leads to the failure branch below.
			if(sinaShareInfo == null || sinaShareInfo.toString().length() == 0){
				shareResponse.elementValue = "没有设置新浪共享内容";
				isShareOk = false;
			}
		}

		if(isShareOk){
			Activity rootActivity = YxrAndroidUIManager.getInstance().getRootActivity();

			IWeiboShareAPI mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(rootActivity, "YOUR_SINA_APP_KEY");
			TextObject textObject = new TextObject();
			textObject.text = sinaShareInfo.toString();

			WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
			weiboMessage.textObject = textObject;

			SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
			// The current time in milliseconds, as a string, tags this request.
			request.transaction = String.valueOf(System.currentTimeMillis());
			request.multiMessage = weiboMessage;

			isShareOk = mWeiboShareAPI.sendRequest(rootActivity, request);

		}

		// Example: an empty text ends with the share-failed message, and a send that returns true
		// ends with "1".
		if(isShareOk){
			shareResponse.elementValue = "1";
		}else{
			shareResponse.elementValue = "新浪微博分享失败";
		}

		paraMap.put(returnKey, shareResponse);

		YxrAndroidActionContent.exeActionGroup(paraMap, remainActionList, actView);

	}

}
