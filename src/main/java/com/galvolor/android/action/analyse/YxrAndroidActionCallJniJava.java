/*
 * Runs the call defined by the unit's own executeCallJniJava and stores its string result in the
 * action data map under saveKeyValue.
 */
package com.galvolor.android.action.analyse;

import com.galvolor.android.action.AYxrAndroidActionAnalyse;
import com.galvolor.permanent.YxrPermanentActionUnit;
import com.galvolor.permanent.YxrPermanentActionUnitCallJniJava;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentView;

import java.util.List;
import java.util.Map;

public class YxrAndroidActionCallJniJava extends AYxrAndroidActionAnalyse {
	
	public YxrAndroidActionCallJniJava(){
		
	}
	
	@Override
	public String executeAndroidAction(YxrPermanentActionUnit actionUnit,Map actionDataMap, List remainActionList,YxrPermanentView actView) {
		 YxrPermanentActionUnitCallJniJava callJniJava = (YxrPermanentActionUnitCallJniJava)actionUnit;
		 int adapterDevice = callJniJava.adpaterDevice.getNumberIntValue(0);
		 // Only adapter device 0 runs the call. Any other value stores "ERROR" instead, so the
		 // save key is set in both cases.
		 if(adapterDevice == 0){
			 YxrPermanentString callResult = callJniJava.executeCallJniJava(actionDataMap);
			 actionDataMap.put(callJniJava.saveKeyValue,callResult);
		 }else{
			 actionDataMap.put(callJniJava.saveKeyValue,new YxrPermanentString("ERROR"));
		 }
		 return "EXECUTE_SUCCESS";
	}
}
