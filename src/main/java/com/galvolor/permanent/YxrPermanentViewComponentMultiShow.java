/*
 * Holds stored settings for a multi-state view whose viewShowType picks among the int codes
 * declared at the top. Field groups cover plain text alignment, percent bars, countdown number and
 * clock image, and style alignment. setFormViewValue replaces the view value by reference from
 * submitted form data.
 */
package com.galvolor.permanent;

import java.util.Map;

public class YxrPermanentViewComponentMultiShow extends YxrPermanentViewComponent {

	/**
	 * These are codes for viewShowType; the field starts at MULTI_SHOW_NONE, which is 0.
	 */
	public final static int MULTI_SHOW_NONE				= 0;
	public final static int MULTI_SHOW_PERCENTER		= 1;
	public final static int MULTI_TIME_COUNTDOWN		= 2;
	public final static int MULTI_SHOW_STYLE			= 3;

	public YxrPermanentNumber viewShowType			= new YxrPermanentNumber(0);
	public YxrPermanentNumber noneTextAlign			= new YxrPermanentNumber(1);
	public YxrPermanentNumber percentBackColor		= new YxrPermanentNumber(0xffcccccc);
	public YxrPermanentList percentValueList		= new YxrPermanentList();
	public YxrPermanentList percentColorList		= new YxrPermanentList();
	/**
	 * Defaults to false; the percent text alignment below defaults to 2.
	 */
	public YxrPermanentBoolean percentGradient		= new YxrPermanentBoolean(false);
	public YxrPermanentNumber percentTextAlign		= new YxrPermanentNumber(2);
	public YxrPermanentNumber countdownNumberColor	= new YxrPermanentNumber(0xff000000);
	public YxrPermanentNumber countdownNumberSize	= new YxrPermanentNumber(0);
	public YxrPermanentString countdownClockImage	= new YxrPermanentString();
	public YxrPermanentNumber countdownClockSize	= new YxrPermanentNumber(0);
	public YxrPermanentNumber styleHorAlign			= new YxrPermanentNumber(1);
	public YxrPermanentNumber styleVerAlign			= new YxrPermanentNumber(1);
	
	public YxrPermanentViewComponentMultiShow() {
		this.viewName.elementValue		= "多态组件";
	}
	/**
	 * Looks up this view's uuid and adopts that object as viewValue; a missing entry keeps the
	 * current value. The entry must be a YxrPermanentString, or the cast throws
	 * ClassCastException.
	 */
	public void setFormViewValue(Map formDataMap) {
		YxrPermanentString tmpViewValue	= (YxrPermanentString)formDataMap.get( this.uuid );
		if( tmpViewValue != null ) {
			this.viewValue = tmpViewValue;
		}
	}
	public String getViewEditorClassName() {		
		return "com.galvolor.work.swing.editor.view.other.YxrWorkViewEditorComponentMultiShow";
	}

}
