/*
 * Hands the unit's formula text, its save key and the parameter map to
 * YxrCalculateAction.calculateFormulaString, and returns that call's result string unchanged.
 */
package com.galvolor.java.server.action.analyse;

import com.galvolor.java.server.action.AYxrServerActionAnalyse;
import com.galvolor.permanent.YxrPermanentActionUnit;
import com.galvolor.permanent.YxrPermanentActionUnitCalculate;
import com.galvolor.util.action.YxrCalculateAction;

import java.util.Map;

/**
 * 计算
 */
public class YxrServerActionCalculate extends AYxrServerActionAnalyse{
	public String analyseExecuteAction(YxrPermanentActionUnit actionUnit,Map paraMap){
		YxrPermanentActionUnitCalculate calculateUnit = (YxrPermanentActionUnitCalculate)actionUnit;
		String formula;
		// A null formula, and likewise a null save key below, is turned into an empty string
		// before the call.
		if(calculateUnit.exeParameter==null){
			formula = "";
		}
		else{
			formula = calculateUnit.exeParameter.toString();
		}
		return YxrCalculateAction.calculateFormulaString(formula,calculateUnit.saveKeyValue==null ? "" : calculateUnit.saveKeyValue.toString(),paraMap);
	}
}
