/*
 * Runs a date action by turning the unit's exeParameter and saveKeyValue into strings and handing
 * them, with paraMap, to YxrDateAction.analyseExecuteAction, whose string becomes this action's
 * result.
 */
package com.galvolor.android.action.analyse;

import com.galvolor.android.action.AYxrAndroidActionAnalyse;
import com.galvolor.permanent.YxrPermanentActionUnit;
import com.galvolor.permanent.YxrPermanentActionUnitDateUtil;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.util.action.YxrDateAction;

import java.util.List;
import java.util.Map;

/**
 * 对时间进行初始化、格式化操作。
 *
 */
public class YxrAndroidActionDateUtil extends AYxrAndroidActionAnalyse{

	@Override
	public String executeAndroidAction(YxrPermanentActionUnit actionUnit, Map paraMap,
			List remainActionList, YxrPermanentView actView) {
		// The cast throws ClassCastException for other unit types, and a null exeParameter or
		// saveKeyValue throws NullPointerException in toString.
		YxrPermanentActionUnitDateUtil dateUtil = (YxrPermanentActionUnitDateUtil) actionUnit;
		String exeParameterStr = dateUtil.exeParameter.toString();
		String resultKey = dateUtil.saveKeyValue.toString();
		return YxrDateAction.analyseExecuteAction(exeParameterStr, resultKey, paraMap);
	}

}
