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
	 * Returns a failed response without touching the socket when the server address is unset;
	 * serverIp must be non-empty and serverPort positive before any call goes out.
	 */
	public YxrPermanentResponse callRemoteServer(String classPath, String methodName, AYxrPermanentObject[] inparas) {
		YxrPermanentResponse tretn = null;

		if (serverIp == null || serverIp.length() == 0 || serverPort <= 0 ) {
			tretn = new YxrPermanentResponse();
			tretn.status.elementValue = new Boolean(false);
			tretn.result = new YxrPermanentString("没有设置访问的IP地址");

		} else {
			YxrPermanentRequest curr_request = YxrPermanentRequest.getRequestModel(classPath, methodName, inparas);
			curr_request.deviceType.elementValue = "ANDROID";
						
			YxrSocketClient client = YxrSocketClient.getInstance();
			// The socket client is a shared instance, so this replaces its action on every call
			// and affects any other user of it.
			client.setSocketClientAction(new YxrSocketClientActionAndroid(null));
			tretn = client.callRemoteServer(curr_request, serverIp, serverPort);
		}

		return tretn;
	}
}
