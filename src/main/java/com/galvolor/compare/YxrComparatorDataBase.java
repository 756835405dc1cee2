/*
 * Sorts rows given as `Map` by several keys in turn. For each entry of `fieldName`, it takes both
 * values and uses a shared number comparator if both are `Number`, otherwise a string comparator.
 * The direction comes from `orderAsc[i]`, so `orderAsc` must be at least as long as `fieldName`.
 * The first non-zero result decides; if every key ties, the rows are equal.
 */
package com.galvolor.compare;

import java.util.Map;

/**
 * 针对数据库查询返回结果的排序; 结果是数据是一个List<Map>
 */
public class YxrComparatorDataBase extends AYxrComparator
{
	private static final YxrComparatorString stringAsc = new YxrComparatorString(true);
	private static final YxrComparatorString stringDesc = new YxrComparatorString(false);
	private static final YxrComparatorNumber numberAsc = new YxrComparatorNumber(true);
	private static final YxrComparatorNumber numberDesc = new YxrComparatorNumber(false);
	
	private String[] fieldName;
	private boolean[] orderAsc;
	
	public YxrComparatorDataBase(String[] fieldName, boolean[] orderAsc)
	{
		// The base is fixed to ascending because each key carries its own direction; a descending
		// outer flip would reverse every key.
		super(true);
		
		this.fieldName = fieldName;
		this.orderAsc = orderAsc;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public int compareObject(Object o1, Object o2)
	{
		Map dataMap1 = (Map)o1;
		Map dataMap2 = (Map)o2;
		
		for(int i = 0; i < fieldName.length; i++)
		{
			Object obj1 = dataMap1.get(fieldName[i]);
			Object obj2 = dataMap2.get(fieldName[i]);
			
			int orderInt;
			
			AYxrComparator comparator;
			// Mixed types fall back to strings: 10 against "9" compares "10" with "9", and '1' <
			// '9' gives -1.
			if(obj1 instanceof Number && obj2 instanceof Number)
			{
				if(orderAsc[i])
				{
					comparator = numberAsc;
				}
				else
				{
					comparator = numberDesc;
				}					
			}
			else
			{
				if(orderAsc[i])
				{
					comparator = stringAsc;
				}
				else
				{
					comparator = stringDesc;
				}	
			}
			
			// `compare` is called rather than `compareObject`, so null values are handled and the
			// per-key direction is applied.
			orderInt = comparator.compare(obj1, obj2);
			
			if(orderInt != 0)
				return orderInt;
		}
		
		return 0;
	}
}
