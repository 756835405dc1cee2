/*
 * Delegates a string operation described by the execution parameter to YxrStringAction, passing
 * the save key and the data container. It returns that helper's result string directly as this
 * action's status, so unlike the other actions it does not always report success.
 */
package com.galvolor.android.action.analyse;

import com.galvolor.android.action.AYxrAndroidActionAnalyse;
import com.galvolor.permanent.YxrPermanentActionUnit;
import com.galvolor.permanent.YxrPermanentActionUnitStringUtil;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.util.action.YxrStringAction;

import java.util.List;
import java.util.Map;

/**
 * @ClassName: YxrAndroidActionStringUtil
 * @Description: 字符动作解析
 *
 */
public class YxrAndroidActionStringUtil extends AYxrAndroidActionAnalyse {

	/**
	 * @Title: 解析字符动作
	 * @param actionUnit
	 * @param paraMap
	 * @param remainActionList
	 * @param actView
	 * @return
	 */
	@Override
	public String executeAndroidAction(
			YxrPermanentActionUnit actionUnit,
			Map paraMap,
			List remainActionList,
			YxrPermanentView actView) {
		
		// 0. 初始化数据
		YxrPermanentActionUnitStringUtil stringUtil = (YxrPermanentActionUnitStringUtil) actionUnit;
		
		// 1. 获取执行参数、变量键名
		String exeParameterStr = stringUtil.exeParameter.toString();
		
		// The key is handed to the helper rather than written here, so any storing in the
		// container happens inside YxrStringAction.
		String resultKey = stringUtil.saveKeyValue.toString();
		
		// 2. 解析并返回结果
		
		/**
		 * @Fields resultStr : 动作结果
		 */
		String resultStr = YxrStringAction.analyseExecuteAction(
				exeParameterStr,
				resultKey,
				paraMap);
		
		// Whatever status string the helper produces is passed back unchanged to the action
		// runner.
		return resultStr;
		
	}

}
