/*
 * Runs a remote server call on an AsyncTask background thread. It builds a request from the class
 * name, method name and parameters, then sends it through the shared socket client to the
 * configured server address. It then branches on the response status. A failure is shown as a
 * toast queued through YxrAndroidHandler, and a success does nothing unless a subclass overrides
 * callServerSuccess.
 */
package com.galvolor.android.handler.calls;

import android.os.AsyncTask;

import com.galvolor.android.content.YxrAndroidCallServer;
import com.galvolor.android.handler.YxrAndroidHandler;
import com.galvolor.android.handler.toast.YxrAndroidMessageToast;
import com.galvolor.android.socket.YxrSocketClientActionAndroid;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentRequest;
import com.galvolor.permanent.YxrPermanentResponse;
import com.galvolor.socket.client.YxrSocketClient;

public class YxrAndroidCallServerBack extends AsyncTask {

	private static boolean HAS_SHOW_VALID_INFO = false;

	protected String className;

	protected String methodName;

	protected AYxrPermanentObject[] paraObj;

	protected YxrPermanentResponse response;

	public YxrAndroidCallServerBack(String className, String methodName,
			AYxrPermanentObject[] paraObj) {
		this.className = className;
		this.methodName = methodName;
		this.paraObj = paraObj;
	}

	protected Object doInBackground(Object... params) {

		response = null;

		YxrAndroidCallServer callServer = YxrAndroidCallServer.getInstance();

		YxrSocketClient socketClient = YxrSocketClient.getInstance();

		// The socket client action gets null here, where YxrAndroidCallServerFront passes itself.
		socketClient.setSocketClientAction(new YxrSocketClientActionAndroid(
				null));

		YxrPermanentRequest request = YxrPermanentRequest.getRequestModel(
				className, methodName, paraObj);
		// Tags the request as coming from an Android device.
		request.deviceType.elementValue = "ANDROID";

		response = socketClient.callRemoteServer(
				request, callServer.serverIp, callServer.serverPort);
		// Both callbacks run on the background thread, so any UI work must go through
		// YxrAndroidHandler, as callServerFailure does.
		if (response.status.getBooleanValue()) {
			callServerSuccess(response.result);
		} else {
			callServerFailure(response.result);
		}

		return "";
	}

	protected void callServerSuccess(AYxrPermanentObject result) {

	}

	protected void callServerFailure(AYxrPermanentObject result) {
		YxrAndroidHandler.getInstance().toldMessage(
				new YxrAndroidMessageToast(result.toString()));
	}
}
