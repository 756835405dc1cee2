/*
 * Code segment made of a fixed constant string, returned unchanged as both code and script.
 */
package com.galvolor.permanent;

import java.util.List;

/**
 * 常量编码规则类
 *
 */
public class YxrPermanentViewCodeRuleConstant extends YxrPermanentViewCodeRule {

	public YxrPermanentString ruleConstant = new YxrPermanentString();

	public YxrPermanentViewCodeRuleConstant() {
		ruleName.elementValue = "常量编码规则";
		ruleMemo.elementValue = "直接将定义的常量作为编码的一部分";
	}

	public String createServerCodeRule(int startIndex, List ruleList) {
		return ruleConstant.toString();
	}

	/**
	 * An empty constant contributes 0 to offsets that other rules compute from the summed rule
	 * lengths.
	 */
	public int getCodeRuleLength() {
		return ruleConstant.toString().length();
	}

	public String getRuleScript() {
		return ruleConstant.toString();
	}

}
