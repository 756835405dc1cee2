/*
 * Multi-line text view settings: the initializer sets an empty string value, a background color
 * and padding of 3 left and right, 5 top and bottom; the border shows by default.
 */
package com.galvolor.permanent;

public class YxrPermanentViewComponentTextArea extends YxrPermanentViewComponent {

	{
		viewName.elementValue = "文本域";
		viewValue = new YxrPermanentString();
		backgroundColor.elementValue = new Long(0xFFFFFFFF);
		paddingLeft.elementValue = new Long(3);
		paddingTop.elementValue = new Long(5);
		paddingRight.elementValue = new Long(3);
		paddingBottom.elementValue = new Long(5);
	}

	public YxrPermanentBoolean showAreaBorder = new YxrPermanentBoolean(true);

	public String getViewEditorClassName() {
		return "com.galvolor.work.swing.editor.view.component.YxrWorkViewEditorComponentArea";
	}
}
