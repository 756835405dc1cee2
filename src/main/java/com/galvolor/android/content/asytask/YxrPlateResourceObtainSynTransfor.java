/*
 * Requests a named resource through the resource server's requestResourceTransfor method and makes
 * the bytes available to a blocking getter. doInBackground fills resourceInfo and then sets
 * exeOver. Unlike the time-limited resource getter, getResourceInfo here polls every 20 ms with no
 * upper limit until that flag is set.
 */
package com.galvolor.android.content.asytask;

import android.os.AsyncTask;

import com.galvolor.android.content.YxrAndroidCallServer;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentByteArray;
import com.galvolor.permanent.YxrPermanentResponse;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentTableResource;
import com.galvolor.resource.server.YxrResourceServer;

/**
 * 应用程序启动应用图标时，也可以通过e4android的同步方法去获取资源，
 * 但是与异步方法，不同的地方在于，同步方法执行进程需要等待
 *
 */
public class YxrPlateResourceObtainSynTransfor extends AsyncTask{
	
	private String resourceName;
	private long resourceSize;
	private byte[] resourceInfo;
	
	/**
	 * Completion flag; it is the only condition that ends the getter's loop.
	 */
	private boolean exeOver = false;//执行完毕

	public YxrPlateResourceObtainSynTransfor(String resourceName, long resourceSize){
		this.resourceName = resourceName;
		this.resourceSize = resourceSize;
		this.exeOver = false;
	}
	
	/**
	 * 获取返回参数的资源信息内容
	 * 因为AsyncTask采用的是线程进行的处理，所以在getResourceInfo这个方法时，需要等待，
	 * 直到doInBackground执行完，然后返回相关的参数信息
	 * @return 返回获取到的资源信息，未获取到时为null
	 */
	public byte[] getResourceInfo(){
		// No wait budget applies. If doInBackground never reaches its final assignment, for
		// example because the task is never executed or the remote call throws, this call never
		// returns.
		while(!this.exeOver){
			try{
				Thread.sleep(20);
			} catch(Exception err){
				
			}
		}
		return this.resourceInfo;
	}
	
	@Override
	protected Object doInBackground(Object... params) {

		// 给requestResourceTransfor函数设置参数，规定此次请求的函数
		String className = YxrResourceServer.class.getName();
		// Same parameter shape as the info request, but it calls the server's
		// requestResourceTransfor method.
		String methodName = "requestResourceTransfor";
		AYxrPermanentObject paraObj[] = new AYxrPermanentObject[1];
		paraObj[0] = new YxrPermanentString(resourceName);

		// 获取调用服务器类，请求远程函数
		YxrPermanentResponse clientResponse = YxrAndroidCallServer.getInstance().callRemoteServer(className, methodName, paraObj);

		// 如果与控制层进行交互失败，打印到控制层
		if(clientResponse.status.getBooleanValue()){
			// Accepts a table resource or a bare byte array. Any other result, or a failed status,
			// leaves resourceInfo null, and the getter then returns null.
			if(clientResponse.result != null){
				if(clientResponse.result instanceof YxrPermanentTableResource){
					YxrPermanentTableResource resource = (YxrPermanentTableResource)clientResponse.result;
					if(resource.resourceInfo != null){
						resourceInfo = resource.resourceInfo.elementValue;
					}
				} else if(clientResponse.result instanceof YxrPermanentByteArray){
					YxrPermanentByteArray byteArray = (YxrPermanentByteArray)clientResponse.result;
					if(byteArray != null){
						resourceInfo = byteArray.elementValue;
					}
				}
			}
		} else{
			System.out.println("请求服务失败：" + clientResponse.result);
		}
		
		// Releases the blocked getter. It is reached only when the request does not throw.
		this.exeOver = true;//执行完毕
		return null;
	}
}
