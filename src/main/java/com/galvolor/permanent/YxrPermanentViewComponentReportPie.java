/*
 * Builds sample rows for a pie-chart view and holds the uuid fields and name position setting that
 * tie the chart to module data. getReportPieData adds six maps, one per month label, each keyed
 * UUID, NORTH and WEST, with no CENTER group key. It then sets count and page size to six.
 */
package com.galvolor.permanent;

import java.util.Map;

public class YxrPermanentViewComponentReportPie extends
		YxrPermanentViewComponent {

	{
		viewName.elementValue = "饼状图";
	}

	public YxrPermanentString moduleDataUuid = new YxrPermanentString();
	public YxrPermanentString pieUuidUuid = new YxrPermanentString();
	public YxrPermanentString pieNameUuid = new YxrPermanentString();
	public YxrPermanentString pieValueUuid = new YxrPermanentString();
	public YxrPermanentNumber pieNameLocate = new YxrPermanentNumber(3L);

	public void setFormViewValue(Map formDataMap) {
	}

	public String getViewEditorClassName() {
		return "com.galvolor.work.swing.editor.view.complex.YxrWorkViewEditorComponentReportPie";
	}

	public YxrPermanentPageData getReportPieData() {
		YxrPermanentPageData pageData = new YxrPermanentPageData();
		for (int i = 1; i < 7; i++) {
			YxrPermanentMap dataMap = new YxrPermanentMap();
			dataMap.elementValue.put(new YxrPermanentString("UUID"),
					new YxrPermanentString(YxrPermanentString
							.getPermanentUuid()));
			dataMap.elementValue.put(new YxrPermanentString("NORTH"),
					new YxrPermanentString(i + "月"));
			// Random whole number from 50 to 149, stored as text.
			dataMap.elementValue.put(new YxrPermanentString("WEST"),
					new YxrPermanentString("" + (int) (Math.random() * 100 + 50)));
			pageData.dataList.elementValue.add(dataMap);
		}
		// Set once after the loop, so both are 6.
		pageData.dataCount.elementValue = new Long(
				pageData.dataList.elementValue.size());
		pageData.pageSize.elementValue = new Long(
				pageData.dataList.elementValue.size());
		return pageData;
	}
}
