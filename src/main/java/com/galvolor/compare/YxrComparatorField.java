package com.galvolor.compare;

import com.galvolor.permanent.YxrPermanentString;

import java.lang.reflect.Field;

/**
 * 根据指定的字段名进行公有字段的比较
 */
public class YxrComparatorField  extends AYxrComparator
{
	private Field field;
	
	/**
	 * 
	 * @param classObj 字段所属的类
	 * @param fieldName	指定比较的字段名
	 * @param isAsc true:升序 ；false: 降序 
	 */
	public YxrComparatorField(Class classObj, String fieldName, boolean isAsc)
	{
		super(isAsc);
		
		try 
		{
			// On failure field stays null and every comparison falls back to toString().
			field = classObj.getField(fieldName);
		} 
		catch (Exception err) 
		{
			err.printStackTrace();
		}
	}
	
	@Override
	public int compareObject(Object o1, Object o2) 
	{
		
		Object o = null;
		Object o3 = null;
		
		if(field != null)
		{
			try
			{
				o = field.get(o1);	
				o3 = field.get(o2);
			}
			catch(Exception e)
			{
				
			}
		}
		
		// A null field value, or a failed read, is replaced by the object's string form.
		if(o == null)
			o = new YxrPermanentString(o1.toString());
		
		if(o3 == null)
			o3 = new YxrPermanentString(o2.toString());
		
		// Comparator chosen from the first value's class only; o3 must be castable to it.
		AYxrComparator compare = getComparator(o.getClass(), this.isAsc);
		// Calls compareObject directly because direction is applied by this object's own compare.
		return compare.compareObject(o, o3);
	}
}
