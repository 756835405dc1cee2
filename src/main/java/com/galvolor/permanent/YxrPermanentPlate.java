/*
 * A persistent object identified by a uuid taken from getPermanentUuid in the constructor; its
 * uuid string serves as its equality object.
 */
package com.galvolor.permanent;

/*
 * 永久化版本可能经常用到，所以单独定义一种类型，其实还是属于非业务对象,只是定义了一个UUID字段
 */
public class YxrPermanentPlate extends AYxrPermanentObject {
	public YxrPermanentString uuid = new YxrPermanentString();

	public YxrPermanentPlate() {
		uuid.elementValue = getPermanentUuid();
	}

	public Object getEqualObject() {
		return uuid.toString();
	}

	/**
	 * 检查该对象是否合法
	 */
	public String checkObjectValid() {
		return null;
	}
}
