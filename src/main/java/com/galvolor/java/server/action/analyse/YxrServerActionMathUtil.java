/*
 * Passes the unit's parameter text, its save key and the parameter map to
 * YxrMathAction.analyseExecuteAction, and returns that call's result string.
 */
package com.galvolor.java.server.action.analyse;

import com.galvolor.java.server.action.AYxrServerActionAnalyse;
import com.galvolor.permanent.YxrPermanentActionUnit;
import com.galvolor.permanent.YxrPermanentActionUnitMathUtil;
import com.galvolor.util.action.YxrMathAction;

import java.util.Map;

/**
 * 数学辅助方法
 */
public class YxrServerActionMathUtil extends AYxrServerActionAnalyse {
	public String analyseExecuteAction(YxrPermanentActionUnit actionUnit,Map paraMap){
		YxrPermanentActionUnitMathUtil mathUtil = (YxrPermanentActionUnitMathUtil)actionUnit;
		// exeParameter and saveKeyValue must be non-null here; a null one throws
		// NullPointerException before delegation.
		String exeParameterStr = mathUtil.exeParameter.toString();
		String resultKey = mathUtil.saveKeyValue.toString();
		return YxrMathAction.analyseExecuteAction(exeParameterStr,resultKey,paraMap);
	}
}
