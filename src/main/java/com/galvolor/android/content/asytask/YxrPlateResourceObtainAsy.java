/*
 * Requests a named resource's content from the resource server through the call-server singleton
 * and passes the extracted bytes to an overridable hook. It follows the same steps as the
 * upload-file-info task but calls requestResourceInfo instead. The task returns nothing, so a
 * subclass must override afterObtainResource to use the bytes, and that hook runs on the
 * background thread.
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
 * 应用程序启动应用图标时，可以通过e4android的异步方法去获取资源
 * 
 * 应用层调试时，可以直接使用此方法
 *
 */
public class YxrPlateResourceObtainAsy extends AsyncTask{
	
	private String resourceName;
	private long resourceSize;
	private boolean fromCache;
	
	public YxrPlateResourceObtainAsy(String resourceName, long resourceSize, boolean fromCache){
		this.resourceName = resourceName;
		this.resourceSize = resourceSize;
		this.fromCache = fromCache;
	}

	@Override
	protected Object doInBackground(Object... params) {

		byte[] resourceInfo = null;

		// 给requestResourceInfo函数设置参数，规定此次请求的函数
		String className = YxrResourceServer.class.getName();
		String methodName = "requestResourceInfo";
		AYxrPermanentObject paraObj[] = new AYxrPermanentObject[1];
		// Only the name is sent to the server, as a one-element parameter array.
		paraObj[0] = new YxrPermanentString(resourceName);

		// 获取调用服务器类，请求远程函数
		YxrPermanentResponse clientResponse = YxrAndroidCallServer.getInstance().callRemoteServer(className, methodName, paraObj);

		// 如果与控制层进行交互失败，打印到控制层
		if(clientResponse.status.getBooleanValue()){
			if(clientResponse.result != null){
				// Accepts a table resource, whose bytes are in resourceInfo, or a bare byte array.
				// Any other result type, a null result or a failed status leaves the bytes null.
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
			// A failed status is reported by printing the result to standard output; no exception
			// is raised.
			System.out.println("请求服务失败：" + clientResponse.result);
		}
		// Called after every run that does not throw, with null when nothing was obtained. Because
		// it runs on the worker thread, an override that updates views has to hand the work back
		// to the UI thread.
		this.afterObtainResource(resourceInfo);
		
		return null;
	}
	
	/**
	 * 执行完成之后，执行的后续操作
	 * @param bytes
	 */
	protected void afterObtainResource(byte bytes[]){
		
	}
}
