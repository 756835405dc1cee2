/*
 * A control device with no fields of its own; the constructor only sets the inherited type, class
 * and name labels for scanned-data handling.
 */
package com.galvolor.permanent;

/**
  *	<b>功能说明</b><br>
  *	持久化类，控制设备类，扫描数据编码转换<br>
  *	<br>
  *	<b>技术特点</b><br>
  *	通用<br>
  */
public class YxrPermanentControlDeviceScanCode extends AYxrPermanentControlDevice
{
	/**
	  *	创建默认对象
	  */
	public YxrPermanentControlDeviceScanCode()
	{
		deviceType.elementValue = "硬件";
		deviceClass.elementValue = "扫描";
		deviceName.elementValue = "扫描数据编码";
	}
}
