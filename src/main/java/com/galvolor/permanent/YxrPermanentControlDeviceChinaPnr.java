/*
 * Stored settings for a control device that sends requests to an external interface: a server
 * address, a command number and lists of parameters, notes, values, required fields and fields
 * skipped in checks. The nickname is the command's name, found by index in the list that
 * YxrOpenSourceChinaPnr.getChinaPnrName returns.
 */
package com.galvolor.permanent;

import com.galvolor.opensrc.YxrOpenSourceChinaPnr;

import java.util.List;

/**
  *	<b>功能说明</b><br>
  *	持久化类，控制设备类，汇付天下接口<br>
  *	<br>
  *	<b>技术特点</b><br>
  *	通用<br>
  */
public class YxrPermanentControlDeviceChinaPnr extends AYxrPermanentControlDevice
{
	// 服务地址
	public YxrPermanentString chinaPnrServer = new YxrPermanentString();
	// 汇付指令
	public YxrPermanentNumber chinaPnrCommand = new YxrPermanentNumber();
	// 相关参数
	public YxrPermanentList chinaPnrParam = new YxrPermanentList();
	// 留言
	public YxrPermanentList chinaPnrMemo = new YxrPermanentList();
	// 业务变量值
	public YxrPermanentList chinaPnrValue = new YxrPermanentList();
	// 必须填写项目
	public YxrPermanentList chinaPnrFill = new YxrPermanentList();
	// 忽略校验项目
	public YxrPermanentList chinaPnrCheck = new YxrPermanentList();

	/**
	  *	创建默认对象
	  */
	public YxrPermanentControlDeviceChinaPnr()
	{
		chinaPnrServer.elementValue = "'http://mertest.chinapnr.com/muser/publicRequests'";
		deviceType.elementValue = "消息";
		deviceClass.elementValue = "汇付";
		deviceName.elementValue = "汇付天下接口";
	}

	/**
	  *	获得设备名称昵称
	  */
	public String getDeviceNickName()
	{
		// An unset command reads as 0, which returns the first name. An index outside the list
		// makes get throw IndexOutOfBoundsException.
		int commandIndex = chinaPnrCommand.getNumberIntValue(0);
		List cmdNameList = YxrOpenSourceChinaPnr.getChinaPnrName();
		return (String)cmdNameList.get(commandIndex);
	}
}
