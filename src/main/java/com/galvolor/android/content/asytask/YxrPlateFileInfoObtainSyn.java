/*
 * Fetches upload-file info for a named resource like the asynchronous variant, but keeps the bytes
 * in a field so that another thread can poll for them. doInBackground makes the remote call and
 * raises exeOver when it is done. getResourceInfo sleeps in a loop until that flag is set or its
 * wait budget runs out. If the task was never executed, the caller waits out the whole budget and
 * gets null.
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
 * 应用程序启动应用图标时，也可以通过e4android的同步方法去获取结果，
 * 但是与异步方法，不同的地方在于，同步方法执行进程需要等待
 * 
 * 应用层调试时，可以使用此方法
 *
 */
public class YxrPlateFileInfoObtainSyn extends AsyncTask{
	
	private String resourceName;
	
	/**
	 * Written by the worker thread and read by getResourceInfo. It stays null on a failed status
	 * or an unrecognised result type.
	 */
	private byte[] resourceInfo;
	
	/**
	 * Completion flag shared between the worker thread and the polling caller.
	 */
	private boolean exeOver = false;//执行完毕

	public YxrPlateFileInfoObtainSyn(String resourceName){
		this.resourceName = resourceName;
		this.exeOver = false;
	}
	
	/**
	 * 获取返回参数的文件信息内容
	 * 因为AsyncTask采用的是线程进行的处理，所以在getResourceInfo这个方法时，需要等待，
	 * 直到doInBackground执行完，然后返回相关的参数信息
	 * 
	 * 这个线程同步的等待时间最长为2秒
	 * 
	 * @return 返回获取到的文件信息，未获取到时为null
	 */
	public byte[] getResourceInfo(){
		// The budget is 100 polls of 20 ms, so the caller waits about 2 seconds at most. After
		// that it returns whatever resourceInfo holds, which is null if the request has not stored
		// a result yet.
		int waitCount = 0;
		while(!this.exeOver && waitCount < 100){
			try{
				Thread.sleep(20);
			} catch(Exception err){
				
			}
			waitCount++;
		}
		return this.resourceInfo;
	}
	
	@Override
	protected Object doInBackground(Object... params) {

		//首先需要去初始化执行
		this.exeOver = false;
		
		// 给getUploadFileInfo函数设置参数，规定此次请求的函数
		String className = YxrPlateBusinessServer.class.getName();
		String methodName = "getUploadFileInfo";
		AYxrPermanentObject paraObj[] = new AYxrPermanentObject[1];
		paraObj[0] = new YxrPermanentString(resourceName);

		// 获取调用服务器类，请求远程函数
		YxrPermanentResponse clientResponse = YxrAndroidCallServer.getInstance().callRemoteServer(className, methodName, paraObj);

		// 如果与控制层进行交互失败，打印到控制层
		if(clientResponse.status.getBooleanValue()){
			// resourceInfo is filled only when the status succeeds and the result is a table
			// resource or a byte array.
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
		
		// Set after resourceInfo is written. If the remote call throws, this line is never
		// reached, and getResourceInfo ends only when its wait limit runs out.
		this.exeOver = true;//执行完毕
		return null;
	}
}
