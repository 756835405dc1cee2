// Stand-in for Tencent's com.tencent.map.geolocation.TencentLocationRequest (Tencent location SDK, not served
// by any registry). The settings of a location request; TencentLocationManager uses the interval.
package com.tencent.map.geolocation;

public class TencentLocationRequest {

	private long interval = 10000;

	private int requestLevel = 0;

	private boolean allowCache = true;

	public static TencentLocationRequest create() {
		return new TencentLocationRequest();
	}

	public TencentLocationRequest setInterval(long interval) {
		this.interval = interval;
		return this;
	}

	public TencentLocationRequest setRequestLevel(int requestLevel) {
		this.requestLevel = requestLevel;
		return this;
	}

	public TencentLocationRequest setAllowCache(boolean allowCache) {
		this.allowCache = allowCache;
		return this;
	}

	long getInterval() {
		return interval;
	}
}
