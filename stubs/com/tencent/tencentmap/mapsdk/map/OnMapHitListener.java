// Stand-in for the Tencent map SDK's com.tencent.tencentmap.mapsdk.map.OnMapHitListener (not served by any
// registry). The project's callback for a tap on the map.
package com.tencent.tencentmap.mapsdk.map;

import com.tencent.mapsdk.raster.model.LatLng;

public interface OnMapHitListener {

	void onMapClick(LatLng latLng);
}
