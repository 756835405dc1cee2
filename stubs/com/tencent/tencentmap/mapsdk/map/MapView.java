// Stand-in for the Tencent map SDK's com.tencent.tencentmap.mapsdk.map.MapView (not served by any registry).
// A plain view with no map tiles: it draws nothing of a map, nor the markers and overlay items it is given.
package com.tencent.tencentmap.mapsdk.map;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;

public class MapView extends View {

	private final MapController controller = new MapController();

	public MapView(Context context) {
		super(context);
	}

	public void onCreate(Bundle savedInstanceState) {
	}

	public MapController getController() {
		return controller;
	}

	public Marker addMarker(MarkerOptions options) {
		return new Marker(options);
	}

	public void add(OverlayItem item) {
	}
}
