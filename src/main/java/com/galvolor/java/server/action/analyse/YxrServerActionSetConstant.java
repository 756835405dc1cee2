/*
 * Resolves the unit's parameter into content, using the parameter map and
 * YxrServerActionContent.authorUser. It stores the result under the unit's save key and always
 * reports success.
 */
package com.galvolor.java.server.action.analyse;

import com.galvolor.java.server.action.IYxrServerActionAnalyse;
import com.galvolor.java.server.action.YxrServerActionContent;
import com.galvolor.permanent.YxrPermanentActionUnit;
import com.galvolor.permanent.YxrPermanentActionUnitSetConstant;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.util.action.YxrActionUtil;

import java.util.Map;

/**
 * 设置常量
 */
public class YxrServerActionSetConstant implements IYxrServerActionAnalyse{
	public String analyseExecuteAction(YxrPermanentActionUnit actionUnit,Map paraMap){
		YxrPermanentActionUnitSetConstant setConstant = (YxrPermanentActionUnitSetConstant)actionUnit;
		// Unlike the base-operate action, no empty-string default is applied, so a null result
		// from getContentValue is stored as is.
		YxrPermanentString contentVary = YxrActionUtil.getContentValue(setConstant.exeParameter,YxrServerActionContent.authorUser,true,paraMap);
		paraMap.put(setConstant.saveKeyValue,contentVary);
		return "EXECUTE_SUCCESS";
	}
}
