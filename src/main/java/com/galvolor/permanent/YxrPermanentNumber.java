/*
 * Wraps a nullable Long and converts it to and from XML text, JSON text and an N transfer element,
 * writing null as an empty string in each form. Both setters clear the value first, so empty input
 * leaves it null.
 */
package com.galvolor.permanent;

/*
 * 定义一个长整型数字，
 */
public class YxrPermanentNumber extends AYxrPermanentObject {
	/*
	 * 定义一个长整型
	 */
	public Long elementValue;

	/**
	 * 构造函数
	 */
	public YxrPermanentNumber() {

	}

	/**
	 * 构造函数
	 * 
	 * @param num
	 */
	public YxrPermanentNumber(long num) {
		elementValue = new Long(num);
	}

	public Object getEqualObject() {
		return elementValue;
	}

	/**
	 * 获取XML
	 * 
	 * @return
	 */
	public String getPermanentXml() {
		StringBuffer sb = new StringBuffer();
		sb.append(getPermanentXmlHead());
		sb.append(elementValue == null ? "" : (elementValue + ""));
		sb.append(getPermanentXmlTail());
		return sb.toString();
	}

	/**
	 * 设置XML
	 */
	public void setPermanentXml(String valueXml) {
		elementValue = null;
		if (valueXml.length() > 0) {
			// Non-numeric text makes new Long throw NumberFormatException, and the value stays
			// null because it was cleared above.
			elementValue = new Long(valueXml);
		}
	}

	/**
	 * 显示本对象
	 */
	public String toString() {
		return (elementValue == null ? "" : elementValue.toString());
	}

	/**
	 * 转化成十六进制字符串
	 * 
	 * @return
	 */
	public String toHexString() {
		// Only the low 32 bits are converted, so -1 gives ffffffff and 4294967296 gives 0.
		return (elementValue == null ? "" : Integer.toHexString(elementValue
				.intValue()));
	}

	/**
	 * 获取某个数字的整形值，如果该数字为空，则使用默认值
	 * 
	 * @param defaultValue
	 * @return
	 */
	public int getNumberIntValue(int defaultValue) {
		return (elementValue != null ? elementValue.intValue() : defaultValue);
	}

	/**
	 * 获取某个数字的长整数，如果该数字为空，则使用默认值
	 * 
	 * @param defaultValue
	 * @return
	 */
	
	public long getNumberLongValue(long defaultValue) {
		return (elementValue != null ? elementValue.longValue() : defaultValue);
	}
	
	/**
	 * 获取JSON字符
	 * 
	 * @return
	 */
	public String getPermanentJson() {
		// The number is always quoted, so 42 becomes "42" and null becomes an empty quoted string.
		return new StringBuilder("\"")
				.append(elementValue == null ? "" : elementValue.toString())
				.append("\"").toString();
	}

	/**
	 * 获取可以用于显示目的的XML串
	 * 
	 * @return
	 */
	public String getPermanentTransfer() {
		StringBuffer sb = new StringBuffer();
		sb.append("<N>");
		sb.append(elementValue == null ? "" : (elementValue + ""));
		sb.append("</N>");
		return sb.toString();
	}

	/**
	 * 根据XML重设值
	 */
	public void setPermanentTransfer(String xml) {
		elementValue = null;
		// Unlike setPermanentXml, this setter accepts a null argument and leaves the value null.
		if (xml != null && xml.length() > 0) {
			elementValue = new Long(xml);
		}
	}
}
