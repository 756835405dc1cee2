// Stand-in for the Tencent map SDK's com.tencent.tencentmap.mapsdk.map.OverlayItem (not served by any
// registry). A labelled point that MapView.add keeps.
package com.tencent.tencentmap.mapsdk.map;

import com.tencent.mapsdk.raster.model.GeoPoint;

public class OverlayItem {

	private final GeoPoint point;

	private final String title;

	private final String snippet;

	private boolean dragable = false;

	public OverlayItem(GeoPoint point, String title, String snippet) {
		this.point = point;
		this.title = title;
		this.snippet = snippet;
	}

	public void setDragable(boolean dragable) {
		this.dragable = dragable;
	}

	public GeoPoint getPoint() {
		return point;
	}

	public String getTitle() {
		return title;
	}
}
