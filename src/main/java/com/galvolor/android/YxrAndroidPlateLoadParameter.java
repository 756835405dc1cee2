/*
 * Runs the client's startup sequence on a background thread: check for a connected network, find a
 * reachable server, fetch global variables, then show or refresh the entry form and start the
 * notification task. loadPlateParameter runs each step only if the previous one returned true, and
 * a failing step posts its own dialog through YxrAndroidHandler. searchServerAddress blocks by
 * polling two static flags that its server callbacks set. loadGlobalParameter's success callback
 * drives enterPlateIndexForm, which either refreshes the current form through
 * executeActionLoadData or downloads the entry form in showWhenNoIndexForm.
 */
package com.galvolor.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.provider.Settings;

import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.android.content.YxrAndroidCallServer;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.form.YxrAndroidFormCache;
import com.galvolor.android.form.YxrAndroidFormRequest;
import com.galvolor.android.handler.YxrAndroidHandler;
import com.galvolor.android.handler.calls.YxrAndroidCallServerBack;
import com.galvolor.android.handler.dialog.YxrAndroidDialogMessage;
import com.galvolor.android.handler.dialog.message.YxrAndroidDialogMessageExit;
import com.galvolor.android.handler.plate.YxrAndroidPlateLoadViewData;
import com.galvolor.android.handler.plate.YxrAndroidPlatePageShow;
import com.galvolor.android.notify.YxrAndroidPlateQuartzTask;
import com.galvolor.android.store.YxrAndroidCacheShare;
import com.galvolor.android.store.YxrAndroidCacheTemporary;
import com.galvolor.android.view.IYxrAndroidView;
import com.galvolor.android.view.YxrAndroidViewUtil;
import com.galvolor.business.YxrPlateBusinessServer;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentAction;
import com.galvolor.permanent.YxrPermanentActionUnitGotoPage;
import com.galvolor.permanent.YxrPermanentList;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentNumber;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentTableForm;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.permanent.YxrPermanentViewContainer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/* 启动移动模板 */
public class YxrAndroidPlateLoadParameter {
	//服务器端连接检查
	private static boolean searchServerOver = false;
	/**
	 * searchServerOver tells the polling loop in searchServerAddress that the current attempt's
	 * callback has run; searchServerFind holds whether that attempt succeeded and is written only
	 * by those callbacks.
	 */
	private static boolean searchServerFind = false;
	
	//启动下载参数
	public static void loadPlateParameter() {
		// The sequence runs on a new thread because searchServerAddress sleeps in a loop until its
		// callback fires; loadPlateParameter itself returns at once.
		Thread beginThread = new Thread(){
	        public void run(){
	        	// Once a step returns false no later step runs; checkNetStatus and
	        	// searchServerAddress have already posted a dialog by then.
	        	boolean loadParameterOk = true;
	        	
	        	//检查网络状态
	    		if(loadParameterOk) {
	    			loadParameterOk = checkNetStatus();
	    		}
	    		
	    		//连接服务器
	    		if(loadParameterOk) {
	    			loadParameterOk = searchServerAddress();
	            }
	    		
	    		//下载系统参数
	            if(loadParameterOk) {
	            	// loadGlobalParameter returns no status, so the notification step below does
	            	// not depend on whether the global variables arrived.
	            	loadGlobalParameter();
	            }
	            
	            //重启动消息通知
	            if(loadParameterOk) {
	        		// Reached only after both the network check and the server search passed.
	        		YxrAndroidPlateQuartzTask plateNotify = new YxrAndroidPlateQuartzTask();
	        		plateNotify.executeNotify();
	        		System.out.println(">>>>executeNotify: "+loadParameterOk);
	            }
	        }
	    };
	    beginThread.start();
	}
	
