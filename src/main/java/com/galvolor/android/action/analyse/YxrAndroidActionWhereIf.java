/*
 * Evaluates a conditional action by resolving both operands against paraMap and comparing them
 * with the stored operator. It then puts the chosen branch's actions ahead of the remaining
 * actions and runs them all as one group.
 */
package com.galvolor.android.action.analyse;

import com.galvolor.android.action.AYxrAndroidActionAnalyse;
import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.permanent.YxrPermanentActionUnit;
import com.galvolor.permanent.YxrPermanentActionUnitWhereIf;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.util.action.YxrActionUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class YxrAndroidActionWhereIf extends AYxrAndroidActionAnalyse{

	@SuppressWarnings("rawtypes")
	@Override
	public String executeAndroidAction(YxrPermanentActionUnit actionUnit,
			Map paraMap, List remainActionList, YxrPermanentView actView) {
		YxrPermanentActionUnitWhereIf whereIf = (YxrPermanentActionUnitWhereIf)actionUnit;
		YxrPermanentString headPer = YxrActionUtil.getOperatorString(whereIf.headValue, paraMap);
		String headTailStr = whereIf.headAndTail.toString(); 
		YxrPermanentString tailPer = YxrActionUtil.getOperatorString(whereIf.tailValue, paraMap);
		// The comparison is done by the inherited checkWhereValue, which gets the operator in its
		// text form.
		boolean whereValue = checkWhereValue(headPer.elementValue,headTailStr,tailPer.elementValue);
		List whereList = new ArrayList();
		if(whereValue){
			whereList.addAll(whereIf.ifTrueList.elementValue);
		}else{
			whereList.addAll(whereIf.ifFalseList.elementValue);
		}
		// Appending remainActionList after the branch makes the rest of the flow run only after
		// the branch, within the same group call; e.g. branch [A, B] and remaining [C] run as [A,
		// B, C].
		whereList.addAll(remainActionList);
		YxrAndroidActionContent.exeActionGroup(paraMap, whereList, actView);
		return "EXECUTE_SUCCESS";
	}
	
	@Override
	public boolean actionIsAsyn(){
		return true;
	}

}
