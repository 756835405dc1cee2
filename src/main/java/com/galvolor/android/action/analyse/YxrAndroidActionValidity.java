/*
 * Resolves the value to check and its extra parameter through paraMap, then passes them with the
 * unit's save key and validation type to YxrValidityAction.validateValue. That call's returned
 * string becomes this action's result.
 */
package com.galvolor.android.action.analyse;

import com.galvolor.android.action.AYxrAndroidActionAnalyse;
import com.galvolor.permanent.YxrPermanentActionUnit;
import com.galvolor.permanent.YxrPermanentActionUnitValidity;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.util.action.YxrActionUtil;
import com.galvolor.util.action.YxrValidityAction;

import java.util.List;
import java.util.Map;

/**
 * @Title: YxrAndroidActionValidity.java
 * @Description: 数据验证动作解析类
 */
public class YxrAndroidActionValidity extends AYxrAndroidActionAnalyse {

	public String executeAndroidAction(YxrPermanentActionUnit actionUnit, Map paraMap, List remainActionList, YxrPermanentView actView) {
		YxrPermanentActionUnitValidity validityUnit = (YxrPermanentActionUnitValidity) actionUnit;
		YxrPermanentString validateValue = YxrActionUtil.getOperatorString(validityUnit.validateValue, paraMap);
		YxrPermanentString exeParameter = YxrActionUtil.getOperatorString(validityUnit.exeParameter, paraMap);
		// saveKeyValue and validateType are passed as stored, unlike the two operands, which are
		// resolved against paraMap first.
		return YxrValidityAction.validateValue(validityUnit.saveKeyValue, validityUnit.validateType, validateValue, exeParameter, paraMap);
	}
}
