/*
 * Carries a call outcome as a status flag plus any result object; checkResponseStatus treats a
 * missing flag or flag value as false.
 */
package com.galvolor.permanent;

public class YxrPermanentResponse extends AYxrPermanentObject
{
	public YxrPermanentBoolean status;
	public AYxrPermanentObject result;
	
	public YxrPermanentResponse()
	{
		status = new YxrPermanentBoolean();
	}
	
	public String toString()
	{
		return "状态："+status+"；结果："+result;
	}
	
	public boolean checkResponseStatus()
	{
		return status == null || status.elementValue == null ? false : status.getBooleanValue();
	}
}
