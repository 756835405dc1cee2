package com.galvolor.permanent;

/**
 * EXCEL数据来源
 */
public class YxrPermanentModuleCellFromFileXls extends YxrPermanentModuleCellFromFile
{
	/**
	 * 构造方法
	 */
	public YxrPermanentModuleCellFromFileXls()
	{
		this.cellName.elementValue = "EXCEL数据来源单元";
		// No editor class is set for this source.
		this.editorClass.elementValue = null;
	}

	
	/**
	 * 获取模块单元数据列表
	 * 
	 * @param parameter 输入数据值 
	 * @param dataPageNo 数据页数
	 * @param dataPageSize 每页数据条数
	 * @return 模块单元数据列表
	 */
	@Override
	public YxrPermanentPageData getModuleCellDataList(YxrPermanentMap parameter,YxrPermanentNumber dataPageNo,YxrPermanentNumber dataPageSize)
	{
		return com.galvolor.util.YxrExcelUtil.readModuleCellData(this, dataPageNo, dataPageSize);
	}
}
