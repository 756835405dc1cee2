/*
 * Holds the settings of an on/off switch view: a show type, background and text color numbers for
 * each state, slide and border colors, the labels ON and OFF, and the value stored for each state.
 */
package com.galvolor.permanent;

public class YxrPermanentViewComponentSwitcher extends YxrPermanentViewComponent {

	{
		viewName.elementValue = "开关切换";
	}

	public YxrPermanentNumber switcherShowType = new YxrPermanentNumber(0);
	public YxrPermanentNumber switcherSelectedBackColor = new YxrPermanentNumber(
			0xFF2F952F);
	public YxrPermanentString switcherSelectedText = new YxrPermanentString(
			"ON");
	public YxrPermanentNumber switcherSelectedTextColor = new YxrPermanentNumber(
			0xFFFFFFFF);
	public YxrPermanentNumber switcherUnselectBackColor = new YxrPermanentNumber(
			0xFFEDEDED);
	public YxrPermanentString switcherUnselectText = new YxrPermanentString(
			"OFF");
	public YxrPermanentNumber switcherUnselectTextColor = new YxrPermanentNumber(
			0xFF333333);
	public YxrPermanentNumber switcherSlideColor = new YxrPermanentNumber(
			0xFFFFFFFF);
	public YxrPermanentNumber switcherBorderColor = new YxrPermanentNumber(
			0xFFCCCCCC);
	/**
	 * The state values are text, "1" for selected and "0" for unselected, and switcherIsSelect
	 * below starts false.
	 */
	public YxrPermanentString switcherSelectedValue = new YxrPermanentString(
			"1");
	public YxrPermanentString switcherUnselectValue = new YxrPermanentString(
			"0");
	public YxrPermanentBoolean switcherIsSelect = new YxrPermanentBoolean(false);

	public String getViewEditorClassName() {
		return "com.galvolor.work.swing.editor.view.other.YxrWorkViewEditorComponentSwitcher";
	}
}
