// Stand-in for the Tencent map SDK's com.tencent.tencentmap.mapsdk.map.OnMarkerPressListener (not served by
// any registry). The project's callback for a tap on a marker.
package com.tencent.tencentmap.mapsdk.map;

import com.tencent.mapsdk.raster.model.Marker;

public interface OnMarkerPressListener {

	void onMarkerPressed(Marker marker);
}
