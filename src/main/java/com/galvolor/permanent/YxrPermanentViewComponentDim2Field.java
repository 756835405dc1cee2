/*
 * A QR-code component with no settings of its own. It only sets its display name and editor class
 * name.
 */
package com.galvolor.permanent;

/**
 * 二维码
 * 
 * @see YxrPermanentViewComponent
 */
public class YxrPermanentViewComponentDim2Field extends
		YxrPermanentViewComponent {

	/**
	 * 构造方法
	 */
	public YxrPermanentViewComponentDim2Field() {
		viewName.elementValue = "二维码";
	}

	/**
	 * The editor is named as a string.
	 */
	public String getViewEditorClassName() {
		return "com.galvolor.work.swing.editor.view.component.YxrWorkViewEditorComponentDim2Field";
	}
	
}
