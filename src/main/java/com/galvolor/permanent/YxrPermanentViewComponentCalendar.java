/*
 * Holds the persisted settings of a calendar panel: the year range and the current year and month,
 * whether the user may change them, the data module it shows, the result IDs filled on a click,
 * and two click actions. The constructor overwrites inherited defaults on the base view component.
 * The setFormViewValue override is empty, so form data leaves this panel's state unchanged.
 */
package com.galvolor.permanent;

import java.util.Map;

/**
 * 日历日程版
 * 
 * @see YxrPermanentViewComponent
 */
public class YxrPermanentViewComponentCalendar extends
		YxrPermanentViewComponent {

	/** 是否允许调整年月 */
	public YxrPermanentBoolean canAdjustDate = new YxrPermanentBoolean(true);

	/** 最小的年份选项 */
	public YxrPermanentNumber minYearSelect = new YxrPermanentNumber();

	/** 最大的年份选项 */
	public YxrPermanentNumber maxYearSelect = new YxrPermanentNumber();

	/** 当前的年份选项 */
	public YxrPermanentNumber curYearSelect = new YxrPermanentNumber();

	/** 当前的月份选项 */
	public YxrPermanentNumber curMonthSelect = new YxrPermanentNumber();

	/** 显示数据所需的数据模块 */
	public YxrPermanentString moduleDataUuid = new YxrPermanentString();

	/** 点击返回的日期ID */
	public YxrPermanentString dateResultUuid = new YxrPermanentString();

	/** 点击返回的值ID(最好是整形) */
	public YxrPermanentString valueResultUuid = new YxrPermanentString();

	/** 点击返回的文字ID */
	public YxrPermanentString textResultUuid = new YxrPermanentString();

	/** 点击日期时触发的动作 */
	public YxrPermanentAction clickOnDate = new YxrPermanentAction();

	/** 点击记录时触发的动作 */
	public YxrPermanentAction clickOnRecord = new YxrPermanentAction();

	/**
	 * 构造方法
	 */
	public YxrPermanentViewComponentCalendar() {
		// All four paddings are zeroed, so the calendar fills its whole area instead of using the
		// base component's padding.
		viewName.elementValue = "日历面版";
		paddingLeft.elementValue = new Long(0);
		paddingTop.elementValue = new Long(0);
		paddingRight.elementValue = new Long(0);
		paddingBottom.elementValue = new Long(0);
		// The two actions get separate names so that an editor can tell the date click apart from
		// the record click.
		clickOnDate.actionName.elementValue = "点击日期动作";
		clickOnRecord.actionName.elementValue = "点击数据动作";
	}

	/**
	 * 设置表单数据值
	 * 
	 * @param formDataMap
	 *            表单数据值集合
	 */
	public void setFormViewValue(Map formDataMap) {

	}

	/**
	 * The editor class is named only as a string, so the compiler does not catch a renamed or
	 * moved editor class.
	 */
	public String getViewEditorClassName() {
		return "com.galvolor.work.swing.editor.view.complex.YxrWorkViewEditorComponentCalendarPane";
	}
}
