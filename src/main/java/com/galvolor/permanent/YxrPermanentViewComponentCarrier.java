/*
 * Holds the settings of a carrier view that embeds another work form, named by its UUID, inside
 * this one. Form data is ignored.
 */
package com.galvolor.permanent;

import java.util.Map;

/**
 * 承载版
 * 主要用于在模板中嵌入一个模板
 * 
 * @see YxrPermanentViewComponent
 */
public class YxrPermanentViewComponentCarrier extends YxrPermanentViewComponent {

	/**
	 * 工作模板UUID
	 */
	public YxrPermanentString workFormUuid = new YxrPermanentString();

	/**
	 * 构造方法
	 */
	public YxrPermanentViewComponentCarrier() {
		viewName.elementValue = "承载版";
	}

	/**
	 * 设置表单数据值
	 * @param formDataMap 表单数据值集合
	 */
	public void setFormViewValue(Map formDataMap) {

	}

	/**
	 * The editor class is given as a fully qualified name string, not as a type reference.
	 */
	public String getViewEditorClassName() {
		return "com.galvolor.work.swing.editor.view.complex.YxrWorkViewEditorComponentCarrier";
	}

}
