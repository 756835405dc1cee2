/*
 * Holds the settings of a table view: column header lists, a row data key, header colors, row
 * actions, module data paging and row and line sizing. Its initializer zeroes all four paddings,
 * replacing whatever the parent set, since instance initializers run after the superclass is
 * built.
 */
package com.galvolor.permanent;

public class YxrPermanentViewComponentTable extends YxrPermanentViewComponent {

	{
		viewName.elementValue = "表格面版";
		paddingLeft.elementValue = new Long(0);
		paddingTop.elementValue = new Long(0);
		paddingRight.elementValue = new Long(0);
		paddingBottom.elementValue = new Long(0);
	}

	/**
	 * The six column lists start empty; nothing here keeps them the same length.
	 */
	public YxrPermanentList headNameList = new YxrPermanentList();
	public YxrPermanentList headSizeList = new YxrPermanentList();
	public YxrPermanentList headCellList = new YxrPermanentList();
	public YxrPermanentList headAlignList = new YxrPermanentList();
	public YxrPermanentList headShowList = new YxrPermanentList();
	public YxrPermanentList textColorList = new YxrPermanentList();
	public YxrPermanentKeyText rowDataUuid = new YxrPermanentKeyText();

	public YxrPermanentNumber headBackColor = new YxrPermanentNumber(0xFFCCCCCC);
	public YxrPermanentNumber headTextColor = new YxrPermanentNumber(0xFF000000);

	public YxrPermanentList actDoneList = new YxrPermanentList();
	public YxrPermanentNumber actAccord = new YxrPermanentNumber(0);
	public YxrPermanentString moduleDataUuid = new YxrPermanentString();
	/**
	 * Paging defaults: page number 0, ten rows per page, one page in total.
	 */
	public YxrPermanentNumber dataPageNo = new YxrPermanentNumber(0);
	public YxrPermanentNumber dataPageSize = new YxrPermanentNumber(10);
	public YxrPermanentNumber dataPageCount = new YxrPermanentNumber(1);
	public YxrPermanentString tableActionName = new YxrPermanentString("操作");
	public YxrPermanentAction afterLoadDataAction = new YxrPermanentAction();

	/**
	 * Row, head and body sizes are doubles that default to 1, and the line between rows is off by
	 * default.
	 */
	public YxrPermanentDouble tableRowHegihtRate = new YxrPermanentDouble(1);
	public YxrPermanentBoolean showLineBetween = new YxrPermanentBoolean(false);
	public YxrPermanentNumber showLineColor = new YxrPermanentNumber(0xFFCCCCCC);
	public YxrPermanentDouble tableHeadHeight = new YxrPermanentDouble(1);
	public YxrPermanentDouble tableBodyHeight = new YxrPermanentDouble(1);

	public String getViewEditorClassName() {
		return "com.galvolor.work.swing.editor.view.complex.YxrWorkViewEditorComponentTablePane";
	}
}
