/*
 * Record describing one resource, displayed by its name. resourceInfo is a byte array wrapper,
 * which YxrPermanentTableStatic does not accept as a column class, so it never enters the table
 * model or field map.
 */
package com.galvolor.permanent;

// 记录资源文件信息，资源内容保存在资源文件中，不入表
public class YxrPermanentTableResource extends YxrPermanentTableStatic {

	//资源名称
	public YxrPermanentString resourceName = new YxrPermanentString();
	//所属模块UUID
	public YxrPermanentString moduleUuid = new YxrPermanentString();
	//资源内容
	public YxrPermanentByteArray resourceInfo = new YxrPermanentByteArray();

	public String getTableMemo() {
		return "记录资源信息";
	}

	public String toString() {
		return resourceName.toString();
	}

	/**
	 * <b>function:</b> 资源内容的字节数，没有内容时为0
	 * @return
	 */
	public long getResouceLength() {
		if (resourceInfo == null || resourceInfo.elementValue == null) {
			return 0L;
		}
		return resourceInfo.elementValue.length;
	}
}
