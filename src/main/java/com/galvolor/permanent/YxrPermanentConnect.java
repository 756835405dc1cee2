/*
 * Holds the stored settings of one database connection: the class that uses it, a JDBC driver
 * class name, a server address, a database, an account, a password, two size limits and a timeout
 * value, each in its own persistent field object. A new instance takes its uuid from
 * getPermanentUuid, a default name and a local server address. getPlateBaseConnect fills in a
 * complete preset marked as the system base connection. checkObjectValid reports the first missing
 * required value as a message, or null when none is missing.
 */
package com.galvolor.permanent;

import com.galvolor.connect.YxrBaseConnectYxrBase;

/**
  *	<b>功能说明</b><br>
  *	持久化类，数据库连接<br>
  *	<br>
  *	<b>技术特点</b><br>
  *	通用<br>
  */
public class YxrPermanentConnect extends YxrPermanentPlate
{
	// 连接名称
	public YxrPermanentString name = new YxrPermanentString();
	// 使用的类
	public YxrPermanentString baseClass = new YxrPermanentString();
	// 是否是系统基础的
	public YxrPermanentBoolean isSystemBase = new YxrPermanentBoolean(false);
	//  JDBC驱动
	public YxrPermanentString baseDriver = new YxrPermanentString();
	// IP地址
	public YxrPermanentString baseIpAddr = new YxrPermanentString();
	// 数据库
	public YxrPermanentString baseBase = new YxrPermanentString();
	// 帐号
	public YxrPermanentString baseUser = new YxrPermanentString();
	// 密码
	public YxrPermanentString basePass = new YxrPermanentString();
	// 最小尺寸
	public YxrPermanentNumber minSize = new YxrPermanentNumber(5L);
	// 最大尺寸
	public YxrPermanentNumber maxSize = new YxrPermanentNumber(10L);
	// 超时时间判定时间
	public YxrPermanentNumber exceedTime = new YxrPermanentNumber(20L);

	/**
	  *	创建默认对象，设置默认名称和服务器地址
	  */
	public YxrPermanentConnect()
	{
		uuid.elementValue = getPermanentUuid();
		name.elementValue = "新建数据连接";
		baseIpAddr.elementValue = "127.0.0.1:16902";
	}

	/**
	  *	返回对象显示描述
	  */
	public String toString()
	{
		// The marker prefix is added only for the system base connection; a null name field gives
		// the fallback marker in place of the name.
		return (isSystemBase.getBooleanValue()? "[主]":"") + (name == null? "[副]":name.toString());
	}

	/**
	  *	校验必要属性是否正确
	  */
	public String checkObjectValid()
	{
		// The checks run in a fixed order, so only the first missing value is reported. baseBase
		// is not checked, so an empty database name still passes.
		if (baseClass.toString().length() == 0)
			return "没有指定类型";

		if (baseDriver.toString().length() == 0)
			return "没有选择JDBC驱动";

		if (baseIpAddr.toString().length() == 0)
			return "没有服务地址";

		if (baseUser.toString().length() == 0)
			return "没有帐号";

		if (basePass.toString().length() == 0)
			return "没有密码";

		return null;
	}

	/**
	  *	获得用于初始化平台的基础连接默认值
	  */
	public static YxrPermanentConnect getPlateBaseConnect()
	{
		YxrPermanentConnect connectModel = new YxrPermanentConnect();
		connectModel.name.elementValue = "示例平台连接";
		connectModel.baseClass.elementValue = YxrBaseConnectYxrBase.class.getName();
		connectModel.isSystemBase.elementValue = new Boolean(true);
		connectModel.baseDriver.elementValue = "com.galvolor.base.driver.YxrDataBaseDriver";
		connectModel.baseIpAddr.elementValue = "127.0.0.1:16902";
		connectModel.baseBase.elementValue = "yxrtestbase";
		connectModel.baseUser.elementValue = "demouser";
		connectModel.basePass.elementValue = "PASSWORD_PLACEHOLDER";
		connectModel.minSize.elementValue = new Long(5);
		connectModel.maxSize.elementValue = new Long(10);
		// The preset sets exceedTime to 5 * 60 = 300, while a plain constructor keeps the field
		// default of 20; this code does not fix the unit.
		connectModel.exceedTime.elementValue = new Long(5 * 60);
		return connectModel;
	}
}
