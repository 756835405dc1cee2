/*
 * Treats an annotation unit as a no-op step: it reads nothing from the unit or the parameter map
 * and always reports success.
 */
package com.galvolor.java.server.action.analyse;

import com.galvolor.java.server.action.IYxrServerActionAnalyse;
import com.galvolor.permanent.YxrPermanentActionUnit;

import java.util.Map;

/**
 * 注释
 */
public class YxrServerActionAnnotation implements IYxrServerActionAnalyse{
	public String analyseExecuteAction(YxrPermanentActionUnit actionUnit,Map paraMap){
		return "EXECUTE_SUCCESS";
	}
}
