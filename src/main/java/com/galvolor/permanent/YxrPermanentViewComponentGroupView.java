/*
 * Holds the settings of a grouped selection panel: single or multiple selection, vertical or
 * horizontal order, and a data muster that defaults to the input kind.
 */
package com.galvolor.permanent;

/**
 * 组合面版
 * 
 * @see YxrPermanentViewComponent
 */
public class YxrPermanentViewComponentGroupView extends
		YxrPermanentViewComponent {

	/** 是否是单选 */
	public YxrPermanentBoolean isSingleSelect = new YxrPermanentBoolean(true);

	/** 是否垂直排列 */
	public YxrPermanentBoolean orderVertical = new YxrPermanentBoolean(true);
	
	/** 数据模式 */
	public YxrPermanentKeyTxtPntMuster groupDataMuster = new YxrPermanentKeyTxtPntMusterInput();
	
	/**
	 * 构造方法
	 */
	public YxrPermanentViewComponentGroupView() {
		// The display name is set here, while the other settings keep their field defaults.
		viewName.elementValue = "多选面版";
	}
	

	/**
	 * The editor class is named as a string.
	 */
	public String getViewEditorClassName() {
		return "com.galvolor.work.swing.editor.view.other.YxrWorkViewEditorComponentGroupView";
	}


}
