/*
 * Runs a login step inside an action chain, reading the captcha, account and password values from
 * the shared paraMap under keys configured on the action unit. If a check fails, it stores a
 * message under saveKeyValue and continues the remaining actions at once. Otherwise it posts a
 * server call through YxrAndroidHandler, and the callbacks store the outcome under the same key
 * and then continue the chain. Each return path yields "EXECUTE_SUCCESS", so later actions must
 * read saveKeyValue to learn the real result.
 */
package com.galvolor.android.action.analyse;

import android.app.Activity;

import com.galvolor.android.action.AYxrAndroidActionAnalyseAsyn;
import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.handler.YxrAndroidHandler;
import com.galvolor.android.handler.calls.YxrAndroidCallServerFront;
import com.galvolor.android.handler.toast.YxrAndroidMessageToast;
import com.galvolor.android.store.YxrAndroidCacheShare;
import com.galvolor.android.view.YxrAndroidViewUtil;
import com.galvolor.business.YxrPlateBusinessServer;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentActionUnit;
import com.galvolor.permanent.YxrPermanentActionUnitLoginPlate;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentTableAuthorUser;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.permanent.YxrPermanentViewComponentCheckField;

import java.util.List;
import java.util.Map;

/**
 * 
 * 登陆接口执行过程
 *
 * @ClassName YxrAndroidActionLoginPlate
 */
public class YxrAndroidActionLoginPlate extends AYxrAndroidActionAnalyseAsyn {

