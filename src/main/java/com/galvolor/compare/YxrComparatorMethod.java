package com.galvolor.compare;

import java.lang.reflect.Method;

/**
 * 根据指定的方法进行比较( 方法的返回值必须是可比较的)
 */
public class YxrComparatorMethod extends AYxrComparator
{
	/** 要调用的java对象方法 **/
	protected Method method;
	
	/**
	 * 
	 * @param classObj 类名,方法要属于该类
	 * @param isAsc true:升序 ；false: 降序 
	 */
	public YxrComparatorMethod(Class classObj, String methodName, Class[] parameterTypes, boolean isAsc)
	{
		super(isAsc);
		
		try
		{
			// Lookup errors are ignored; method stays null and comparisons use toString().
			method = classObj.getMethod(methodName, parameterTypes);
		}
		catch(Exception e) {}
	}
	
	
	@Override
	public int compareObject(Object o1, Object o2) 
	{
		
		Object value1 = null;
		Object value2 = null;
		
		if(method != null)
		{
			try
			{
				// Invokes with no arguments, so only methods with no parameters work here.
				value1 = method.invoke(o1);	
				value2 = method.invoke(o2);
			}
			catch(Exception e)
			{
				
			}
		}
		
		if(value1 == null)
			value1 = o1.toString();
		
		if(value2 == null)
			value2 = o2.toString();
		
		// Comparator chosen from value1's class; value2 may differ in type and fail the cast.
		AYxrComparator compare = getComparator(value1.getClass(), this.isAsc);
		return compare.compareObject(value1, value2);
	}
}
