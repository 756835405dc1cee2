/*
 * Table record for one accessible IP address and whether it is permitted; allowPermit starts as
 * true, and getTableMemo describes the table.
 */
package com.galvolor.permanent;

public class YxrPermanentTableAccessIpAddr extends YxrPermanentTableStatic
{
	public YxrPermanentString accessIpAddr;
	public YxrPermanentBoolean allowPermit;
	
	public YxrPermanentTableAccessIpAddr()
	{
		super();
		this.accessIpAddr = new YxrPermanentString();
		this.allowPermit = new YxrPermanentBoolean(true);
	}
	
	public String getTableMemo()
	{
		return "记录可访问的IP信息";
	}
}
