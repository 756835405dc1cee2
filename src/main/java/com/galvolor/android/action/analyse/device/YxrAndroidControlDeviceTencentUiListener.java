/*
 * Receives the outcome of a Tencent login and exposes it through two flags that a waiting caller
 * polls. Every callback sets hasCallListen, but only a completion whose JSON has a non-empty
 * openid sets loginSuccess. The caller reads isCallListen, then isLoginSuccess, then calls
 * initTencentStatus before reuse.
 */
package com.galvolor.android.action.analyse.device;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * 腾讯登录的监听控制单元
 */
public class YxrAndroidControlDeviceTencentUiListener implements IUiListener {

	//登录是否完成
	private boolean loginSuccess = false;

	//当前监听是否成功
	private boolean hasCallListen = false;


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


		if(object instanceof JSONObject){
			JSONObject	jsonObj = (JSONObject)object;
			printJsonInfo(jsonObj);
			try{
				// A missing or non-string openid throws and is swallowed, leaving loginSuccess
				// false.
				String openid = (String)jsonObj.get("openid");
				if(openid != null && openid.length() > 0){
					loginSuccess = true;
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
				// Each key is turned into a string so its value can be looked up and printed on
				// standard output.
				Object jsonVal = jsonObj.get("" + jsonKey);
				System.out.println(">>>>json infor: " + jsonKey + "=" + jsonVal);
			}catch(Exception err){}
		}
	}

}
