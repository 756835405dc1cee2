/*
 * Asks the user for a product identifier at startup. The dialog is prefilled with the identifier
 * saved in the shared cache, or with the configured default when none is saved. OK with text saves
 * it under SELECT_PRODUCT_KEY and then asks for a server address when the configured list is null
 * or empty, or otherwise starts loading parameters. An empty entry or the No button exits the
 * system through a task posted to YxrAndroidHandler.
 */
package com.galvolor.android;

import android.app.Activity;

import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.handler.YxrAndroidHandler;
import com.galvolor.android.handler.dialog.YxrAndroidDialogInput;
import com.galvolor.android.store.YxrAndroidCacheShare;

public class YxrAndroidPlateSelectProduct {
	private static final String SELECT_PRODUCT_KEY = "SELECT_PRODUCT_KEY";
	
	public static void selectPlateProduct() {
		Activity rootActivity = YxrAndroidUIManager.getInstance().getRootActivity();
		String productUuid = YxrAndroidCacheShare.readCacheShare(rootActivity, SELECT_PRODUCT_KEY);
		if(productUuid == null || productUuid.length() == 0) {
			productUuid = YxrAndroidPlateConfig.YXR_PRODUCT_UUID;
		}
		YxrAndroidDialogInput dialogInput = new YxrAndroidDialogInput(productUuid, "输入产品标识", "输入") {
			protected void pressOkButton() {
				String productUuid = field.getText().toString();
				// The text is not trimmed, so only a truly empty field exits.
				if(productUuid.length() == 0) {
					Thread exitThread = new Thread(){
				        public void run(){
				        	YxrAndroidUIManager.getInstance().exitSystem();
				        }
				    };
				    YxrAndroidHandler.getInstance().post(exitThread);
				} else {
					Activity rootActivity = YxrAndroidUIManager.getInstance().getRootActivity();
					YxrAndroidCacheShare.saveCacheShare(rootActivity, SELECT_PRODUCT_KEY, productUuid);
					//加载服务地址
					if(YxrAndroidPlateConfig.SELECT_IP_ADDR == null || YxrAndroidPlateConfig.SELECT_IP_ADDR.length == 0) {
						YxrAndroidPlateServerAddress.selectServerAddress();
					} else {
						YxrAndroidPlateLoadParameter.loadPlateParameter();
					}
				}
			}
			
			protected void pressNoButton() {
				Thread exitThread = new Thread(){
			        public void run(){
			        	YxrAndroidUIManager.getInstance().exitSystem();
			        }
			    };
			    YxrAndroidHandler.getInstance().post(exitThread);
			}
		};
		YxrAndroidHandler.getInstance().toldMessage(dialogInput);
	}
}
