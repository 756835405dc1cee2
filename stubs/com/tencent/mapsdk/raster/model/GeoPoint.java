// Stand-in for the Tencent map SDK's com.tencent.mapsdk.raster.model.GeoPoint (not served by any registry).
// A point in whole micro-degrees (degrees times one million), latitude first.
package com.tencent.mapsdk.raster.model;

public class GeoPoint {

	private final int latitudeE6;

	private final int longitudeE6;

	public GeoPoint(int latitudeE6, int longitudeE6) {
		this.latitudeE6 = latitudeE6;
		this.longitudeE6 = longitudeE6;
	}

	public int getLatitudeE6() {
		return latitudeE6;
	}

	public int getLongitudeE6() {
		return longitudeE6;
	}
}
