/*
 * Holds stored settings for an information panel view: a key/text muster for its data, a more-info
 * action with its label text and colour, image name and size lists, two delay values, a combo data
 * list and a current index. It keeps the inherited form-value copy and overrides only the view
 * name and the editor class name.
 */
package com.galvolor.permanent;

public class YxrPermanentViewComponentInformation extends YxrPermanentViewComponent {
	
	public YxrPermanentKeyTxtPntMuster dataMuster		= new YxrPermanentKeyTxtPntMusterInput();
	public YxrPermanentAction moreInfoAction			= new YxrPermanentAction();
	public YxrPermanentString moreInfoText				= new YxrPermanentString("更多");
	public YxrPermanentNumber moreInfoColor				= new YxrPermanentNumber(0xff000000);
	public YxrPermanentList imageNameList				= new YxrPermanentList();
	public YxrPermanentList imageSizeList				= new YxrPermanentList();
	public YxrPermanentNumber changeImageDelay			= new YxrPermanentNumber(100);
	public YxrPermanentNumber scrollTitleDelay			= new YxrPermanentNumber(3000);
	public YxrPermanentList comboDataList				= new YxrPermanentList();
	/**
	 * Starts at 0, and nothing in this class moves it.
	 */
	public YxrPermanentNumber currentMoveIndex			= new YxrPermanentNumber(0);

	public YxrPermanentViewComponentInformation() {
		this.viewName.elementValue = "消息面版";		
	}
	public String getViewEditorClassName() {
		return "com.galvolor.work.swing.editor.view.other.YxrWorkViewEditorComponentInformation";
	}

}
