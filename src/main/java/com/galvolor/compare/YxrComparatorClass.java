/*
 * Orders objects by their runtime class names, comparing character by character in Unicode order.
 * When one name is a prefix of the other, the shorter name sorts first.
 */
package com.galvolor.compare;

public class YxrComparatorClass extends AYxrComparator {

	public YxrComparatorClass(boolean isAsc)
	{
		super(isAsc);
	}
	
	@Override
	public int compareObject(Object o1, Object o2) {
		int result = 0;
		
		String cloassName1 = o1.getClass().getName();
		String cloassName2 = o2.getClass().getName();
		
		for(int i = 0; i < cloassName1.length() && i < cloassName2.length(); i++)
		{
			char c1 = cloassName1.charAt(i);
			char c2 = cloassName2.charAt(i);
			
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
		
		// This is reached only if one name is a prefix of the other: "a.B" against "a.Bc" gives 3
		// - 4 = -1.
		result = cloassName1.length() - cloassName2.length();
		return result;
	}

}
