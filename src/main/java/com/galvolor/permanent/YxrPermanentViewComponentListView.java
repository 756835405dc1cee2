/*
 * Holds stored settings for a list view. These are optional sub-view models for the centre and
 * four edges, pull-down refresh and pull-up load-more toggles with their prompt texts, list format
 * and row gap, and paging state backed by a data muster and a data list. The constructor zeroes
 * all four inherited paddings, and it overrides only the editor class name.
 */
package com.galvolor.permanent;

public class YxrPermanentViewComponentListView extends YxrPermanentViewComponent {
	
	/**
	 * All five region models start null, and nothing here creates them, so readers must allow for
	 * null.
	 */
	public YxrPermanentView centerViewModel	= null;
	public YxrPermanentView eastViewModel	= null;
	public YxrPermanentView northViewModel	= null;
	public YxrPermanentView westViewModel	= null;
	public YxrPermanentView southViewModel	= null;

	public YxrPermanentBoolean downRefreshData		= new YxrPermanentBoolean(true);
	public YxrPermanentString downPressText			= new YxrPermanentString("下拉刷新");
	public YxrPermanentString downReleaseText		= new YxrPermanentString("松开刷新数据");

	public YxrPermanentBoolean upLoadMoreData		= new YxrPermanentBoolean(true);
	public YxrPermanentString upPressText			= new YxrPermanentString("查看更多");
	public YxrPermanentString upReleaseText			= new YxrPermanentString("松开载入更多");

	public YxrPermanentNumber listFormat			= new YxrPermanentNumber(0);
	public YxrPermanentNumber listRowGrap			= new YxrPermanentNumber(6);
	
	public YxrPermanentListDataMuster dataMuseter	= new YxrPermanentListDataMusterInput();
	public YxrPermanentList listDataList			= new YxrPermanentList();
	/**
	 * Paging defaults are page 0, 10 rows per page and a page count of 1; no code in this class
	 * changes them.
	 */
	public YxrPermanentNumber pageNoValue			= new YxrPermanentNumber(0);
	public YxrPermanentNumber pageSizeValue			= new YxrPermanentNumber(10);
	public YxrPermanentNumber pageCountValue		= new YxrPermanentNumber(1);
	/**
	 * Both flags default to true.
	 */
	public YxrPermanentBoolean needAlertWhenNoData	= new YxrPermanentBoolean(true);
	public YxrPermanentBoolean needSaveDataToCache	= new YxrPermanentBoolean(true);
	public YxrPermanentAction loadOverAction		= new YxrPermanentAction();


	public YxrPermanentViewComponentListView() {
		this.viewName.elementValue		= "列表版";
		this.paddingLeft.elementValue	= new Long(0);
		this.paddingTop.elementValue	= new Long(0);
		this.paddingRight.elementValue	= new Long(0);
		this.paddingBottom.elementValue	= new Long(0);
	}
	public String getViewEditorClassName() {		
		return "com.galvolor.work.swing.editor.view.complex.YxrWorkViewEditorComponentListView";
	}

}
