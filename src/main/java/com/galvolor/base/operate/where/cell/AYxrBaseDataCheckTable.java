/*
 * Adds an optional table name, so a check applies only to records of that table; a null name
 * matches every table.
 */
package com.galvolor.base.operate.where.cell;

/**
 * 用于设置表名，在检查的时候，也可以提高检查效率。</br>
 * 这个类作为一个虚基类使用。
 */
public abstract class AYxrBaseDataCheckTable extends AYxrBaseDataCheck {
	public String	tableName;
	
	public boolean isSearchSameTable(String tableName) {
		return this.tableName != null ? this.tableName.equals(tableName) : true;
	}
	
}
