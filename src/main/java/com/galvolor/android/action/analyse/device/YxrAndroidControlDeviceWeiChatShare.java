/*
 * Sends a text message to a WeChat chat session through the WeChat SDK, using an app id resolved
 * from the action parameters, then resumes the remaining actions. The app id is also saved in the
 * temporary cache under WeiXinUuid, and a progress dialog stays up for the whole run. The steps
 * run in order, each only if the previous ones passed: register the app, check the text, send the
 * request. The first failing step stores its message under the return key, and "1" is stored only
 * when all pass.
 */
package com.galvolor.android.action.analyse.device;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXTextObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.handler.YxrAndroidHandler;
import com.galvolor.android.handler.dialog.YxrAndroidDialogProShow;
import com.galvolor.android.store.YxrAndroidCacheTemporary;
import com.galvolor.permanent.YxrPermanentControlDeviceWeiChatShare;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.util.action.YxrActionUtil;

import java.util.List;
import java.util.Map;

/**
 * 微信分享插件
 */
public class YxrAndroidControlDeviceWeiChatShare {


	/**
	 * 微信共享的信息：
	 */
	public static void callTencentAuthInterace(YxrPermanentControlDeviceWeiChatShare weichatShare,
			YxrPermanentString returnKey, Map paraMap,List remainActionList,YxrPermanentView actView){

		YxrAndroidDialogProShow proDialog = new YxrAndroidDialogProShow("","",true);
		proDialog.setExceedToCloseDialog(false);
		YxrAndroidHandler.getInstance().toldMessage(proDialog);

		//解析weiChat的uuid
		YxrPermanentString weiChatUuid = YxrActionUtil.getOperatorString(weichatShare.weiChatUuid, paraMap);
		String wxApiUuid = weiChatUuid.toString();

		//保存微信的应用id
		YxrAndroidCacheTemporary.getInstance().saveCacheShare("WeiXinUuid",
				wxApiUuid);

		boolean isRunOk = true;

		//获得微信操作的api
		IWXAPI wxApi = WXAPIFactory.createWXAPI(
				YxrAndroidUIManager.getInstance().getRootActivity(),
				wxApiUuid,
				true);


		if(isRunOk){
			// A false result from registration stores its message and stops the later steps.
			isRunOk = wxApi.registerApp(wxApiUuid);
			if(!isRunOk){
				paraMap.put(returnKey, new YxrPermanentString("请先安装微信"));
			}
		}

		YxrPermanentString wxMessage = YxrActionUtil.getOperatorString(weichatShare.weiChatInfo, paraMap);
		String wxMessagestr = "";
		// A null resolved text counts as empty.
		if(wxMessage == null){
			wxMessagestr = "";
		}else{
			wxMessagestr = wxMessage.toString();
		}

		if(isRunOk){
			if(wxMessagestr.length() == 0){
				isRunOk = false;
				paraMap.put(returnKey, new YxrPermanentString("没有微信共享内容"));
			}
		}

		if(isRunOk){
			WXTextObject txtWx = new WXTextObject();
			txtWx.text = wxMessagestr;

			WXMediaMessage wxMedia = new WXMediaMessage();
			wxMedia.mediaObject = txtWx;
			wxMedia.description =  wxMessagestr;

			//声明请求
			SendMessageToWX.Req request = new SendMessageToWX.Req();
			request.scene = SendMessageToWX.Req.WXSceneSession;
			// A fresh id from getPermanentUuid tags the request.
			request.transaction = YxrPermanentString.getPermanentUuid();
			request.message = wxMedia;

			boolean sendWxOk = wxApi.sendReq(request);
			System.out.println(">>>>wei xin share " + sendWxOk);
			if(!sendWxOk){
				isRunOk = false;
				paraMap.put(returnKey, new YxrPermanentString("微信共享失败"));
			}
		}

		// Example: registration passes but the text is empty, so the no-content message is stored
		// and this branch is skipped.
		if(isRunOk){
			paraMap.put(returnKey, new YxrPermanentString("1"));
		}


		proDialog.setShowProDialog(false);
		YxrAndroidHandler.getInstance().toldMessage(proDialog);

		// A 200 ms pause after hiding the dialog comes before the chain resumes.
		try{
			Thread.sleep(200);
		}catch(Exception err){}

		YxrAndroidActionContent.exeActionGroup(paraMap, remainActionList, actView);
	}

}
