/*
 * Holds a menu bar view's stored upper menu list, lower item list, item colours and a carrier
 * uuid. It keeps the inherited form-value behaviour and overrides only the view name and the
 * editor class.
 */
package com.galvolor.permanent;

public class YxrPermanentViewComponentMenuBar extends YxrPermanentViewComponent {

	public YxrPermanentList upperMenuList	= new YxrPermanentList();
	public YxrPermanentList lowerItemList	= new YxrPermanentList();
	public YxrPermanentNumber itemBackColor	= new YxrPermanentNumber(0x00ffffff);
	public YxrPermanentNumber itemTextColor	= new YxrPermanentNumber(0xff000000);
	/**
	 * Starts as an empty YxrPermanentString, and nothing here fills it.
	 */
	public YxrPermanentString carrierUuid	= new YxrPermanentString();

	public YxrPermanentViewComponentMenuBar() {
		this.viewName.elementValue = "菜单导航";
	}
	public String getViewEditorClassName() {		
		return "com.galvolor.work.swing.editor.view.complex.YxrWorkViewEditorComponentMenuBar";
	}	

}
