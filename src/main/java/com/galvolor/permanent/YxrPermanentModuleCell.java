/*
 * Abstract base for data cells of a topology drawing. Each cell has a display name, the class name
 * of its editor, a main-cell flag and two actions labelled for parameter and result handling. The
 * constructor sets default labels and a 160 by 60 size. Subclasses supply paged data through
 * getModuleCellDataList and may override getResultKeyNameList, which returns an empty list here.
 */
package com.galvolor.permanent;

import java.util.ArrayList;
import java.util.List;

public abstract class YxrPermanentModuleCell extends YxrPermanentDrawTopo{
	public static final String HTTP_URLS_KEY = "HTTP_URLS_KEY";
	public static final String HTTP_METHOD_KEY = "HTTP_METHOD_KEY";
	public static final String PARA_INFO_KEY = "PARA_INFO_KEY";
	public static final String HEAD_INFO_KEY = "HEAD_INFO_KEY";
	public static final String FILE_INFO_KEY = "FILE_INFO_KEY";
	public static final String SESSION_INFO_KEY = "SESSION_INFO_KEY";
	public static final int DATA_CELL_WIDTH = 160;
	public static final int DATA_CELL_HEIGHT = 60;
	public YxrPermanentString cellName = new YxrPermanentString();
	public YxrPermanentString editorClass = new YxrPermanentString();
	public YxrPermanentBoolean isMainCell = new YxrPermanentBoolean(false);
	public YxrPermanentAction codeBefore = new YxrPermanentAction();
	public YxrPermanentAction codeAfter = new YxrPermanentAction();
	
	public YxrPermanentModuleCell(){
		this.cellName.elementValue = "数据单元";
		this.topoWidth.elementValue = new Long(YxrPermanentModuleCell.DATA_CELL_WIDTH);
		this.topoHeight.elementValue = new Long(YxrPermanentModuleCell.DATA_CELL_HEIGHT);
		this.codeBefore.actionName.elementValue = "参数处理";
		this.codeAfter.actionName.elementValue = "结果处理";
	}
	
	public String toString(){
		return this.cellName.toString();
	}
	
	public List getResultKeyNameList(){
		return new ArrayList();
	}
	
	/**
	 * Builds one condition whose left side is the given table field and whose right side is the
	 * parameter named paraName, joined by relate.
	 */
	protected YxrPermanentWhereCell getChildWhereCell(String tableName,String fieldName,String relate,String paraName,YxrPermanentWhereGroup whereGroup){
		YxrPermanentWhereCell whereCell = new YxrPermanentWhereCell();
		whereCell.whereRelate.elementValue = relate;
		YxrPermanentWhereValueSystem sysValue = new YxrPermanentWhereValueSystem();
		whereCell.headValue = sysValue;
		{
			sysValue.tableName.elementValue = tableName;
			sysValue.fieldName.elementValue = fieldName;
		}
		YxrPermanentWhereValueFunVarible varValue = new YxrPermanentWhereValueFunVarible();
		whereCell.tailValue = varValue;
		{
			varValue.parameter.elementValue = paraName;
		}
		return whereCell;
	}
	
	/**
	 * 获取表格数据
	 * @param parameter 参数Map
	 * @param dataPageNo 当前查询中的页号
	 * @param dataPageSize 当前数据分页的大小
	 * @return 表格数据信息
	 */
	public abstract com.galvolor.permanent.YxrPermanentPageData getModuleCellDataList(YxrPermanentMap parameter, YxrPermanentNumber dataPageNo, YxrPermanentNumber dataPageSize);

	/**
	 * Returns a new list of six freshly built cells, one of each built-in kind, so callers can
	 * change the list or the cells without affecting later calls.
	 */
	public static final List getSystemModuleCellList(){
		List cellList = new ArrayList();
		cellList.add(new YxrPermanentModuleCellFromBase());
		cellList.add(new YxrPermanentModuleCellConstant());
		cellList.add(new YxrPermanentModuleCellHttpJson());
		cellList.add(new YxrPermanentModuleCellFromHttp());
		cellList.add(new YxrPermanentModuleCellFromCode());
		cellList.add(new YxrPermanentModuleCellFromChinaPnr());
		return cellList;
	}
}
