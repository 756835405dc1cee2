/*
 * Orders permanent objects by the strings from `getPermanentXml()`, comparing character by
 * character in Unicode order. The length difference breaks a tie when one string is a prefix of
 * the other.
 */
package com.galvolor.compare;

import com.galvolor.permanent.AYxrPermanentObject;

/**
 * 普通对象比较 
 * 
 */
public class YxrComparatorPermanent extends AYxrComparator
{
	public YxrComparatorPermanent(boolean isAsc)
	{
		super(isAsc);
	}
	
	@Override
	public int compareObject(Object o1, Object o2) 
	{
		int result = 0;
		
		String s1 = ((AYxrPermanentObject)o1).getPermanentXml();
		String s2 = ((AYxrPermanentObject)o2).getPermanentXml();
		
		for(int i = 0; i < s1.length() && i < s2.length(); i++)
		{
			char c1 = s1.charAt(i);
			char c2 = s2.charAt(i);
			
			if(c1 != c2)
			{
				if(c1 > c2)
					return 1;
				else if(c1 < c2)
					return -1;
				else
					return 0;
			}
		}
		
		// Prefix case: "<a>" against "<a>x" gives 3 - 4 = -1.
		result = s1.length() - s2.length();
		return result;
	}

}
