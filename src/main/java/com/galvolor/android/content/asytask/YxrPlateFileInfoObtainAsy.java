/*
 * Asks the remote business server, through the shared call-server singleton, for the upload-file
 * info of one named resource, then passes the extracted bytes to an overridable hook. The request
 * runs in doInBackground on the task's worker thread. The task itself gives nothing back to the
 * caller, so a subclass overrides afterObtainResource to use the bytes.
 */
package com.galvolor.android.content.asytask;

import android.os.AsyncTask;

import com.galvolor.android.content.YxrAndroidCallServer;
import com.galvolor.business.YxrPlateBusinessServer;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentByteArray;
import com.galvolor.permanent.YxrPermanentResponse;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentTableResource;

/**
 * 应用层启动应用图标时，可以通过e4android的异步方法去获取上传文件的信息
 * 
 * 应用层调试时，可以直接使用此方法
 *
 */
public class YxrPlateFileInfoObtainAsy extends AsyncTask{
	
	/**
	 * Sent as the single string argument of the remote call. It is set once in the constructor.
	 */
	private String resourceName;
	
	public YxrPlateFileInfoObtainAsy(String resourceName){
		this.resourceName = resourceName;
	}

	@Override
	protected Object doInBackground(Object... params) {

		byte[] resourceInfo = null;

		// 给getUploadFileInfo函数设置参数，规定此次请求的函数
		String className = YxrPlateBusinessServer.class.getName();
		String methodName = "getUploadFileInfo";
		// The remote method takes exactly one parameter: the resource name wrapped as a persistent
		// string.
		AYxrPermanentObject paraObj[] = new AYxrPermanentObject[1];
		paraObj[0] = new YxrPermanentString(resourceName);

		// 获取调用服务器类，请求远程函数
		YxrPermanentResponse clientResponse = YxrAndroidCallServer.getInstance().callRemoteServer(className, methodName, paraObj);

		// 如果与控制层进行交互失败，打印到控制层
		if(clientResponse.status.getBooleanValue()){
			// Two result shapes are accepted: a table resource, whose resourceInfo holds the
			// bytes, or a bare byte array. Any other type, a null result or a failed status leaves
			// resourceInfo null.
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
		// Runs on the background thread, not the UI thread, after every run that does not throw.
		// When nothing was obtained, the hook receives null.
		this.afterObtainResource(resourceInfo);
		
		return null;
	}
	
	/**
	 * 执行完成之后，执行的后续操作
	 * 处理获取的文件资源
	 * @param bytes
	 */
	protected void afterObtainResource(byte bytes[]){
		
	}
}
