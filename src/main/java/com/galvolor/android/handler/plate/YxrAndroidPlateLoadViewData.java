/*
 * Loads one form's data from the business server's searchFormModuleData and pushes it into a root
 * view, every view in a shared hidden-view list, and an optional show action. progressAction sends
 * the request through the socket client and shows a toast on a null or failed reply. On success it
 * merges the request parameters into the first returned record, fills the views, and finally asks
 * the root view to load its data. This class sets no completion flag.
 */
package com.galvolor.android.handler.plate;

import com.galvolor.android.YxrAndroidPlateConfig;
import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.android.content.YxrAndroidCallServer;
import com.galvolor.android.handler.YxrAndroidHandler;
import com.galvolor.android.handler.dialog.YxrAndroidDialogProAction;
import com.galvolor.android.handler.toast.YxrAndroidMessageToast;
import com.galvolor.android.view.IYxrAndroidView;
import com.galvolor.android.view.YxrAndroidViewUtil;
import com.galvolor.business.YxrPlateBusinessServer;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentAction;
import com.galvolor.permanent.YxrPermanentBoolean;
import com.galvolor.permanent.YxrPermanentList;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentRequest;
import com.galvolor.permanent.YxrPermanentResponse;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentTableForm;
import com.galvolor.socket.client.YxrSocketClient;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class YxrAndroidPlateLoadViewData extends
		YxrAndroidDialogProAction {

	private YxrPermanentTableForm workForm;
	private IYxrAndroidView rootViewInfo;
	private Map actionMap;
	/**
	 * May be null; it is run only when it holds at least one action unit.
	 */
	private YxrPermanentAction showAction;

	public YxrAndroidPlateLoadViewData(YxrPermanentTableForm workForm,IYxrAndroidView rootViewInfo,
			Map actionMap,YxrPermanentAction showAction) {
		super("正在请求......", "请求中");
		this.workForm=workForm;
		this.rootViewInfo=rootViewInfo;
		this.actionMap=actionMap;
		this.showAction=showAction;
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
		// A null reply stops here with a toast and no view is touched.
		if (response == null) {
			YxrAndroidHandler.getInstance().toldMessage(
					new YxrAndroidMessageToast("请求服务失败，无法获取数据"));
		}else{			
			if (!response.status.getBooleanValue()) {
				YxrAndroidHandler.getInstance().toldMessage(
						new YxrAndroidMessageToast("获取数据失败"));
			}
			// Only a true status reaches the data step; the first returned element is taken as the
			// record and any others are ignored.
			if (response.status.getBooleanValue()) {
				YxrPermanentList dataList = (YxrPermanentList) response.result;	
				YxrPermanentMap dataMap = null;
				if (dataList.elementValue.size() > 0) {
					dataMap = (YxrPermanentMap) dataList.elementValue.get(0);
				}
				if (dataMap != null) {
					// fill in request parameters the server did not return
					Iterator keyIte = actionMap.keySet().iterator();
					while (keyIte.hasNext()) {
						Object key = keyIte.next();
						Object val = actionMap.get(key);
						if (dataMap.elementValue.get(key) == null) {
							dataMap.elementValue.put(key, val);
						}
					}
					dataMap.elementValue.put(new YxrPermanentString(
							"YXR_WORK_FORM_UUID"), workForm.uuid);
					rootViewInfo.setFormViewValue(dataMap.elementValue);	
					// Every view in the shared static list HIDE_ANDROID_VIEW gets the same merged
					// values as the root view.
					List hideInfoList=YxrAndroidViewUtil.HIDE_ANDROID_VIEW;
					for (int i=0;i<hideInfoList.size();i++){
						IYxrAndroidView hideViewInfo=(IYxrAndroidView)hideInfoList.get(i);
						hideViewInfo.setFormViewValue(dataMap.elementValue);
					}
				}
				if (showAction!=null&&showAction.actionUnitList.elementValue.size()>0){
					// The action targets the work form's upper or lower view, chosen by the
					// current screen setting.
					YxrAndroidActionContent.exeAndroidViewAction(showAction,YxrAndroidPlateConfig.isUpperScreen()?workForm.upperView:workForm.lowerView);
				}
				// Runs for every successful reply, even when the result list was empty and no
				// values were set.
				rootViewInfo.loadViewData();
			}			 								
		}
	}

}
