/*
 * Runs one device-control action, choosing a handler by the runtime type of the unit's
 * controlDevice: barcode scan, push info, Tencent or Sina login, WeiChat, Tencent or Sina share, a
 * ChinaPnr request, opening an app, server location or speech input. Each matched branch passes on
 * the unit's saveKeyValue, the shared paraMap, the actions not yet run and the view, so the
 * handler can store its result under that key and take the rest of the list with it. Some branches
 * start a new thread, some post to the shared handler, and some call straight through on the
 * caller's thread. Every matched branch also raises the flag that actionIsAsyn reports.
 */
package com.galvolor.android.action.analyse;

import com.galvolor.android.action.AYxrAndroidActionAnalyse;
import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.android.action.analyse.device.YxrAndroidControlDeviceCallTheApp;
import com.galvolor.android.action.analyse.device.YxrAndroidControlDeviceChinaPnrRequest;
import com.galvolor.android.action.analyse.device.YxrAndroidControlDeviceJPushInformation;
import com.galvolor.android.action.analyse.device.YxrAndroidControlDeviceServerLocate;
import com.galvolor.android.action.analyse.device.YxrAndroidControlDeviceSinaLogin;
import com.galvolor.android.action.analyse.device.YxrAndroidControlDeviceSinaShare;
import com.galvolor.android.action.analyse.device.YxrAndroidControlDeviceSpeechInput;
import com.galvolor.android.action.analyse.device.YxrAndroidControlDeviceTencentLogin;
import com.galvolor.android.action.analyse.device.YxrAndroidControlDeviceTencentShare;
import com.galvolor.android.action.analyse.device.YxrAndroidControlDeviceWeiChatShare;
import com.galvolor.android.camera.YxrAndroidCameraScanPicture;
import com.galvolor.android.handler.YxrAndroidHandler;
import com.galvolor.permanent.YxrPermanentActionUnit;
import com.galvolor.permanent.YxrPermanentActionUnitControlDevice;
import com.galvolor.permanent.YxrPermanentControlDeviceCallTheApp;
import com.galvolor.permanent.YxrPermanentControlDeviceChinaPnr;
import com.galvolor.permanent.YxrPermanentControlDeviceJPushInfo;
import com.galvolor.permanent.YxrPermanentControlDeviceScanCode;
import com.galvolor.permanent.YxrPermanentControlDeviceServerLocate;
import com.galvolor.permanent.YxrPermanentControlDeviceSinaLogin;
import com.galvolor.permanent.YxrPermanentControlDeviceSinaShare;
import com.galvolor.permanent.YxrPermanentControlDeviceSpeechInput;
import com.galvolor.permanent.YxrPermanentControlDeviceTencentLogin;
import com.galvolor.permanent.YxrPermanentControlDeviceTencentShare;
import com.galvolor.permanent.YxrPermanentControlDeviceWeiChatShare;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentView;

import java.util.List;
import java.util.Map;

/**
 * 调用安卓设备的功能操作，
 * 如扫码、推送信息、第三方登录与分享、定位及语音输入等。
 *
 */
public class YxrAndroidActionControlDevice extends AYxrAndroidActionAnalyse{

	/**
	 * Starts false and is set to true by every matched branch of executeAndroidAction; no path
	 * sets it back, so after one matched call it stays true for this instance, even for later
	 * calls whose device is null or unmatched.
	 */
	private boolean isActAsyn = false;

