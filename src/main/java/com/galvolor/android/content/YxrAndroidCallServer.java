/*
 * Sends a remote method call to a server through the shared socket client and returns the server's
 * response. The call is named by a class path, a method name and argument objects. Callers must
 * first set the public serverIp and serverPort fields on the single instance. Without them, a
 * failure response is built locally and no connection is attempted.
 */
package com.galvolor.android.content;

import com.galvolor.android.socket.YxrSocketClientActionAndroid;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentRequest;
import com.galvolor.permanent.YxrPermanentResponse;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.socket.client.YxrSocketClient;

public class YxrAndroidCallServer {
	private static YxrAndroidCallServer instance = new YxrAndroidCallServer();
	
	public String serverIp = null;
	public int serverPort = -1;
	
	public static YxrAndroidCallServer getInstance(){		
		return instance;
	}

	private YxrAndroidCallServer() {

	}

	/**
	 * A null or empty serverIp, or a serverPort of zero or below, yields a response with status
	 * false and a message string. Otherwise the result is whatever the socket client returns.
	 */
	public YxrPermanentResponse callRemoteServer(String classPath, String methodName, AYxrPermanentObject[] inparas) {
		YxrPermanentResponse response = null;

		if (serverIp == null || serverIp.length() == 0 || serverPort <= 0 ) {
			response = new YxrPermanentResponse();
			response.status.elementValue = new Boolean(false);
			response.result = new YxrPermanentString("没有设置访问的IP地址");

		} else {
			YxrPermanentRequest request = YxrPermanentRequest.getRequestModel(classPath, methodName, inparas);
			// Marks the request as coming from an Android device before it is sent.
			request.deviceType.elementValue = "ANDROID";
						
			YxrSocketClient client = YxrSocketClient.getInstance();
			// A new Android client action, built with a null argument, is attached to the shared
			// client on every call before the request goes out.
			client.setSocketClientAction(new YxrSocketClientActionAndroid(null));
			response = client.callRemoteServer(request, serverIp, serverPort);
		}

		return response;
	}
}
