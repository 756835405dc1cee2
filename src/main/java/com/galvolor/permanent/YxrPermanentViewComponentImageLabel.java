/*
 * An image-and-text label with optional left and right images, an optional border with a color, a
 * fill, per-corner rounding flags and a radius, and an image size of 100 by 100 by default.
 * txtLockChange decides whether form data may replace the label text.
 */
package com.galvolor.permanent;

import java.util.Map;

/**
 * 图文标签
 * 
 * @see YxrPermanentViewComponent
 */
public class YxrPermanentViewComponentImageLabel extends
		YxrPermanentViewComponent {

	/** 左边图片的名字 */
	public YxrPermanentString leftImageName = new YxrPermanentString();

	/** 左边图片的尺寸 */
	public YxrPermanentNumber leftImageSize = new YxrPermanentNumber();

	/** 右边图片的名字 */
	public YxrPermanentString rightImageName = new YxrPermanentString();

	/** 右边图片的尺寸 */
	public YxrPermanentNumber rightImageSize = new YxrPermanentNumber();

	/** 文字是否固定标签，不随版值改变而改变 */
	public YxrPermanentBoolean txtLockChange = new YxrPermanentBoolean(true);

	/** 是否显示边框 */
	public YxrPermanentBoolean showLabelBorder = new YxrPermanentBoolean(false);

	/** 边框颜色 */
	public YxrPermanentNumber borderStrokeColor = new YxrPermanentNumber(
			new Long(0xFF888888));

	/** 边框填充颜色 */
	public YxrPermanentNumber borderFillColor = new YxrPermanentNumber(
			new Long(0xFFFFFFFF));

	/** 西北角是否允许圆角 */
	public YxrPermanentBoolean westNorthRadius = new YxrPermanentBoolean(true);

	/** 东北角是否允许圆角 */
	public YxrPermanentBoolean eastNorthRadius = new YxrPermanentBoolean(true);

	/** 西南角是否允许圆角 */
	public YxrPermanentBoolean westSouthRadius = new YxrPermanentBoolean(true);

	/** 东南角是否允许圆角 */
	public YxrPermanentBoolean eastSouthRadius = new YxrPermanentBoolean(true);

	/** 版边框圆角的大小 */
	public YxrPermanentNumber labelBorderRadius = new YxrPermanentNumber();

	/** 图片版的宽度 */
	public YxrPermanentNumber labelImageWidth = new YxrPermanentNumber(Long
			.parseLong(100 + ""));

	/** 图片版的高度 */
	public YxrPermanentNumber labelImageHeight = new YxrPermanentNumber(Long
			.parseLong(100 + ""));

	/**
	 * 构造方法
	 */
	public YxrPermanentViewComponentImageLabel() {
		viewName.elementValue = "图文标签";
		// "标签" is the default text. Because txtLockChange defaults to true, this text stays unless
		// the lock is turned off.
		viewValue.elementValue = "标签";
	}

	public void setFormViewValue(Map formDataMap) {
		boolean txtLock = txtLockChange.getBooleanValue();
		// When the text is locked, form data is ignored completely. Only an unlocked label takes
		// the base component's form-value handling.
		if (!txtLock) {
			super.setFormViewValue(formDataMap);
		}
	}
	
	/**
	 * The editor class is referenced by its fully qualified name string.
	 */
	public String getViewEditorClassName() {
		return "com.galvolor.work.swing.editor.view.other.YxrWorkViewEditorComponentImageLabel";
	}
	
}
