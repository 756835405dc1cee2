/*
 * Stored settings for a share control device: one text field with the content to share, plus the
 * inherited device type, class and name that the constructor sets.
 */
package com.galvolor.permanent;

/**
  *	<b>功能说明</b><br>
  *	持久化类，控制设备类，腾讯分享<br>
  *	<br>
  *	<b>技术特点</b><br>
  *	通用<br>
  */
public class YxrPermanentControlDeviceTencentShare extends AYxrPermanentControlDevice
{
	// 腾讯分享信息
	public YxrPermanentString tencentShareInfo = new YxrPermanentString();

	/**
	  *	创建默认对象
	  */
	public YxrPermanentControlDeviceTencentShare()
	{
		deviceType.elementValue = "消息";
		deviceClass.elementValue = "腾讯";
		deviceName.elementValue = "腾讯信息分享";
	}
}
