/*
 * Runs a module-data action: it resolves each configured parameter value against the shared
 * paraMap, then calls the server method getModuleDataValue. The call runs either with a foreground
 * prompt or in the background, and the reply is parsed into paraMap. Both the success and failure
 * callbacks finish by running remainActionList, so the action chain continues after the
 * asynchronous reply rather than when executeAndroidAction returns. paraMap is the state shared
 * between the caller, these callbacks and the later actions.
 */
package com.galvolor.android.action.analyse;

import com.galvolor.android.action.AYxrAndroidActionAnalyseAsyn;
import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.android.handler.YxrAndroidHandler;
import com.galvolor.android.handler.calls.YxrAndroidCallServerBack;
import com.galvolor.android.handler.calls.YxrAndroidCallServerFront;
import com.galvolor.business.YxrPlateBusinessServer;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentActionUnit;
import com.galvolor.permanent.YxrPermanentActionUnitModuleData;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.util.action.YxrActionUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 
 * 调用模块数据动作类
 *
 * @ClassName YxrAndroidActionModuleData
 */
public class YxrAndroidActionModuleData extends AYxrAndroidActionAnalyseAsyn {

	@Override
	public String executeAndroidAction(YxrPermanentActionUnit actionUnit,
			final Map paraMap, final List remainActionList, final YxrPermanentView actView) {
		final YxrPermanentActionUnitModuleData moduleData = (YxrPermanentActionUnitModuleData) actionUnit;
		Map keyMap = moduleData.dataParameterMap.elementValue;
		Map valMap = new HashMap();
		Set keySet = keyMap.keySet();
		Iterator keyIte = keySet.iterator();
		while (keyIte.hasNext()) {
			YxrPermanentString key = (YxrPermanentString) keyIte.next();
			YxrPermanentString val = (YxrPermanentString) keyMap.get(key);
			// Entries whose value is null are skipped, so they are absent from the map sent to the
			// server.
			if(val != null){
				val = YxrActionUtil.getOperatorString(val, paraMap);
				valMap.put(key, val);
			}
		}
		boolean requestFront = moduleData.requestFront.getBooleanValue();
		String className = YxrPlateBusinessServer.class.getName();
		String methodName = "getModuleDataValue";
		YxrPermanentString productPer = new YxrPermanentString("YXRSYSTEMSORT");
		// Argument order for the server call: module data uuid, result cell uuid, the resolved
		// parameter map, then the fixed product string.
		AYxrPermanentObject[] paraObj = new AYxrPermanentObject[] {moduleData.moduleDataUuid,moduleData.resultCellUuid,
				new YxrPermanentMap(valMap),productPer};
		if(requestFront){
			String message = moduleData.requestTitle.toString();
			// An empty requestTitle falls back to the default waiting prompt.
			if(message.length() == 0) message = "正在请求中......";
			String title = "提示";
			YxrAndroidCallServerFront callServer = new YxrAndroidCallServerFront(message,title,className,methodName,paraObj) {
				@Override
				protected void callServerSuccess(AYxrPermanentObject result) {
					executeModuleDataAction(result, moduleData, paraMap, remainActionList, actView);
				}
				@Override
				protected void callServerFailure(AYxrPermanentObject result) {
					// On failure "ERROR" is stored under returnKeyValue before the chain
					// continues, so later actions can detect it.
					paraMap.put(moduleData.returnKeyValue, new YxrPermanentString("ERROR"));
					// 执行下一个动作
					YxrAndroidActionContent.exeActionGroup(paraMap, remainActionList, actView);
				}
			};
			YxrAndroidHandler.getInstance().toldMessage(callServer);
		}else{
			YxrAndroidCallServerBack callServer = new YxrAndroidCallServerBack(className,methodName,paraObj) {
				@Override
				protected void callServerSuccess(AYxrPermanentObject result) {
					executeModuleDataAction(result, moduleData, paraMap, remainActionList, actView);
				}
				@Override
				protected void callServerFailure(AYxrPermanentObject result) {
					paraMap.put(moduleData.returnKeyValue, new YxrPermanentString("ERROR"));
					// 执行下一个动作
					YxrAndroidActionContent.exeActionGroup(paraMap, remainActionList, actView);
				}
			};
			callServer.execute("");
		}
		// Returned at once, before the server replies; the real outcome reaches later actions only
		// through paraMap.
		return "EXECUTE_SUCCESS";
	}
	// 处理模块数据结果
	private void executeModuleDataAction(AYxrPermanentObject result,YxrPermanentActionUnitModuleData moduleData, 
			Map paraMap, List remainActionList, YxrPermanentView actView){
		// A null result stores an empty string under returnKeyValue, and the chain still
		// continues.
		if(result == null){
			paraMap.put(moduleData.returnKeyValue, new YxrPermanentString(""));
		}else{
			String moduleResult = "";
			String resultStr = result.toString();
			boolean saveModuleData = moduleData.saveModuleData.getBooleanValue();
			// Example: "a=1-YXR-b= 2-YXR-c" splits into "a=1", "b= 2" and "c". The segment "c" has
			// no '=' and is ignored. Each segment splits at its first '=', and keys are trimmed
			// while values are not, so moduleResult becomes "1, 2".
			String[] subDataArray = resultStr.split("-YXR-");
			for(int i = 0; i < subDataArray.length; i++){
				int index = subDataArray[i].indexOf("=");
				if(index != -1){
					String saveKeyStr = subDataArray[i].substring(0,index).trim();
					String saveValStr = subDataArray[i].substring(index+"=".length());
					// Only when saveModuleData is set is each key/value pair also written into
					// paraMap, overwriting any earlier value for that key.
					if(saveModuleData){
						paraMap.put(new YxrPermanentString(saveKeyStr), new YxrPermanentString(saveValStr));
					}
					if(moduleResult.length() > 0){
						moduleResult += ",";
					}
					moduleResult += saveValStr;
				}
			}
			paraMap.put(moduleData.returnKeyValue, new YxrPermanentString(moduleResult));
		}
		// 执行下一个动作
		YxrAndroidActionContent.exeActionGroup(paraMap, remainActionList, actView);
	}
}
