/*
 * A date picker. setFormViewValue reads this component's entry in the form map as epoch
 * milliseconds and formats it with showDateFormat, which defaults to "yyyy-MM-dd", into viewValue.
 */
package com.galvolor.permanent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * 日期选择
 * 
 * @see YxrPermanentViewComponent
 */
public class YxrPermanentViewComponentDateField extends
		YxrPermanentViewComponent {

	/** 显示日期的格式 */
	public YxrPermanentString showDateFormat = new YxrPermanentString(
			"yyyy-MM-dd");
	
	/** 值是否是今天 */
	public YxrPermanentBoolean valueIsToday = new YxrPermanentBoolean(true);
	
	/**
	 * 构造方法
	 */
	public YxrPermanentViewComponentDateField() {
		viewName.elementValue = "日期选择";
		backgroundColor.elementValue = new Long(0xFFFFFFFF);
	}
	
	/**
	 * 设置表单数据值
	 * 
	 * @param formDataMap
	 *            表单数据值集合
	 */
	public void setFormViewValue(Map formDataMap) {
		// A missing entry leaves viewValue unchanged.
		AYxrPermanentObject tmpViewValue = (AYxrPermanentObject) formDataMap
			.get(uuid);
		if (tmpViewValue != null) {
			try {
				// Example: "0" formats to 1970-01-01 when the JVM's default zone is UTC. The
				// result depends on the default time zone.
				long dateValue = Long.parseLong(tmpViewValue + "");
				SimpleDateFormat dateFormat = new SimpleDateFormat(
						showDateFormat.toString());
				// A non-numeric value or an invalid pattern throws inside the try, and the
				// exception is ignored, so viewValue keeps its previous value.
				viewValue = new YxrPermanentString(dateFormat.format(new Date(dateValue)));
			} catch (Exception e) {

			}
		}
	}
	
	public String getViewEditorClassName() {
		return "com.galvolor.work.swing.editor.view.other.YxrWorkViewEditorComponentDateField";
	}
	
}
