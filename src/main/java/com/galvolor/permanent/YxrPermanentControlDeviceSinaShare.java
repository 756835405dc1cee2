/*
 * Stored settings for a share control device: one text field with the content to share, plus the
 * inherited device type, class and name that the constructor sets.
 */
package com.galvolor.permanent;

/**
  *	<b>功能说明</b><br>
  *	持久化类，控制设备类，新浪分享<br>
  *	<br>
  *	<b>技术特点</b><br>
  *	通用<br>
  */
public class YxrPermanentControlDeviceSinaShare extends AYxrPermanentControlDevice
{
	// 新浪分享信息
	public YxrPermanentString sinaShareInfo = new YxrPermanentString();

	/**
	  *	创建默认对象
	  */
	public YxrPermanentControlDeviceSinaShare()
	{
		deviceType.elementValue = "消息";
		deviceClass.elementValue = "新浪";
		deviceName.elementValue = "新浪信息分享";
	}
}
