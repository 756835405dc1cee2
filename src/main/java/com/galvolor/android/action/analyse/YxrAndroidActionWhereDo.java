/*
 * Runs a loop action: while the condition comparing the resolved head and tail values holds, it
 * runs a copy of the true-branch actions. It then runs the remaining actions of the group itself.
 */
package com.galvolor.android.action.analyse;

import com.galvolor.android.action.AYxrAndroidActionAnalyse;
import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.permanent.YxrPermanentActionUnit;
import com.galvolor.permanent.YxrPermanentActionUnitWhereDo;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.util.action.YxrActionUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @Title: YxrAndroidActionWhereDo.java
 * @Description: 条件判断表达式动作解析类
 */
public class YxrAndroidActionWhereDo extends AYxrAndroidActionAnalyse {

	/**
     * 根据动作类型来判断动作执行是否为异步执行
     */
    public boolean actionIsAsyn() {
        // Always asynchronous because executeAndroidAction continues the remaining list on its own
        // at the end.
        return true;
    }
    
	public String executeAndroidAction(YxrPermanentActionUnit actionUnit, Map paraMap, List remainActionList, YxrPermanentView actView) {
		YxrPermanentActionUnitWhereDo whereDo = (YxrPermanentActionUnitWhereDo) actionUnit;
		String headAndTailStr;
		boolean whereValue;
		int cycleCount = 0; // 循环次数
		// Both operands are resolved again on each pass, so branch actions that change paraMap can
		// end the loop.
		while (true) {
			YxrPermanentString headPer = YxrActionUtil.getOperatorString(whereDo.headValue, paraMap);
			headAndTailStr = whereDo.headAndTail.toString();
			YxrPermanentString tailPer = YxrActionUtil.getOperatorString(whereDo.tailValue, paraMap);
			whereValue = checkWhereValue(headPer.elementValue, headAndTailStr, tailPer.elementValue);
			if (whereValue) {
				// Each pass runs a fresh copy, so whatever exeActionGroup does to its list leaves
				// ifTrueList intact for later passes.
				List tmpList = new ArrayList();
				tmpList.addAll(whereDo.ifTrueList.elementValue);
				YxrAndroidActionContent.exeActionGroup(paraMap, tmpList, actView);
			} else {
				break;
			}
			cycleCount ++;
			// cycleCount counts completed passes, so the loop stops after at most 101 runs of the
			// branch.
			if (cycleCount > 100) { // 限制最大循环次数，防止死循环
				System.out.println("循环次数太多，强行跳出");
				break;
			}
		}
		YxrAndroidActionContent.exeActionGroup(paraMap, remainActionList, actView);
        return "EXECUTE_SUCCESS";
	}
}