	//解析输入或者同步缓存的参数
	@SuppressWarnings("rawtypes")
	public static void analyseFormParameter(String formPara, Map valueMap, boolean isVaryValue){
		// Null or empty input leaves valueMap unchanged.
		if(formPara == null || formPara.length() == 0) return;
		// Without any "=", the whole string is stored under the key "FormPara"; for example "abc"
		// with isVaryValue true is stored as 'abc'.
		if(formPara.indexOf("=") == -1) {
			String s = isVaryValue ? "'"+formPara+"'" : formPara;
			valueMap.put(new YxrPermanentString("FormPara"), new YxrPermanentString(s));
			return;
		}
		// Pairs are split only on a comma whose next piece holds "=", so a value may contain a
		// comma (such as a push notification's text); a first piece without "=" is skipped.
		String[] paraArray = formPara.split(",(?=[^,]*=)");
		// For "a=1,b=x,y,c=3" the split gives "a=1", "b=x,y" and "c=3", so b maps to "x,y".
		for(int i=0; i<paraArray.length; i++) {
			int paraIndex = paraArray[i].indexOf("=");
			// Because of the split, only the first piece can lack "="; it is skipped.
			if(paraIndex == -1) continue;
			
			// The piece is cut at its first "=", so "k=a=b" maps k to "a=b"; key and value are
			// both trimmed.
			String paraKey = paraArray[i].substring(0, paraIndex).trim();
			String paraVal = paraArray[i].substring(paraIndex+1).trim();
			// When isVaryValue is true each value is wrapped in single quotes; the call in
			// executeActionLoadData passes false.
			if(isVaryValue) {
				paraVal = "'"+paraVal+"'";
			}
			valueMap.put(new YxrPermanentString(paraKey), new YxrPermanentString(paraVal));
		}
	}
	/////////////////////////////////网络检查/////////////////////////////////////////////////////////////
	//判断网络连接情况
	private static boolean checkNetStatus() {
		// Any network in CONNECTED state is enough; the loop stops at the first one found.
		Activity rootActivity = YxrAndroidUIManager.getInstance().getRootActivity();
		ConnectivityManager conMan = (ConnectivityManager) rootActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo[] netInfo = conMan.getAllNetworkInfo();
		boolean hasUseNetInfo = false;
		if(netInfo != null && netInfo.length > 0) {
			for(int i=0; i<netInfo.length; i++) {
				State connectState = netInfo[i].getState();
				if(connectState == State.CONNECTED) {
					hasUseNetInfo = true;
					String netTypeName = netInfo[i].getTypeName();
					System.out.println(">>>>check "+netTypeName+" connected");
					break;
				}
			}
		}
		// When no network is connected, the dialog's OK button opens Wi‑Fi settings and exits the
		// system, while this method returns false at once and ends the startup.
		if(!hasUseNetInfo) {
			YxrAndroidDialogMessage msgDialog = new YxrAndroidDialogMessage("没有可用网络", "网络"){
				protected void pressOkButton() {
					Context context = YxrAndroidUIManager.getInstance().getRootActivity();
					context.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
					YxrAndroidUIManager.getInstance().exitSystem();
				}
			};
			YxrAndroidHandler.getInstance().toldMessage(msgDialog);
		}
		return hasUseNetInfo;
	}
	/////////////////////////////////服务器连接///////////////////////////////////////////////////////////
	//按照服务器IP地址列表，逐个检查连接状态，连接服务器
	private static boolean searchServerAddress() {
		// Clears the shared server address first; each loop pass then overwrites serverIp and
		// serverPort with entry i.
		YxrAndroidCallServer.getInstance().serverIp = null;
		YxrAndroidCallServer.getInstance().serverPort = 6902;
		
		String className = YxrPlateBusinessServer.class.getName();
		// The probe asks for the form version list of the product; a successful reply both proves
		// the server answers and carries that list.
		String methodName = "getWorkFormVersionList";
		YxrPermanentString productPer = new YxrPermanentString(YxrAndroidPlateConfig.YXR_PRODUCT_UUID);
		AYxrPermanentObject[] paraObj = new AYxrPermanentObject[]{productPer};
		
		String[] selectIpAddr = YxrAndroidPlateConfig.SELECT_IP_ADDR;
		int[] selectPort = YxrAndroidPlateConfig.SELECT_PORT;
		// Walks the parallel arrays up to the shorter length; with the single configured pair
		// exactly one attempt is made.
		for(int i=0; i<selectIpAddr.length && i<selectPort.length; i++) {
			YxrAndroidCallServer.getInstance().serverIp = selectIpAddr[i];
			YxrAndroidCallServer.getInstance().serverPort = selectPort[i];
			// Resetting the flag before execute makes the loop below wait for this attempt's
			// callback rather than a previous one's.
			searchServerOver = false;
			YxrAndroidCallServerBack callBack = new YxrAndroidCallServerBack(className, methodName, paraObj) {
				protected void callServerSuccess(AYxrPermanentObject result) {
					YxrPermanentList formVerList = (YxrPermanentList)result;
					if(formVerList != null && formVerList.elementValue != null) {
						loadWorkFormVersion(formVerList);
					}
					searchServerOver = true;
					searchServerFind = true;
				}
				
				protected void callServerFailure(AYxrPermanentObject result) {
					searchServerOver = true;
					searchServerFind = false;
				}
			};
			callBack.execute("");
			
			// Polls every 10 ms until either callback sets searchServerOver; the thread stays here
			// for as long as that takes.
			while (true) {
				if(searchServerOver) {
					break;
				}
				try {
					Thread.sleep(10);
				}catch(Exception e){}
			}
			// On success the address is saved under "ACCESS_LATEST_IP" in the shared cache and the
			// loop stops, so later entries are not tried.
			if(searchServerFind) {
				Activity rootActivity = YxrAndroidUIManager.getInstance().getRootActivity();
				YxrAndroidCacheShare.saveCacheShare(rootActivity, "ACCESS_LATEST_IP", selectIpAddr[i]);
				break;
			}
		}
		// When every attempt failed, an exit dialog is posted and the false result ends the
		// startup sequence.
		if(!searchServerFind) {
			YxrAndroidDialogMessageExit exitDialog = new YxrAndroidDialogMessageExit("没有找到有效服务地址", "搜寻");
			YxrAndroidHandler.getInstance().toldMessage(exitDialog);
		}
		return searchServerFind;
	}
	//分析数据，缓存所有可操作页面的UUID
	private static void loadWorkFormVersion(YxrPermanentList formUuidVersion) {
		// Maps each form UUID to its version and remembers which entry is flagged as the index
		// page.
		Map uuidVersionMap = new HashMap();
		String indexPageUuid = null;
		YxrPermanentString uuidKeyPer = new YxrPermanentString("UUID");
		YxrPermanentString verKeyPer = new YxrPermanentString("VERSION");
		YxrPermanentString indexKeyPer = new YxrPermanentString("INDEXPAGE");
		for(int j=0; j<formUuidVersion.elementValue.size(); j++) {
			YxrPermanentMap uuidDataMap = (YxrPermanentMap)formUuidVersion.elementValue.get(j);
			YxrPermanentString uuidPer = (YxrPermanentString)uuidDataMap.elementValue.get(uuidKeyPer);
			YxrPermanentString versionPer = (YxrPermanentString)uuidDataMap.elementValue.get(verKeyPer);
			uuidVersionMap.put(uuidPer, versionPer);
			
			YxrPermanentNumber indexPage = (YxrPermanentNumber)uuidDataMap.elementValue.get(indexKeyPer);
			// A missing INDEXPAGE counts as 0; if several entries hold 1 the last one wins, and if
			// none does, null is passed as the index UUID.
			int indexPageInt = indexPage == null ? 0 : indexPage.getNumberIntValue(0);
			if(indexPageInt == 1) {
				indexPageUuid = uuidPer.toString();
			}
		}
		System.out.println(">>>>index form uuid is "+indexPageUuid);
		YxrAndroidFormCache.setFormVersionUuidMap(uuidVersionMap, indexPageUuid);
	}
	/////////////////////////////////系统参数///////////////////////////////////////////////////////////
	//加载全局参数，并初始化入口页面
	private static void loadGlobalParameter() {
		String className = YxrPlateBusinessServer.class.getName();
		String methodName = "getGlobalVaryList";
		YxrPermanentString productPer = new YxrPermanentString(YxrAndroidPlateConfig.YXR_PRODUCT_UUID);
		AYxrPermanentObject[] paraObj = new AYxrPermanentObject[]{productPer};
		
		YxrAndroidCallServerBack callBack = new YxrAndroidCallServerBack(className, methodName, paraObj) {
			protected void callServerSuccess(AYxrPermanentObject result) {
				// The success path acts only when the response also passes checkResponseStatus;
				// otherwise nothing happens, not even the failure dialog.
				if(response == null || !response.checkResponseStatus()) {
					return;
				}
				
				YxrPermanentList varyList = (YxrPermanentList)result;
				List dataList = varyList.elementValue;
				YxrPermanentString varyKeyPer = new YxrPermanentString("VARYKEY");
				YxrPermanentString varyValPer = new YxrPermanentString("VARYVAL");
				for(int i=0; i<dataList.size(); i++) {
					YxrPermanentMap dataMap = (YxrPermanentMap)dataList.get(i);
					YxrPermanentString varyKeyObj = (YxrPermanentString)dataMap.elementValue.get(varyKeyPer);
					YxrPermanentString varyValObj = (YxrPermanentString)dataMap.elementValue.get(varyValPer);
					// Each VARYKEY/VARYVAL pair goes into the shared GLOBAL_VARY_MAP, which the
					// view layer reads.
					YxrAndroidViewUtil.GLOBAL_VARY_MAP.put(varyKeyObj, varyValObj);
				}
				
				//定义进入页面UUID
				System.out.println(">>>>load global variable count "+dataList.size());
				// The entry form is chosen only after the global variables are stored.
				enterPlateIndexForm();
			}
			
			protected void callServerFailure(AYxrPermanentObject result) {
				YxrAndroidDialogMessageExit exitDialog = new YxrAndroidDialogMessageExit("服务数据丢失", "数据");
				YxrAndroidHandler.getInstance().toldMessage(exitDialog);
			}
		};
		callBack.execute("");
	}
	//////////////////////////////////////////////////////////////////////////////////////////////////////
	//首次页面逻辑
	private static void enterPlateIndexForm() {
		// An existing current form is reused only if its UUID matches the target UUID and it
		// passes the version check; every other case downloads a form.
		YxrPermanentTableForm workForm = YxrAndroidViewUtil.getCurrentWorkForm();
		
		String workFormPara = null;
		String workFormUuid = null;
		if(workForm != null) {
			workFormPara = YxrAndroidCacheTemporary.getInstance().readCacheShare("FormPara");
			//workFormPara为null：不清理，继承上一页面的FormPara
			workFormUuid = YxrAndroidCacheTemporary.getInstance().readCacheShare("FormUuid");
			// With no cached target UUID, the index page becomes the target and the parameters are
			// cleared to "", so none are applied.
			if(workFormUuid == null || workFormUuid.length() == 0) {
				workFormUuid = YxrAndroidFormCache.getIndexPageUuid();
				workFormPara = "";
			}
			//沿用上次返回页面数据
			if(workForm.uuid.elementValue.equals(workFormUuid)) {
				//页面正常返回时数据已经在缓存中, 打开新页面需要缓存数据
				boolean versionValid = YxrAndroidFormCache.checkLatestWorkForm(workForm);
				if(versionValid) {
					// The cached target and parameters are cleared before reuse, while the local
					// workFormPara keeps the value read earlier.
					YxrAndroidCacheTemporary.getInstance().saveCacheShare("FormPara", "");
					YxrAndroidCacheTemporary.getInstance().saveCacheShare("FormUuid", "");
					executeActionLoadData(workFormPara);
					return;
				}
			}
		}
		//下载起始页面
		showWhenNoIndexForm();
	}
	
