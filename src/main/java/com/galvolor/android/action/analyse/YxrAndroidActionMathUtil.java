/*
 * Runs a math action by reading the expression string and result key from the unit and handing
 * both, with the shared paraMap, to YxrMathAction. The delegate's return string becomes this
 * action's result unchanged.
 */
package com.galvolor.android.action.analyse;

import com.galvolor.android.action.AYxrAndroidActionAnalyse;
import com.galvolor.permanent.YxrPermanentActionUnit;
import com.galvolor.permanent.YxrPermanentActionUnitMathUtil;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.util.action.YxrMathAction;

import java.util.List;
import java.util.Map;

/**
 * 
 * 数学工具动作实现类
 *
 * @ClassName YxrAndroidActionMathUtil
 */
public class YxrAndroidActionMathUtil extends AYxrAndroidActionAnalyse {

	@Override
	public String executeAndroidAction(YxrPermanentActionUnit actionUnit,
			Map paraMap, List remainActionList, YxrPermanentView actView) {
		YxrPermanentActionUnitMathUtil mathUtil = (YxrPermanentActionUnitMathUtil) actionUnit;
		String exeParameterStr = mathUtil.exeParameter.toString();
		String resultKey = mathUtil.saveKeyValue.toString();
		// The delegate gets the live paraMap, so any value it stores there is visible to later
		// actions.
		return YxrMathAction.analyseExecuteAction(exeParameterStr, resultKey, paraMap);
	}
}
