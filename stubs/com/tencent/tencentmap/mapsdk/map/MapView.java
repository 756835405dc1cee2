// Stand-in for the Tencent map SDK's com.tencent.tencentmap.mapsdk.map.MapView (not served by any registry).
// A plain view with no map tiles: it keeps the centre and zoom set through its MapController and the markers
// and overlay items it is given, and draws nothing of a map.
package com.tencent.tencentmap.mapsdk.map;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class MapView extends View {

	private final MapController controller = new MapController(this);

	private final List<Marker> markers = new ArrayList<Marker>();

	private final List<OverlayItem> overlayItems = new ArrayList<OverlayItem>();

	public MapView(Context context) {
		super(context);
	}

	public void onCreate(Bundle savedInstanceState) {
	}

	public MapController getController() {
		return controller;
	}

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(options);
		markers.add(marker);
		invalidate();
		return marker;
	}

	public void add(OverlayItem item) {
		overlayItems.add(item);
		invalidate();
	}

	public List<Marker> getMarkers() {
		return markers;
	}

	public List<OverlayItem> getOverlayItems() {
		return overlayItems;
	}
}
