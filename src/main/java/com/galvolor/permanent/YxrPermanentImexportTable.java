/*
 * Record describing a table import/export: name, memo, table name, a list of field blocks and a
 * module id.
 */
package com.galvolor.permanent;

//针对table进行的字段导入导出。
public class YxrPermanentImexportTable extends YxrPermanentPlate{

	public YxrPermanentString imexportName =new YxrPermanentString();//导入（导出的）名称
	public YxrPermanentString imexportMemo =new YxrPermanentString();//导入（导出的）备注
	public YxrPermanentString imexportTable =new YxrPermanentString();//导入（导出的）表名
	public YxrPermanentList imexportList =new YxrPermanentList();//导入 字段文本块
	public YxrPermanentString moduleUuid =new YxrPermanentString();//模块UUID
}