	@Override
	public String executeAndroidAction(YxrPermanentActionUnit actionUnit,
			final Map paraMap, final List remainActionList, final YxrPermanentView actView) {
		// The cast fails with ClassCastException if a unit of another type is routed here.
		final YxrPermanentActionUnitLoginPlate loginPlate = (YxrPermanentActionUnitLoginPlate) actionUnit;
		// 验证码校验
		if(loginPlate.checkCodeViewUuid.toString().length() > 0){
			// A non-empty checkCodeViewUuid means the form has a captcha field, and that uuid is
			// the paraMap key holding its input.
			YxrPermanentString checkUuidPer = (YxrPermanentString) paraMap.get(loginPlate.checkCodeViewUuid);
			if(checkUuidPer == null || checkUuidPer.toString().length() <= 0){
				paraMap.put(loginPlate.saveKeyValue, new YxrPermanentString("输入验证码"));
				// 执行下一个动作
				YxrAndroidActionContent.exeActionGroup(paraMap, remainActionList, actView);
				// Validation failures still report success; the message under saveKeyValue carries
				// the outcome.
				return "EXECUTE_SUCCESS";
			}
			// The input is checked in isolation: only viewValue is set, so checkInputValid applies
			// whatever rule it holds to this value alone.
			YxrPermanentViewComponentCheckField checkField = new YxrPermanentViewComponentCheckField();
			checkField.viewValue = checkUuidPer;
			if(!checkField.checkInputValid()){
				paraMap.put(loginPlate.saveKeyValue, new YxrPermanentString("验证码输入不正确"));
				// 执行下一个动作
				YxrAndroidActionContent.exeActionGroup(paraMap, remainActionList, actView);
				return "EXECUTE_SUCCESS";
			}
		}
		
		// 获取用户帐号
		final YxrPermanentString userAccount = (YxrPermanentString) paraMap.get(loginPlate.accountViewUuid);
		// A missing key and an empty string are treated alike.
		if (userAccount == null || userAccount.toString().length() == 0) {
			paraMap.put(loginPlate.saveKeyValue, new YxrPermanentString("输入登录帐号"));
			// 执行下一个动作
			YxrAndroidActionContent.exeActionGroup(paraMap, remainActionList, actView);
			return "EXECUTE_SUCCESS";
		}
		// 获取用户密码
		final YxrPermanentString userPassword = (YxrPermanentString) paraMap.get(loginPlate.passwordViewUuid);
		if (userPassword == null || userPassword.toString().length() == 0) {
			paraMap.put(loginPlate.saveKeyValue, new YxrPermanentString("输入登录密码"));
			// 执行下一个动作
			YxrAndroidActionContent.exeActionGroup(paraMap, remainActionList, actView);
			return "EXECUTE_SUCCESS";
		}
		
		// 开启线程校验用户帐号和密码
		String loadingMessage = "正在登录......";
		String loadingTitle = "登录";
		// The server target is named by class and method strings, and the arguments go in the
		// order account, password.
		String className = YxrPlateBusinessServer.class.getName();
		String methodName = "loginPlateUser";
		AYxrPermanentObject[] paraObj = {userAccount,userPassword};
		// These callbacks run after the server responds, well after executeAndroidAction has
		// returned.
		YxrAndroidCallServerFront callServer = new YxrAndroidCallServerFront(loadingMessage, loadingTitle, className, methodName, paraObj) {
			@Override
			protected void callServerSuccess(AYxrPermanentObject result) {
				YxrPermanentTableAuthorUser authorUser = (YxrPermanentTableAuthorUser) result;
				if(authorUser != null){
					// Status codes map to messages: 0 under review, 1 may log in, 2 barred,
					// anything else abnormal.
					int userStatus = authorUser.userStatus.getNumberIntValue(0);
					if(userStatus == 0){
						paraMap.put(loginPlate.saveKeyValue, new YxrPermanentString("用户信息正在审核中"));
						// 执行下一个动作
						YxrAndroidActionContent.exeActionGroup(paraMap, remainActionList, actView);
					}else if(userStatus == 1){
						// Global login state is set before the chain continues, so the following
						// actions see the logged-in user.
						YxrAndroidViewUtil.authorUser = authorUser;
						YxrAndroidViewUtil.userHasLoginned = true;
						Activity rootActivity = YxrAndroidUIManager.getInstance().getRootActivity();
						// The account and password are stored independently, each only when its
						// own flag is on.
						if(loginPlate.rememberAccount.getBooleanValue()){
							// 保存用户登陆帐号
							YxrAndroidCacheShare.saveCacheShare(rootActivity, "_YXR_ACCOUNT_",
									userAccount.toString());
						}
						if(loginPlate.rememberPassword.getBooleanValue()){
							// 保存用户登陆密码
							YxrAndroidCacheShare.saveCacheShare(rootActivity, "_YXR_PASSWORD_",
									userPassword.toString());
						}
						// 添加用户登陆参数
						YxrAndroidViewUtil.addLoginUserParameter(paraMap);
						// The string "1" marks success, while every failure path stores readable
						// text under the same key.
						paraMap.put(loginPlate.saveKeyValue, new YxrPermanentString("1"));
						// 执行下一个动作
						YxrAndroidActionContent.exeActionGroup(paraMap, remainActionList, actView);
					}else if(userStatus == 2){
						paraMap.put(loginPlate.saveKeyValue, new YxrPermanentString("用户禁止登录"));
						// 执行下一个动作
						YxrAndroidActionContent.exeActionGroup(paraMap, remainActionList, actView);
					}else{
						paraMap.put(loginPlate.saveKeyValue, new YxrPermanentString("用户信息不正常"));
						// 执行下一个动作
						YxrAndroidActionContent.exeActionGroup(paraMap, remainActionList, actView);
					}
				}else{
					// A null result means the server accepted the call but matched no user for
					// these credentials.
					paraMap.put(loginPlate.saveKeyValue, new YxrPermanentString("用户帐号密码不对"));
					// 执行下一个动作
					YxrAndroidActionContent.exeActionGroup(paraMap, remainActionList, actView);
				}
			}
			@Override
			protected void callServerFailure(AYxrPermanentObject result) {
				// Uses the failure result's text when there is one, and falls back to a fixed
				// message otherwise.
				paraMap.put(loginPlate.saveKeyValue, new YxrPermanentString(result == null?"请求失败":result.toString()));
				// 执行下一个动作
				YxrAndroidActionContent.exeActionGroup(paraMap, remainActionList, actView);
				// 提示请求失败信息
				YxrAndroidMessageToast messageToast = new YxrAndroidMessageToast(result+"");
				// The toast is queued after the chain has already continued, so it can appear
				// alongside the next actions' UI.
				YxrAndroidHandler.getInstance().toldMessage(messageToast);
			}
		};
		// The work is handed to the handler instead of running inline, so the remaining actions
		// continue only from the callbacks above.
		YxrAndroidHandler.getInstance().toldMessage(callServer);
		return "EXECUTE_SUCCESS";
	}
}
