/*
 * Same record as the IP access table, with only a different table memo.
 */
package com.galvolor.permanent;

public class YxrPermanentTableAccessPlate extends YxrPermanentTableAccessIpAddr
{
	public YxrPermanentTableAccessPlate()
	{
		super();
	}
	
	public String getTableMemo()
	{
		return "记录可访问平台协议的IP信息";
	}
}
