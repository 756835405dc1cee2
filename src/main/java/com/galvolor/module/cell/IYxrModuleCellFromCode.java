package com.galvolor.module.cell;

import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentNumber;
import com.galvolor.permanent.YxrPermanentPageData;

import java.util.List;

/**
 * 单元是由程序动态创建，而执行后又有返回数据，该类用于管理这类单元
 *
 */
public interface IYxrModuleCellFromCode {
	
	/**
	 * 获取单元列表map里面包含了单元名称，单元权限名称，单元子类，可执行单元子类
	 * @return
	 */
	public List getCellKeyValList();
	
	/**
	 * 该方法用于生成单元，最终返回单元执行结果数据，单元结果数据使用permanent封装起来
	 * @param paraMap
	 * @param pageIndex
	 * @param pageSize
	 * @return
	 */
	public YxrPermanentPageData getModuleCellDataList(YxrPermanentMap paraMap,YxrPermanentNumber pageIndex,YxrPermanentNumber pageSize);
}
