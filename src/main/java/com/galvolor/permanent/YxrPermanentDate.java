/*
 * Wraps a nullable java.util.Date as a persistent value and writes it as its millisecond count in
 * three text forms: an XML element built from the inherited head and tail, a quoted JSON string,
 * and a transfer element named T. The setters parse a millisecond string back into a Date, and an
 * empty string sets it back to null. The shared SimpleDateFormat constants are used only for
 * display text. Each is locked while it formats, because SimpleDateFormat is not thread-safe.
 */
package com.galvolor.permanent;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
  *	<b>功能说明</b><br>
  *	持久化类，日期<br>
  *	<br>
  *	<b>技术特点</b><br>
  *	通用<br>
  */
public class YxrPermanentDate extends AYxrPermanentObject
{
	// 默认日期格式
	public static final SimpleDateFormat DEFAULT_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
	// 默认时间格式
	public static final SimpleDateFormat DEFAULT_TIME_FORMAT = new SimpleDateFormat("HH:mm:ss");
	// 默认日期时间格式
	public static final SimpleDateFormat DEFAULT_DATETIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	// 数据内容
	public Date elementValue;

	/**
	  *	创建新对象
	  */
	public YxrPermanentDate()
	{
	}

	/**
	  *	创建新对象
	  */
	public YxrPermanentDate(Date date)
	{
		elementValue = date;
	}

	/**
	  *	创建新对象
	  */
	public YxrPermanentDate(long dateTime)
	{
		elementValue = new Date(dateTime);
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
		sb.append(elementValue == null? "":("" + elementValue.getTime()));
		sb.append(getPermanentXmlTail());
		return sb.toString();
	}

	/**
	  *	解析xml数据
	  */
	public void setPermanentXml(String valueXml)
	{
		// The value is cleared first, so empty input leaves null. Non-numeric text makes
		// Long.parseLong throw NumberFormatException after the old value is already gone. Unlike
		// setPermanentTransfer, a null argument is not checked here and throws.
		elementValue = null;
		if (valueXml.length() > 0)
		{
			long dateTime = Long.parseLong(valueXml);
			elementValue = new Date(dateTime);
		}
	}

	/**
	  *	Formats with DEFAULT_DATETIME_FORMAT under its lock, as the shared formatter is not thread-safe.
	  */
	public static String formatDateTime(Date date)
	{
		synchronized (DEFAULT_DATETIME_FORMAT)
		{
			return DEFAULT_DATETIME_FORMAT.format(date);
		}
	}

	/**
	  *	返回对象显示描述
	  */
	public String toString()
	{
		if (elementValue == null)
			return "";
		// Display text shows only the date part, so it drops the time of day that the millisecond
		// forms keep.
		synchronized (DEFAULT_DATE_FORMAT)
		{
			return DEFAULT_DATE_FORMAT.format(elementValue);
		}
	}

	/**
	  *	获得日期时间毫秒数，为null时返回-1
	  */
	public long getDateTime()
	{
		return elementValue == null? -1L:elementValue.getTime();
	}

	/**
	  *	获得json格式数据
	  */
	public String getPermanentJson()
	{
		// For example, a Date 1500 ms after the epoch gives the text 1500 in double quotes; null
		// gives an empty quoted string.
		return "\"" + (elementValue == null? "":"" + elementValue.getTime()) + "\"";
	}

	/**
	  *	获得传输文本
	  */
	public String getPermanentTransfer()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("<T>");
		if (elementValue != null)
			sb.append("" + elementValue.getTime());
		sb.append("</T>");
		return sb.toString();
	}

	/**
	  *	设置传输文本
	  */
	public void setPermanentTransfer(String xml)
	{
		elementValue = null;
		if ((xml != null) && (xml.length() > 0))
		{
			long dateTime = Long.parseLong(xml);
			elementValue = new Date(dateTime);
		}
	}
}
