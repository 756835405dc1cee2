/*
 * Holds the settings of a drop-down box. It has a data muster, which defaults to the input kind, a
 * list of key/text/parent items, and a parent value used to fetch data. It also has flags for
 * reloading values on each read and for loading point values, an error message for a missing
 * parent, a border flag, and a text alignment where 0, 1 and 2 mean left, center and right.
 */
package com.galvolor.permanent;

/**
 * 下拉框
 * 
 * @see YxrPermanentViewComponent
 */
public class YxrPermanentViewComponentComboBox extends YxrPermanentViewComponent {

	/** 数据模式 */
	public YxrPermanentKeyTxtPntMuster dataMuster = new YxrPermanentKeyTxtPntMusterInput();

	/** 
	 * 数据信息集合
	 * YxrPermanentKeyTxtPnt[]
	 */
	public YxrPermanentList comboDataList = new YxrPermanentList();

	/** 获取数据的父指值 */
	public YxrPermanentString boxParentValue = new YxrPermanentString();

	/** 是否每次取值都先取一次最新的点值 */
	public YxrPermanentBoolean loadLazy = new YxrPermanentBoolean(false);

	/** 是否加载点值 */
	public YxrPermanentBoolean loadPntVal = new YxrPermanentBoolean(true);
	
	/** 错误时提示信息 */
	public YxrPermanentString lazyErrorMsg = new YxrPermanentString("没有设置父值");

	/** 是否显示下拉框边框 */
	public YxrPermanentBoolean showBoxBorder = new YxrPermanentBoolean(true);

	/** 下拉框文本对齐方式，左对齐--0, 中对齐--1, 右对齐--2 */
	public YxrPermanentNumber boxTextAlign = new YxrPermanentNumber(0);

	/**
	 * 构造方法
	 */
	public YxrPermanentViewComponentComboBox() {
		// The horizontal padding is 8 on each side. The white background literal 0xFFFFFFFF is
		// stored as the Long -1.
		viewName.elementValue = "下拉框";
		paddingLeft.elementValue = new Long(8);
		paddingRight.elementValue = new Long(8);
		backgroundColor.elementValue = new Long(0xFFFFFFFF);
	}
	

	/**
	 * The editor is named by a string, so the compiler does not check that it exists.
	 */
	public String getViewEditorClassName() {
		return "com.galvolor.work.swing.editor.view.component.YxrWorkViewEditorComponentComboBox";
	}


}
