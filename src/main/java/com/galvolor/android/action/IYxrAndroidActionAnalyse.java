package com.galvolor.android.action;

import com.galvolor.permanent.YxrPermanentActionUnit;
import com.galvolor.permanent.YxrPermanentView;

import java.util.List;
import java.util.Map;

/**
 * 动作单元的接口
 */
public interface IYxrAndroidActionAnalyse
{
	/**
	 * 动作是否需要异步执行，如果异步执行，在成功后YxrAndroidActionContent类中不会去执行后续的动作组
	 * @return true 为异步，false 不是异步
	 */
	boolean actionIsAsyn();
	
	/**
	 * 執行Android動作單元
	 * @param actionUnit 平台设计的动作单元
	 * @param paramMap 动作执行时需要的Key-Value
	 * @param unitList 待执行的动作组
	 * @param actView 执行动作的View
	 * @return 执行结果，成功时为"EXECUTE_SUCCESS"
	 */
	String executeAndroidAction(YxrPermanentActionUnit actionUnit, Map paramMap, List unitList, YxrPermanentView actView);
}
