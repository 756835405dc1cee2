/*
 * Orders `Date` objects (subclasses included) by their millisecond time from `getTime()`.
 */
package com.galvolor.compare;

import java.util.Date;

/**
 * 比较两个Date类的大小 (含子类)
 */
public class YxrComparatorDate extends AYxrComparator 
{
	/**
	 * 
	 * @param isAsc  true:升序；false:降序
	 */
	public YxrComparatorDate(boolean isAsc)
	{
		super(isAsc);
	}
	
	@Override
	public int compareObject(Object o1, Object o2) 
	{
		long l1 = ((Date)o1).getTime();
		long l2 = ((Date)o2).getTime();
		
		// Explicit comparisons return -1, 0 or 1; a long difference cast to int could overflow and
		// flip the sign.
		return l1 > l2 ? 1 : l1 < l2 ? -1 : 0;
	}
}
