/*
 * Base for function-style where operands that carry one text parameter next to the inherited
 * valueName. A value counts as set once valueName is non-empty, whatever the parameter holds.
 */
package com.galvolor.permanent;

import com.galvolor.compare.YxrComparatorMethod;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 该组值为自定义的数据中转内容，即在填写从工程目录中，找一个数据过来（包含自定义数据）
 */
public abstract class YxrPermanentWhereValueFunction extends YxrPermanentWhereValue {

	public YxrPermanentString parameter;			//取值方法的参数
	
	public YxrPermanentWhereValueFunction() {
		parameter = new YxrPermanentString();
	}

	public String toString() {
		return valueName + "(" + parameter + ")";
	}
	
	public String getFunctionMemo() {
		return "函数说明";
	}
	
	public boolean checkParameter() {
		return true;
	}

	/**
	 * 是否已经设置了where查询值
	 */
	public boolean hasSetWhereValue() {
		return valueName.toString().length() > 0;
	}

	/**
	 * 取支持的表达式内容
	 */
	public static List getFunctionList() {
		// Each call builds new instances with empty parameters, so the sort by toString compares
		// their fallback labels rather than real arguments.
		List functList = new ArrayList();
		functList.add(new YxrPermanentWhereValueFunContent());
		functList.add(new YxrPermanentWhereValueFunVarible());
		Collections.sort(functList, new YxrComparatorMethod(YxrPermanentWhereValueFunction.class, "toString", new Class[] {}, true));
		return functList;
	}
}
