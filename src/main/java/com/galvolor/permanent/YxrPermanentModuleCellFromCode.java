/*
 * Delegates data loading to a class named at run time that implements IYxrModuleCellFromCode. Both
 * methods create a new instance by reflection on every call, so the loaded class needs a public
 * no-argument constructor and keeps no state between calls. Before delegating, the configured
 * key/value pairs are merged into the caller's parameter map.
 */
package com.galvolor.permanent;

import com.galvolor.module.cell.IYxrModuleCellFromCode;

import java.util.ArrayList;
import java.util.List;

/**
 * 直接通过程序获取数据
 */
public class YxrPermanentModuleCellFromCode extends YxrPermanentModuleCell
{
	/**
	 * Fully qualified name of the class loaded by both methods; the constructor sets a default.
	 */
	public YxrPermanentString codeClassName = new YxrPermanentString();
	public YxrPermanentList codeParaKey = new YxrPermanentList();
	public YxrPermanentList codeParaVal = new YxrPermanentList();
	/**
	 * 构造方法
	 */
	public YxrPermanentModuleCellFromCode()
	{
		this.cellName.elementValue = "直接通过程序获取数据";
		this.editorClass.elementValue = "com.galvolor.data.swing.pane.YxrModuleCellEditorPaneFromCode";
		this.codeClassName.elementValue = "com.galvolor.develop.YxrModuleCellDataFromTest";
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
		// Writes each configured pair into the caller's own map, so the caller sees the added
		// entries and a configured key equal to an existing one replaces its value. codeParaVal
		// must be at least as long as codeParaKey.
		for(int i=0;i<this.codeParaKey.elementValue.size();i++)
		{
			YxrPermanentString keyPer = (YxrPermanentString) this.codeParaKey.elementValue.get(i);
			YxrPermanentString valPer = (YxrPermanentString) this.codeParaVal.elementValue.get(i);
			parameter.elementValue.put(keyPer,valPer);
		}
		YxrPermanentPageData moduleCellDataList;
		try
		{
			Class clsObj = Class.forName(this.codeClassName.toString());
			IYxrModuleCellFromCode cellFromCode = (IYxrModuleCellFromCode) clsObj.newInstance();
			moduleCellDataList = cellFromCode.getModuleCellDataList(parameter,dataPageNo,dataPageSize);
		}
		catch(Exception err)
		{
			err.printStackTrace();
			moduleCellDataList = null;
		}
		return moduleCellDataList;
	}
	
	/**
	 * 获取结果键值关键字列表
	 * 
	 * @return 结果键值关键字列表
	 */
	@Override
	public List getResultKeyNameList()
	{
		List cellKeyValList;
		try
		{
			Class clsObj = Class.forName(this.codeClassName.toString());
			IYxrModuleCellFromCode cellFromCode = (IYxrModuleCellFromCode) clsObj.newInstance();
			cellKeyValList = cellFromCode.getCellKeyValList();
		}
		catch(Exception err)
		{
			err.printStackTrace();
			cellKeyValList = new ArrayList();
		}
		return cellKeyValList;
	}
}
