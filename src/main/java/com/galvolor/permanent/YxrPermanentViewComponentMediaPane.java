/*
 * Holds stored settings for a media pane: prepare, complete and error actions plus a preview image
 * string. The constructor zeroes all four inherited paddings, and form data is ignored.
 */
package com.galvolor.permanent;

import java.util.Map;

public class YxrPermanentViewComponentMediaPane extends YxrPermanentViewComponent {
	
	public YxrPermanentAction onPrepareAction	= new YxrPermanentAction();
	public YxrPermanentAction onCompleteAction	= new YxrPermanentAction();
	public YxrPermanentAction onErrorAction		= new YxrPermanentAction();
	public YxrPermanentString videoPrevImage	= new YxrPermanentString();
	
	public YxrPermanentViewComponentMediaPane() {
		this.viewName.elementValue		= "媒体面版";
		this.paddingLeft.elementValue	= new Long(0);
		this.paddingTop.elementValue	= new Long(0);
		this.paddingRight.elementValue	= new Long(0);
		this.paddingBottom.elementValue	= new Long(0);
	}
	/**
	 * Returns at once, so formDataMap never changes this pane's value.
	 */
	public void setFormViewValue(Map formDataMap) {
		return;
	}
	public String getViewEditorClassName() {		
		return "com.galvolor.work.swing.editor.view.other.YxrWorkViewEditorComponentMediaPane";
	}

}
