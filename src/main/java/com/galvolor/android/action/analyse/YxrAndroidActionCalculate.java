/*
 * Evaluates a formula string through YxrCalculateAction, passing it the action data map and
 * saveKeyValue as the key for the result.
 */
package com.galvolor.android.action.analyse;

import com.galvolor.android.action.AYxrAndroidActionAnalyse;
import com.galvolor.permanent.YxrPermanentActionUnit;
import com.galvolor.permanent.YxrPermanentActionUnitCalculate;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.util.action.YxrCalculateAction;

import java.util.List;
import java.util.Map;

public class YxrAndroidActionCalculate extends AYxrAndroidActionAnalyse {
	public YxrAndroidActionCalculate(){
		
	}

	@Override
	public String executeAndroidAction(YxrPermanentActionUnit actionUnit, Map actionDataMap,List remainActionList, YxrPermanentView actView) {
		YxrPermanentActionUnitCalculate calculateUnit = (YxrPermanentActionUnitCalculate)actionUnit;
		String formula = "";
		String resultKey =""; 
		// A null parameter or key becomes an empty string, so toString is never called on null.
		if(calculateUnit.exeParameter == null){
			formula = "";
		}else{
			formula = calculateUnit.exeParameter.toString();
		}
		if(calculateUnit.saveKeyValue == null){
			resultKey = "";
		}else {
			resultKey = calculateUnit.saveKeyValue.toString();
		}
		// Any exception from the calculation is printed and swallowed, and the method returns the
		// success marker anyway.
		try{
			YxrCalculateAction.calculateFormulaString(formula, resultKey, actionDataMap);
		}catch(Exception err){
			err.printStackTrace();
		}
		return "EXECUTE_SUCCESS";
	}

}
