/*
 * Receives location updates from the map SDK and stores each successful fix in the global
 * YxrAndroidPlateConfig coordinates. Once a MapView has been attached through setMapView, it also
 * centres that map on the fix and adds a marker there.
 */
package com.galvolor.android.view.other.map;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.mapsdk.raster.model.GeoPoint;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.tencent.tencentmap.mapsdk.map.OverlayItem;
import com.galvolor.android.YxrAndroidPlateConfig;

/**
 * 腾讯地图控件定位服务监听器
 * 
 */
public class YxrMapTencentLocationListener implements TencentLocationListener{
    
	private MapView mMapView;
	
	public void setMapView(MapView mapView){
		this.mMapView =  mapView;
	}
	
	@Override
	public void onLocationChanged(TencentLocation location, int error, String reason) {
		// Failed or null fixes are ignored and leave the stored coordinates unchanged.
		if(error != TencentLocation.ERROR_OK || location == null) return;
		//更改经纬度
		YxrAndroidPlateConfig.MAP_LONGITUDE = location.getLongitude(); 
		YxrAndroidPlateConfig.MAP_LATITUDE = location.getLatitude();
		
		// Without an attached map, only the global coordinates are updated.
		if(this.mMapView == null) return;
		//设置中心点
		int longitude = (int) (YxrAndroidPlateConfig.MAP_LONGITUDE*1E6);
		int latitude = (int) (YxrAndroidPlateConfig.MAP_LATITUDE*1E6);
		GeoPoint centerPoint = new GeoPoint(latitude,longitude);
		mMapView.getController().setCenter(centerPoint);
		
		//添加标注
		OverlayItem pointOverlay = new OverlayItem(centerPoint, "当前位置", latitude+","+longitude);    
        pointOverlay.setDragable(true);
        mMapView.add(pointOverlay);
	}

	@Override
	public void onStatusUpdate(String name, int status, String desc) {  }
}
