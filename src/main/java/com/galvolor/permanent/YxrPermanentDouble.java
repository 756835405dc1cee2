/*
 * Wraps a nullable Double as a persistent value. It is written with Double.toString into an XML
 * element, a quoted JSON string and a transfer element named D, and read back with the Double
 * string constructor. Empty text clears the value to null.
 */
package com.galvolor.permanent;

/**
  *	<b>功能说明</b><br>
  *	持久化类，双精度浮点类型<br>
  *	<br>
  *	<b>技术特点</b><br>
  *	通用<br>
  */
public class YxrPermanentDouble extends AYxrPermanentObject
{
	// 数据内容
	public Double elementValue;

	/**
	  *	创建新对象
	  */
	public YxrPermanentDouble()
	{
	}

	/**
	  *	创建新对象
	  */
	public YxrPermanentDouble(double dbl)
	{
		elementValue = new Double(dbl);
	}

	/**
	  *	返回数据值
	  */
	public Object getEqualObject()
	{
		return elementValue;
	}

	/**
	  *	获得xml数据
	  */
	public String getPermanentXml()
	{
		StringBuffer sb = new StringBuffer();
		sb.append(getPermanentXmlHead());
		sb.append(elementValue == null? "":("" + elementValue));
		sb.append(getPermanentXmlTail());
		return sb.toString();
	}

	/**
	  *	解析xml数据
	  */
	public void setPermanentXml(String valueXml)
	{
		// The value is cleared before parsing, so bad text leaves null and throws
		// NumberFormatException. A null argument is not checked here, unlike in
		// setPermanentTransfer.
		elementValue = null;
		if (valueXml.length() > 0)
			elementValue = new Double(valueXml);
	}

	/**
	  *	返回对象显示描述
	  */
	public String toString()
	{
		return elementValue == null? "":elementValue.toString();
	}

	/**
	  *	获得双精度浮点数据，为null时返回d
	  */
	public double getNumberDoubleValue(double d)
	{
		// The fallback d is used only when no value is set; a stored NaN is returned as it is.
		return elementValue != null? elementValue.doubleValue():d;
	}

	/**
	  *	获得json格式数据
	  */
	public String getPermanentJson()
	{
		return "\"" + (elementValue == null? "":elementValue.toString()) + "\"";
	}

	/**
	  *	获得传输文本
	  */
	public String getPermanentTransfer()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("<D>");
		if (elementValue != null)
			sb.append("" + elementValue);
		sb.append("</D>");
		return sb.toString();
	}

	/**
	  *	设置传输文本
	  */
	public void setPermanentTransfer(String xml)
	{
		elementValue = null;
		if ((xml != null) && (xml.length() > 0))
			elementValue = new Double(xml);
	}
}
