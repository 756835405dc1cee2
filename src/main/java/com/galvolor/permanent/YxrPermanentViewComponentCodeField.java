/*
 * A code field whose value is built from an ordered list of YxrPermanentViewCodeRule items. The
 * server and client builders walk the rules in order. They join each rule's text and pass each
 * rule its start offset within the code together with the whole rule list. setFormViewValue takes
 * a non-empty value from the form map first, keeps a non-empty current value second, and otherwise
 * builds a code with the server rules.
 */
package com.galvolor.permanent;

import java.util.Map;

/**
 * 编码框
 * 
 * @see YxrPermanentViewComponent
 */
public class YxrPermanentViewComponentCodeField extends
		YxrPermanentViewComponent {

	/** 组成编码规则数据项的集合 */
	public YxrPermanentList codeRuleList = new YxrPermanentList();

	/**
	 * 构造方法
	 */
	public YxrPermanentViewComponentCodeField() {
		viewName.elementValue = "编码框";
		// Sets noManEdit to false and uses a white background. The literal 0xFFFFFFFF widens to a
		// Long of -1.
		noManEdit.elementValue = new Boolean(false);
		backgroundColor.elementValue = new Long(0xFFFFFFFF);
	}

	public String getViewEditorClassName() {
		return "com.galvolor.work.swing.editor.view.component.YxrWorkViewEditorComponentCodeField";
	}
	
	/**
	 * 服务器端根据编码规则生成编码
	 * 
	 * @return 生成的编码
	 */
	public String createServerCodeByRule() {
		// With no rules the result is "" and no rule is called.
		if (codeRuleList.elementValue.size() == 0) {
			return "";
		}

		StringBuffer sb = new StringBuffer();
		// startIndex is the offset of the current rule within the code. Example: rule lengths 4
		// and 3 give start offsets 0, 4 and 7.
		int startIndex = 0;

		for (int i = 0; i < codeRuleList.elementValue.size(); i++) {
			YxrPermanentViewCodeRule codeRulePer = (YxrPermanentViewCodeRule) codeRuleList.elementValue
				.get(i);
			String codeRuleStr = codeRulePer.createServerCodeRule(startIndex,
					codeRuleList.elementValue);

			sb.append(codeRuleStr);

			// Once startIndex is -1 it is never updated again, so every later rule receives -1 as
			// its start.
			if (startIndex == -1) {
				continue;
			}

			int ruleLength = codeRulePer.getCodeRuleLength();
			// A rule length of -1 makes the offsets of all following rules unknown, so they get
			// -1.
			if (ruleLength == -1) {
				startIndex = -1;
			} else {
				startIndex += ruleLength;
			}
		}

		return sb.toString();
	}
	
	/**
	 * 客户端根据编码规则生成编码
	 * 
	 * @return 生成的编码
	 */
	public String createClientCodeByRule() {
		// The same walk as createServerCodeByRule, but each rule's client text is used, so the
		// offsets are computed the same way.
		if (codeRuleList.elementValue.size() == 0) {
			return "";
		}

		StringBuffer sb = new StringBuffer();
		int startIndex = 0;

		for (int i = 0; i < codeRuleList.elementValue.size(); i++) {
			YxrPermanentViewCodeRule codeRulePer = (YxrPermanentViewCodeRule) codeRuleList.elementValue
				.get(i);
			String codeRuleStr = codeRulePer.createClientCodeRule(startIndex,
					codeRuleList.elementValue);

			sb.append(codeRuleStr);

			if (startIndex == -1) {
				continue;
			}

			int ruleLength = codeRulePer.getCodeRuleLength();
			if (ruleLength == -1) {
				startIndex = -1;
			} else {
				startIndex += ruleLength;
			}
		}

		return sb.toString();
	}

	/**
	 * 设置表单数据值
	 * 
	 * @param formDataMap
	 *            表单数据值集合
	 */
	public void setFormViewValue(Map formDataMap) {
		// The form value is looked up under this component's uuid and cast to YxrPermanentString.
		YxrPermanentString tmpViewValue = (YxrPermanentString) formDataMap.get(uuid);
		
		if (tmpViewValue != null && tmpViewValue.toString().length() != 0) {
			viewValue = tmpViewValue;
		} else if (viewValue == null || viewValue.toString().length() == 0) {
			String ruleCodeStr = createServerCodeByRule();
			viewValue = new YxrPermanentString(ruleCodeStr);
		}
	}
}
