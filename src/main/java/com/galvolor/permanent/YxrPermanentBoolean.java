/*
 * Wraps a nullable Boolean and writes it to XML, JSON and a short tagged transfer form. Each
 * format can tell null apart from false except JSON.
 */
package com.galvolor.permanent;

public class YxrPermanentBoolean extends AYxrPermanentObject {

	public Boolean		elementValue;
	
	public YxrPermanentBoolean() {
		
	}
	
	public YxrPermanentBoolean(boolean boolValue) {
		this.elementValue = new Boolean(boolValue);
	}
	
	public Object getEqualObject() {
		return this.elementValue;
	}
	
	public String getPermanentXml() {
		StringBuffer sb = new StringBuffer();
		sb.append(this.getPermanentXmlHead());
		// An unset value is written as "0,", a set one as "1,true" or "1,false".
		sb.append(this.elementValue == null ? "0," : "1," + this.elementValue);
		sb.append(this.getPermanentXmlTail());
		return sb.toString();
	}

	public void setPermanentXml(String valueXml) {
		this.elementValue = null;
		// Any input without the "1," prefix reads back as null. After the prefix, only "true" in
		// any letter case gives true.
		if(valueXml.startsWith("1,")) {
			this.elementValue = new Boolean(valueXml.substring(2));
		}
	}

	public String toString() {
		return this.elementValue == null ? "" : this.elementValue.toString();
	}
	
	public boolean getBooleanValue() {
		return this.elementValue != null && this.elementValue;
	}
	
	public String getPermanentJson() {
		// In JSON a null value is written as false.
		return this.elementValue == null ? "false" : this.elementValue.toString();
	}

	public String getPermanentTransfer() {
		StringBuffer sb = new StringBuffer();
		sb.append("<B>");
		if(this.elementValue != null) {
			sb.append(this.elementValue			== true ? "1" : "0");
		}
		sb.append("</B>");
		return sb.toString();
	}

	public void setPermanentTransfer(String xml) {
		this.elementValue = null;
		if(xml !=  null && xml.length() > 0) {
			// Empty transfer content means null; "1" gives true and any other text gives false.
			this.elementValue = new Boolean(xml.equals("1"));
		}
	}

}
