package com.galvolor.permanent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 日期编码规则类
 *
 */
public class YxrPermanentViewCodeRuleDate extends YxrPermanentViewCodeRule {

	public YxrPermanentString dateFormat = new YxrPermanentString("yyyyMMdd");

	public YxrPermanentViewCodeRuleDate() {
		ruleName.elementValue = "日期编码规则";
		ruleMemo.elementValue = "定义日期格式，将当前日期作为编码输出";
	}

	public String createServerCodeRule(int startIndex, List ruleList) {
		String formatStr = dateFormat.toString();
		// An empty format falls back to yyyyMMdd, e.g. 20240105 style eight-digit output.
		if (formatStr.length() == 0) {
			formatStr = "yyyyMMdd";
		}

		SimpleDateFormat format = new SimpleDateFormat(formatStr);
		String dateString = format.format(new Date());

		return dateString;
	}

	/**
	 * Counts the pattern's characters, which matches the output only for patterns like yyyyMMdd
	 * whose letters map one-to-one to digits; an empty pattern counts as yyyyMMdd, the fallback
	 * createServerCodeRule uses.
	 */
	public int getCodeRuleLength() {
		int length = dateFormat.toString().length();
		return length == 0 ? "yyyyMMdd".length() : length;
	}

	public String getRuleScript() {
		return dateFormat.toString();
	}

}
