// Stand-in for the Tencent map SDK's com.tencent.mapsdk.raster.model.Marker (not served by any registry).
// A marker that MapView.addMarker gives: position, title and the object the caller attaches; there is no info
// window to show.
package com.tencent.mapsdk.raster.model;

public class Marker {

	private final LatLng position;

	private final String title;

	private Object object;

	public Marker(MarkerOptions options) {
		this.position = options.getPosition();
		this.title = options.getTitle();
	}

	public LatLng getPosition() {
		return position;
	}

	public String getTitle() {
		return title;
	}

	public void setObject(Object object) {
		this.object = object;
	}

	public Object getObject() {
		return object;
	}

	public void showInfoWindow() {
	}
}
