/*
 * Stored settings for a location control device. Its only field, serverLocateType, picks the
 * positioning mode, and getDeviceNickName turns that number into a display label.
 */
package com.galvolor.permanent;

/**
  *	<b>功能说明</b><br>
  *	持久化类，控制设备类，位置实时定位<br>
  *	<br>
  *	<b>技术特点</b><br>
  *	通用<br>
  */
public class YxrPermanentControlDeviceServerLocate extends AYxrPermanentControlDevice
{
	// 位置定位指令类型
	public YxrPermanentNumber serverLocateType = new YxrPermanentNumber(0L);

	/**
	  *	创建默认对象
	  */
	public YxrPermanentControlDeviceServerLocate()
	{
		deviceType.elementValue = "硬件";
		deviceClass.elementValue = "定位";
		deviceName.elementValue = "位置实时定位";
	}

	/**
	  *	获得设备名称昵称，1-gps定位 2-wifi定位 3-基站定位 其它-默认定位
	  */
	public String getDeviceNickName()
	{
		int locateType = serverLocateType.getNumberIntValue(0);
		// For example, 2 gives the WIFI label. An unset field reads as 0 and, like any value
		// outside 1 to 3, gives the default label.
		return locateType == 1? "GPS定位":(locateType == 2? "WIFI定位":(locateType == 3? "基站定位":"默认定位"));
	}
}
