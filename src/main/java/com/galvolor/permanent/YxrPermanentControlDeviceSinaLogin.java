/*
 * Stored settings for a login-authorization control device with one command number, 0 for login
 * and 1 for logout, which getDeviceNickName maps to a label.
 */
package com.galvolor.permanent;

/**
  *	<b>功能说明</b><br>
  *	持久化类，控制设备类，新浪登录授权<br>
  *	<br>
  *	<b>技术特点</b><br>
  *	通用<br>
  */
public class YxrPermanentControlDeviceSinaLogin extends AYxrPermanentControlDevice
{
	// 新浪指令 0-登录 1-登出
	public YxrPermanentNumber sinaAuthCommand = new YxrPermanentNumber(0L);

	/**
	  *	创建默认对象
	  */
	public YxrPermanentControlDeviceSinaLogin()
	{
		deviceType.elementValue = "消息";
		deviceClass.elementValue = "新浪";
		deviceName.elementValue = "新浪登录授权";
	}

	/**
	  *	获得设备名称昵称
	  */
	public String getDeviceNickName()
	{
		int sinaAuthCmd = sinaAuthCommand.getNumberIntValue(0);
		// An unset command reads as 0 and shows as login; any value other than 0 or 1 gives an
		// empty label.
		return sinaAuthCmd == 0? "新浪登录":(sinaAuthCmd == 1? "新浪登出":"");
	}
}
