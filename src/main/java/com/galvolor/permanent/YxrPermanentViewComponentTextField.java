/*
 * Single-line input view settings: the initializer sets an empty string value, a background color
 * and padding of 3 left and right, 5 top and bottom. The fields hold alignment, border,
 * allowed-text and length limits.
 */
package com.galvolor.permanent;

public class YxrPermanentViewComponentTextField extends
		YxrPermanentViewComponent {

	{
		viewName.elementValue = "输入框";
		viewValue = new YxrPermanentString();
		backgroundColor.elementValue = new Long(0xFFFFFFFF);
		paddingLeft.elementValue = new Long(3);
		paddingTop.elementValue = new Long(5);
		paddingRight.elementValue = new Long(3);
		paddingBottom.elementValue = new Long(5);
	}

	public YxrPermanentNumber textAlign = new YxrPermanentNumber(0);
	public YxrPermanentBoolean showFieldBorder = new YxrPermanentBoolean(true);
	/**
	 * allowTxt starts empty, with includeTxt defaulting to true.
	 */
	public YxrPermanentString allowTxt = new YxrPermanentString();
	public YxrPermanentBoolean includeTxt = new YxrPermanentBoolean(true);
	public YxrPermanentNumber minLength = new YxrPermanentNumber();
	public YxrPermanentNumber maxLength = new YxrPermanentNumber();

	public String getViewEditorClassName() {
		return "com.galvolor.work.swing.editor.view.component.YxrWorkViewEditorComponentText";
	}
}
