/*
 * Wraps one Java string and converts it to and from three forms: an encoded XML body, a JSON
 * string literal and a raw transfer tag. The XML form writes "1," plus the encoded UTF-8 bytes, or
 * nothing for null, so reading it back keeps null apart from a present value. getEqualObject
 * exposes the raw value.
 */
package com.galvolor.permanent;

import com.galvolor.util.YxrEncodeUtil;

public class YxrPermanentString extends AYxrPermanentObject
{
	public String elementValue;
	
	public YxrPermanentString()
	{
	}
	
	public YxrPermanentString(String value)
	{
		this.elementValue = value;
	}
	
	public Object getEqualObject()
	{
		return elementValue;
	}
   /**
    * 方法描述：将对象的内容以XML字符串返回
    * @return String　　返回XML的字符串格式
    * 流程：
    * = if 最后一个字符编码≥256 then 末尾追加一个空格，解码时再去除
    * = 建立字符缓冲区
    * = 添加XML的头
    * = 将XML内容编码转移
    * = 添加XML尾
    * = 返回XML
    */
	public String getPermanentXml()
	{
		StringBuffer sb = new StringBuffer();
        sb.append(getPermanentXmlHead());
        if(elementValue == null)
        {
        	sb.append("");
        }
        else
        {
        	String elementValueStr = elementValue.toString();
        	// A space is appended when the last char is 256 or above, and setPermanentXml strips
        	// it again; e.g. "中" is written as "中 " and read back as "中".
        	if(elementValueStr.length() > 0 && elementValueStr.charAt(elementValueStr.length() - 1) >= 256)
        	{
        		elementValueStr += " ";
        	}
        	try
        	{
	        	String valueStr = YxrEncodeUtil.encodeBasePlate(elementValueStr.getBytes("UTF-8"));
	        	sb.append("1,"+valueStr);
        	}
        	catch(Exception e)
        	{
        		// If UTF-8 encoding throws, this branch falls back to the platform default
        		// charset.
        		String valueStr = YxrEncodeUtil.encodeBasePlate(elementValueStr.getBytes());
	        	sb.append("1,"+valueStr);
        	}
        }
        sb.append(getPermanentXmlTail());
        return sb.toString();
	}
	
   /**
    * 方法描述：对象设置值消息传递
    * @param valueXml　　String xml格式
    * 流程：
    * = elementValue归null
    * = if 属于编码格式 then  
    * =		去编码头格式, valueInfo=去得到节点内容的byte数组
    * =		按照UTF-8编码，valueInfo生成String 得到字符串值
    * =     if 有2个以上的字符且最后个字符是空格且倒数第2个字符编码≥256 then 去除空格 endif;
    * = endif
    */
	public void setPermanentXml(String valueXml)
	{
		this.elementValue = null;
		// Without the "1," marker, elementValue stays null, matching the null case written by
		// getPermanentXml.
		if(valueXml.startsWith("1,"))//存在内容
		{
        	String valueStr = valueXml.substring("1,".length());
			byte[] valueInfo = YxrEncodeUtil.decodeBasePlate(valueStr);
			try
			{
				this.elementValue = new String(valueInfo, "UTF-8");
			}
			catch(Exception e)
			{
				this.elementValue = new String(valueInfo);
			}
			// Undoes the padding added in getPermanentXml; at least two chars are needed to
			// inspect the last pair.
			if(this.elementValue.length() > 1)
			{
				char lastChar = elementValue.charAt(elementValue.length() - 1);
				char prevChar = elementValue.charAt(elementValue.length() - 2);
				if(lastChar == ' ' && prevChar >= 256)
				{
					this.elementValue = this.elementValue.substring(0, this.elementValue.length() - 1);
				}
			}
		}
	}
	
	public String toString()
	{
		// Null reads as an empty string, so callers such as length checks never receive null.
		return elementValue == null ? "" : elementValue;
	}
	
	public String getPermanentJson()
	{
		// A null value becomes "" rather than JSON null.
		return "\""+(elementValue == null ? "" : escapeJson(elementValue))+"\"";
	}
	
	/**
	 * Escapes text for the inside of a JSON string: quote and backslash get a backslash, line
	 * breaks become backslash-n and backslash-r, other control characters and U+2028/U+2029
	 * become unicode escapes.
	 */
	public static String escapeJson(String s)
	{
		StringBuffer sb = new StringBuffer();
		for(int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			if(c == '"' || c == '\\')
			{
				sb.append('\\').append(c);
			}
			else if(c == '\n')
			{
				sb.append("\\n");
			}
			else if(c == '\r')
			{
				sb.append("\\r");
			}
			else if(c < 0x20 || c == '\u2028' || c == '\u2029')
			{
				sb.append(String.format("\\u%04x", (int) c));
			}
			else
			{
				sb.append(c);
			}
		}
		return sb.toString();
	}
	
	public String getPermanentTransfer()
	{
		StringBuffer sb = new StringBuffer();
        sb.append("<S>");
        if(elementValue != null)
        {
        	// The "1" prefix marks a present value; a null value writes just <S></S>.
        	sb.append("1"+elementValue);
        }
        sb.append("</S>");
        return sb.toString();
	}
	
	public void setPermanentTransfer(String xml)
	{
		this.elementValue = null;
		// Expects the text between the tags with its leading "1"; null or empty input gives null,
		// and e.g. "1abc" gives "abc".
		if(xml != null && xml.length() > 0)
		{
			this.elementValue = xml.substring("1".length());
		}
	}

}
