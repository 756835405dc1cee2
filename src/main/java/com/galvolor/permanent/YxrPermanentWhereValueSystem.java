/*
 * Operand for a system table and field given by name rather than by UUID. Both the display text
 * and the where value are the plain "table.field" join, with no lookup and no case change.
 */
package com.galvolor.permanent;

import java.util.Map;

/**
 * 该组值为系统自带的数据
 */
public class YxrPermanentWhereValueSystem extends YxrPermanentWhereValue {

	public YxrPermanentString tableName;                        //表名称
	public YxrPermanentString fieldName;						//字段名称
	
	public YxrPermanentWhereValueSystem() {
		tableName = new YxrPermanentString();
		fieldName = new YxrPermanentString();
	}
	
	public String toString() {
		return tableName + "." + fieldName;
	}
	
	/**
	 * 取表达式代号值
	 */
	public String getWhereValue(Map paraMap) {
		// paraMap is ignored; tableName "sys" with fieldName "now" gives "sys.now".
		return tableName + "." + fieldName;
	}

	/**
	 * 是否已经设置了where查询值
	 */
	public boolean hasSetWhereValue() {
		return tableName != null && tableName.toString().length() > 0 && fieldName != null && fieldName.toString().length() > 0;
	}
}
