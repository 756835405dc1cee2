/*
 * Orders task instances by the time of `endTaskDate`. A task whose date holder or value is null
 * gets `Long.MAX_VALUE`, so it sorts after every dated task in ascending order.
 */
package com.galvolor.compare;

import com.galvolor.permanent.YxrPermanentTableTaskInstance;

public class YxrComparatorTaskInstance extends AYxrComparator
{
	public YxrComparatorTaskInstance(boolean isAsc)
	{
		super(isAsc);
	}
	

	@Override
	public int compareObject(Object o1, Object o2)
	{
		long end1;
		
		YxrPermanentTableTaskInstance task1 = (YxrPermanentTableTaskInstance)o1;
		if(task1.endTaskDate != null && task1.endTaskDate.elementValue != null)
		{
			end1 = task1.endTaskDate.elementValue.getTime();
		}
		else
		{
			// With no end date, two such tasks compare equal to each other.
			end1 = Long.MAX_VALUE;
		}
		
		long end2;
		
		YxrPermanentTableTaskInstance task2 = (YxrPermanentTableTaskInstance)o2;
		if(task2.endTaskDate != null && task2.endTaskDate.elementValue != null)
		{
			end2 = task2.endTaskDate.elementValue.getTime();
		}
		else
		{
			end2 = Long.MAX_VALUE;
		}
		
		// Explicit comparisons avoid overflow, which matters because `Long.MAX_VALUE` can appear
		// here.
		return end1 > end2 ? 1 : end1 < end2 ? -1 : 0;
	}
}
