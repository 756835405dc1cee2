/*
 * Button component whose viewValue is its label, with separate image and colours for the pressed
 * state.
 */
package com.galvolor.permanent;

import java.util.Map;

/**
 * 可视化按钮设定类
 *
 */
public class YxrPermanentViewComponentButton extends YxrPermanentViewComponent {

	public YxrPermanentString pressImageName = new YxrPermanentString();
	public YxrPermanentNumber pressImageSize = new YxrPermanentNumber();
	public YxrPermanentNumber pressTextColor = new YxrPermanentNumber((long) 0xFFFFFFFF);
	public YxrPermanentNumber pressBackColor = new YxrPermanentNumber((long) 0xFF0066CC);

	public YxrPermanentViewComponentButton() {
		viewName.elementValue = "普通按钮";
		// Assigns a new viewValue object instead of setting the inherited one's content; its text
		// becomes the default button label.
		viewValue = new YxrPermanentString("按钮");

		backgroundColor.elementValue = new Long(0xFFFFFFFF);
		textForeground.elementValue = new Long(0xFF000000);
	}

	/**
	 * Empty override, so form data never changes the button's label.
	 */
	public void setFormViewValue(Map formDataMap) {}

	public String getViewEditorClassName() {
		return "com.galvolor.work.swing.editor.view.component.YxrWorkViewEditorComponentButton";
	}

}
