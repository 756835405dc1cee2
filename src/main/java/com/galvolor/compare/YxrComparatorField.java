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
		
		Object value1 = null;
		Object value2 = null;
		
		if(field != null)
		{
			try
			{
				value1 = field.get(o1);	
				value2 = field.get(o2);
			}
			catch(Exception e)
			{
				
			}
		}
		
		// A null field value, or a failed read, is replaced by the object's string form.
		if(value1 == null)
			value1 = new YxrPermanentString(o1.toString());
		
		if(value2 == null)
			value2 = new YxrPermanentString(o2.toString());
		
		// Comparator chosen from the first value's class only; value2 must be castable to it.
		AYxrComparator compare = getComparator(value1.getClass(), this.isAsc);
		// Calls compareObject directly because direction is applied by this object's own compare.
		return compare.compareObject(value1, value2);
	}
}
