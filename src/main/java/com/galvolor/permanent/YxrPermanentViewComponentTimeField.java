/*
 * Time picker view settings: a background color, a display pattern of HH:mm:ss and the valueIsNow
 * flag, true by default; form data passed in is ignored.
 */
package com.galvolor.permanent;

import java.util.Map;

public class YxrPermanentViewComponentTimeField extends
		YxrPermanentViewComponent {

	{
		viewName.elementValue = "时间选择";
		backgroundColor.elementValue = new Long(0xFFFFFFFF);
	}

	public YxrPermanentString showTimeFormat = new YxrPermanentString(
			"HH:mm:ss");
	public YxrPermanentBoolean valueIsNow = new YxrPermanentBoolean(true);

	public void setFormViewValue(Map formDataMap) {
	}

	public String getViewEditorClassName() {
		return "com.galvolor.work.swing.editor.view.other.YxrWorkViewEditorComponentTimeField";
	}
}
