/*
 * Abstract base for print layout components. Each component carries a value and an alignment and
 * renders itself to HTML through getPrintHtmlString.
 */
package com.galvolor.permanent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class YxrPermanentPrintView extends YxrPermanentPlate {  

	/* 打印组件的值 */
	public YxrPermanentString printViewValue = new YxrPermanentString();
	/* 打印组件对齐方式 1表示居左，2表示居中显示，3表示居右显示 */
	public YxrPermanentNumber printAlignment = new YxrPermanentNumber();

	public String toString() {
		return "格式组件";
	}

	/**
	 * 获取打印组件的类型
	 * 
	 * @return
	 */
	public String getPrintViewType() {
		return "格式组件";
	}

	/**
	 * 获取支持的打印组件对象
	 * 
	 * @return
	 */
	public static List getSupportViewList() {
		// Each call builds fresh instances, so every returned component gets its own new uuid from
		// the YxrPermanentPlate constructor.
		List printViewList = new ArrayList();
		printViewList.add(new YxrPermanentPrintViewLabel());
		printViewList.add(new YxrPermanentPrintViewField());
		printViewList.add(new YxrPermanentPrintViewComboBox());
		printViewList.add(new YxrPermanentPrintViewWrap());
		return printViewList;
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
	public abstract String getPrintHtmlString(boolean isPreview, Map paraMap);
}
