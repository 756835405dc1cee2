/*
 * Holds the stored settings of an image-and-text view component as wrapper fields with defaults: a
 * result muster, result text, a merge flag, text alignment, icon height and a row-base flag. Its
 * form-value override drops submitted data, and it names its Swing editor class by a fully
 * qualified string.
 */
package com.galvolor.permanent;

import java.util.Map;

public class YxrPermanentViewComponentImageText extends YxrPermanentViewComponent {

	public YxrPermanentResultMuster resultMuster	= new YxrPermanentResultMusterInput();
	public YxrPermanentString resultText			= new YxrPermanentString();
	public YxrPermanentBoolean mergeImageText		= new YxrPermanentBoolean(false);

	public YxrPermanentNumber textAlignImage		= new YxrPermanentNumber(2);
	public YxrPermanentDouble imageIconHeight		= new YxrPermanentDouble();
	public YxrPermanentBoolean heightIsRowBase		= new YxrPermanentBoolean(false);

	public YxrPermanentViewComponentImageText() {
		this.viewName.elementValue = "图文版";		
	}
	/**
	 * Returns at once, so an entry in formDataMap for this view never reaches viewValue.
	 */
	public void setFormViewValue(Map formDataMap) {
		return;
	}
	public String getViewEditorClassName() {		
		return "com.galvolor.work.swing.editor.view.complex.YxrWorkViewEditorComponentImageText";
	}

}