	@Override
	public String executeAndroidAction(YxrPermanentActionUnit actionUnit,
			final Map paraMap, final List remainActionList, final YxrPermanentView actView) {
		// The cast throws ClassCastException for any other unit type; a null controlDevice skips
		// every branch, and the method still returns EXECUTE_SUCCESS.
		final YxrPermanentActionUnitControlDevice controlDevice = (YxrPermanentActionUnitControlDevice) actionUnit;
		if ( controlDevice.controlDevice != null ){
			if ( controlDevice.controlDevice instanceof YxrPermanentControlDeviceScanCode ){
				this.isActAsyn = true;
				// The Thread object is handed to the shared handler's post as a Runnable and is
				// never started here, so the camera scan begins wherever that handler runs posted
				// work.
				YxrAndroidHandler.getInstance().post(new Thread(){
					public void run(){
						YxrAndroidCameraScanPicture scanPicture = new YxrAndroidCameraScanPicture(){
							protected void afterScanCodeData(String barCode) {
								// The scanned text is stored as a YxrPermanentString under
								// saveKeyValue before the remaining actions run, so they can read
								// it from paraMap; nothing after this action runs until this
								// callback fires.
								paraMap.put(controlDevice.saveKeyValue, new YxrPermanentString(barCode));
								YxrAndroidActionContent.exeActionGroup(paraMap, remainActionList, actView);
							}
						};
						scanPicture.startCameraDevice();
					}
				});
			}else if ( controlDevice.controlDevice instanceof YxrPermanentControlDeviceJPushInfo ){
				// 推送信息操作。
				final YxrPermanentControlDeviceJPushInfo jpushInfo = (YxrPermanentControlDeviceJPushInfo) controlDevice.controlDevice;
				// Every command makes the caller wait, as the push call puts its result under the
				// return key on its own thread and goes on with the following actions after that.
				// 后续动作需要等待。
				this.isActAsyn = true;
				// A started thread keeps the push call off the calling thread.
				new Thread(){
					public void run(){
						YxrAndroidControlDeviceJPushInformation.callJPushAPI(jpushInfo, controlDevice.saveKeyValue, paraMap, remainActionList, actView);
					}
				}.start();
			}else if ( controlDevice.controlDevice instanceof YxrPermanentControlDeviceTencentLogin ){
				// 腾讯账号登录。
				this.isActAsyn = true;
				// Cast before the thread is built so the anonymous class can capture it as a final
				// local.
				final YxrPermanentControlDeviceTencentLogin tencentUnit = (YxrPermanentControlDeviceTencentLogin) controlDevice.controlDevice;
				new Thread(){
					public void run(){
						YxrAndroidControlDeviceTencentLogin.callTencentAuthInterace(tencentUnit, controlDevice.saveKeyValue, paraMap, remainActionList, actView);
					}
				}.start();
			}else if ( controlDevice.controlDevice instanceof YxrPermanentControlDeviceWeiChatShare ){
				// 微信分享信息。
				this.isActAsyn = true;
				new Thread(){
					public void run(){
						// Here the cast happens inside run, on the new thread, so a wrong type
						// would throw there rather than in this method.
						YxrPermanentControlDeviceWeiChatShare weichatShare = (YxrPermanentControlDeviceWeiChatShare) controlDevice.controlDevice;
						YxrAndroidControlDeviceWeiChatShare.callTencentAuthInterace(weichatShare, controlDevice.saveKeyValue, paraMap, remainActionList, actView);
					}
				}.start();
			}else if ( controlDevice.controlDevice instanceof YxrPermanentControlDeviceChinaPnr ){
				// 汇付请求服务端。
				this.isActAsyn = true;
				// No new thread and no post: the ChinaPnr request is made directly on the calling
				// thread, and the handler is given the remaining actions.
				YxrPermanentControlDeviceChinaPnr chinaPnr = (YxrPermanentControlDeviceChinaPnr) controlDevice.controlDevice;
				YxrAndroidControlDeviceChinaPnrRequest.callChinaPnr(chinaPnr, controlDevice.saveKeyValue, paraMap, remainActionList, actView);
			}else if ( controlDevice.controlDevice instanceof YxrPermanentControlDeviceTencentShare ){
				// 腾讯分享。
				this.isActAsyn = true;
				// Like the scan branch, the share is posted to the shared handler rather than
				// started as a thread.
				YxrAndroidHandler.getInstance().post(new Thread(){
					public void run(){
						YxrPermanentControlDeviceTencentShare tencentShare = (YxrPermanentControlDeviceTencentShare) controlDevice.controlDevice;
						YxrAndroidControlDeviceTencentShare.callTencentShareInfo(tencentShare, controlDevice.saveKeyValue, paraMap, remainActionList, actView);
					}
				});
			}else if ( controlDevice.controlDevice instanceof YxrPermanentControlDeviceCallTheApp ){
				// 打开一个安卓应用。
				this.isActAsyn = true;
				new Thread(){
					public void run(){
						YxrPermanentControlDeviceCallTheApp allTheApp = (YxrPermanentControlDeviceCallTheApp) controlDevice.controlDevice;
						YxrAndroidControlDeviceCallTheApp.callTheAndroidApp(allTheApp, controlDevice.saveKeyValue, paraMap, remainActionList, actView);
					}
				}.start();
			}else if ( controlDevice.controlDevice instanceof YxrPermanentControlDeviceSinaLogin ){
				// 微博登录。
				this.isActAsyn = true;
				final YxrPermanentControlDeviceSinaLogin sinaUnit = (YxrPermanentControlDeviceSinaLogin) controlDevice.controlDevice;
				new Thread(){
					public void run(){
						YxrAndroidControlDeviceSinaLogin.callSinaAuthInterace(sinaUnit, controlDevice.saveKeyValue, paraMap, remainActionList, actView);
					}
				}.start();
			}else if ( controlDevice.controlDevice instanceof YxrPermanentControlDeviceSinaShare ){
				// 微博分享。
				this.isActAsyn = true;
				final YxrPermanentControlDeviceSinaShare sinaUnit = (YxrPermanentControlDeviceSinaShare) controlDevice.controlDevice;
				new Thread(){
					public void run(){
						YxrAndroidControlDeviceSinaShare.shareSinaInformation(sinaUnit, controlDevice.saveKeyValue, paraMap, remainActionList, actView);
					}
				}.start();
			}else if ( controlDevice.controlDevice instanceof YxrPermanentControlDeviceServerLocate ){
				// 采用服务器定位。
				this.isActAsyn = true;
				final YxrPermanentControlDeviceServerLocate serverLocate = (YxrPermanentControlDeviceServerLocate) controlDevice.controlDevice;
				// Server location, like the speech input below, is called directly on the calling
				// thread.
				YxrAndroidControlDeviceServerLocate.locateCurrentDevice(serverLocate, controlDevice.saveKeyValue, paraMap, remainActionList, actView);
			}else if ( controlDevice.controlDevice instanceof YxrPermanentControlDeviceSpeechInput ){
				// 语音输入。
				this.isActAsyn = true;
				final YxrPermanentControlDeviceSpeechInput speechInput = (YxrPermanentControlDeviceSpeechInput) controlDevice.controlDevice;
				YxrAndroidControlDeviceSpeechInput.speechInputMethod(speechInput, controlDevice.saveKeyValue, paraMap, remainActionList, actView);
			}
		}
		// Returned on every path, matched or not; the outcome of a device branch is not reflected
		// in this value.
		return "EXECUTE_SUCCESS";
	}

	@Override
	public boolean actionIsAsyn() {
		return this.isActAsyn;
	}


}
