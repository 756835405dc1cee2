/*
 * Renders a drop-down print component as an HTML select whose id and name are the component uuid.
 * The selected value comes from paraMap under that uuid, falling back to printViewValue. Options
 * come from comboMuster: its stored list in preview, or getDataMuster otherwise. Option keys and
 * texts are HTML-escaped before output.
 */
package com.galvolor.permanent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 格式下拉框对象
 * 
 */

public class YxrPermanentPrintViewComboBox extends YxrPermanentPrintView {
	/**
	 * Starts as the input kind of muster, which is the only kind whose options appear in preview.
	 */
	public YxrPermanentKeyTxtPntMuster comboMuster = new YxrPermanentKeyTxtPntMusterInput();
	// 下拉框的宽度
	public YxrPermanentNumber comboWidth = new YxrPermanentNumber(120);
	// 下拉框的风格：1横线底下，2实线框，3为按钮
	public YxrPermanentNumber subComboStyle = new YxrPermanentNumber(1);

	/**
	 * 获取界面部件的类型显示
	 */
	public String toString() {
		String valueStr = printViewValue.toString();
		return "下拉框" + (valueStr.length() > 0 ? "[" + valueStr + "]" : "");
	}

	/**
	 * 获取打印组件的类型
	 * 
	 * @return
	 */
	public String getPrintViewType() {
		return "下拉框";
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
		String comboWidthStyle = "";
		// Width is emitted only for a positive value; for example, 120 gives width:120px;.
		if (comboWidth.elementValue != null) {
			int fieldWidthInt = comboWidth.getNumberIntValue(0);
			if (fieldWidthInt > 0) {
				comboWidthStyle = "width:" + fieldWidthInt + "px;";
			}
		}
		String comboBorderStyle = "";
		int comboBorderInt = subComboStyle.getNumberIntValue(0);
		// Only style 1 adds a style, a bottom-only border; any other value leaves the browser
		// default.
		if (comboBorderInt == 1) {
			comboBorderStyle = "border:none;border-bottom:1px solid #444444;";
		}
		// 拼装代码
		String idAndName = (" id=\"" + uuid + "\"" + " name=\"" + uuid + "\"");
		sb.append("<select" + idAndName
				+ " type=\"text\" onclick=\""
				+ "stopBubble(event);\" style=\"" + comboWidthStyle
				+ comboBorderStyle + "\">");
		// 插入下拉框的信息，预览时使用设置的数据，否则直接使用后台的信息
		List boxDataList = new ArrayList();
		if (isPreview) {
			// In preview, any other muster kind yields no options at all.
			if (comboMuster instanceof YxrPermanentKeyTxtPntMusterInput) {
				YxrPermanentKeyTxtPntMusterInput inputComboMuster = (YxrPermanentKeyTxtPntMusterInput) comboMuster;
				List tmpBoxList = inputComboMuster.dataMusterList.elementValue;
				if (tmpBoxList != null) {
					boxDataList.addAll(tmpBoxList);
				}
			}
		} else {
			YxrPermanentNumber pageNo = new YxrPermanentNumber(0);
			YxrPermanentNumber pageSize = new YxrPermanentNumber(-1);// 全部获取
			List tmpBoxList = comboMuster.getDataMuster(paraMap, pageNo,
					pageSize);
			if (tmpBoxList != null) {
				boxDataList.addAll(tmpBoxList);
			}
		}
		for (int i = 0; i < boxDataList.size(); i++) {
			YxrPermanentKeyTextPnt ktp = (YxrPermanentKeyTextPnt) boxDataList
					.get(i);
			String keyHtml = escapeHtml(String.valueOf(ktp.key));
			String txtHtml = escapeHtml(String.valueOf(ktp.txt));
			// Selection compares the raw key text with valStr before escaping, so a key of a&b
			// matches a stored a&b.
			if (ktp.key.toString().equals(valStr)) {
				sb.append("<option value=\"" + keyHtml + "\" selected>" + txtHtml
						+ "</option>");
			} else {
				sb.append("<option value=\"" + keyHtml + "\">" + txtHtml
						+ "</option>");
			}
		}
		sb.append("</select>");
		return sb.toString();
	}

	// 转义HTML中的特殊字符
	private static String escapeHtml(String str) {
		if (str == null) {
			return null;
		}
		// The & is replaced first so the entities added by the later replacements are not escaped
		// again; for example, a<b becomes a&lt;b.
		return str.replace("&", "&amp;").replace("\"", "&quot;")
				.replace("'", "&#39;").replace("<", "&lt;")
				.replace(">", "&gt;");
	}
}
