/*
 * Asks the server to import module data and reports the result with a toast. executeAndroidAction
 * merges the unit's import parameters into paraMap. It then calls importModuleData on
 * YxrPlateBusinessServer with the unit and a map wrapper of paraMap. The call runs either through
 * a front call object, which carries a message and title and is posted to the handler, or a back
 * call object run with execute(""). Both route to afterCallServerSuccess or
 * afterCallServerFailure. The action returns "EXECUTE_SUCCESS" before the server answers, and the
 * returned object is not read.
 */
package com.galvolor.android.action.analyse;

import com.galvolor.android.action.AYxrAndroidActionAnalyse;
import com.galvolor.android.handler.YxrAndroidHandler;
import com.galvolor.android.handler.calls.YxrAndroidCallServerBack;
import com.galvolor.android.handler.calls.YxrAndroidCallServerFront;
import com.galvolor.android.handler.toast.YxrAndroidMessageToast;
import com.galvolor.business.YxrPlateBusinessServer;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentActionUnit;
import com.galvolor.permanent.YxrPermanentActionUnitImportData;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentView;

import java.util.List;
import java.util.Map;

/**
 * 插件导入插件数据，通过服务端导入模块数据
 */
public class YxrAndroidActionImportData extends AYxrAndroidActionAnalyse
{

	@Override
	public String executeAndroidAction(YxrPermanentActionUnit actionUnit, Map paraMap, List remainActionList,
			YxrPermanentView actView)
	{
		YxrPermanentActionUnitImportData importData = (YxrPermanentActionUnitImportData) actionUnit;

		// Merging first means the map sent to the server already holds the import parameters.
		mergeActiontoParamMap(importData.getImportParaMap(), paraMap, paraMap);
		String className = YxrPlateBusinessServer.class.getName();
		String methodName = "importModuleData";
		// Argument order matters to the remote method: the unit comes first, then the parameter
		// map.
		AYxrPermanentObject[] paraObj = new AYxrPermanentObject[] { importData, new YxrPermanentMap(paraMap) };
		boolean requestFront = true;
		if(requestFront)
		{
			String message = "正在导入数据......";
			String title = "提示";
			YxrAndroidCallServerFront callServer = new YxrAndroidCallServerFront(message, title, 
					className, methodName, paraObj)
			{
				protected void callServerSuccess(AYxrPermanentObject result)
				{
					YxrAndroidActionImportData.this.afterCallServerSuccess(result);
				}
				protected void callServerFailure(AYxrPermanentObject result)
				{
					YxrAndroidActionImportData.this.afterCallServerFailure(result);
				}
			};
			YxrAndroidHandler.getInstance().toldMessage(callServer);
		}
		else
		{
			YxrAndroidCallServerBack callServer = new YxrAndroidCallServerBack(className, methodName, paraObj)
			{
				protected void callServerSuccess(AYxrPermanentObject result)
				{
					YxrAndroidActionImportData.this.afterCallServerSuccess(result);
				}

				protected void callServerFailure(AYxrPermanentObject result)
				{
					YxrAndroidActionImportData.this.afterCallServerFailure(result);
				}
			};
			callServer.execute("");
		}
		
		return "EXECUTE_SUCCESS";
	}
	
	/**
	 * 当加载成功时候需要执行的动作
	 * @param result
	 */
	private void afterCallServerSuccess(AYxrPermanentObject result)
	{
		YxrAndroidHandler.getInstance().toldMessage(new YxrAndroidMessageToast("数据导入成功","I"));
	}
	
	/**
	 * Protected, unlike the success hook, so a subclass can change how failure is reported.
	 */
	protected void afterCallServerFailure(AYxrPermanentObject result)
	{
		YxrAndroidHandler.getInstance().toldMessage(new YxrAndroidMessageToast("数据导入失败","E"));
	}
	

}
