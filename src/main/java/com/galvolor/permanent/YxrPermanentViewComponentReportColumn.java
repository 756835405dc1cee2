/*
 * Holds a column chart view's stored uuid settings for its module data, group, uuid, name and
 * value columns. It builds chart data in memory through getReportColumnData. Form data is ignored,
 * and the editor class is named by string.
 */
package com.galvolor.permanent;

import java.util.Map;

public class YxrPermanentViewComponentReportColumn extends YxrPermanentViewComponent {
	
	public YxrPermanentString moduleDataUuid		= new YxrPermanentString();
	public YxrPermanentString columnGroupUuid		= new YxrPermanentString();
	public YxrPermanentString columnUuidUuid		= new YxrPermanentString();
	public YxrPermanentString columnNameUuid		= new YxrPermanentString();
	public YxrPermanentString columnValueUuid		= new YxrPermanentString();
	
	public YxrPermanentViewComponentReportColumn() {
		this.viewName.elementValue		= "柱状图";
	}

	/**
	 * Returns at once, so the chart's value never comes from formDataMap.
	 */
	public void setFormViewValue(Map formDataMap) {
		return;
	}
	public String getViewEditorClassName() {		
		return "com.galvolor.work.swing.editor.view.complex.YxrWorkViewEditorComponentReportColumn";
	}
	/**
	 * Builds 12 × 3 = 36 rows, one for each of the months 1 to 12 and each of the three group
	 * names. Each row is a map holding a fresh UUID, the group name under CENTER, and under NORTH
	 * the number i with a fixed suffix. Under WEST it holds a random integer from 50 to 149, since
	 * Math.random() lies in [0, 1).
	 */
	public YxrPermanentPageData getReportColumnData() {
		YxrPermanentPageData pageData = new YxrPermanentPageData();
		String[] groupName = {"大米" , "小麦" , "黄豆"};
		for(int i = 1 ; i < 13 ; i++) {
			for(int j = 0 ; j < groupName.length ; j++) {
				YxrPermanentMap dataMap = new YxrPermanentMap();
				dataMap.elementValue.put(new YxrPermanentString("UUID") , new YxrPermanentString(YxrPermanentString.getPermanentUuid()));
				dataMap.elementValue.put(new YxrPermanentString("CENTER") , new YxrPermanentString(groupName[j]));
				dataMap.elementValue.put(new YxrPermanentString("NORTH") , new YxrPermanentString( i + "月" ));
				dataMap.elementValue.put(new YxrPermanentString("WEST") , new YxrPermanentString( (int)(50 + Math.random() * 100) +"" ));
				
				pageData.dataList.elementValue.add(dataMap);
			}

			// This runs after every month, so the last pass sets both dataCount and pageSize to
			// 36.
			pageData.dataCount.elementValue	= new Long( pageData.dataList.elementValue.size());
			pageData.pageSize.elementValue	= new Long( pageData.dataList.elementValue.size());
		}
		
		return pageData;
	}
}
