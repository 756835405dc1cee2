package com.galvolor.util.excel;

/**
 * 导Excel和excel导数据库功能
 */
public class YxrExcelModel
{
	/** 标题 */
	public String[] titles;
	/** 内容 */
	public String[][] contents;
	/** sheet name */
	public String sheetName;
}
