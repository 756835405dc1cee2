package com.galvolor.device;

import java.util.HashMap;
import java.util.Map;

/**
 * 存放实例化的对象, 用于复用这些对象
 */

public class YxrDeviceInstancePool {

	/**
	 * Keys are built as deviceType + "_" + instanceId, so both lookup and add must use that same
	 * pair.
	 */
	private static Map INSTANCE_POOL = new HashMap();
	
	/**
	 * 获取对应的设备控制实例对象
	 * @param deviceType
	 * @param instanceId
	 * @return
	 */
	public static Object getDeviceControlInstance(String deviceType, String instanceId){
		// Returns null when nothing was added under this deviceType and instanceId pair.
		return INSTANCE_POOL.get(deviceType+"_"+instanceId);
	}
	
	/**
	 * 向池中添加设备控制实例对象
	 * @param deviceType
	 * @param instanceId
	 * @param instaceObject
	 */
	public static void addDeviceControlInstance(String deviceType, String instanceId, Object instaceObject){
		// A later add with the same pair replaces the earlier object.
		INSTANCE_POOL.put(deviceType+"_"+instanceId, instaceObject);
	}
}
