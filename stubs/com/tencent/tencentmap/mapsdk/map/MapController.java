// Stand-in for the Tencent map SDK's com.tencent.tencentmap.mapsdk.map.MapController (not served by any
// registry). Keeps the centre, zoom level and listeners it is given; there are no map tiles to move.
package com.tencent.tencentmap.mapsdk.map;

import com.tencent.mapsdk.raster.model.GeoPoint;

public class MapController {

	private final MapView mapView;

	private GeoPoint center;

	private int zoom;

	private OnMapHitListener mapHitListener;

	private OnMarkerPressListener markerPressListener;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	public void setZoom(int zoom) {
		this.zoom = zoom;
		mapView.invalidate();
	}

	public void setCenter(GeoPoint center) {
		this.center = center;
		mapView.invalidate();
	}

	public void setOnMapHitListener(OnMapHitListener listener) {
		this.mapHitListener = listener;
	}

	public void setOnMarkerClickListener(OnMarkerPressListener listener) {
		this.markerPressListener = listener;
	}

	public GeoPoint getCenter() {
		return center;
	}

	public int getZoom() {
		return zoom;
	}

	public OnMapHitListener getOnMapHitListener() {
		return mapHitListener;
	}

	public OnMarkerPressListener getOnMarkerClickListener() {
		return markerPressListener;
	}
}
