/*
 * Reports request statistics by reading counters kept elsewhere: the thread counts from
 * `YxrRequestThread` static getters, the per-platform counts from `YxrProtocolAnalysePlate`, and
 * the HTTP count from a static field of `YxrProtocolAnalyseHttp`. Each single-value getter wraps
 * one counter in a new `YxrPermanentNumber`. `getRequestThreadCount` gathers all seven into one
 * comma-separated string. The class keeps no state of its own, so every call reads the counters'
 * values at that moment.
 */
package com.galvolor.capability;

import com.galvolor.permanent.YxrPermanentNumber;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.socket.protocol.YxrProtocolAnalyseHttp;
import com.galvolor.socket.protocol.YxrProtocolAnalysePlate;
import com.galvolor.socket.server.YxrRequestThread;

public class YxrCapabilityServer {
	public YxrPermanentNumber getCurrentRequestCount()
	{
		int requestCount = YxrRequestThread.getCurRequstThread();
		
		return new YxrPermanentNumber(requestCount);
	}
	
	public YxrPermanentNumber getAllRequestCount()
	{
		int requestCount = YxrRequestThread.getAllRequstThread();
		
		return new YxrPermanentNumber(requestCount);
	}
	
	public YxrPermanentNumber getMaxRequestCount()
	{
		int requestCount = YxrRequestThread.getMaxRequstThread();
		
		return new YxrPermanentNumber(requestCount);
	}
	
	public YxrPermanentNumber getRequestFromPc()
	{
		int requestCount = YxrProtocolAnalysePlate.getAccessPcCount();
		
		return new YxrPermanentNumber(requestCount);
	}
	
	public YxrPermanentNumber getRequestFromAndroid()
	{
		int requestCount = YxrProtocolAnalysePlate.getAccessAndroidCount();
		
		return new YxrPermanentNumber(requestCount);
	}
	
	public YxrPermanentNumber getRequestFromIos()
	{
		int requestCount = YxrProtocolAnalysePlate.getAccessIosCount();
		
		return new YxrPermanentNumber(requestCount);
	}
	
	public YxrPermanentNumber getRequestFromHttp()
	{
		// The HTTP count is read straight from a static field, not through a getter like the other
		// counters.
		int requestCount = YxrProtocolAnalyseHttp.REQUEST_HTTP_COUNT;
		
		return new YxrPermanentNumber(requestCount);
	}
	
	public YxrPermanentString getRequestThreadCount()
	{
		// The counters are read one after another into locals, and the string is built only
		// afterwards.
		int curCount = YxrRequestThread.getCurRequstThread();
		int allCount = YxrRequestThread.getAllRequstThread();
		int maxCount = YxrRequestThread.getMaxRequstThread();
		int pcCount = YxrProtocolAnalysePlate.getAccessPcCount();
		int androidCount = YxrProtocolAnalysePlate.getAccessAndroidCount();
		int iosCount = YxrProtocolAnalysePlate.getAccessIosCount();
		int httpCount = YxrProtocolAnalyseHttp.REQUEST_HTTP_COUNT;
		
		YxrPermanentString result = new YxrPermanentString();
		// The field order is current, all, max, PC, Android, iOS, HTTP; for example
		// 3,120,8,50,40,20,10.
		result.elementValue = String.valueOf(curCount) + "," + String.valueOf(allCount) + "," + String.valueOf(maxCount) + ","
				+ String.valueOf(pcCount) + "," + String.valueOf(androidCount) + "," + String.valueOf(iosCount) + "," + String.valueOf(httpCount);
		
		return result;
	}
}
