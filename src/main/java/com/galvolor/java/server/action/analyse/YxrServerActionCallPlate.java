/*
 * Instantiates the class named in the unit by reflection, calls its callPlateMessage with null and
 * puts the reply under the unit's return key. Errors become message strings in the map rather than
 * failures, so this step always returns success.
 */
package com.galvolor.java.server.action.analyse;

import com.galvolor.java.server.action.IYxrServerActionAnalyse;
import com.galvolor.permanent.YxrPermanentActionUnit;
import com.galvolor.permanent.YxrPermanentActionUnitCallPlate;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.plate.server.call.AYxrPlateQuartzCall;

import java.util.Map;

/**
 * 调用接口
 */
public class YxrServerActionCallPlate implements IYxrServerActionAnalyse{
	public String analyseExecuteAction(YxrPermanentActionUnit actionUnit,Map paraMap){
		YxrPermanentActionUnitCallPlate callPlate = (YxrPermanentActionUnitCallPlate)actionUnit;
		// callClassName must be non-null; a blank name skips loading and falls through to the
		// 无法调用服务 value below.
		String callClassStr = callPlate.callClassName.toString().trim();
		YxrPermanentString callResult = null;
		if(callClassStr.length()>0){
			try{
				Class<?> clsObj = Class.forName(callClassStr);
				// The named class needs a no-argument constructor usable by newInstance and must
				// extend AYxrPlateQuartzCall; otherwise the exception is caught below.
				callResult = ((AYxrPlateQuartzCall)(clsObj.newInstance())).callPlateMessage(null);
				if(callResult==null){
					callResult = new YxrPermanentString("");
				}
				paraMap.put(callPlate.callReturnKey,callResult);
			}catch(Exception err){
				// The error text is stored by the unconditional put after this block.
				callResult = new YxrPermanentString("无法调用："+err.getMessage());
			}
		}
		if(callResult==null){callResult = new YxrPermanentString("无法调用服务");}
		// This put runs on every path, so on success the key is written twice with the same value.
		paraMap.put(callPlate.callReturnKey,callResult);
		return "EXECUTE_SUCCESS";
	}
}
