/*
 * Base comparator that takes nulls and sort direction out of the subclasses. `compare` settles the
 * null cases itself. For two non-null objects it calls the subclass's `compareObject`, which
 * always compares in ascending order, and negates the result when `isAsc` is false.
 * `getComparator` picks a subclass from a class.
 */
package com.galvolor.compare;

import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.util.YxrClassUtil;

import java.util.Comparator;
import java.util.Date;

public abstract class AYxrComparator implements Comparator 
{
	/** true:升序；false:降序**/
	protected boolean isAsc = true;
	
	public AYxrComparator(boolean isAsc)
	{
		super();
		
		this.isAsc = isAsc;
	}

	@Override
	public int compare(Object o1, Object o2) {
		// Starting at 1 makes (non-null, null) return 1 when ascending. Nulls therefore sort first
		// in ascending order and last in descending order.
		int result = 1;
		
		//比较对象是否为null
		if(o1 == null && o2 == null)
		{
			result = 0;
		}
		else if(o1 != null && o2 == null)
		{
			if(!isAsc)
				result = -1;
		}
		else if(o1 == null && o2 != null)
		{
			result = !isAsc ? 1 : -1;
		}
		else
		{
			result = compareObject(o1, o2);			
			if (!isAsc){
				// The shown `compareObject` results are -1, 0, 1 or string-length differences, so
				// negating them keeps the sign meaning.
				result = 0 - result;  //正负交换
			}
		}
		
		return result;
	}
	
	
	public static AYxrComparator getComparator(Class objCls, boolean isCompareAsc)
	{
		AYxrComparator compare;
		// `Number` is tested first, then `Date`, then `AYxrPermanentObject`. Any other class falls
		// back to the string comparator, which compares `toString()` values.
		if(YxrClassUtil.isKindOfClass(objCls, Number.class))
			compare = new YxrComparatorNumber(isCompareAsc);
		else if(YxrClassUtil.isKindOfClass(objCls, Date.class))
			compare = new YxrComparatorDate(isCompareAsc);
		else if(YxrClassUtil.isKindOfClass(objCls, AYxrPermanentObject.class))
			compare = new YxrComparatorPermanent(isCompareAsc);
		else
			compare = new YxrComparatorString(isCompareAsc);
		
		return compare;
	}
	
	
	
	/**
	 * 比较两个对象的具体实现，由子类实现; 升降序由compare处理
	 * 
	 * @param o1
	 * @param o2
	 * @return 按正序比较的结果：负数、0、正数
	 */
	public abstract int compareObject(Object o1, Object o2);
}
