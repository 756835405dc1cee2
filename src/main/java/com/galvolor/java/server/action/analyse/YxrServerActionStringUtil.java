/*
 * Passes the unit's parameter text, its save key and the parameter map to
 * YxrStringAction.analyseExecuteAction, and returns that call's result string.
 */
package com.galvolor.java.server.action.analyse;

import com.galvolor.java.server.action.AYxrServerActionAnalyse;
import com.galvolor.permanent.YxrPermanentActionUnit;
import com.galvolor.permanent.YxrPermanentActionUnitStringUtil;
import com.galvolor.util.action.YxrStringAction;

import java.util.Map;

/**
 * 字符串辅助方法
 */
public class YxrServerActionStringUtil extends AYxrServerActionAnalyse {
	public String analyseExecuteAction(YxrPermanentActionUnit actionUnit,Map paraMap){
		YxrPermanentActionUnitStringUtil stringUtil = (YxrPermanentActionUnitStringUtil)actionUnit;
		// exeParameter and saveKeyValue must be non-null here; a null one throws
		// NullPointerException before delegation.
		String exeParameterStr = stringUtil.exeParameter.toString();
		String resultKey = stringUtil.saveKeyValue.toString();
		return YxrStringAction.analyseExecuteAction(exeParameterStr,resultKey,paraMap);
	}
}
