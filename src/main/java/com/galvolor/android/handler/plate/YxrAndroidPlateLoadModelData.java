/*
 * Asks the business server's searchFormModuleData for one form's data over the socket client and
 * writes the first returned record into the work form's views. progressAction sends the request,
 * checks the reply step by step, merges the request parameters into the record and shows a toast
 * on error. isLoadDataOver lets callers see that progressAction has finished.
 */
package com.galvolor.android.handler.plate;

import com.galvolor.android.YxrAndroidPlateConfig;
import com.galvolor.android.content.YxrAndroidCallServer;
import com.galvolor.android.handler.YxrAndroidHandler;
import com.galvolor.android.handler.dialog.YxrAndroidDialogProAction;
import com.galvolor.android.handler.toast.YxrAndroidMessageToast;
import com.galvolor.business.YxrPlateBusinessServer;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentBoolean;
import com.galvolor.permanent.YxrPermanentList;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentRequest;
import com.galvolor.permanent.YxrPermanentResponse;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentTableForm;
import com.galvolor.socket.client.YxrSocketClient;

import java.util.Iterator;
import java.util.Map;

public class YxrAndroidPlateLoadModelData extends
		YxrAndroidDialogProAction {

	private YxrPermanentTableForm workForm;
	private Map actionMap;
	/**
	 * Set true at the end of progressAction whether or not the load succeeded, so it marks
	 * completion, not success.
	 */
	private boolean loadDataOver;

	public YxrAndroidPlateLoadModelData(YxrPermanentTableForm workForm,Map actionMap) {
		super("正在请求......", "请求中");
		this.workForm=workForm;
		this.actionMap=actionMap;
		this.loadDataOver=false;
	}
	
	protected void progressAction(){
		YxrAndroidCallServer callServer = YxrAndroidCallServer.getInstance();
		String className = YxrPlateBusinessServer.class.getName();
		String methodName = "searchFormModuleData";
		YxrPermanentRequest request = YxrPermanentRequest.getRequestModel(
				className, methodName, new AYxrPermanentObject[] {
						workForm.uuid,
						new YxrPermanentMap(actionMap),
						new YxrPermanentBoolean(YxrAndroidPlateConfig.isUpperScreen()), //isUpperScreen
						new YxrPermanentString("YXRSYSTEMSORT")});
		request.deviceType.elementValue = "ANDROID";
		YxrSocketClient socketClient = YxrSocketClient.getInstance();
		YxrPermanentResponse response = socketClient.callRemoteServer(request,
				callServer.serverIp, callServer.serverPort);
		// Each later check runs only while errorMsg is still null, so the first failure is the one
		// reported and a null response is never dereferenced.
		String errorMsg=null;
		if (errorMsg==null&&response == null) {
			errorMsg="请求服务失败，无法获取数据";
		}				
		if (errorMsg==null&&!response.status.getBooleanValue()) {
			errorMsg="请求数据失败";
		}
		YxrPermanentMap dataMap = null;
		if (errorMsg==null) {
			YxrPermanentList dataList = (YxrPermanentList) response.result;	
			// An empty result list leaves dataMap null, which is reported as an error.
			if (dataList.elementValue.size() > 0) {
				dataMap = (YxrPermanentMap) dataList.elementValue.get(0);
			}
			if (dataMap==null){
				errorMsg="没有获取到数据";
			}						
		}
		if (errorMsg==null&&dataMap != null) {
			// fill in request parameters the server did not return
			Iterator keyIte = actionMap.keySet().iterator();
			while (keyIte.hasNext()) {
				Object key = keyIte.next();
				Object val = actionMap.get(key);
				if (dataMap.elementValue.get(key) == null) {
					dataMap.elementValue.put(key, val);
				}
			}
			// Added after the merge, so it replaces any value the server or actionMap gave for
			// this key.
			dataMap.elementValue.put(new YxrPermanentString(
					"YXR_WORK_FORM_UUID"), workForm.uuid);
			boolean isUpperView = YxrAndroidPlateConfig
					.isUpperScreen();
			workForm.setFormViewValue(dataMap.elementValue, isUpperView);
		}
		// Error text is only reported as a toast of type E; the caller gets no result value.
		if (errorMsg!=null&&errorMsg.length() > 0) {
			YxrAndroidHandler.getInstance().toldMessage(
					new YxrAndroidMessageToast(errorMsg,
							"E"));			
		}
		this.loadDataOver=true;
	}
	
	public boolean isLoadDataOver(){
		return this.loadDataOver;
	}

}
