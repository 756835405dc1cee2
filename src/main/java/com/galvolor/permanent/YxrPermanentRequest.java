/*
 * Holds a call description: target class name, method name, a list of parameter objects and a
 * device type that starts as "PC". getRequestModel fills a fresh instance from plain strings and
 * an array, and toString renders the result as a call signature.
 */
package com.galvolor.permanent;

public class YxrPermanentRequest extends AYxrPermanentObject
{
	public YxrPermanentString className;
	public YxrPermanentString methodName;
	public YxrPermanentList parameter;
	public YxrPermanentString deviceType;
	
	public YxrPermanentRequest()
	{
		className = new YxrPermanentString();
		methodName = new YxrPermanentString();
		parameter = new YxrPermanentList();
		deviceType = new YxrPermanentString("PC");
	}
	
	/**
	 * Prints only the class name of the parameter list, not its contents, e.g.
	 * "A.b(com.galvolor.permanent.YxrPermanentList)".
	 */
	public String toString()
	{
		return new StringBuilder(className.toString()).append(".").append(methodName.toString()).append("(").append(parameter == null ? "" : parameter.getClass().getName()).append(")").toString();
	}
	
	public static YxrPermanentRequest getRequestModel(String className, String methodName, AYxrPermanentObject[] paraObj)
	{
		YxrPermanentRequest request = new YxrPermanentRequest();
		request.className.elementValue = className;
		request.methodName.elementValue = methodName;
		request.parameter.elementValue.clear();
		// A null paraObj leaves the parameter list empty; otherwise elements are added in array
		// order, null elements included.
		for(int i=0;paraObj != null &&  i<paraObj.length;i++)
		{
			request.parameter.elementValue.add(paraObj[i]);
		}
		return request;
	}
}
