/*
 * Delegates to the unit's own executeCallJniJava with the parameter map, stores whatever it
 * returns under the save key and always reports success.
 */
package com.galvolor.java.server.action.analyse;

import com.galvolor.java.server.action.IYxrServerActionAnalyse;
import com.galvolor.permanent.YxrPermanentActionUnit;
import com.galvolor.permanent.YxrPermanentActionUnitCallJniJava;
import com.galvolor.permanent.YxrPermanentString;

import java.util.Map;

/**
 * 调用JNI及java
 */
public class YxrServerActionCallJniJava implements IYxrServerActionAnalyse{
	public String analyseExecuteAction(YxrPermanentActionUnit actionUnit,Map paraMap){
		YxrPermanentActionUnitCallJniJava callJniJava = (YxrPermanentActionUnitCallJniJava)actionUnit;
		YxrPermanentString callResult = callJniJava.executeCallJniJava(paraMap);
		// The returned value is put as is, with no null check, and no outcome of the call turns
		// into an error result here.
		paraMap.put(callJniJava.saveKeyValue,callResult);
		return "EXECUTE_SUCCESS";
	}
}
