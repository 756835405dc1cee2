/*
 * Receives the Tencent user-info response and copies the nickname and gender into the given
 * parameter map under USER_NICKNAME and USER_SEX. Like the login listener, it sets hasCallListen
 * on every callback so a caller can poll until the query is over. The login action passes in the
 * chain's own parameter map, so later actions see these values.
 */
package com.galvolor.android.action.analyse.device;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.galvolor.permanent.YxrPermanentString;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * 腾讯信息查询监控
 */
public class YxrAndroidControlDeviceTencentUserInfoListener implements IUiListener {

	//登录是否完成
	private boolean loginSuccess = false;

	//当前监听是否成功
	private boolean hasCallListen = false;

	//参数值
	private Map parameterMap;

	public YxrAndroidControlDeviceTencentUserInfoListener(Map parameterMap){
		this.parameterMap = parameterMap;
	}

	@Override
	public void onCancel() {
		loginSuccess = false;
		hasCallListen = true;
	}

	/**
	 * 初始化腾讯的动作状态
	 */
	public void initTencentStatus(){
		loginSuccess = false;
		hasCallListen = false;
	}

	@Override
	public void onComplete(Object object) {

		// A null map or a non-JSON result writes nothing, but still ends the caller's wait.
		if(object instanceof JSONObject && parameterMap != null){
			JSONObject	jsonObj = (JSONObject)object;
			printJsonInfo(jsonObj);
			try{
				// JSONObject.get throws when a key is absent, so a missing nickname also skips the
				// gender lookup.
				String nickname = (String)jsonObj.get("nickname");
				if(nickname != null && nickname.length() > 0){
					parameterMap.put(new YxrPermanentString("USER_NICKNAME"), new YxrPermanentString(nickname));
				}
				// Empty values are not written, so any earlier entry under the same key stays.
				String gender = (String)jsonObj.get("gender");
				if(gender != null && gender.length() > 0){
					parameterMap.put(new YxrPermanentString("USER_SEX"), new YxrPermanentString(gender));
				}
			}catch(Exception err){}
		}

		hasCallListen = true;

	}

	@Override
	public void onError(UiError error) {

		loginSuccess = false;
		hasCallListen = true;
	}

	/**
	 * 监听是否成功
	 * @return the hasCallListen
	 */
	public boolean isCallListen() {
		return hasCallListen;
	}

	/**
	 * @return the loginSuccess
	 */
	public boolean isLoginSuccess() {
		return loginSuccess;
	}

	/**
	 * 打印JSON
	 * @param jsonObj
	 */
	public static void printJsonInfo(JSONObject jsonObj){

		Iterator<String> jsonIte = jsonObj.keys();

		while(jsonIte.hasNext()){
			Object jsonKey = jsonIte.next();
			try{
				Object jsonVal = jsonObj.get("" + jsonKey);
				System.out.println(">>>>json infor: " + jsonKey + "=" + jsonVal);
			}catch(Exception err){}
		}
	}

}
