/*
 * Wraps a byte array and writes it as text through YxrEncodeUtil's encodeBasePlate and
 * decodeBasePlate for the XML, JSON and tagged transfer forms. A null array and an empty array are
 * both written as empty content, and empty content reads back as null.
 */
package com.galvolor.permanent;

import com.galvolor.util.YxrEncodeUtil;

public class YxrPermanentByteArray extends AYxrPermanentObject {

	public byte[] elementValue;
	
	public YxrPermanentByteArray() {
		
	}
	
	public YxrPermanentByteArray(byte[] byteInfo) {
		this.elementValue = byteInfo;
	}
	
	public Object getEqualObject() {
		return this.elementValue;
	}
	
	public String getPermanentXml() {
		StringBuffer sb = new StringBuffer();
		sb.append(this.getPermanentXmlHead());
		// An empty array writes the same empty body as null, so after reloading it becomes null.
		if(this.elementValue == null || this.elementValue.length == 0) {
			sb.append("");
		}else {
			sb.append(YxrEncodeUtil.encodeBasePlate(this.elementValue));
		}
		sb.append(this.getPermanentXmlTail());
		return sb.toString();
	}

	public void setPermanentXml(String valueXml) {
		this.elementValue = null;
		if(valueXml.length() > 0) {
			this.elementValue = YxrEncodeUtil.decodeBasePlate(valueXml);
		}
	}
	
	public String toString() {
		// Bytes are decoded with the platform default charset.
		return this.elementValue == null ? "" : new String(this.elementValue);
	}
	
	/**
	 * Prints the signed byte values separated by commas, for example {1,-2} prints "1,-2"; null
	 * prints an empty line.
	 */
	public static void printByteArray(byte[] byteInfo) {
		StringBuffer sb = new StringBuffer();
		for(int i = 0; byteInfo != null && i < byteInfo.length; i++) {
			if(i > 0) {
				sb.append(",");
			}
			sb.append(byteInfo[i]);
		}
		System.out.println(sb.toString());
	}
	
	public String getPermanentJson() {
		// A null array gives "" (an empty JSON string). A non-null array is encoded and placed in
		// quotes.
		return "\"" + (this.elementValue == null ? "" : YxrEncodeUtil.encodeBasePlate(this.elementValue)) + "\"";
	}

	public String getPermanentTransfer() {
		StringBuffer sb = new StringBuffer();
		sb.append("<BA>");
		if(this.elementValue != null) {
			sb.append(YxrEncodeUtil.encodeBasePlate(this.elementValue));
		}
		sb.append("</BA>");
		return sb.toString();
	}

	public void setPermanentTransfer(String xml) {
		this.elementValue = null;
		// Null or empty transfer content reads as null, as in setPermanentXml.
		if(xml != null && xml.length() > 0) {
			this.elementValue = YxrEncodeUtil.decodeBasePlate(xml);
		}
	}

}
