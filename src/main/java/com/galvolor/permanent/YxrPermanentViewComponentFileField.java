/*
 * Holds the settings of a file field: a tail string described as the save path, an upload size in
 * bytes, a border flag, and an image view used when the upload is a picture.
 */
package com.galvolor.permanent;

/**
 * 文件域
 * 
 * @see YxrPermanentViewComponent
 */
public class YxrPermanentViewComponentFileField extends
		YxrPermanentViewComponent {

	/** 上传文件的保存路径 */
	public YxrPermanentString fileTailString = new YxrPermanentString();

	/** 上传文件的大小，字节值单位，即B */
	public YxrPermanentNumber fileUploadSize = new YxrPermanentNumber();

	/** 是否显示输入框边框 */
	public YxrPermanentBoolean fileShowBorder = new YxrPermanentBoolean(true);

	/**
	 * 图片视图，只有当上传的是一张图片，则有些值显示图片的情况，其他的情况均显示为FileView
	 */
	public YxrPermanentString fileImageView = new YxrPermanentString();

	/**
	 * 构造方法
	 */
	public YxrPermanentViewComponentFileField() {
		// Only the display name is changed from the base defaults.
		viewName.elementValue = "文件框";
	}

	/**
	 * The editor class is given by name, not checked by the compiler.
	 */
	public String getViewEditorClassName() {
		return "com.galvolor.work.swing.editor.view.component.YxrWorkViewEditorComponentFileField";
	}

}
