/*
 * Stored settings for a push-message control device. JPUSH_API_NAME holds eleven operation names.
 * jpushCommandIndex, default 0, keeps the chosen command as a number, and jpushCmdParameter holds
 * the text that goes with it.
 */
package com.galvolor.permanent;

/**
  *	<b>功能说明</b><br>
  *	持久化类，控制设备类，极光消息推送<br>
  *	<br>
  *	<b>技术特点</b><br>
  *	通用<br>
  */
public class YxrPermanentControlDeviceJPushInfo extends AYxrPermanentControlDevice
{
	// 极光推送功能名称数组
	public static final String[] JPUSH_API_NAME =
	{
		"停止推送服务",
		"恢复推送服务",
		"推送服务状态",
		"设置推送别名",
		"设置推送标签",
		"获取注册ID",
		"清除所有消息",
		"清除指定消息",
		"设置推送时间",
		"设置静音时间",
		"推送详细消息",
	};

	// 功能指令
	public YxrPermanentNumber jpushCommandIndex = new YxrPermanentNumber(0L);
	// 指令附带信息
	public YxrPermanentString jpushCmdParameter = new YxrPermanentString();

	/**
	  *	创建默认对象
	  */
	public YxrPermanentControlDeviceJPushInfo()
	{
		deviceType.elementValue = "消息";
		deviceClass.elementValue = "极光";
		deviceName.elementValue = "极光消息推送";
	}
}
