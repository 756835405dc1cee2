// Stand-in for Tencent's com.tencent.map.geolocation.TencentLocationListener (Tencent location SDK, not served
// by any registry). The project's callback for position updates.
package com.tencent.map.geolocation;

public interface TencentLocationListener {

	void onLocationChanged(TencentLocation location, int error, String reason);

	void onStatusUpdate(String name, int status, String desc);
}
