/*
 * Orders any `Number` subclasses by converting both to `double`.
 */
package com.galvolor.compare;

/** 比较两个Number类的大小 (含子类) **/
public class YxrComparatorNumber extends AYxrComparator
{
	/**
	 * 
	 * @param isAsc  true:升序；false:降序
	 */
	public YxrComparatorNumber(boolean isAsc)
	{
		super(isAsc);
	}
	
	@Override
	public int compareObject(Object o1, Object o2) 
	{
		// Long values above 2^53 may map to the same `double` and compare equal. A NaN on either
		// side makes both tests false and yields 0.
		double d1 = ((java.lang.Number)o1).doubleValue();
		double d2 = ((java.lang.Number)o2).doubleValue();
		
		return d1 > d2 ? 1 : d1 < d2 ? -1 : 0;
	}
}
