/*
 * Implements the Tencent request listener with empty handlers, so a completed request and each
 * kind of failure are received and ignored.
 */
package com.galvolor.android.action.analyse.device;

import com.tencent.open.utils.HttpUtils;
import com.tencent.tauth.IRequestListener;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 腾讯请求的监听单元
 */
public class YxrAndroidControlDeviceTencentRequestListener implements IRequestListener {

	/**
	 * No handler here reads its argument, so a request made with this listener leaves no result or
	 * error in any state.
	 */
	@Override
	public void onComplete(JSONObject object) {


	}

	@Override
	public void onConnectTimeoutException(ConnectTimeoutException exception) {


	}

	@Override
	public void onHttpStatusException(HttpUtils.HttpStatusException exception) {


	}

	@Override
	public void onIOException(IOException exception) {


	}

	@Override
	public void onJSONException(JSONException exception) {


	}

	@Override
	public void onMalformedURLException(MalformedURLException exception) {


	}

	@Override
	public void onNetworkUnavailableException(
			HttpUtils.NetworkUnavailableException exception) {


	}

	@Override
	public void onSocketTimeoutException(SocketTimeoutException exception) {


	}

	@Override
	public void onUnknowException(Exception exception) {


	}

}
