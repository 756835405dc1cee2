/*
 * Holds image-view settings: zooming, the two cache flags, scaling the row height by a ratio that
 * defaults to 1, and the image's scaled width and height.
 */
package com.galvolor.permanent;

/**
 * 图片版
 * 
 * @see YxrPermanentViewComponent
 */
public class YxrPermanentViewComponentImage extends YxrPermanentViewComponent {

	/** 是否放大或缩小图片 */
	public YxrPermanentBoolean zoomUpOrDown = new YxrPermanentBoolean(false);

	/** 是否使用点图片的缓存 */
	public YxrPermanentBoolean imageFromCache = new YxrPermanentBoolean(true);
	
	/** 真实的图片的缓存 */
	public YxrPermanentBoolean imageRealCache = new YxrPermanentBoolean(false);

	/** 根据图片的高度缩放行的比例 */
	public YxrPermanentBoolean rowHeightScale = new YxrPermanentBoolean(false);

	/** 行高的缩放比例 */
	public YxrPermanentDouble rowHeightValue = new YxrPermanentDouble(1);

	/** 图片的实际宽度 */
	public YxrPermanentNumber imageScaleWidth = new YxrPermanentNumber();

	/** 图片的实际高度 */
	public YxrPermanentNumber imageScaleHeight = new YxrPermanentNumber();

	/**
	 * 构造方法
	 */
	public YxrPermanentViewComponentImage() {
		// Only the display name is changed from the base defaults.
		viewName.elementValue = "图片框";
	}

	/**
	 * The editor is named by a string.
	 */
	public String getViewEditorClassName() {
		return "com.galvolor.work.swing.editor.view.component.YxrWorkViewEditorComponentImage";
	}

}
