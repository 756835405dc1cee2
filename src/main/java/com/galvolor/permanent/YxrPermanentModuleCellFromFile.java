/*
 * Holds the configuration shared by file-based data sources and builds their result columns, while
 * subclasses supply the actual data reading. Result keys and titles are two parallel lists paired
 * by index into key/text entries.
 */
package com.galvolor.permanent;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件数据来源
 */
public abstract class YxrPermanentModuleCellFromFile extends YxrPermanentModuleCell 
{
	public YxrPermanentString cellFilePath = new YxrPermanentString();
	public YxrPermanentList cellColumnList = new YxrPermanentList();
	public YxrPermanentList cellResultList = new YxrPermanentList();
	public YxrPermanentList cellTitleList = new YxrPermanentList();
	/**
	 * 构造方法
	 */
	public YxrPermanentModuleCellFromFile()
	{
		this.cellName.elementValue = "文件数据来源单元";
		this.editorClass.elementValue = "com.galvolor.data.swing.pane.YxrModuleCellEditorPaneFromRole";
	}
	
	/**
	 * 获取结果键值关键字列表
	 * 
	 * @return 结果键值关键字列表
	 */
	@Override
	public List getResultKeyNameList()
	{
		List keyList = new ArrayList();
		// Pairing stops at the shorter list: with three result keys and two titles only two
		// entries are returned, and the unmatched key is dropped.
		for(int i=0;i<this.cellResultList.elementValue.size() && i<this.cellTitleList.elementValue.size();i++)
		{
			YxrPermanentString resultPer = (YxrPermanentString) this.cellResultList.elementValue.get(i);
			YxrPermanentString titlePer = (YxrPermanentString) this.cellTitleList.elementValue.get(i);
			YxrPermanentKeyText keyText = new YxrPermanentKeyText(resultPer,titlePer);
			keyList.add(keyText);
		}
		return keyList;
	}
}
