/*
 * Slider view settings: a 0 to 100 range, prefix and suffix text, and a show-value flag.
 */
package com.galvolor.permanent;

public class YxrPermanentViewComponentSeekBar extends YxrPermanentViewComponent {

	{
		viewName.elementValue = "滑动条";
	}

	public YxrPermanentNumber barMinValue = new YxrPermanentNumber(0);
	public YxrPermanentNumber barMaxValue = new YxrPermanentNumber(100);
	public YxrPermanentString prefixText = new YxrPermanentString();
	public YxrPermanentString suffixText = new YxrPermanentString();
	public YxrPermanentBoolean barShowValue = new YxrPermanentBoolean(false);

	public YxrPermanentViewComponentSeekBar() {
		// Runs after all initializers, so this "50" replaces any inherited viewValue; it is stored
		// as text and lies midway in the default range.
		viewValue = new YxrPermanentString("50");
	}

	public String getViewEditorClassName() {
		return "com.galvolor.work.swing.editor.view.component.YxrWorkViewEditorComponentSeekBar";
	}
}
