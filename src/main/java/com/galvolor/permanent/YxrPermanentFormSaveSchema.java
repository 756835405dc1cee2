package com.galvolor.permanent;

/**
  *	<b>功能说明</b><br>
  *	持久化类，保存方案<br>
  *	<br>
  *	<b>技术特点</b><br>
  *	通用<br>
  */
public class YxrPermanentFormSaveSchema extends YxrPermanentPlate
{
	// 方案名称
	public YxrPermanentString saveName = new YxrPermanentString("保存方案");
	// 表uuid
	public YxrPermanentString tableUuid = new YxrPermanentString();
	// 数据对照表
	public YxrPermanentMap dataFieldMap = new YxrPermanentMap();
	// 过滤条件
	public YxrPermanentWhereGroup whereGroup = new YxrPermanentWhereGroup();
}
