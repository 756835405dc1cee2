/*
 * Makes the same remote server call as YxrAndroidCallServerBack, but split across the
 * progress-dialog steps. progressAction sends the request and stores the response. progressClose
 * later reads that response and calls callServerSuccess or callServerFailure. The two steps share
 * the response field, so progressClose depends on progressAction having run first.
 */
package com.galvolor.android.handler.calls;

import com.galvolor.android.content.YxrAndroidCallServer;
import com.galvolor.android.handler.YxrAndroidHandler;
import com.galvolor.android.handler.dialog.YxrAndroidDialogProAction;
import com.galvolor.android.handler.toast.YxrAndroidMessageToast;
import com.galvolor.android.socket.YxrSocketClientActionAndroid;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentRequest;
import com.galvolor.permanent.YxrPermanentResponse;
import com.galvolor.socket.client.YxrSocketClient;

public class YxrAndroidCallServerFront extends YxrAndroidDialogProAction {

	protected String className;

	protected String methodName;

	protected AYxrPermanentObject[] paraObj;

	YxrPermanentResponse response;

	public YxrAndroidCallServerFront(String message, String title,
			String className, String methodName, AYxrPermanentObject[] paraObj) {
		super(message, title);
		this.className = className;
		this.methodName = methodName;
		this.paraObj = paraObj;
	}

	protected void progressAction() {
		// Clears any earlier response, so a reused instance never reports a stale result.
		response = null;

		YxrAndroidCallServer callServer = YxrAndroidCallServer.getInstance();

		YxrPermanentRequest request = YxrPermanentRequest.getRequestModel(
				className, methodName, paraObj);
		request.deviceType.elementValue = "ANDROID";

		YxrSocketClient socketClient = YxrSocketClient
				.getInstance();

		// Hands this dialog action to the socket client, where the background variant passes null.
		socketClient.setSocketClientAction(new YxrSocketClientActionAndroid(
				this));

		response = socketClient.callRemoteServer(
				request, callServer.serverIp, callServer.serverPort);
	}

	protected void progressClose() {
		// The status flag picks the callback, and the same result object goes to either one.
		if (response.status.getBooleanValue()) {
			callServerSuccess(response.result);
		} else {
			callServerFailure(response.result);
		}
	}

	protected void callServerSuccess(AYxrPermanentObject result) {

	}

	/**
	 * Shows the server's result text as a toast, queued through the handler.
	 */
	protected void callServerFailure(AYxrPermanentObject result) {
		YxrAndroidHandler.getInstance().toldMessage(
				new YxrAndroidMessageToast(result.toString()));
	}
}
