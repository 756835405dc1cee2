// Stand-in for Tencent's com.tencent.map.geolocation.TencentLocationManager (Tencent location SDK, not served
// by any registry). There is no Tencent location service here: it passes on the positions of the platform's
// own android.location.LocationManager (GPS, or the network when GPS is off, at the request's interval) to the project's
// TencentLocationListener, with error ERROR_OK. A request that the platform refuses (no provider enabled,
// no location permission) gets back ERROR_NO_PROVIDER or ERROR_NO_PERMISSION and no updates.
package com.tencent.map.geolocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class TencentLocationManager {

	public static final int ERROR_OK = 0;

	public static final int ERROR_NO_PERMISSION = 1;

	public static final int ERROR_NO_PROVIDER = 2;

	private static TencentLocationManager instance;

	private final Context context;

	private final Map<TencentLocationListener, LocationListener> forwarders = new HashMap<TencentLocationListener, LocationListener>();

	private TencentLocationManager(Context context) {
		this.context = context;
	}

	public static synchronized TencentLocationManager getInstance(Context context) {
		if (instance == null) {
			instance = new TencentLocationManager(context.getApplicationContext());
		}
		return instance;
	}

	public synchronized int requestLocationUpdates(TencentLocationRequest request, final TencentLocationListener listener) {
		LocationManager platform = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		String provider = null;
		if (platform.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
			provider = LocationManager.GPS_PROVIDER;
		} else if (platform.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
			provider = LocationManager.NETWORK_PROVIDER;
		}
		if (provider == null) {
			return ERROR_NO_PROVIDER;
		}
		removeUpdates(listener);
		LocationListener forwarder = new LocationListener() {
			@Override
			public void onLocationChanged(final Location location) {
				listener.onLocationChanged(new TencentLocation() {
					public double getLatitude() {
						return location.getLatitude();
					}

					public double getLongitude() {
						return location.getLongitude();
					}
				}, ERROR_OK, "OK");
			}
		};
		try {
			platform.requestLocationUpdates(provider, request.getInterval(), 0, forwarder, Looper.getMainLooper());
		} catch (SecurityException ex) {
			platform.removeUpdates(forwarder);
			return ERROR_NO_PERMISSION;
		}
		forwarders.put(listener, forwarder);
		return ERROR_OK;
	}

	public synchronized void removeUpdates(TencentLocationListener listener) {
		LocationListener forwarder = forwarders.remove(listener);
		if (forwarder != null) {
			LocationManager platform = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
			platform.removeUpdates(forwarder);
		}
	}
}
