/*
 * Holds the settings of a gesture-password grid: a 3-by-3 size by default, colors for the line,
 * dots and fill, and the grid's alignment, where 1, 2 and 3 mean left, center and right.
 */
package com.galvolor.permanent;

/**
 * 手势密码
 * 
 * @see YxrPermanentViewComponent
 */
public class YxrPermanentViewComponentGuesturePwd extends
		YxrPermanentViewComponent {
	/** 手势行数,默认为3行 */
	public YxrPermanentNumber guestureRowCount = new YxrPermanentNumber(
			Long.parseLong(3 + ""));

	/** 手势列数,默认为3列 */
	public YxrPermanentNumber guestureColCount = new YxrPermanentNumber(
			Long.parseLong(3 + ""));

	/** 手势的拉线颜色 */
	public YxrPermanentNumber guestureArcColor = new YxrPermanentNumber(
			new Long(0xFF000000));

	/** 手势的点颜色 */
	public YxrPermanentNumber guestureDocColor = new YxrPermanentNumber(
			new Long(0xFF000000));
	
	/** 手势的点阵的填充颜色 */
	public YxrPermanentNumber guestureFillColor = new YxrPermanentNumber(
			new Long(0xFFFFFFFF));

	/** 手势密码点阵的位置，左--1，中--2，右--3 */
	public YxrPermanentNumber guestureAlignInt = new YxrPermanentNumber(
			new Long(1));
	
	/**
	 * 构造方法
	 */
	public YxrPermanentViewComponentGuesturePwd() {
		// The grid sizes come from Long.parseLong(3 + ""), which is 3. The int color literals
		// 0xFF000000 and 0xFFFFFFFF are negative ints, so they are stored as negative Longs.
		viewName.elementValue = "手势密码";
	}

	/**
	 * The editor class is given by name.
	 */
	public String getViewEditorClassName() {
		return "com.galvolor.work.swing.editor.view.other.YxrWorkViewEditorComponentGuesturePwd";
	}

	

}
