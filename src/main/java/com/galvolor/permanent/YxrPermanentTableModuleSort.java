/*
 * Persistent row for a product group with a name, memo and type. getInitDataList seeds one fixed
 * system group whose uuid is SYSTEM_MODULE_SORT.
 */
package com.galvolor.permanent;

import java.util.ArrayList;
import java.util.List;

public class YxrPermanentTableModuleSort extends YxrPermanentTableStatic{
	
	public YxrPermanentString sortName = new YxrPermanentString();
	public YxrPermanentString sortMemo = new YxrPermanentString();//备注
	public YxrPermanentString sortType = new YxrPermanentString();//产品类型
	
	@Override
	public String getTableMemo() {
		return "记录产品信息";
	}
	
	//系统级组信息
	public static final String SYSTEM_MODULE_SORT = "YXRSYSTEMSORT";
	
	//获得初始化数据list
	@Override
	public List getInitDataList(){
		// A new list is built on each call, so callers get fresh seed objects every time.
		List dataList = new ArrayList();
		YxrPermanentTableModuleSort sortObj = new YxrPermanentTableModuleSort();
		sortObj.uuid.elementValue = SYSTEM_MODULE_SORT;
		sortObj.sortName.elementValue = "平台产品";
		sortObj.sortMemo.elementValue = "由示例科技平台开发者开发";
		// Links this seed row to the seeded system type row by its constant uuid.
		sortObj.sortType.elementValue = YxrPermanentTableModuleType.SYSTEM_MODULE_TYPE;
		dataList.add(sortObj);
		return dataList;
	}
	
}
