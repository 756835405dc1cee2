// Stand-in for the Tencent map SDK's com.tencent.mapsdk.raster.model.GeoPoint (not served by any registry).
// A point in whole micro-degrees (degrees times one million), latitude first, for the map stand-in, which
// shows none.
package com.tencent.mapsdk.raster.model;

public class GeoPoint {

	public GeoPoint(int latitudeE6, int longitudeE6) {
	}
}
