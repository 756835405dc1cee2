/*
 * Repeats the unit's true-branch actions while its condition holds, re-reading the head and tail
 * operands from the parameter map before each pass. Each nested unit runs through
 * YxrServerActionContent.analyseActionUnit, so branch actions can change the map values the
 * condition reads.
 */
package com.galvolor.java.server.action.analyse;

import com.galvolor.java.server.action.AYxrServerActionAnalyse;
import com.galvolor.java.server.action.YxrServerActionContent;
import com.galvolor.permanent.YxrPermanentActionUnit;
import com.galvolor.permanent.YxrPermanentActionUnitWhereDo;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.util.action.YxrActionUtil;

import java.util.List;
import java.util.Map;

/**
 * 回圈循环判断
 */
public class YxrServerActionWhereDo extends AYxrServerActionAnalyse{
	public String analyseExecuteAction(YxrPermanentActionUnit actionUnit,Map paraMap){
		YxrPermanentActionUnitWhereDo whereDo = (YxrPermanentActionUnitWhereDo)actionUnit;
		// The loop ends only when the condition turns false or a nested unit fails; if nothing in
		// the branch changes the operands, it never stops.
		while(true){
			YxrPermanentString headStr = YxrActionUtil.getOperatorString(whereDo.headValue,paraMap);
			String headTailStr = whereDo.headAndTail.toString();
			YxrPermanentString tailStr = YxrActionUtil.getOperatorString(whereDo.tailValue,paraMap);
			// Null operands are compared as empty strings, and headAndTail selects the comparison
			// that checkWhereValue applies.
			boolean whereValue = this.checkWhereValue(((headStr==null ? "" : headStr.elementValue)),headTailStr,(tailStr==null ? "" : tailStr.elementValue));
			if(!whereValue){break;}
			List whereList = whereDo.ifTrueList.elementValue;
			for(int i=0;i<whereList.size();i++){
				YxrPermanentActionUnit whereUnit = (YxrPermanentActionUnit)whereList.get(i);
				String actionResult = YxrServerActionContent.analyseActionUnit(whereUnit,paraMap);
				boolean analyseOk = YxrServerActionContent.analyseResultOk(actionResult);
				// The first result that analyseResultOk rejects ends both the branch and the loop,
				// and is returned as this unit's result.
				if(!analyseOk){return actionResult;}
			}
		}
		return "EXECUTE_SUCCESS";
	}
}
