// Stand-in for Tencent's com.tencent.map.geolocation.TencentLocation (Tencent location SDK, not served by any
// registry). A position fix handed to TencentLocationListener.
package com.tencent.map.geolocation;

public interface TencentLocation {

	/** The error code of a valid fix. */
	int ERROR_OK = 0;

	double getLatitude();

	double getLongitude();
}
