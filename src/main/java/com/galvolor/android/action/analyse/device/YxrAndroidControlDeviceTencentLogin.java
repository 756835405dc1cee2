/*
 * Runs a Tencent QQ login, logout or user-info query chosen by a numeric command, stores the
 * result in the parameter map, and then resumes the remaining actions. The login and user-info
 * paths block the calling thread: each starts the SDK call with a listener, then polls that
 * listener's flag every 100 ms until a callback arrives. A progress dialog is shown through the
 * handler while the login runs. Each helper gets its Tencent instance from Tencent.createInstance
 * with the root activity's application context.
 */
package com.galvolor.android.action.analyse.device;

import android.app.Activity;

import com.tencent.connect.UserInfo;
import com.tencent.tauth.Tencent;
import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.handler.YxrAndroidHandler;
import com.galvolor.android.handler.dialog.YxrAndroidDialogProShow;
import com.galvolor.permanent.YxrPermanentControlDeviceTencentLogin;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentView;

import java.util.List;
import java.util.Map;

/**
 * 终端设备操作插件
 */
public class YxrAndroidControlDeviceTencentLogin {


	/**
	 * 腾讯登录验证
	 * tencent.createInstance()
	 */
	public static void callTencentAuthInterace(YxrPermanentControlDeviceTencentLogin tencentUnit,
			YxrPermanentString returnKey, Map paraMap,List remainActionList,YxrPermanentView actView){

		int tencentCmd = tencentUnit.tencentAuthCommand.getNumberIntValue(0);
		// Command 0 logs in and stores "1" or "0". Command 1 logs out and always stores "1".
		// Command 2 queries user info, which writes user fields rather than the return key. Any
		// other value writes nothing before the chain continues.
		if(tencentCmd == 0){
			//腾讯登录的命令
			paraMap.put(returnKey, new YxrPermanentString("0"));
			boolean loginSuccess = loginTencentPlate();
			if(loginSuccess){
				paraMap.put(returnKey, new YxrPermanentString("1"));
			}else{
				paraMap.put(returnKey, new YxrPermanentString("0"));
			}
		}else if(tencentCmd == 1){
			logoutTencentPlate();
			paraMap.put(returnKey, new YxrPermanentString("1"));
		}else if(tencentCmd == 2){
			getTencentUserInfo(paraMap);
		}

		YxrAndroidActionContent.exeActionGroup(paraMap, remainActionList, actView);

	}

	/**
	 * 登录腾讯的功能
	 * @return 是否成功登录成功
	 */
	private static boolean loginTencentPlate(){
		Activity activity = YxrAndroidUIManager.getInstance().
				getRootActivity();
		YxrAndroidDialogProShow proDialog = new YxrAndroidDialogProShow("","",true);
		proDialog.setExceedToCloseDialog(false);
		YxrAndroidHandler.getInstance().toldMessage(proDialog);

		Tencent tencent = Tencent.createInstance("YOUR_TENCENT_APP_ID",
				activity.getApplicationContext());
		YxrAndroidControlDeviceTencentUiListener
			uiListener = new YxrAndroidControlDeviceTencentUiListener();
		boolean loginSuccess = true;
		// With a valid session no login is started, and the result stays true.
		if (!tencent.isSessionValid()){
			try {
				String scopeInfo = "get_user_info";
				tencent.login(activity, scopeInfo, uiListener);
				boolean hasCallListen = false;
				// Waits until the listener reports completion, cancel or error.
				while(!hasCallListen){
					hasCallListen = uiListener.isCallListen();
					try{
						Thread.sleep(100);
					}catch(Exception err){}
				}
				loginSuccess = uiListener.isLoginSuccess();
				// Reset after reading, so the listener's flags start clear again.
				uiListener.initTencentStatus();
			} catch (Exception err) {
				err.printStackTrace();
			}
		}
		proDialog.setShowProDialog(false);
		YxrAndroidHandler.getInstance().toldMessage(proDialog);

		return loginSuccess;
	}


	/**
	 * 注销腾讯登录
	 */
	private static void logoutTencentPlate(){
		Activity activity = YxrAndroidUIManager.getInstance().
				getRootActivity();
		Tencent tencent = Tencent.createInstance("YOUR_TENCENT_APP_ID",
				activity.getApplicationContext());
		if(tencent.isSessionValid()){
			try{
				tencent.logout(activity);
			}catch(Exception err){
				err.printStackTrace();
			}
		}
	}



	/**
	 * 获得腾讯的用户信息
	 */
	private static void getTencentUserInfo(Map paraMap){
		Activity activity = YxrAndroidUIManager.getInstance().
				getRootActivity();
		Tencent tencent = Tencent.createInstance("YOUR_TENCENT_APP_ID",
				activity.getApplicationContext());
		// Logs in first, so this path also shows the progress dialog and may block on the login
		// wait.
		boolean loginSuccess = loginTencentPlate();
		if(loginSuccess){
			//如果是登录成功则查询信息
			YxrAndroidControlDeviceTencentUserInfoListener
				iUIListener = new YxrAndroidControlDeviceTencentUserInfoListener(paraMap);
			try{
				UserInfo userInfo = new UserInfo(activity, tencent.getQQToken());
				userInfo.getUserInfo(iUIListener);
			}catch(Exception err){
				err.printStackTrace();
			}
			boolean hasCallListen = false;
			// Blocks until the user-info listener has run, which is when USER_NICKNAME and
			// USER_SEX may have been written into the map.
			while(!hasCallListen){
				hasCallListen = iUIListener.isCallListen();
				try{
					Thread.sleep(100);
				}catch(Exception err){}
			}
		}
	}

}
