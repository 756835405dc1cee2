// Stand-in for the Tencent map SDK's com.tencent.mapsdk.raster.model.Marker (not served by any registry).
// A marker that MapView.addMarker keeps: position, title, the object the caller attaches, and whether its
// info window was asked to show.
package com.tencent.mapsdk.raster.model;

public class Marker {

	private final LatLng position;

	private final String title;

	private Object object;

	private boolean infoWindowShown = false;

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
		infoWindowShown = true;
	}

	public boolean isInfoWindowShown() {
		return infoWindowShown;
	}
}
