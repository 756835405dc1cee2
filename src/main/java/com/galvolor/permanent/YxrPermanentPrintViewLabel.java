/*
 * Renders a text label print component as an HTML label, building inline CSS from an optional font
 * size, bold, underline and ARGB background and foreground colours. The content is printViewValue,
 * escaped. Neither isPreview nor paraMap is consulted, so the text is always the stored value.
 */
package com.galvolor.permanent;

import java.util.Map;

/**
 * 格式标签另一种理解方式:连串的文本
 * 
 */

public class YxrPermanentPrintViewLabel extends YxrPermanentPrintView {
	// 标签字体大小
	public YxrPermanentNumber labelFontSize = new YxrPermanentNumber();
	// 标签是否加粗
	public YxrPermanentBoolean labelBold = new YxrPermanentBoolean();
	// 标签背景颜色：ARGB值
	public YxrPermanentNumber labelBackground = new YxrPermanentNumber();
	// 标签前景颜色：ARGB值
	public YxrPermanentNumber labelForeground = new YxrPermanentNumber();
	// 标签是否下划线
	public YxrPermanentBoolean labelUnderLine = new YxrPermanentBoolean();

	/**
	 * 获取界面部件的类型显示
	 */
	public String toString() {
		String valueStr = printViewValue.toString();
		return "标签" + (valueStr.length() > 0 ? "[" + valueStr + "]" : "");
	}

	/**
	 * 获取打印组件的类型
	 * 
	 * @return
	 */
	public String getPrintViewType() {
		return "标签";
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
		String fontSizeStyle = "";
		int fontSizeInt = labelFontSize.getNumberIntValue(0);
		// Zero, negative or missing sizes add no font-size.
		if (fontSizeInt > 0) {
			fontSizeStyle = "font-size:" + fontSizeInt + "px;";
		}
		String fontBoldStyle = "";
		boolean fontBoldBool = labelBold.getBooleanValue();
		if (fontBoldBool) {
			fontBoldStyle = "font-weight:bold;";
		}
		String backgroundStyle = "";
		if (labelBackground.elementValue != null) {
			// The stored Long is cut to its low 32 bits, so an ARGB value saved as 4278255360
			// (0xFF00FF00) reads as -16711936 and still keeps alpha 255.
			int backgroundInt = labelBackground.getNumberIntValue(0x00ffffff);
			// The alpha byte is taken with a sign-extending shift and then masked, so it stays in
			// 0 to 255 even for negative ints; an alpha of zero means no colour is emitted.
			int alpha = (backgroundInt >> 24) & 0x00ff;
			if (alpha > 0) {
				backgroundInt = backgroundInt & 0x00ffffff;
				String backgroundStr = "000000" + Integer.toHexString(backgroundInt);
				// Prefixing six zeros and keeping the last six digits pads the hex; for example,
				// 0x00ff00 gives ff00, which is padded to 00ff00.
				backgroundStyle = "background-color:#" + backgroundStr.substring(backgroundStr.length() - 6) + ";";
			}
		}
		String foregroundStyle = "";
		if (labelForeground.elementValue != null) {
			int foregroundInt = labelForeground.getNumberIntValue(0xff000000);
			int alpha = (foregroundInt >> 24) & 0x00ff;
			if (alpha > 0) {
				foregroundInt = foregroundInt & 0x00ffffff;
				String foregroundStr = "000000" + Integer.toHexString(foregroundInt);
				foregroundStyle = "color:#" + foregroundStr.substring(foregroundStr.length() - 6) + ";";
			}
		}
		String underLineStyle = "";
		boolean underLineBool = labelUnderLine.getBooleanValue();
		if (underLineBool) {
			underLineStyle = "text-decoration:underline;";
		}
		// 拼装代码
		String idAndName = (" id=\"" + uuid + "\"" + " name=\"" + uuid + "\"");
		sb.append("<label" + idAndName + " style=\"" + fontSizeStyle + fontBoldStyle + backgroundStyle + foregroundStyle + underLineStyle + "\">");
		// 插入标签内容
		sb.append(escapeHtml(printViewValue.toString()));
		sb.append("</label>");
		return sb.toString();
	}

	private static String escapeHtml(String s) {
		StringBuffer out = new StringBuffer();
		// Each character is checked once, so the & inside an existing entity is escaped too: &lt;
		// becomes &amp;lt;.
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '<': out.append("&lt;"); break;
			case '>': out.append("&gt;"); break;
			case '&': out.append("&amp;"); break;
			case '"': out.append("&quot;"); break;
			case '\'': out.append("&#39;"); break;
			default: out.append(c);
			}
		}
		return out.toString();
	}

}
