/*
 * Holds a password field's stored alignment, border, allowed-text and length settings, and copies
 * submitted form data into its value. When encoding is on with encodeInfoType 1, the submitted
 * string is decoded through YxrEncodeUtil into UTF-8 text. The constructor sets an empty value, a
 * background colour and padding of 3 on the sides and 5 on the top and bottom.
 */
package com.galvolor.permanent;

import com.galvolor.util.YxrEncodeUtil;

import java.util.Map;

public class YxrPermanentViewComponentPassField extends YxrPermanentViewComponent {
	public YxrPermanentNumber textAlign			= new YxrPermanentNumber(0L);

	public YxrPermanentBoolean showFieldBorder	= new YxrPermanentBoolean(true);
	public YxrPermanentString allowTxt			= new YxrPermanentString();
	/**
	 * Defaults to true; allowTxt starts empty.
	 */
	public YxrPermanentBoolean includeTxt		= new YxrPermanentBoolean(true);
	public YxrPermanentNumber minLength			= new YxrPermanentNumber();
	public YxrPermanentNumber maxLength			= new YxrPermanentNumber();

	public YxrPermanentBoolean encodePassword	= new YxrPermanentBoolean(false);
	public YxrPermanentNumber encodeInfoType	= new YxrPermanentNumber(0);

	public YxrPermanentViewComponentPassField() {
		this.viewName.elementValue = "密码框";
		this.viewValue = new YxrPermanentString();

		this.backgroundColor.elementValue = new Long(0xffffffff);
		this.paddingLeft.elementValue	= new Long(3);
		this.paddingTop.elementValue	= new Long(5);
		this.paddingRight.elementValue	= new Long(3);
		this.paddingBottom.elementValue	= new Long(5);
	}
	/**
	 * Adopts the map's entry for this uuid as viewValue by reference, so the decoding below also
	 * rewrites the object held in formDataMap. A missing entry leaves the value unchanged.
	 */
	public void setFormViewValue(Map formDataMap) {
		YxrPermanentString tmpViewValue = (YxrPermanentString)formDataMap.get( this.uuid );
		if( tmpViewValue != null ) {
			this.viewValue = tmpViewValue;
			// Decoding runs only when both conditions hold. For example, encodePassword true with
			// encodeInfoType 0 keeps the submitted string as is.
			if( this.encodePassword.getBooleanValue() && this.encodeInfoType.getNumberIntValue(0) == 1 ) {
				String valueStr	= this.viewValue.toString();
				byte[] info		= YxrEncodeUtil.decodeBasePlate( valueStr );
				// Any exception here is swallowed, leaving the undecoded string in elementValue.
				try {
					this.viewValue.elementValue = new String( info , "UTF-8" );
				} catch (Exception ex) {
				}
			}
		}
	}
	public String getViewEditorClassName() {
		return "com.galvolor.work.swing.editor.view.component.YxrWorkViewEditorComponentPass";
	}

}
