/*
 * Holds stored settings for a navigation bar: a key/text muster for its items, an image type taken
 * from the two declared codes, a location, stroke, fill and text colours, a rounded-rect flag, and
 * names and sizes for the two order images. The constructor zeroes all four inherited paddings,
 * and form-value handling is inherited.
 */
package com.galvolor.permanent;

public class YxrPermanentViewComponentNevigation extends YxrPermanentViewComponent {

	/**
	 * These are codes for neviImageType, which starts at NEVIGATION_NONE.
	 */
	public final static int NEVIGATION_NONE			= 0;
	public final static int NEVIGATION_ORDER		= 1;

	public YxrPermanentKeyTxtPntMuster dataMuster	= new YxrPermanentKeyTxtPntMusterInput();
	public YxrPermanentNumber neviImageType			= new YxrPermanentNumber( NEVIGATION_NONE );
	/**
	 * Starts at -1 rather than 0.
	 */
	public YxrPermanentNumber neviLocation			= new YxrPermanentNumber(-1);
	public YxrPermanentNumber neviStrokeColor		= new YxrPermanentNumber(0xff3a3a3a);
	public YxrPermanentNumber neviFillColor			= new YxrPermanentNumber(0xffffffff);
	public YxrPermanentBoolean neviIsRadiusRect		= new YxrPermanentBoolean(false);
	public YxrPermanentNumber neviTextColor			= new YxrPermanentNumber(0xff000000);
	public YxrPermanentString neviOrderUpName		= new YxrPermanentString();
	/**
	 * The two order image sizes use YxrPermanentNumber's no-argument default.
	 */
	public YxrPermanentNumber neviOrderUpSize		= new YxrPermanentNumber();
	public YxrPermanentString neviOrderDnName		= new YxrPermanentString();
	public YxrPermanentNumber neviOrderDnSize		= new YxrPermanentNumber();

	public YxrPermanentViewComponentNevigation() {
		this.viewName.elementValue		= "导航条";
		this.paddingLeft.elementValue	= new Long(0);
		this.paddingTop.elementValue	= new Long(0);
		this.paddingRight.elementValue	= new Long(0);
		this.paddingBottom.elementValue	= new Long(0);
	}
	public String getViewEditorClassName() {
		return "com.galvolor.work.swing.editor.view.other.YxrWorkViewEditorComponentNevigation";
	}

}
