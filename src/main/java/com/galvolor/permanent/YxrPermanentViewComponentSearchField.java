/*
 * Holds the settings of a search input view: the module data, result key and result text uuids,
 * several lists of search column settings, a where-condition map, a single-selection flag
 * defaulting to true and a page size of 12.
 */
package com.galvolor.permanent;

public class YxrPermanentViewComponentSearchField extends
		YxrPermanentViewComponent {

	{
		viewName.elementValue = "查询输入";
	}

	public YxrPermanentString moduleDataUuid = new YxrPermanentString();
	public YxrPermanentString resultKeyUuid = new YxrPermanentString();
	public YxrPermanentString resultTxtUuid = new YxrPermanentString();
	/**
	 * All six lists start empty, and nothing in this class keeps their lengths equal.
	 */
	public YxrPermanentList searchViewList = new YxrPermanentList();
	public YxrPermanentList searchTitleList = new YxrPermanentList();
	public YxrPermanentList searchResultList = new YxrPermanentList();
	public YxrPermanentList searchWidthList = new YxrPermanentList();
	public YxrPermanentList searchAlignList = new YxrPermanentList();
	public YxrPermanentList searchShowList = new YxrPermanentList();
	public YxrPermanentMap searchWhereMap = new YxrPermanentMap();
	public YxrPermanentBoolean searchSingle = new YxrPermanentBoolean(true);
	public YxrPermanentNumber searchPageSize = new YxrPermanentNumber(12);

	public String getViewEditorClassName() {
		return "com.galvolor.work.swing.editor.view.complex.YxrWorkViewEditorComponentSearchField";
	}
}
