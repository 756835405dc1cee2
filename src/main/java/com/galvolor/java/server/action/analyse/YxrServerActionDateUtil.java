/*
 * Passes the unit's parameter text, its save key and the parameter map to
 * YxrDateAction.analyseExecuteAction, and returns that call's result string.
 */
package com.galvolor.java.server.action.analyse;

import com.galvolor.java.server.action.AYxrServerActionAnalyse;
import com.galvolor.permanent.YxrPermanentActionUnit;
import com.galvolor.permanent.YxrPermanentActionUnitDateUtil;
import com.galvolor.util.action.YxrDateAction;

import java.util.Map;

/**
 * 日期工具方法
 */
public class YxrServerActionDateUtil extends AYxrServerActionAnalyse {
	public String analyseExecuteAction(YxrPermanentActionUnit actionUnit,Map paraMap){
		YxrPermanentActionUnitDateUtil dateUtil = (YxrPermanentActionUnitDateUtil)actionUnit;
		// exeParameter and saveKeyValue must be non-null here; a null one throws
		// NullPointerException before delegation.
		String exeParameterStr = dateUtil.exeParameter.toString();
		String resultKey = dateUtil.saveKeyValue.toString();
		return YxrDateAction.analyseExecuteAction(exeParameterStr,resultKey,paraMap);
	}
}
