package com.galvolor.permanent;

import java.util.Map;

/**
 * 格式换行符
 * 
 */
public class YxrPermanentPrintViewWrap extends YxrPermanentPrintView {

	/**
	 * 获取界面部件的类型显示
	 */
	public String toString() {
		return "换行";
	}

	/**
	 * 获取打印组件的类型
	 * 
	 * @return
	 */
	public String getPrintViewType() {
		return "换行";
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
		// Ignores both arguments and always emits a single line break.
		return "<br>";
	}
}
