/*
 * Requests one module's action object from the action server through the socket client, keyed by a
 * module id, and exposes it through a blocking getter. doInBackground wraps callGetModuleAction so
 * that the volatile exeOver flag is raised even when the call throws. getModuleAction polls every
 * 100 ms with no limit and then returns moduleAction, which stays null unless the response
 * reported success.
 */
package com.galvolor.android.content.asytask;

import android.os.AsyncTask;

import com.galvolor.android.content.YxrAndroidCallServer;
import com.galvolor.work.server.YxrVaryActionServer;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentAction;
import com.galvolor.permanent.YxrPermanentRequest;
import com.galvolor.permanent.YxrPermanentResponse;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.socket.client.YxrSocketClient;

/**
 * 界面加载完成时，可以利用异步方式去处理数据
 * 异步，主要是为保证界面主线程的处理
 * 特殊情况需要，此时处理的逻辑就是需要同步的方法进行处理
 * 
 *
 */
public class YxrPlateRequestModuleObjectSyn extends AsyncTask{

	private volatile boolean exeOver = false;//执行完毕
	/**
	 * Passed to the server unchanged as the single call parameter.
	 */
	private YxrPermanentString moduleUuid; 
	private YxrPermanentAction moduleAction;
	
	public YxrPlateRequestModuleObjectSyn(YxrPermanentString moduleUuid){
		this.exeOver = false;
		this.moduleUuid = moduleUuid;
	}
	
	public YxrPermanentAction getModuleAction() {
		while(!this.exeOver){
			try{
				Thread.sleep(100);
			} catch(Exception err){
				
			}
		}
		return moduleAction;
	}


	@Override
	protected Object doInBackground(Object... params) {
		// Reset at the start of each run. The finally block releases any waiting getter even if an
		// exception is thrown.
		this.exeOver = false;
		try{
			this.callGetModuleAction();
		} finally{
			this.exeOver = true;//执行完毕
		}
		return null;
	}
	
	/**
	 * 向服务器请求获取指定的模块对象
	 */
	public void callGetModuleAction(){

		// 给getModuleAction函数设置参数，规定此次请求的函数
		String className = YxrVaryActionServer.class.getName();
		String methodName = "getModuleAction";
		AYxrPermanentObject paraObj[] = new AYxrPermanentObject[1];
		paraObj[0] = this.moduleUuid;

		// 获取调用服务器类，采用Socket的方式请求远程函数。调用的结果保存在YxrPermanentAction之中
		YxrAndroidCallServer callServer = YxrAndroidCallServer.getInstance();

		YxrPermanentRequest request = YxrPermanentRequest.getRequestModel(className, methodName, paraObj);
		// Tags the request as coming from an Android device.
		request.deviceType.elementValue = "ANDROID";

		YxrSocketClient socketClient =  YxrSocketClient.getInstance();
		// Takes the host and port from the call-server singleton but sends the request through the
		// socket client directly.
		YxrPermanentResponse response = socketClient.callRemoteServer(request, callServer.serverIp, callServer.serverPort);
		if(response.status.getBooleanValue()){
			// A successful result is cast to an action object. If it is another type the cast
			// throws, and the finally block in doInBackground still marks the run finished with
			// moduleAction null.
			this.moduleAction = (YxrPermanentAction)response.result;
		} 
	}
}
