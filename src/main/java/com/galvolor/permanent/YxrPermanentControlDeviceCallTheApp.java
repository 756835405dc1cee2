/*
 * Stored settings for a control device that launches another app: a display name, an Android
 * package name and an iPhone URL, each kept with surrounding single quotes. The constructor fills
 * the inherited device type, class and name.
 */
package com.galvolor.permanent;

/**
  *	<b>功能说明</b><br>
  *	持久化类，控制设备类，调用第三方APP<br>
  *	<br>
  *	<b>技术特点</b><br>
  *	通用<br>
  */
public class YxrPermanentControlDeviceCallTheApp extends AYxrPermanentControlDevice
{
	// 调用APP名称
	public YxrPermanentString callAppName = new YxrPermanentString("调用第三方APP");
	// Android包名
	public YxrPermanentString androidPackageName = new YxrPermanentString("'com.android.camera'");
	// IPhone打开网址
	public YxrPermanentString appleOpenUrl = new YxrPermanentString("'mailto://demo@mail.example'");

	/**
	  *	创建默认对象
	  */
	public YxrPermanentControlDeviceCallTheApp()
	{
		deviceType.elementValue = "调用";
		deviceClass.elementValue = "APP";
		deviceName.elementValue = "第三方APP调用";
	}

	/**
	  *	获得设备名称昵称
	  */
	public String getDeviceNickName()
	{
		return callAppName.toString();
	}
}
