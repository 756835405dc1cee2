package com.galvolor.java.server.action;

import com.galvolor.permanent.YxrPermanentActionUnit;

import java.util.Map;

/**
 * 动作解析器接口
 * 
 */
public interface IYxrServerActionAnalyse
{
	/**
	 * 动作解析方法
	 * 
	 * @param actionUnit 动作单元
	 * @param paraMap 动作参数表
	 * @return String 执行结果提示字符 EXECUTE_SUCCESS：执行有效完成 其他：出错提示字符
	 */
	public String analyseExecuteAction(YxrPermanentActionUnit actionUnit,Map paraMap);
}
