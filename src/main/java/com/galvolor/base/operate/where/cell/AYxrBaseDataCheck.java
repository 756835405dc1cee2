/*
 * Base type for WHERE-condition checks. Each check decides whether one binary record passes, and
 * may also filter decoded rows from several tables. Groups of checks are combined with AND/OR by
 * YxrBaseDataCheckGroup.
 */
package com.galvolor.base.operate.where.cell;

import java.util.Map;

/**
 * 被检查数的基类。</br>
 * 因为涉及到查询字段的类型，及记录是二进制的，所以对二进制格式的记录进行检查是必要的手段。</br>
 * 数字类型的倒未必十分重要，但字符串类型的非常重要，而且占查询字段的比例非常多，所以必须有</br>
 * 这个基类。这个基类的子类非常简单，主要包括数字类型的子类，字符串类型的子类，字段与字段比较</br>
 * 的子类，vector类型的子类(方面and,or的比较)
 */
public abstract class AYxrBaseDataCheck {
	public static final String[]	NULL_TYPE_ARRAY	= { "IS NULL", "IS NOT NULL" };

	/**
	 * Byte range of the checked field within a record, -1 until a subclass constructor sets it;
	 * the byte at endIndex - 1 holds the null flag.
	 */
	protected int			startIndex		= -1;
	protected int			endIndex		= -1;
	
	/** 检查单表二进制记录数据是否有效 */
	public abstract boolean checkSingleTableRecordValid(byte[] recordInfo, String tableName);
	
	/** 检查多表解码后记录是否有效(符合条件，join的，含字段的比较条件才使用) */
	public void checkMultiTableRecordValid(Map dataListMap) {
		//default do nothing
	}
}
