/*
 * Holds a radio button's text, value, selected flag and the uuids of its group. On form input, it
 * takes the first value found under any group uuid and copies that value to every member's key.
 * This keeps the whole group on one choice.
 */
package com.galvolor.permanent;

import java.util.Map;

public class YxrPermanentViewComponentRadio extends YxrPermanentViewComponent {
	
	public YxrPermanentString radioText		= new YxrPermanentString("单选按钮");
	public YxrPermanentString radioValue	= new YxrPermanentString();
	public YxrPermanentBoolean radioIsSelect= new YxrPermanentBoolean(false);

	/**
	 * Holds YxrPermanentString uuids, which are used as keys into formDataMap.
	 */
	public YxrPermanentList radioGroup		= new YxrPermanentList();
	
	public YxrPermanentViewComponentRadio() {
		this.viewName.elementValue		= "单选按钮";
	}

	/**
	 * Scans the group in order and stops at the first non-null entry. Only a non-empty value is
	 * applied: it becomes viewValue and is put under every group uuid. For example, group [a, b]
	 * with the map {b: "x"} sets viewValue to "x" and adds a → "x". An empty group leaves the map
	 * and the value untouched.
	 */
	public void setFormViewValue(Map formDataMap) {
		YxrPermanentString radioGroupValue	= null;
		int i;
		if( this.radioGroup.elementValue.size() > 0 ) {
			for(i = 0; i < this.radioGroup.elementValue.size(); i++) {
				YxrPermanentString radioViewUuid = (YxrPermanentString)this.radioGroup.elementValue.get(i);
				radioGroupValue = (YxrPermanentString)formDataMap.get( radioViewUuid );
				if( radioGroupValue != null ) {
					break;
				}
			}
		}

		if( radioGroupValue != null && radioGroupValue.toString().length() > 0 ) {
			this.viewValue = radioGroupValue;
			for(i = 0; i < this.radioGroup.elementValue.size(); i++) {
				YxrPermanentString radioViewUuid = (YxrPermanentString)this.radioGroup.elementValue.get(i);
				formDataMap.put( radioViewUuid , radioGroupValue);
			}
		}

		return;
	}
	public String getViewEditorClassName() {		
		return "com.galvolor.work.swing.editor.view.component.YxrWorkViewEditorComponentRadio";
	}

}
