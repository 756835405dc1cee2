/*
 * A hidden field with no settings of its own beyond its display name.
 */
package com.galvolor.permanent;

/**
 * 隐藏域
 * 
 * @see YxrPermanentViewComponent
 */
public class YxrPermanentViewComponentHideField extends
		YxrPermanentViewComponent {

	/**
	 * 构造方法
	 */
	public YxrPermanentViewComponentHideField() {
		viewName.elementValue = "隐藏域";
	}

	public String getViewEditorClassName() {
		// Returns null instead of an editor class name, so callers must handle a null name.
		return null;
	}

	
}