	//从服务器下载页面模型
	private static void showWhenNoIndexForm() {
		//入口页面，没有返回前一页面数据
		String workFormUuid = YxrAndroidCacheTemporary.getInstance().readCacheShare("FormUuid");
		// Only a null cached UUID falls back to the index page UUID.
		if(workFormUuid == null) {
			workFormUuid = YxrAndroidFormCache.getIndexPageUuid();
		}
		System.out.println(">>>>download index form "+workFormUuid);
		// The form request is made with a null user UUID.
		String startUserUuid = null;
		//连接服务取得页面
		YxrAndroidFormRequest fromReadServer = new YxrAndroidFormRequest() {
			protected void getWorkFormSuccess(YxrPermanentTableForm workForm) {
				// A null form for the requested UUID ends in an exit dialog instead of a page.
				if(workForm == null) {
					YxrAndroidDialogMessageExit exitDialog = new YxrAndroidDialogMessageExit("确认是否定义入口", "模版");
					YxrAndroidHandler.getInstance().toldMessage(exitDialog);
				} else {
					//设置输入框数据
					YxrPermanentActionUnitGotoPage gotoPage = new YxrPermanentActionUnitGotoPage();
					// Builds a goto-page action for the cached UUID with data loading off and an
					// empty action map; the page is then shown through the handler.
					gotoPage.needLoadData.elementValue = new Boolean(false);
					Map actionMap = new HashMap();
					String formUuid = YxrAndroidCacheTemporary.getInstance().readCacheShare("FormUuid");
					gotoPage.formUuid.elementValue = formUuid;
					//初始页面
					boolean isUpperView = YxrAndroidPlateConfig.isUpperScreen();
					// The lower view is the default; a "PAD" device uses the upper view.
					YxrPermanentViewContainer viewModel = workForm.lowerView;
					if(isUpperView) {
						viewModel = workForm.upperView;
					}
					YxrAndroidPlatePageShow platePageShow = new YxrAndroidPlatePageShow(workForm, gotoPage, actionMap, viewModel);
					YxrAndroidHandler.getInstance().toldMessage(platePageShow);
				}
			}
			
			protected void getWorkFormFailure(AYxrPermanentObject result) {
				YxrAndroidDialogMessageExit exitDialog = new YxrAndroidDialogMessageExit("请求服务失败", "请求");
				YxrAndroidHandler.getInstance().toldMessage(exitDialog);
			}
		};
		fromReadServer.loadWorkFormFromServer(workFormUuid, startUserUuid);
	}
	//有页面的界面活动
	private static void executeActionLoadData(String formPara) {
		// Starts from the values the current views already hold, read by getFillViewValue with
		// false, and overlays the parsed parameters on them.
		final IYxrAndroidView rootAndroidShow = YxrAndroidViewUtil.getAndroidCurrentRootView();
		//页面有关联数据的初始化
		@SuppressWarnings("rawtypes")
		Map valueMap = new HashMap();
		YxrAndroidViewUtil.getFillViewValue(valueMap, false);
		//导入参数
		if(formPara != null && formPara.length() > 0) {
			System.out.println(">>>>fill form view value: "+formPara);
			analyseFormParameter(formPara, valueMap, false);
			rootAndroidShow.setFormViewValue(valueMap);
			
			//隐藏模块
			List hideShowList = YxrAndroidViewUtil.HIDE_ANDROID_VIEW;
			for(int i=0; i<hideShowList.size(); i++) {
				IYxrAndroidView hideShow = (IYxrAndroidView)hideShowList.get(i);
				hideShow.setFormViewValue(valueMap);
			}
			try {
				Thread.sleep(20);
			}catch(Exception e){}
		}
		//页面所在平台模式
		YxrPermanentTableForm workForm = YxrAndroidViewUtil.getCurrentWorkForm();
		//执行页面活动
		YxrPermanentAction showAction = workForm.lowerShowAction;
		YxrPermanentView showView = workForm.lowerView;
		if(YxrAndroidPlateConfig.isUpperScreen()) {
			showAction = workForm.upperShowAction;
			showView = workForm.upperView;
		}
		//有模块数据时异步加载数据
		if(workForm.moduleData.toString().length() > 0) {
			YxrAndroidPlateLoadViewData loadData = new YxrAndroidPlateLoadViewData(workForm, rootAndroidShow, valueMap, showAction);
			YxrAndroidHandler.getInstance().toldMessage(loadData);
		} else {
			System.out.println(">>>>execute action of form");
			YxrAndroidActionContent.exeActionGroup(valueMap, showAction.actionUnitList.elementValue, showView);
			//页面更新模块数据
			System.out.println(">>>>loading view data of form");
			// The Thread object is passed to post rather than started here; the null check covers
			// the case where no current root view was found.
			Thread updateData = new Thread(){
		        public void run(){
		        	if(rootAndroidShow != null) {
		        		rootAndroidShow.loadViewData();
		        	}
		        }
		    };
		    YxrAndroidHandler.getInstance().post(updateData);
		}
	}
}
