/*
 * Starts a location request through the shared GPS locator singleton. It hands over paraMap,
 * remainActionList, the view and returnKey, so the locator holds everything needed to continue the
 * flow. This method runs no actions itself.
 */
package com.galvolor.android.action.analyse.device;

import com.galvolor.android.device.YxrAndroidDeviceGpsLocate;
import com.galvolor.permanent.YxrPermanentControlDeviceServerLocate;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentView;

import java.util.List;
import java.util.Map;

public class YxrAndroidControlDeviceServerLocate {

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static void locateCurrentDevice(YxrPermanentControlDeviceServerLocate serverLocate,
			YxrPermanentString returnKey,Map paraMap,List remainActionList,YxrPermanentView actView){
		
		// Type 1 and every other type make the same call, so serverLocateType does not change what
		// happens.
		if(serverLocate.serverLocateType.getNumberIntValue(0) == 1){
			YxrAndroidDeviceGpsLocate gpsLocate = YxrAndroidDeviceGpsLocate.getInstance();
			gpsLocate.startGpsLocation(paraMap, remainActionList, actView, returnKey);
		}else{
			YxrAndroidDeviceGpsLocate gpsLocate = YxrAndroidDeviceGpsLocate.getInstance();
			gpsLocate.startGpsLocation(paraMap, remainActionList, actView, returnKey);
		}
	}
}
