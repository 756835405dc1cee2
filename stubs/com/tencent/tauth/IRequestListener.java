// Stand-in for Tencent QQ's com.tencent.tauth.IRequestListener (QQ Connect Android SDK, not served by any
// registry). The callbacks of an open-API request that the project's YxrAndroidControlDeviceTencentRequestListener
// implements.
package com.tencent.tauth;

import com.tencent.open.utils.HttpUtils;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

public interface IRequestListener {

	void onComplete(JSONObject response);

	void onConnectTimeoutException(ConnectTimeoutException exception);

	void onHttpStatusException(HttpUtils.HttpStatusException exception);

	void onIOException(IOException exception);

	void onJSONException(JSONException exception);

	void onMalformedURLException(MalformedURLException exception);

	void onNetworkUnavailableException(HttpUtils.NetworkUnavailableException exception);

	void onSocketTimeoutException(SocketTimeoutException exception);

	void onUnknowException(Exception exception);
}
