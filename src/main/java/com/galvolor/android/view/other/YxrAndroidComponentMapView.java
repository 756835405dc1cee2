/*
 * Shows a Tencent map whose zoom, location tracking and markers come from a map component model,
 * and turns taps on the map or a marker into actions. getAndroidView builds the map once through
 * getSelfAndroidView, which sets a fixed center, may start location updates and attaches tap
 * listeners that put coordinate constants ahead of the model's configured action units.
 * loadViewData, which needs the map already built, asks the business server for module data rows
 * and adds one marker per row on the map view's UI queue. performWhenRemoved stops any location
 * updates started at creation.
 */
package com.galvolor.android.view.other;

import android.content.Context;
import android.view.View;

import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.mapsdk.raster.model.GeoPoint;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.map.MapController;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.tencent.tencentmap.mapsdk.map.OnMapHitListener;
import com.tencent.tencentmap.mapsdk.map.OnMarkerPressListener;
import com.galvolor.android.YxrAndroidPlateConfig;
import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.android.content.YxrAndroidModuleData;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.handler.calls.YxrAndroidCallServerBack;
import com.galvolor.android.view.AYxrAndroidViewOther;
import com.galvolor.android.view.YxrAndroidViewUtil;
import com.galvolor.android.view.other.map.YxrMapTencentLocationListener;
import com.galvolor.business.YxrPlateBusinessServer;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentAction;
import com.galvolor.permanent.YxrPermanentActionUnitSetConstant;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentNumber;
import com.galvolor.permanent.YxrPermanentPageData;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentViewComponentMapView;
import com.galvolor.size.YxrRectangle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YxrAndroidComponentMapView extends AYxrAndroidViewOther {

	/**
	 * Holds each marker added by loadViewData.
	 */
	private List markerList = new ArrayList();
	
	/**
	 * Kept so performWhenRemoved can unregister the same listener; stays null when location
	 * tracking was not requested.
	 */
	private YxrMapTencentLocationListener locListener;

	@Override
	public View getSelfAndroidView(YxrRectangle viewRect) {
		// The map is built only once; later calls return the cached view, so listeners and
		// location requests are not registered twice.
		if (androidView != null) {
			return androidView;
		}
		this.viewRect = viewRect;

		Context context = YxrAndroidUIManager.getInstance().getRootActivity();
		final YxrPermanentViewComponentMapView mapModel = (YxrPermanentViewComponentMapView) viewModel;
		
		final MapView mMapView = new MapView(context);
		mMapView.onCreate(null);
		mMapView.setId(this.getAndroidViewId());
		mMapView.getController().setZoom(mapModel.zoomLevelInt.getNumberIntValue(10));
		androidView = mMapView;
		
		final MapController mapController = mMapView.getController();
		// Config coordinates in degrees become integer microdegrees for GeoPoint, for example 39.9
		// times 1E6 gives 39900000; the int cast drops any remaining fraction.
		int longitude = (int) (YxrAndroidPlateConfig.MAP_LONGITUDE * 1E6);
		int latitude = (int) (YxrAndroidPlateConfig.MAP_LATITUDE * 1E6);
		// GeoPoint takes latitude first, then longitude.
		GeoPoint centerPoint = new GeoPoint(latitude, longitude);
		mMapView.getController().setCenter(centerPoint);
		
		boolean isMapTraceCenter = mapModel.isMapTraceCenter.getBooleanValue();
		// Location updates start only when the model asks the map to follow the device position;
		// the listener gets the map view so it can act on it.
		if (isMapTraceCenter) {
			TencentLocationRequest mapRequest = TencentLocationRequest.create();
			mapRequest.setInterval(YxrAndroidPlateConfig.MAP_LOCATION_INTERVAL);
			mapRequest.setRequestLevel(1);
			mapRequest.setAllowCache(false);
			locListener = new YxrMapTencentLocationListener();
			locListener.setMapView(mMapView);
			TencentLocationManager locateMgr = TencentLocationManager.getInstance(context);
			locateMgr.requestLocationUpdates(mapRequest, locListener);
		}

		// 绑定单击地图时方法;
		if (viewModel.clickAction.defineActionUnit()) {
			// The listener is attached only when the generic click action defines units.
			mapController.setOnMapHitListener(new OnMapHitListener() {
				@Override
				public void onMapClick(LatLng latLngObj) {
					// A fresh action is built on every tap so the model's own action is never
					// changed. The two constant units come first, so later configured units can
					// read the keys "longitude" and "latitude"; a tap at longitude 116.4 stores
					// the quoted string '116.4'.
					YxrPermanentAction clickAction = new YxrPermanentAction();
					YxrPermanentActionUnitSetConstant longitudeUnit = new YxrPermanentActionUnitSetConstant();
					longitudeUnit.saveKeyValue.elementValue = "longitude";
					longitudeUnit.exeParameter.elementValue = "'" + latLngObj.getLongitude() + "'";
					clickAction.actionUnitList.elementValue.add(longitudeUnit);
					YxrPermanentActionUnitSetConstant latitudeUnit = new YxrPermanentActionUnitSetConstant();
					latitudeUnit.saveKeyValue.elementValue = "latitude";
					latitudeUnit.exeParameter.elementValue = "'" + latLngObj.getLatitude() + "'";
					clickAction.actionUnitList.elementValue.add(latitudeUnit);
					
					// The model's validity check and its units are copied after the coordinate
					// units, keeping that order.
					clickAction.checkDataValid.elementValue = viewModel.clickAction.checkDataValid.elementValue;
					clickAction.actionUnitList.elementValue.addAll(viewModel.clickAction.actionUnitList.elementValue);
					YxrAndroidActionContent.exeAndroidViewAction(clickAction, viewModel);
				}
			});
		}

		// 绑定单击标记时方法;
		if (mapModel.clickDataAction.defineActionUnit()) {
			// Marker taps use the separate data click action, not the map click action.
			mapController.setOnMarkerClickListener(new OnMarkerPressListener() {
				@Override
				public void onMarkerPressed(Marker marker) {
					// The info window opens before the action runs, whatever the action does.
					marker.showInfoWindow();
					final YxrPermanentViewComponentMapView mapModel = (YxrPermanentViewComponentMapView) viewModel;
					if (mapModel.clickDataAction.defineActionUnit()) {
						// 设置数据的点击事件;
						YxrPermanentAction clickAction = new YxrPermanentAction();
						
						// Four constants are stored before the configured units: the marker's
						// position, its attached object and its title. In loadViewData these are
						// the row's value field and its text field.
						YxrPermanentActionUnitSetConstant longitudeUnit = new YxrPermanentActionUnitSetConstant();
						longitudeUnit.saveKeyValue.elementValue = "markerLng";
						longitudeUnit.exeParameter.elementValue = "'" + marker.getPosition().getLongitude() + "'";
						clickAction.actionUnitList.elementValue.add(longitudeUnit);
						
						YxrPermanentActionUnitSetConstant latitudeUnit = new YxrPermanentActionUnitSetConstant();
						latitudeUnit.saveKeyValue.elementValue = "markerLat";
						latitudeUnit.exeParameter.elementValue = "'" + marker.getPosition().getLatitude() + "'";
						clickAction.actionUnitList.elementValue.add(latitudeUnit);
						
						YxrPermanentActionUnitSetConstant markerIdUnit = new YxrPermanentActionUnitSetConstant();
						markerIdUnit.saveKeyValue.elementValue = "markerId";
						markerIdUnit.exeParameter.elementValue = "'" + marker.getObject() + "'";
						clickAction.actionUnitList.elementValue.add(markerIdUnit);
						
						YxrPermanentActionUnitSetConstant markerNameUnit = new YxrPermanentActionUnitSetConstant();
						markerNameUnit.saveKeyValue.elementValue = "markerName";
						markerNameUnit.exeParameter.elementValue = "'" + marker.getTitle() + "'";
						clickAction.actionUnitList.elementValue.add(markerNameUnit);
						
						clickAction.checkDataValid.elementValue = mapModel.clickDataAction.checkDataValid.elementValue;
						clickAction.actionUnitList.elementValue.addAll(mapModel.clickDataAction.actionUnitList.elementValue);
						YxrAndroidActionContent.exeAndroidViewAction(clickAction, viewModel);
					}
				}				
			});
		}
		
		return this.androidView;
	}
	
	/**
	 * Builds the view through getSelfAndroidView on first use and then applies visibility; later
	 * calls return the cached view unchanged.
	 */
	@Override
	public View getAndroidView(YxrRectangle viewRect) {
		if (androidView != null) {
			return androidView;
		}
		this.viewRect = viewRect;
		
		View androidView = this.getSelfAndroidView(viewRect);
		this.setViewVisible(androidView);
		return androidView;
	}
		
	@Override
	public void performWhenRemoved() {
		// Only runs when tracking was started; the listener first drops its map reference, then
		// location updates are removed for it.
		if (locListener != null) {
			Context context = YxrAndroidUIManager.getInstance().getRootActivity();
			TencentLocationManager locateMgr = TencentLocationManager.getInstance(context);
			locListener.setMapView(null);
			locateMgr.removeUpdates(locListener);
		}
	}
	
	@Override
	public void loadViewData() {
		// Relies on androidView already being the MapView from getSelfAndroidView; the posted work
		// below uses it.
		final MapView mMapView = (MapView) this.androidView;		
		
		// 清除图标记录;
		if (markerList.size() > 0) {
			mMapView.post(new Thread() {
				@Override
	            public void run() {
					for (int i = 0; i < markerList.size(); i++) {
					}
	            }
	        });
			markerList.clear();
		}
		
		// 加载地图数据;
		final YxrPermanentViewComponentMapView mapModel = (YxrPermanentViewComponentMapView) viewModel;
		String moduleDataUuidStr = mapModel.moduleDataUuid.toString();
		// An empty module data id means no data is requested and no markers are added.
		if (moduleDataUuidStr.length() > 0) {
			Map paraMap = new HashMap();
			YxrAndroidViewUtil.getFillViewValue(paraMap, false);
			YxrPermanentString productPer = new YxrPermanentString("YXRSYSTEMSORT");
			// Arguments for selectModuleData: the module id, the numbers 0 and 24, the values
			// gathered by getFillViewValue, and a sort string.
			AYxrPermanentObject[] paraObj = new AYxrPermanentObject[]{mapModel.moduleDataUuid,
					new YxrPermanentNumber(0L), new YxrPermanentNumber(24L), new YxrPermanentMap(paraMap), productPer};	
			YxrAndroidCallServerBack callServer = new YxrAndroidCallServerBack(
					YxrPlateBusinessServer.class.getName(), "selectModuleData", paraObj) { 
				@Override
				protected void callServerSuccess(AYxrPermanentObject result) {
					YxrPermanentPageData pageData = (YxrPermanentPageData) result;		
					// Server rows are merged with cached module data before markers are drawn.
					pageData = YxrAndroidModuleData.merginDataAndCache(pageData);
					final List dataList = pageData.dataList.elementValue;
					// Marker work is posted so it runs on the map view's UI thread. The Thread
					// object is used only as a Runnable, so no new thread starts.
					mMapView.post(new Thread() {
						@Override
			            public void run() {
							for (int i = 0; i < dataList.size(); i++) {
								YxrPermanentMap dataMap = (YxrPermanentMap) dataList.get(i);
								// Each row's fields are looked up using the keys the model names
								// for longitude, latitude, display text and value.
								AYxrPermanentObject longitudeObj = (AYxrPermanentObject) dataMap.elementValue.get(mapModel.dataLongitude);
								AYxrPermanentObject latitudeObj = (AYxrPermanentObject) dataMap.elementValue.get(mapModel.dataLatitude);
								AYxrPermanentObject showTextObj = (AYxrPermanentObject) dataMap.elementValue.get(mapModel.dataShowText);
								AYxrPermanentObject dataValueObj = (AYxrPermanentObject) dataMap.elementValue.get(mapModel.dataValueInfo);
								// A row whose coordinates are missing or not numeric throws. The
								// catch skips that row and the loop goes on to the next.
								try {
									double longitude = Double.parseDouble(longitudeObj.toString());
									double latitude = Double.parseDouble(latitudeObj.toString());
									MarkerOptions markerOption = new MarkerOptions();
									LatLng latLngObj = new LatLng(latitude, longitude);
									markerOption.position(latLngObj);
									markerOption.title(showTextObj.toString());
									Marker marker = mMapView.addMarker(markerOption);
									// The value stored here is what the marker tap listener later
									// reads as markerId.
									marker.setObject(dataValueObj.toString());
									// Only the row at index 0 opens its info window. If that row
									// is skipped, no window opens.
									if (i == 0) {
										marker.showInfoWindow();
									}
									markerList.add(marker);
								} catch (Exception nfe) {
									
								}								
							}
			            }
			        });
				}
			};
			// Starts the server call; markers appear only after callServerSuccess runs.
			callServer.execute("");
		}		
	}

}
