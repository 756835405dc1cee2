// Stand-in for the Tencent map SDK's com.tencent.tencentmap.mapsdk.map.MapController (not served by any
// registry). There are no map tiles to move or tap: the centre, zoom level and listeners it is given change
// nothing.
package com.tencent.tencentmap.mapsdk.map;

import com.tencent.mapsdk.raster.model.GeoPoint;

public class MapController {

	public void setZoom(int zoom) {
	}

	public void setCenter(GeoPoint center) {
	}

	public void setOnMapHitListener(OnMapHitListener listener) {
	}

	public void setOnMarkerClickListener(OnMarkerPressListener listener) {
	}
}
