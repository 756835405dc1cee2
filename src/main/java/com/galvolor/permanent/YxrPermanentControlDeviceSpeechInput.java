/*
 * A voice-input control device with no fields of its own. The constructor sets the inherited
 * labels, and getDeviceNickName always returns the same fixed text as deviceName.
 */
package com.galvolor.permanent;

/**
  *	<b>功能说明</b><br>
  *	持久化类，控制设备类，语音输入<br>
  *	<br>
  *	<b>技术特点</b><br>
  *	通用<br>
  */
public class YxrPermanentControlDeviceSpeechInput extends AYxrPermanentControlDevice
{
	/**
	  *	创建默认对象
	  */
	public YxrPermanentControlDeviceSpeechInput()
	{
		deviceType.elementValue = "输入";
		deviceClass.elementValue = "语音";
		deviceName.elementValue = "获取语音输入";
	}

	/**
	  *	获得设备名称昵称
	  */
	public String getDeviceNickName()
	{
		return "获取语音输入";
	}
}
