/*
 * Runs progressAction on a background thread while a progress dialog is shown, then closes the
 * dialog and calls progressClose on that same thread. The dialog stays up for at least 500 ms, and
 * progressClose runs 200 ms after the close request.
 */
package com.galvolor.android.handler.dialog;

import com.galvolor.android.handler.YxrAndroidHandler;
import com.galvolor.android.handler.YxrAndroidMessage;

/**
 * 带进度提示的动作基本类
 * 
 */
public class YxrAndroidDialogProAction extends YxrAndroidMessage {

	protected boolean showProMessage = false;
	protected String message;
	protected String title;
	protected YxrAndroidDialogProShow showProgressDialog;
	
	public YxrAndroidDialogProAction(String message,String title){
		this.message = message;
		this.title = title;
	}
	
	/**
	 * 设置进度显示中是否显示补充信息
	 * @param showProMessage
	 */
	public void setShowProMessage(boolean showProMessage){
		this.showProMessage = showProMessage;
	}
	
	/**
	 * 设置进度信息
	 * @param message
	 */
	public void setProgressMessage(String message){
		this.message = message;
		// Forwards the new text to the dialog only once handlerMessage has created it; before that
		// it only changes the text used at creation.
		if(showProgressDialog != null){
			showProgressDialog.setProgressMessage(message);
		}
	}

	public void handlerMessage() {
		showProgressDialog = new YxrAndroidDialogProShow(
				message,title,true);
		//是否显示补充信息
		showProgressDialog.setShowProMessage(showProMessage);
		YxrAndroidHandler.getInstance().toldMessage(showProgressDialog);
		//动作放在线程中处理
		(new Thread(){

			public void run() {
				long staTime = System.currentTimeMillis();
				//可覆盖的动作
				progressAction();
				long endTime = System.currentTimeMillis();
				// Pads short actions: an action that takes 120 ms is followed by a 380 ms sleep.
				if(endTime - staTime < 500){
					//保证最小时间显示时间,防止闪现
					try{
						Thread.sleep(500 - endTime + staTime);
					}catch(Exception e){
						//do nothing
					}
				}
				showProgressDialog.closeDialogLayout();
				//睡眠时间，等关闭动作完成
				try{
					Thread.sleep(200);
				}catch(Exception e){
					//do nothing
				}
				//可覆盖的动作
				progressClose();
			}
			
		}).start();
	}

	/**
	 * 进度显示期间执行的动作，子类可以重写该方法
	 */
	protected void progressAction(){
		try{
			// The default action just waits three seconds.
			Thread.sleep(3000);
		}catch(Exception e){
			//do nothing
		}
		
	};
	
	/**
	 * 显示进度结束后的操作
	 */
	protected void progressClose(){
		
	}
}
