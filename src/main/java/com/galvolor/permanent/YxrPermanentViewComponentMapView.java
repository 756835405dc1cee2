/*
 * Holds stored settings for a map view. These are a zoom level, two search toggles, string
 * settings for a module data uuid, longitude, latitude, shown text and value info, a click action,
 * default coordinates and a trace-centre flag. Form data is ignored, and the editor class is named
 * by string.
 */
package com.galvolor.permanent;

import java.util.Map;

public class YxrPermanentViewComponentMapView extends YxrPermanentViewComponent {

	/**
	 * The zoom level defaults to 14.
	 */
	public YxrPermanentNumber zoomLevelInt		= new YxrPermanentNumber(14);
	public YxrPermanentBoolean allowSearchType	= new YxrPermanentBoolean(false);
	public YxrPermanentBoolean allowSearchRoute	= new YxrPermanentBoolean(false);

	public YxrPermanentString moduleDataUuid	= new YxrPermanentString();
	public YxrPermanentString dataLongitude		= new YxrPermanentString();
	public YxrPermanentString dataLatitude		= new YxrPermanentString();
	public YxrPermanentString dataShowText		= new YxrPermanentString();
	public YxrPermanentString dataValueInfo		= new YxrPermanentString();

	public YxrPermanentAction clickDataAction	= new YxrPermanentAction();

	/**
	 * Built with no argument, so their starting value comes from YxrPermanentDouble's own default.
	 */
	public YxrPermanentDouble defaultLongitude	= new YxrPermanentDouble();
	public YxrPermanentDouble defaultLatitude	= new YxrPermanentDouble();

	public YxrPermanentBoolean isMapTraceCenter	= new YxrPermanentBoolean(false);

	public YxrPermanentViewComponentMapView() {
		this.viewName.elementValue		= "地图面版";
	}
	/**
	 * Returns at once, so viewValue is never set from formDataMap.
	 */
	public void setFormViewValue(Map formDataMap) {
		return;
	}
	public String getViewEditorClassName() {
		return "com.galvolor.work.swing.editor.view.other.YxrWorkViewEditorComponentMapView";
	}

}
