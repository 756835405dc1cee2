/*
 * Serves a fixed list of hand-entered rows. Every call copies all rows into a new page with page
 * number 0, page size -1 and a count equal to the row total, ignoring all three arguments.
 */
package com.galvolor.permanent;

//手动输入的列表数据（各行为YxrPermanentMap）
public class YxrPermanentListDataMusterInput extends YxrPermanentListDataMuster {

	public YxrPermanentList dataMusterList = new YxrPermanentList();//输入的数据列表

	/**
	 * 输入的数据一次全部给出，不分页
	 */
	public YxrPermanentPageData getListDataMuster(YxrPermanentMap perParaMap, YxrPermanentNumber pageNo, YxrPermanentNumber pageSize) {
		YxrPermanentPageData pageData = new YxrPermanentPageData();
		pageData.dataList.elementValue.addAll(this.dataMusterList.elementValue);
		pageData.dataCount.elementValue = new Long(this.dataMusterList.elementValue.size());
		pageData.pageNo.elementValue = new Long(0);
		pageData.pageSize.elementValue = new Long(-1);
		return pageData;
	}
}
