/*
 * Builds sample chart rows for a line-chart view and holds the uuid fields that tie the chart to
 * its module data. getReportLineData makes one map per month and group, keyed UUID, CENTER, NORTH
 * and WEST. It wraps them in a YxrPermanentPageData whose count and page size equal the row total.
 */
package com.galvolor.permanent;

import java.util.Map;

public class YxrPermanentViewComponentReportLine extends YxrPermanentViewComponent {

	{
		viewName.elementValue = "曲线图";
	}

	public YxrPermanentString moduleDataUuid = new YxrPermanentString();
	public YxrPermanentString lineUuidUuid = new YxrPermanentString();
	public YxrPermanentString lineGroupUuid = new YxrPermanentString();
	public YxrPermanentString lineNameUuid = new YxrPermanentString();
	public YxrPermanentString lineValueUuid = new YxrPermanentString();

	/**
	 * Empty body: the form data passed in never changes this view.
	 */
	public void setFormViewValue(Map formDataMap) {
	}

	public String getViewEditorClassName() {
		return "com.galvolor.work.swing.editor.view.complex.YxrWorkViewEditorComponentReportLine";
	}

	public YxrPermanentPageData getReportLineData() {
		YxrPermanentPageData pageData = new YxrPermanentPageData();
		String[] groupName = new String[] { "大米", "小麦", "黄豆" };
		// Twelve month labels times three group names gives 36 rows.
		for (int i = 1; i < 13; i++) {
			for (int j = 0; j < groupName.length; j++) {
				YxrPermanentMap dataMap = new YxrPermanentMap();
				dataMap.elementValue.put(new YxrPermanentString("UUID"),
						new YxrPermanentString(YxrPermanentString
								.getPermanentUuid()));
				dataMap.elementValue.put(new YxrPermanentString("CENTER"),
						new YxrPermanentString(groupName[j]));
				dataMap.elementValue.put(new YxrPermanentString("NORTH"),
						new YxrPermanentString(i + "月"));
				// Math.random() is in [0,1), so the value runs from 50 to 149; for example 0.734
				// gives 73.4 + 50 = 123.4, stored as "123".
				dataMap.elementValue.put(new YxrPermanentString("WEST"),
						new YxrPermanentString(""
								+ (int) (Math.random() * 100 + 50)));
				pageData.dataList.elementValue.add(dataMap);
			}
			// Rewritten after every month, so both values end at 36 once the last month is done.
			pageData.dataCount.elementValue = new Long(
					pageData.dataList.elementValue.size());
			pageData.pageSize.elementValue = new Long(
					pageData.dataList.elementValue.size());
		}
		return pageData;
	}
}
