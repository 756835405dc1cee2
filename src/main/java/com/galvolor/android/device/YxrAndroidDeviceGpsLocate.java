/*
 * Gets a device location for a request and then runs its pending actions with latitude, longitude
 * and a status stored in a parameter map. startGpsLocation stores the request in the singleton's
 * fields and registers it as a location listener on the first call made while GPS is enabled. A
 * disabled GPS provider, a location update, a newly enabled provider or a three-second timeout all
 * go through takePendingRequest. That method hands the request to whichever comes first and clears
 * it. A later request replaces an unfinished one, and each timeout is matched to its request by
 * start time.
 */
package com.galvolor.android.device;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YxrAndroidDeviceGpsLocate implements LocationListener{

	/**
	 * Only ever set to true, so the listener is registered once and reused by every later request.
	 */
	private boolean hasListenGps = false;
	
	private static YxrAndroidDeviceGpsLocate instance = new YxrAndroidDeviceGpsLocate();
	public static YxrAndroidDeviceGpsLocate getInstance()
	{
		return instance;
	}
	
	private Map  paraMap;
	private List remainActionList;
	private YxrPermanentView actView;
	private YxrPermanentString returnKey;
	
	/**
	 * Start time of the latest request that has actions. A timeout carrying any other time belongs
	 * to a replaced request.
	 */
	private long startCallGps;
	
	public synchronized void startGpsLocation(Map paraMap, List remainActionList, YxrPermanentView actView,YxrPermanentString returnKey){
		this.paraMap = null;
		this.paraMap = paraMap;
		this.remainActionList = null;
		this.remainActionList = remainActionList;
		this.actView = null;
		this.actView = actView;
		this.returnKey = null;
		this.returnKey = returnKey;
		
		if(!checkGpsLocateOpen()){
			executeForGpsInValid(0);
		}else{
			if(!hasListenGps){
				 Criteria criteria = new Criteria();
				 criteria.setAccuracy(Criteria.ACCURACY_FINE);  
		         criteria.setAltitudeRequired(false);  
		         criteria.setBearingRequired(false);  
		         criteria.setCostAllowed(true);  
		         criteria.setPowerRequirement(Criteria.POWER_LOW);  
		         
		         LocationManager locateMgr = (LocationManager) YxrAndroidUIManager.getInstance().getRootActivity().getSystemService(Context.LOCATION_SERVICE);
		         // With enabledOnly true, the best enabled provider is chosen, not necessarily
		         // GPS. Updates are asked for with a 5000 ms minimum interval and a 50 m minimum
		         // distance.
		         String provider = locateMgr.getBestProvider(criteria, true);
				
		         locateMgr.requestLocationUpdates(provider, 5000, 50, this);
		        	 
		         hasListenGps = true;
			}
			
			// Without actions there is nothing to run, so no timeout thread is started.
			if(remainActionList != null && remainActionList.size() > 0){
				startCallGps = System.currentTimeMillis();
				final long callTime = startCallGps;
				// fall back to the invalid result if no location arrives in time
				new Thread(){
					public void run(){
						try{
							Thread.sleep(3000);
						}catch(Exception e){}
						
						// If a location already ran the actions, or a newer request has started,
						// this call returns without effect.
						executeForGpsInValid(callTime);
					}
				}.start();
			}
		}
	}
	
	public void onLocationChanged(Location location) {
		if(location != null){
			executeAfterLocation(location);
		}
	}

	public void onProviderDisabled(String provider) {
	}

	/**
	 * When a provider is enabled, its last known location, if it has one, is used at once.
	 */
	public void onProviderEnabled(String provider){
		LocationManager locateMgr = (LocationManager) YxrAndroidUIManager.getInstance().getRootActivity().getSystemService(Context.LOCATION_SERVICE);
		Location location = locateMgr.getLastKnownLocation(provider);
		if(location != null){
			executeAfterLocation(location);
		}
	}
	
	public void onStatusChanged(String provider, int status, Bundle extras) {
		
	}

	private boolean checkGpsLocateOpen(){
		LocationManager locateMgr = (LocationManager) YxrAndroidUIManager.getInstance().getRootActivity().getSystemService(Context.LOCATION_SERVICE);
		return locateMgr.isProviderEnabled(LocationManager.GPS_PROVIDER);
	}
	
	/**
	 * Takes the pending request {map, copy of the actions, view, return key} and clears it under
	 * the lock, so a location and the timeout never both run it; null when nothing is pending or,
	 * for the timeout of callTime (0: none), when a newer request has started. The actions then run
	 * outside the lock, so a long action chain never blocks the location callback.
	 */
	private synchronized Object[] takePendingRequest(long callTime){
		// A callTime of 0 skips the match check. Example: request A starts at 1000 and B at 2000.
		// A's timer passes 1000, which no longer equals startCallGps, so it gets null while B
		// stays pending.
		if(remainActionList == null || remainActionList.size() == 0 || (callTime != 0 && callTime != startCallGps)){
			return null;
		}
		List tmpRemainList = new ArrayList();
		tmpRemainList.addAll(remainActionList);
		// A null map becomes a fresh HashMap so the puts that follow have a map to write into. The
		// action list is copied before the field is cleared.
		Object[] pending = new Object[]{(paraMap == null) ? new HashMap() : paraMap, tmpRemainList, actView, returnKey};
		paraMap = null;
		remainActionList = null;
		actView = null;
		return pending;
	}
	
	private void executeAfterLocation(Location location){
		
		Object[] pending = (location == null) ? null : takePendingRequest(0);
		if(pending == null){
			return;
		}
		Map tmpParaMap = (Map)pending[0];
		
		double latitude = location.getLatitude();
		double longtitude = location.getLongitude();
		
		tmpParaMap.put(new YxrPermanentString("YXR_LATITUDE"), new YxrPermanentString(""+latitude));
		tmpParaMap.put(new YxrPermanentString("YXR_LONGITUDE"), new YxrPermanentString(""+longtitude));

		// The request's return key gets "1" on success. The failure path stores a message under
		// the same key instead.
		tmpParaMap.put(pending[3], new YxrPermanentString("1"));
		
		YxrAndroidActionContent.exeActionGroup(tmpParaMap, (List)pending[1], (YxrPermanentView)pending[2]);
	}
	
	private void executeForGpsInValid(long callTime){
		
		Object[] pending = takePendingRequest(callTime);
		if(pending == null){
			return;
		}
		Map tmpParaMap = (Map)pending[0];
		
		// With no location, both coordinates are stored as the string "-1".
		tmpParaMap.put(new YxrPermanentString("YXR_LATITUDE"), new YxrPermanentString("-1"));
		tmpParaMap.put(new YxrPermanentString("YXR_LONGITUDE"), new YxrPermanentString("-1"));

		tmpParaMap.put(pending[3], new YxrPermanentString("GPS不可用或无法定位"));
		
		YxrAndroidActionContent.exeActionGroup(tmpParaMap, (List)pending[1], (YxrPermanentView)pending[2]);
	}
	
	
	
}
