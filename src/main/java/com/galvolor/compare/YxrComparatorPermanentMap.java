/*
 * Orders `YxrPermanentMap` entries by the value stored under `fieldPer`. A missing value sorts
 * before a present one. Otherwise the type of the first value picks the rule: text compared by
 * characters, `YxrPermanentNumber` compared as long, `YxrPermanentDouble` compared as double, and
 * anything else compared by `toString()`. The base `compare` then applies the direction.
 */
package com.galvolor.compare;

import com.galvolor.permanent.YxrPermanentDouble;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentNumber;
import com.galvolor.permanent.YxrPermanentString;

/**
 * YxrPermanentMap类的排序
 */
public class YxrComparatorPermanentMap  extends AYxrComparator
{
	//要排序的字段名称
	private YxrPermanentString fieldPer;
	
	/**
	 * 构造函数
	 * 
	 * @param fieldName			要排序的字段名称
	 * @param isAsc 			是否升序
	 */
	public YxrComparatorPermanentMap(YxrPermanentString fieldName, boolean isAsc)
	{
		super(isAsc);
		fieldPer = fieldName;
	}
	
	@SuppressWarnings("rawtypes")
	@Override
	public int compareObject(Object o1, Object o2) 
	{
		YxrPermanentMap m1 = (YxrPermanentMap) o1;
		Object p1 = m1.elementValue.get(fieldPer);
		YxrPermanentMap m2 = (YxrPermanentMap) o2;
		Object p2 = m2.elementValue.get(fieldPer);

		// 处理空的情况
		if (p1 == null && p2 == null)
		{
			return 0;
		}
		else if (p1 != null && p2 == null)
		{
			return 1;
		}
		else if (p1 == null && p2 != null)
		{
			return -1;
		}


		// Only `p1`'s type chooses the branch. In the number branches, `p2` is cast to the same
		// type.
		if (p1 instanceof YxrPermanentString)
		{
			String s1 = p1.toString();
			String s2 = p2.toString();

			for (int i = 0; i < s1.length() && i < s2.length(); i++)
			{
				char c1 = s1.charAt(i);
				char c2 = s2.charAt(i);

				if (c1 != c2)
				{
					if (c1 > c2)
						return 1;

					return -1;
				}
			}

			// Prefix case: "ab" against "abc" gives 2 - 3 = -1.
			return s1.length() - s2.length();
		}
		else if (p1 instanceof YxrPermanentNumber)
		{
			long l1 = ((YxrPermanentNumber) p1).getNumberLongValue(0L);

			long l2 = ((YxrPermanentNumber) p2).getNumberLongValue(0L);

			// Explicit comparisons avoid overflow from subtracting longs.
			return l1 > l2 ? 1 : l1 < l2 ? -1 : 0;
		}
		else if (p1 instanceof YxrPermanentDouble)
		{
			double d1 = ((YxrPermanentDouble)p1).getNumberDoubleValue(0.0);

			double d2 = ((YxrPermanentDouble)p2).getNumberDoubleValue(0.0);

			return d1 > d2 ? 1 : d1 < d2 ? -1 : 0;
		}
		else
		{
			// Other types use the same character-then-length rule on their `toString()` values.
			String s1 = p1.toString();
			String s2 = p2.toString();

			for (int i = 0; i < s1.length() && i < s2.length(); i++)
			{
				char c1 = s1.charAt(i);
				char c2 = s2.charAt(i);

				if (c1 != c2)
				{
					if (c1 > c2)
						return 1;

					return -1;
				}
			}

			return s1.length() - s2.length();
		}
	}
}
