package com.galvolor.permanent;

/**
  *	<b>功能说明</b><br>
  *	持久化类，控制设备类，腾讯登录授权<br>
  *	<br>
  *	<b>技术特点</b><br>
  *	通用<br>
  */
public class YxrPermanentControlDeviceTencentLogin extends AYxrPermanentControlDevice
{
	// 腾讯指令 0-登录 1-登出
	public YxrPermanentNumber tencentAuthCommand = new YxrPermanentNumber(0L);

	/**
	  *	创建默认对象
	  */
	public YxrPermanentControlDeviceTencentLogin()
	{
		// tencentAuthCommand follows the same 0 login and 1 logout convention as the Sina login
		// device.
		deviceType.elementValue = "消息";
		deviceClass.elementValue = "腾讯";
		deviceName.elementValue = "腾讯登录授权";
	}
}
