/*
 * Holds the settings of an image gallery. It has a data muster and an item list, auto-advance with
 * a 3000 ms delay, image spacing, title and dot display with their alignments, the overall image
 * size, and paging starting at page 0 with 12 items per page. galleryRecycle selects one of the
 * GALLERY_* modes, and its default of 0 equals GALLERY_SWAY. The setFormViewValue override is
 * empty, so form data leaves the gallery unchanged.
 */
package com.galvolor.permanent;

import java.util.Map;

/**
 * 画廊版
 * 
 * @see YxrPermanentViewComponent
 */
public class YxrPermanentViewComponentGallery extends
		YxrPermanentViewComponent {

	/** 向右闪动地翻番 */
	public static final int GALLERY_RIGHT = 1;

	/** 向左闪动地翻番 */
	public static final int GALLERY_LEFT = 2;

	/** 左右摇动地翻番 */
	public static final int GALLERY_SWAY = 0;

	/** 数据模式 */
	public YxrPermanentKeyTxtPntMuster dataMuster = new YxrPermanentKeyTxtPntMusterInput();

	/**
	 * 数据信息集合
	 * YxrPermanentKeyTxtPnt[]
	 */
	public YxrPermanentList galleryDataList = new YxrPermanentList();

	/** 翻番时是否自动滚动 */
	public YxrPermanentBoolean galleryAutoChange = new YxrPermanentBoolean(true);

	/** 翻番延时时间毫秒 */
	public YxrPermanentNumber galleryDelayTime = new YxrPermanentNumber(3000);

	/** 图片的间距 */
	public YxrPermanentNumber galleryImageGrap = new YxrPermanentNumber(6);

	/** 是否显示标题 */
	public YxrPermanentBoolean showGalleryText = new YxrPermanentBoolean(true);

	/** 文字的水平对齐方式 */
	public YxrPermanentNumber galleryTextAlignHor = new YxrPermanentNumber(1);

	/** 文字的上下对齐方式 */
	public YxrPermanentNumber galleryTextAlignVer = new YxrPermanentNumber(2);

	/** 翻番的方式 */
	public YxrPermanentNumber galleryRecycle = new YxrPermanentNumber(0);

	/** 图片的总宽度 */
	public YxrPermanentNumber galleryImageWidth = new YxrPermanentNumber();

	/** 图片的总高度 */
	public YxrPermanentNumber galleryImageHeight = new YxrPermanentNumber();

	/** 是否显示中间点点 */
	public YxrPermanentBoolean showGalleryDot = new YxrPermanentBoolean(true);

	/** 中间点点的布局 */
	public YxrPermanentNumber galleryDotAlignHor = new YxrPermanentNumber(1);
	
	/** 中间点点的布局 */
	public YxrPermanentNumber galleryDotAlignVer = new YxrPermanentNumber(2);
	
	/** 页码数值 */
	public YxrPermanentNumber pageNoValue = new YxrPermanentNumber(0);
	
	/** 每页数量 */
	public YxrPermanentNumber pageSizeValue = new YxrPermanentNumber(12);
	
	/**
	 * 构造方法
	 */
	public YxrPermanentViewComponentGallery() {
		// Only the display name is set here. All other defaults come from the field initializers.
		viewName.elementValue = "画廊版";
	}

	/**
	 * 设置表单数据值
	 * @param formDataMap 表单数据值集合
	 */
	public void setFormViewValue(Map formDataMap) {
		
	}

	/**
	 * The editor is referenced by a fully qualified name string.
	 */
	public String getViewEditorClassName() {
		return "com.galvolor.work.swing.editor.view.complex.YxrWorkViewEditorComponentGallery";
	}

}
