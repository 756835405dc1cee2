/*
 * Evaluates one condition from the unit's head and tail operands. It then runs either the true
 * list or the false list of nested units in order through YxrServerActionContent. It returns the
 * first nested result that analyseResultOk rejects; otherwise it reports success, including when
 * the chosen list is empty.
 */
package com.galvolor.java.server.action.analyse;

import com.galvolor.java.server.action.AYxrServerActionAnalyse;
import com.galvolor.java.server.action.YxrServerActionContent;
import com.galvolor.permanent.YxrPermanentActionUnit;
import com.galvolor.permanent.YxrPermanentActionUnitWhereIf;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.util.action.YxrActionUtil;

import java.util.List;
import java.util.Map;

/**
 * 条件判断：条件满足时执行真分支，否则执行假分支
 */
public class YxrServerActionWhereIf extends AYxrServerActionAnalyse{
	public String analyseExecuteAction(YxrPermanentActionUnit actionUnit,Map paraMap){
		YxrPermanentActionUnitWhereIf whereIf = (YxrPermanentActionUnitWhereIf)actionUnit;
		YxrPermanentString headStr = YxrActionUtil.getOperatorString(whereIf.headValue,paraMap);
		String headTailStr = whereIf.headAndTail.toString();
		YxrPermanentString tailStr = YxrActionUtil.getOperatorString(whereIf.tailValue,paraMap);
		// Null operands are compared as empty strings.
		boolean whereValue = this.checkWhereValue(((headStr==null ? "" : headStr.elementValue)),headTailStr,(tailStr==null ? "" : tailStr.elementValue));
		// The false branch is the default, and it is swapped for the true branch only when the
		// condition holds.
		List whereList = whereIf.ifFalseList.elementValue;
		if(whereValue){whereList = whereIf.ifTrueList.elementValue;}
		String actionResult;
		for(int i=0;i<whereList.size();i++){
			YxrPermanentActionUnit whereUnit = (YxrPermanentActionUnit)whereList.get(i);
			actionResult = YxrServerActionContent.analyseActionUnit(whereUnit,paraMap);
			boolean analyseOk = YxrServerActionContent.analyseResultOk(actionResult);
			// Once one unit fails, the remaining units in the branch are skipped.
			if(!analyseOk){return actionResult;}
		}
		return "EXECUTE_SUCCESS";
	}
}
