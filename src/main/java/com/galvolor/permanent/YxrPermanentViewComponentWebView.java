/*
 * Web view settings: the initializer sets a background color and zero padding. The fields pick the
 * content kind, script running, a load bar, per-platform single-column flags and a font scale.
 */
package com.galvolor.permanent;

public class YxrPermanentViewComponentWebView extends
		YxrPermanentViewComponent {

	{
		viewName.elementValue = "网页版";
		backgroundColor.elementValue = new Long(0xFFFFFFFF);
		paddingLeft.elementValue = new Long(0);
		paddingTop.elementValue = new Long(0);
		paddingRight.elementValue = new Long(0);
		paddingBottom.elementValue = new Long(0);
	}

	/**
	 * These three codes are the choices for valueIsUrls, which starts at WEB_VALUE_URL, 0.
	 */
	public static final int WEB_VALUE_URL = 0;
	public static final int WEB_VALUE_HTML = 1;
	public static final int WEB_VALUE_CODE = 2;

	public YxrPermanentNumber valueIsUrls = new YxrPermanentNumber(
			WEB_VALUE_URL);
	public YxrPermanentBoolean executeJsCode = new YxrPermanentBoolean(false);
	public YxrPermanentBoolean showLoadWebBar = new YxrPermanentBoolean(true);
	public YxrPermanentBoolean ardSingleColumn = new YxrPermanentBoolean(true);
	public YxrPermanentBoolean iosSingleColumn = new YxrPermanentBoolean(true);
	public YxrPermanentDouble iosFontScaleSize = new YxrPermanentDouble(1.0d);

	public String getViewEditorClassName() {
		return "com.galvolor.work.swing.editor.view.complex.YxrWorkViewEditorComponentWebView";
	}
}
