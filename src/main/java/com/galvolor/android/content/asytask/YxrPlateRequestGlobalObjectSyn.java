/*
 * Loads the global action object from the action server through the socket client and exposes it
 * through a blocking getter. doInBackground wraps callGetGlobalAction so that the volatile exeOver
 * flag is raised even when the call throws. getGlobalAction polls that flag every 100 ms and then
 * returns whatever globalAction holds.
 */
package com.galvolor.android.content.asytask;

import android.os.AsyncTask;

import com.galvolor.android.content.YxrAndroidCallServer;
import com.galvolor.work.server.YxrVaryActionServer;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentAction;
import com.galvolor.permanent.YxrPermanentRequest;
import com.galvolor.permanent.YxrPermanentResponse;
import com.galvolor.socket.client.YxrSocketClient;

/**
 * 加载全局参数
 *
 */
public class YxrPlateRequestGlobalObjectSyn extends AsyncTask{

	private volatile boolean exeOver = false;//执行完毕
	/**
	 * Stays null unless the response reports a successful status.
	 */
	private YxrPermanentAction globalAction;
	
	public YxrPermanentAction getGlobalAction() {
		// No time limit: if doInBackground never runs, this loops forever.
		while(!this.exeOver){
			try{
				Thread.sleep(100);
			} catch(Exception err){
				
			}
		}
		return globalAction;
	}


	@Override
	protected Object doInBackground(Object... params) {
		// The finally block releases the waiting getter on exceptions too; in that case the getter
		// returns null.
		this.exeOver = false;
		try{
			this.callGetGlobalAction();
		} finally{
			this.exeOver = true;//执行完毕
		}
		return null;
	}
	
	/**
	 * 向服务器请求获取全局的模块对象
	 */
	public void callGetGlobalAction(){

		// 给getGlobalAction函数设置参数，规定此次请求的函数
		String className = YxrVaryActionServer.class.getName();
		String methodName = "getGlobalAction";
		// The remote getGlobalAction takes no parameters, so an empty array is sent.
		AYxrPermanentObject paraObj[] = new AYxrPermanentObject[0];

		// 获取调用服务器类，采用Socket的方式请求远程函数。调用的结果保存在YxrPermanentAction之中
		YxrAndroidCallServer callServer = YxrAndroidCallServer.getInstance();

		YxrPermanentRequest request = YxrPermanentRequest.getRequestModel(className, methodName, paraObj);
		// Marks the request as coming from an Android device before it is sent.
		request.deviceType.elementValue = "ANDROID";

		YxrSocketClient socketClient =  YxrSocketClient.getInstance();
		// Sent directly through the socket client to the host and port held by the call-server
		// singleton, not through that singleton's callRemoteServer helper.
		YxrPermanentResponse response = socketClient.callRemoteServer(request, callServer.serverIp, callServer.serverPort);
		if(response.status.getBooleanValue()){
			this.globalAction = (YxrPermanentAction)response.result;
		} 
	}
}
