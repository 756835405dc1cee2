/*
 * Constant operand whose where value is the parameter text exactly as entered; its display text
 * falls back to a fixed label while the parameter is empty.
 */
package com.galvolor.permanent;

import java.util.Map;

/**
 * 常量自定义
 */
public class YxrPermanentWhereValueFunContent extends YxrPermanentWhereValueFunction {

	public YxrPermanentWhereValueFunContent() {
		valueName.elementValue = "DefineContent";
		parameter.elementValue = "";
	}
	
	public String toString() {
		String paraStr = parameter.toString();
		if(paraStr.length() <= 0) {
			paraStr = "常量自定义";
		}
		return paraStr;
	}

	public String getFunctionMemo() {
		return "常量定义，参数为字符串";
	}

	public String getWhereValue(Map paraMap) {
		return parameter.toString();
	}
}
