// Stand-in for the Tencent map SDK's com.tencent.mapsdk.raster.model.MarkerOptions (not served by any
// registry). What a marker is made from: its position and title.
package com.tencent.mapsdk.raster.model;

public class MarkerOptions {

	private LatLng position;

	private String title;

	public MarkerOptions position(LatLng position) {
		this.position = position;
		return this;
	}

	public MarkerOptions title(String title) {
		this.title = title;
		return this;
	}

	public LatLng getPosition() {
		return position;
	}

	public String getTitle() {
		return title;
	}
}
