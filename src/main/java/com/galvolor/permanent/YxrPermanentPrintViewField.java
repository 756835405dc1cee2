/*
 * Renders a text-input print component whose id and name are the uuid. Its value is taken from
 * paraMap under that uuid, or else from printViewValue; isPreview does not change the output.
 */
package com.galvolor.permanent;

import java.util.Map;

/**
 * 格式输入框对象
 * 
 */

public class YxrPermanentPrintViewField extends YxrPermanentPrintView {
	// 输入框的宽度
	public YxrPermanentNumber fieldWidth = new YxrPermanentNumber(120);
	// 输入框的风格：1横线底下，2实线框，3为按钮
	public YxrPermanentNumber subFieldStyle = new YxrPermanentNumber(1);

	/**
	 * 获取界面部件的类型显示
	 */
	public String toString() {
		String valueStr = printViewValue.toString();
		return "输入框" + (valueStr.length() > 0 ? "[" + valueStr + "]" : "");
	}

	/**
	 * 获取打印组件的类型
	 * 
	 * @return
	 */
	public String getPrintViewType() {
		return "输入框";
	}

	/**
	 * 获取打印组件的成html
	 * 
	 * @param isPreview
	 *            是否预览
	 * @param paraMap
	 *            参数集合
	 * @return
	 */
	public String getPrintHtmlString(boolean isPreview, Map paraMap) {
		StringBuffer sb = new StringBuffer();
		String valStr = (String) paraMap.get(uuid.toString());
		if (valStr == null) {
			valStr = printViewValue.toString();
		}
		String fieldWidthStyle = "";
		// A missing or non-positive width leaves out the width style.
		if (fieldWidth.elementValue != null) {
			int fieldWidthInt = fieldWidth.getNumberIntValue(0);
			if (fieldWidthInt > 0) {
				fieldWidthStyle = "width:" + fieldWidthInt + "px;";
			}
		}
		String fieldBorderStyle = "";
		// 只需要判断是否需要横线框
		if (subFieldStyle.getNumberIntValue(0)==1) {
			fieldBorderStyle = "border:0px;border-bottom:1px solid #444444;";
		}
		// 拼装代码
		String idAndName = (" id=\"" + uuid + "\"" + " name=\"" + uuid + "\"");
		sb.append("<input" + idAndName + " type=\"text\" onclick=\""
				+ "stopBubble(event);\" style=\"" + fieldWidthStyle
				+ fieldBorderStyle + "\""
				+ " value=\"" + escapeAttr(valStr) + "\">");
		return sb.toString();
	}

	// 转义HTML属性值中的特殊字符
	private static String escapeAttr(String str) {
		if (str == null) {
			return null;
		}
		// The & goes first so later entities are not escaped twice; single quotes are left alone
		// because the value sits in a double-quoted attribute.
		return str.replace("&", "&amp;").replace("\"", "&quot;")
				.replace("<", "&lt;").replace(">", "&gt;");
	}

}
