/*
 * Maps each action unit class to one shared analyser instance, built when the class loads, and
 * runs actions through them. An action's units execute in list order. Units whose partinExecute
 * flag is false are skipped. The first result other than "EXECUTE_SUCCESS" stops the run and is
 * returned. The analysers and authorUser are static, so every caller in the process shares them.
 */
package com.galvolor.java.server.action;

import com.galvolor.java.server.action.analyse.YxrServerActionAnnotation;
import com.galvolor.java.server.action.analyse.YxrServerActionBaseOperate;
import com.galvolor.java.server.action.analyse.YxrServerActionCacheRead;
import com.galvolor.java.server.action.analyse.YxrServerActionCacheSave;
import com.galvolor.java.server.action.analyse.YxrServerActionCalculate;
import com.galvolor.java.server.action.analyse.YxrServerActionCallJniJava;
import com.galvolor.java.server.action.analyse.YxrServerActionCallPlate;
import com.galvolor.java.server.action.analyse.YxrServerActionControlDevice;
import com.galvolor.java.server.action.analyse.YxrServerActionDateUtil;
import com.galvolor.java.server.action.analyse.YxrServerActionMathUtil;
import com.galvolor.java.server.action.analyse.YxrServerActionSetConstant;
import com.galvolor.java.server.action.analyse.YxrServerActionStringUtil;
import com.galvolor.java.server.action.analyse.YxrServerActionWhereDo;
import com.galvolor.java.server.action.analyse.YxrServerActionWhereIf;
import com.galvolor.permanent.YxrPermanentAction;
import com.galvolor.permanent.YxrPermanentActionUnit;
import com.galvolor.permanent.YxrPermanentActionUnitAnnotation;
import com.galvolor.permanent.YxrPermanentActionUnitBaseOperate;
import com.galvolor.permanent.YxrPermanentActionUnitCacheRead;
import com.galvolor.permanent.YxrPermanentActionUnitCacheSave;
import com.galvolor.permanent.YxrPermanentActionUnitCalculate;
import com.galvolor.permanent.YxrPermanentActionUnitCallJniJava;
import com.galvolor.permanent.YxrPermanentActionUnitCallPlate;
import com.galvolor.permanent.YxrPermanentActionUnitControlDevice;
import com.galvolor.permanent.YxrPermanentActionUnitDateUtil;
import com.galvolor.permanent.YxrPermanentActionUnitMathUtil;
import com.galvolor.permanent.YxrPermanentActionUnitSetConstant;
import com.galvolor.permanent.YxrPermanentActionUnitStringUtil;
import com.galvolor.permanent.YxrPermanentActionUnitWhereDo;
import com.galvolor.permanent.YxrPermanentActionUnitWhereIf;
import com.galvolor.permanent.YxrPermanentTableAuthorUser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 服务端动作解析器容器
 * 
 */
public class YxrServerActionContent
{
	/**认证用户*/
	public static YxrPermanentTableAuthorUser authorUser;
	
	/** 动作解析器容器 */
	public static final Map ACTION_ANALYSE  = new HashMap();
	static
	{
		ACTION_ANALYSE.put(YxrPermanentActionUnitAnnotation.class, new YxrServerActionAnnotation());
		ACTION_ANALYSE.put(YxrPermanentActionUnitBaseOperate.class, new YxrServerActionBaseOperate());
		ACTION_ANALYSE.put(YxrPermanentActionUnitCacheRead.class, new YxrServerActionCacheRead());
		ACTION_ANALYSE.put(YxrPermanentActionUnitCacheSave.class, new YxrServerActionCacheSave());
		ACTION_ANALYSE.put(YxrPermanentActionUnitCalculate.class, new YxrServerActionCalculate());
		ACTION_ANALYSE.put(YxrPermanentActionUnitCallJniJava.class, new YxrServerActionCallJniJava());
		ACTION_ANALYSE.put(YxrPermanentActionUnitCallPlate.class, new YxrServerActionCallPlate());
		ACTION_ANALYSE.put(YxrPermanentActionUnitControlDevice.class, new YxrServerActionControlDevice());
		ACTION_ANALYSE.put(YxrPermanentActionUnitDateUtil.class, new YxrServerActionDateUtil());
		ACTION_ANALYSE.put(YxrPermanentActionUnitMathUtil.class, new YxrServerActionMathUtil());
		ACTION_ANALYSE.put(YxrPermanentActionUnitSetConstant.class, new YxrServerActionSetConstant());
		ACTION_ANALYSE.put(YxrPermanentActionUnitStringUtil.class, new YxrServerActionStringUtil());
		ACTION_ANALYSE.put(YxrPermanentActionUnitWhereIf.class, new YxrServerActionWhereIf());
		ACTION_ANALYSE.put(YxrPermanentActionUnitWhereDo.class, new YxrServerActionWhereDo());
	}
	
