/*
 * Base for one segment of a generated code: each rule renders its text, reports its expected
 * length and describes itself for display. Client rendering defaults to server rendering.
 * getCodeRuleList returns one new instance of each of the four rule kinds.
 */
package com.galvolor.permanent;

import java.util.ArrayList;
import java.util.List;

/**
 * 编码规则基类
 *
 */
public abstract class YxrPermanentViewCodeRule extends AYxrPermanentObject {

	public YxrPermanentString ruleName = new YxrPermanentString();
	public YxrPermanentString ruleMemo = new YxrPermanentString();

	public String toString() {
		return ruleName.toString();
	}

	/**
	 * startIndex is this segment's offset within the whole code, and ruleList is the full rule
	 * sequence, which the field rule uses to locate other segments.
	 */
	public String createClientCodeRule(int startIndex, List ruleList) {
		return createServerCodeRule(startIndex, ruleList);
	}

	public abstract String createServerCodeRule(int startIndex, List ruleList);

	public abstract int getCodeRuleLength();

	public String getRuleScript() {
		return ruleMemo.toString();
	}

	public static List getCodeRuleList() {
		List codeRuleList = new ArrayList();

		codeRuleList.add(new YxrPermanentViewCodeRuleConstant());
		codeRuleList.add(new YxrPermanentViewCodeRuleDate());
		codeRuleList.add(new YxrPermanentViewCodeRuleOrder());
		codeRuleList.add(new YxrPermanentViewCodeRuleField());

		return codeRuleList;
	}

}
