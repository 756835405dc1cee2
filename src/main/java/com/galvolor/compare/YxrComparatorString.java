/*
 * Orders objects by their `toString()` values, character by character in Unicode order, with the
 * shorter string first on a shared prefix. It can optionally ignore case.
 */
package com.galvolor.compare;

/**
 * 比较两个String类的大小(含子类); 按Unicode值进行
 */
public class YxrComparatorString extends AYxrComparator
{
	/** 忽略大小写 **/
	private boolean ignoreCase = false;
	
	
	public YxrComparatorString(boolean isAsc, boolean ignoreCase)
	{
		super(isAsc);
		
		this.ignoreCase = ignoreCase;
	}
	
	/**
	 * 
	 * @param isAsc  true:升序；false:降序
	 */
	public YxrComparatorString(boolean isAsc)
	{
		this(isAsc, false);
	}
	
	@Override
	public int compareObject(Object o1, Object o2) 
	{
		String s1 = o1.toString();
		String s2 = o2.toString();
		
		if(ignoreCase)
		{
			// Upper-casing changes the result for mixed case. "apple" against "Banana" becomes 'A'
			// < 'B', giving -1; without it, 'a' (97) > 'B' (66) gives 1.
			s1 = s1.toUpperCase();
			s2 = s2.toUpperCase();
		}
		
		for(int i = 0; i < s1.length() && i < s2.length(); i++)
		{
			char c1 = s1.charAt(i);
			char c2 = s2.charAt(i);
			
			if(c1 != c2)
			{
				return c1 > c2 ? 1 : c1 < c2 ? -1 : 0;
			}
		}
		
		// The loop found no differing character, so the length difference decides, and equal
		// strings give 0.
		return s1.length() - s2.length();
	}
}
