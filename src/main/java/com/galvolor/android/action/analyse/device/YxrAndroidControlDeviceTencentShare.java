/*
 * Shares a text resolved from the action parameters to QQ through the Tencent share SDK, then
 * resumes the remaining actions. The text serves as both title and summary, with a fixed target
 * link. "1" is stored under the return key as soon as shareToQQ has been called. The listener
 * passed to it is never polled, so the share's later outcome does not change the stored value.
 */
package com.galvolor.android.action.analyse.device;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.connect.share.QQShare;
import com.tencent.tauth.Tencent;
import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.permanent.YxrPermanentControlDeviceTencentShare;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.util.action.YxrActionUtil;

import java.util.List;
import java.util.Map;

/**
 * 腾讯共享插件
 */
public class YxrAndroidControlDeviceTencentShare {


	/**
	 * 腾讯共享信息
	 */
	public static void callTencentShareInfo(YxrPermanentControlDeviceTencentShare tencentShare,
			YxrPermanentString returnKey, Map paraMap,List remainActionList,YxrPermanentView actView){


		YxrPermanentString shareResponse = new YxrPermanentString();

		//共享内容的解析
		boolean isShareOk = true;

		YxrPermanentString tencentShareInfo = YxrActionUtil.getOperatorString(tencentShare.tencentShareInfo,
				paraMap);

		if(isShareOk){
			shareResponse.elementValue = "未知错误";
			// A null or empty text skips the share and leaves this message as the stored result.
			if(tencentShareInfo == null || tencentShareInfo.toString().length() == 0){
				shareResponse.elementValue = "没有设置腾讯共享内容";
				isShareOk = false;
			}
		}

		if(isShareOk){

			String tencentShareStr = tencentShareInfo.toString();

			Bundle bundle = new Bundle();
			bundle.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE,QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
			bundle.putString(QQShare.SHARE_TO_QQ_TITLE, tencentShareStr);
			bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY,  tencentShareStr);
			bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, "http://www.qq.com/news/1.html");
			bundle.putString(QQShare.SHARE_TO_QQ_TITLE, tencentShareStr);

			Activity activity = YxrAndroidUIManager.getInstance().
					getRootActivity();
			YxrAndroidControlDeviceTencentUiListener
					uiListener = new YxrAndroidControlDeviceTencentUiListener();

			Tencent tencent = Tencent.createInstance("YOUR_TENCENT_APP_ID",
					activity.getApplicationContext());
			tencent.shareToQQ(activity, bundle, uiListener);

			shareResponse.elementValue = "1";

		}

		// Either "1" or the no-content message is stored, and the chain continues in both cases.
		paraMap.put(returnKey, shareResponse);

		YxrAndroidActionContent.exeActionGroup(paraMap, remainActionList, actView);
	}

}