	/**
	 * 按动作单元的类型获取动作解析器
	 *
	 * @param actionUnit YxrPermanentActionUnit 
	 * @return IYxrServerActionAnalyse 没有对应解析器时返回null
	 */
	public static IYxrServerActionAnalyse getActionAnalyse(YxrPermanentActionUnit actionUnit)
	{
		// The lookup uses the exact runtime class, so a subclass of a registered unit type finds
		// no analyser and gets null.
		return (IYxrServerActionAnalyse)ACTION_ANALYSE.get(actionUnit.getClass());
	}
	
	/**
	 * 检测动作解析是否执行成功
	 * 
	 * @param analyseResult 动作解析返回结果
	 * @return boolean true：成功执行 false:返回错误
	 */
	public static boolean analyseResultOk(String analyseResult)
	{
		// A null result counts as failure instead of throwing.
		return analyseResult!=null&&analyseResult.equals("EXECUTE_SUCCESS");
	}
	
	/**
	 * 动作单元解析方法
	 * 
	 * @param actionUnit YxrPermanentActionUnit
	 * @param paraMap 动作参数表
	 * @return String 执行结果提示字符 EXECUTE_SUCCESS：执行有效完成 其他：出错提示字符
	 */
	public static String analyseActionUnit(YxrPermanentActionUnit actionUnit,Map paraMap)
	{
		IYxrServerActionAnalyse analyseObj = getActionAnalyse(actionUnit);
		// A missing analyser becomes an error message, not an exception, so analyseExecuteAction
		// stops at that unit like any other failure.
		return analyseObj==null?("没有找到["+actionUnit+"]指定的执行方案"):analyseObj.analyseExecuteAction(actionUnit,paraMap);
	}

	/**
	 * 动作执行解析方法
	 * 
	 * @param action YxrPermanentAction
	 * @param paraMap 动作参数表
	 * @return String 执行结果提示字符 EXECUTE_SUCCESS：执行有效完成 其他：出错提示字符
     */
	public static String analyseExecuteAction(YxrPermanentAction action,Map paraMap)
	{
		List unitList = action.actionUnitList.elementValue;
		
		// Example: units A returns success, B has partinExecute false, C returns "err". B is
		// skipped and the method returns "err", and no unit after C runs.
		for(int i=0;i<unitList.size();i++)
		{
			YxrPermanentActionUnit actionUnit = (YxrPermanentActionUnit)unitList.get(i);
			if(actionUnit.partinExecute.getBooleanValue()) //是否执行本动作执行单元
			{
				String analyseResult = analyseActionUnit(actionUnit,paraMap);
				if(analyseResult==null) //返回错误结果
				{
					// An analyser that returns null is reported as a message naming the unit, so
					// callers always receive a non-null string.
					analyseResult = "执行["+actionUnit+"]返回空指针";
					return analyseResult;
				}
				
				boolean executeOk = analyseResult.equals("EXECUTE_SUCCESS");
				if(!executeOk) //执行返回没有成功
					return analyseResult;
			}
		}
		// Reached only when every executed unit succeeded, which includes an empty unit list or
		// one where all units are skipped.
		return "EXECUTE_SUCCESS";
	}
}
