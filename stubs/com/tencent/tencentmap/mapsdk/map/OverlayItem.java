// Stand-in for the Tencent map SDK's com.tencent.tencentmap.mapsdk.map.OverlayItem (not served by any
// registry). A labelled point for MapView.add, which shows none.
package com.tencent.tencentmap.mapsdk.map;

import com.tencent.mapsdk.raster.model.GeoPoint;

public class OverlayItem {

	public OverlayItem(GeoPoint point, String title, String snippet) {
	}

	public void setDragable(boolean dragable) {
	}
}
