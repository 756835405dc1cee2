/*
 * Stored settings for a message-sharing control device that holds the text to share and an
 * application identifier. The constructor fills both with defaults wrapped in single quotes and
 * also sets the inherited type, class and name labels.
 */
package com.galvolor.permanent;

/**
  *	<b>功能说明</b><br>
  *	持久化类，控制设备类，微信信息共享<br>
  *	<br>
  *	<b>技术特点</b><br>
  *	通用<br>
  */
public class YxrPermanentControlDeviceWeiChatShare extends AYxrPermanentControlDevice
{
	// 微信信息
	public YxrPermanentString weiChatInfo = new YxrPermanentString();
	// 微信应用标识
	public YxrPermanentString weiChatUuid = new YxrPermanentString();

	/**
	  *	创建默认对象
	  */
	public YxrPermanentControlDeviceWeiChatShare()
	{
		deviceType.elementValue = "消息";
		deviceClass.elementValue = "微信";
		deviceName.elementValue = "微信消息共享";
		weiChatInfo.elementValue = "'强大的APP开发平台，完善的功能，快捷的定制'";
		weiChatUuid.elementValue = "'WECHAT_APP_ID'";
	}
}
