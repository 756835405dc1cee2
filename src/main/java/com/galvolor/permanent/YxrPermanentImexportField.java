/*
 * Record describing one imported or exported field: display name, field, value type, text
 * template, index and a replace flag.
 */
package com.galvolor.permanent;

public class YxrPermanentImexportField extends YxrPermanentPlate{

	public YxrPermanentString imexportName =new YxrPermanentString();//导入（导出的）名称
	public YxrPermanentString imexportField =new YxrPermanentString();//导入（导出的）字段
	public YxrPermanentNumber imexportType =new YxrPermanentNumber(0L);//导入（导出的）值类型
	public YxrPermanentString imexportValue =new YxrPermanentString();//导入（导出的）文本样板（文本样板）
	public YxrPermanentNumber imexportIndex =new YxrPermanentNumber();//导入（导出的）索引
	public YxrPermanentBoolean imexportReplace =new YxrPermanentBoolean(false);//导入（导出的）字符串替换符
	
}
