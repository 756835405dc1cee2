/*
 * Holds a label view's stored alignment, line, border and corner settings, and adds two
 * behaviours. Form data reaches the label only while txtLockChange is false. changeLabelText
 * reformats raw text by a one-letter command and a pattern held in txtShowFormat. The lock
 * defaults to true, so a new label keeps its own text until it is unlocked.
 */
package com.galvolor.permanent;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class YxrPermanentViewComponentLabel extends YxrPermanentViewComponent {
	
	public YxrPermanentNumber labelHorAlign 		= new YxrPermanentNumber(1);
	public YxrPermanentNumber labelVerAlign 		= new YxrPermanentNumber(1);
	public YxrPermanentNumber labelTxtRow			= new YxrPermanentNumber(0);
	public YxrPermanentNumber txtLineSpace			= new YxrPermanentNumber(8);
	public YxrPermanentString txtShowFormat			= new YxrPermanentString();
	/**
	 * Defaults to true, which makes setFormViewValue skip every form update.
	 */
	public YxrPermanentBoolean txtLockChange		= new YxrPermanentBoolean(true);
	public YxrPermanentBoolean allowSubmitValue		= new YxrPermanentBoolean(false);

	public YxrPermanentBoolean showLabelBorder		= new YxrPermanentBoolean(false);
	public YxrPermanentNumber borderStrokeColor		= new YxrPermanentNumber(0xff888888);
	public YxrPermanentNumber borderFillColor		= new YxrPermanentNumber(0xffffffff);
	public YxrPermanentBoolean westNorthRadius		= new YxrPermanentBoolean(true);
	public YxrPermanentBoolean eastNorthRadius		= new YxrPermanentBoolean(true);
	public YxrPermanentBoolean westSouthRadius		= new YxrPermanentBoolean(true);
	public YxrPermanentBoolean eastSouthRadius		= new YxrPermanentBoolean(true);
	public YxrPermanentNumber labelBorderRadius		= new YxrPermanentNumber();
	public YxrPermanentBoolean limitMinRowHeight	= new YxrPermanentBoolean(true);

	public YxrPermanentViewComponentLabel() {
		this.viewName.elementValue = "标签";		
		this.viewValue = new YxrPermanentString("标签");
	}
	public String toString() {
		return this.viewName.toString();
	}
	/**
	 * Passes to the inherited copy only when the lock flag is false; otherwise formDataMap is left
	 * unread.
	 */
	public void setFormViewValue(Map formDataMap) {
		this.txtLockChange.getBooleanValue();
		if( !this.txtLockChange.getBooleanValue() ) {
			super.setFormViewValue(formDataMap);
		}
	}
	public String getViewEditorClassName() {		
		return "com.galvolor.work.swing.editor.view.component.YxrWorkViewEditorComponentLabel";
	}

	/**
	 * Reads txtShowFormat as a command letter followed by a pattern. 'D' treats the text as
	 * milliseconds since the epoch for SimpleDateFormat, and 'N' treats it as a number for
	 * DecimalFormat. For example, the format "N0.00" turns "3.14159" into "3.14". Any other letter
	 * returns the text unchanged.
	 */
	public String changeLabelText(String labelTxt){
		String formatStr	= this.txtShowFormat.toString();
		// Both length checks are needed: charAt(0) needs a non-empty format, and blank text is
		// returned as is.
		if(labelTxt.length() > 0 && formatStr.length() > 0) {
			char cmdChar	= formatStr.charAt(0);
			String formatTxt= formatStr.substring(1);
			if(cmdChar == 'D') {					
				try {
					// A parse or pattern failure is swallowed in either branch, leaving labelTxt
					// as passed in.
					long dateLng	= Long.parseLong(labelTxt);
					SimpleDateFormat dateFormat = new SimpleDateFormat(formatTxt);
					labelTxt 		= dateFormat.format(new Date(dateLng));
				} catch (Exception ex) {
				}						
			} else if(cmdChar == 'N') {
				try {
					double numbDbl	= Double.parseDouble(labelTxt);
					DecimalFormat numbFormat = new DecimalFormat(formatTxt);
					labelTxt		= numbFormat.format(numbDbl);
				} catch (Exception ex) {
				}						
			}
		}
		return labelTxt;
	}
}
