/*
 * Persistent row for a product type with a name, memo and developer. getInitDataList seeds one
 * fixed row keyed by SYSTEM_MODULE_TYPE, which the system group seed row uses as its type.
 */
package com.galvolor.permanent;

import java.util.ArrayList;
import java.util.List;

public class YxrPermanentTableModuleType extends YxrPermanentTableStatic{
	
	public YxrPermanentString typeName = new YxrPermanentString();
	public YxrPermanentString typeMemo = new YxrPermanentString();//备注
	public YxrPermanentString developer = new YxrPermanentString();//开发者
	
	@Override
	public String getTableMemo() {
		return "记录产品组信息";
	}
	
	//系统级组信息
	public static final String SYSTEM_MODULE_TYPE = "YXRSYSTEMTYPE";

	//获得初始化数据list
	@Override
	public List getInitDataList(){
		List dataList = new ArrayList();
		YxrPermanentTableModuleType typeObj = new YxrPermanentTableModuleType();
		// A fixed uuid instead of a generated one lets other seed rows refer to this row by
		// constant.
		typeObj.uuid.elementValue = SYSTEM_MODULE_TYPE;
		typeObj.typeName.elementValue = "平台产品组";
		typeObj.typeMemo.elementValue = "由示例科技平台开发者开发";
		typeObj.developer.elementValue = "EXAMPLEDEVELOPER";
		dataList.add(typeObj);
		return dataList;
	}

}
