/*
 * Variable operand that reads its where value from the caller's map, using the parameter as the
 * key; a missing entry yields an empty string.
 */
package com.galvolor.permanent;

import java.util.Map;

/**
 * 取同一查询语句中的变量
 */
public class YxrPermanentWhereValueFunVarible extends YxrPermanentWhereValueFunction {

	public YxrPermanentWhereValueFunVarible() {
		valueName.elementValue = "DefineVarible";
		parameter.elementValue = "";
	}
	
	public String toString() {
		String paraStr = parameter.toString();
		if(paraStr.length() > 0) {
			return "变量" + paraStr + "值";
		}
		return "变量自定义";
	}

	public String getFunctionMemo() {
		return "变量定义，参数为集合中键值";
	}

	public String getWhereValue(Map paraMap) {
		// The key is the parameter object itself, not its string, and paraMap must not be null.
		Object paraValue = paraMap.get(parameter);
		return (paraValue == null?"":paraValue.toString());
	}
}
