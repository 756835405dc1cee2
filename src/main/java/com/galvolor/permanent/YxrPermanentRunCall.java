/*
 * Runs one method by reflection after a delay. callClassMethod schedules a task on a new Timer.
 * When the task runs, it builds the named class through its no-argument constructor, even a
 * private one, and calls the named method with one String or int argument taken from parameterPer.
 */
package com.galvolor.permanent;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Timer;
import java.util.TimerTask;

public class YxrPermanentRunCall extends AYxrPermanentObject
{
	public YxrPermanentString classNamePer;
	public YxrPermanentString methodNamePer;
	public YxrPermanentString parameterPer;
	public YxrPermanentNumber paraTypePer;
	public YxrPermanentNumber delayTimePer;
	
	public YxrPermanentRunCall()
	{
		classNamePer = new YxrPermanentString();
		methodNamePer = new YxrPermanentString();
		parameterPer = new YxrPermanentString();
		paraTypePer = new YxrPermanentNumber(0L);
		delayTimePer = new YxrPermanentNumber(3000L);
	}
	
	public void callClassMethod()
	{
		TimerTask callTask = new TimerTask()
		{
			public void run()
			{
				try
				{
					Class clsObj = Class.forName(classNamePer.toString());
					Constructor consObj = clsObj.getDeclaredConstructor();
					consObj.setAccessible(true);
					Object insObj = consObj.newInstance();
					// parameter type 0 means String, otherwise int
					int clsType = paraTypePer.getNumberIntValue(0);
					Class [] clsArr = new Class[]{clsType == 0 ? String.class : int.class};
					// For a nonzero type the text must parse as an int; e.g. "42" passes 42, while
					// "" throws and the error is only printed.
					Object arg = clsType == 0 ? parameterPer.toString() : (Object)Integer.parseInt(parameterPer.toString());
					Method metObj = clsObj.getDeclaredMethod(methodNamePer.toString(), clsArr);
					metObj.invoke(insObj, new Object[]{arg});
				}
				catch(Exception err)
				{
					err.printStackTrace();
				}
			}
		};
		// The delay is read now, but the class, method and parameter fields are read only when the
		// task fires, so changes made before then take effect.
		new Timer().schedule(callTask, delayTimePer.getNumberLongValue(3000L));
	}
}
