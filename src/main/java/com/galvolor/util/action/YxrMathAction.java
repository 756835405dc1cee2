/*
 * Performs numeric operations on an action string of comma-separated parts, where the first part
 * is an operation code of one or two digits from 0 to 9. analyseExecuteAction picks a handler by
 * that code. Each handler passes its operand parts through YxrActionUtil.getOperatorString with
 * the shared paraMap, computes a result, and stores it in paraMap under a new YxrPermanentString
 * key built from resultKey. Any other code, or a first part that is not one or two digits, leaves
 * paraMap untouched.
 */
package com.galvolor.util.action;

import com.galvolor.permanent.YxrPermanentString;

import java.text.DecimalFormat;
import java.util.Map;

public class YxrMathAction
{
	public static String analyseExecuteAction(String exeParameterStr, String resultKey, Map paraMap)
	{
		// Parts are not trimmed, so a code written as " 3" fails the digit test below and no
		// handler runs.
		String[] exeParameterArr = exeParameterStr.split(",");
		if(exeParameterArr[0].matches("\\d{1,2}"))
		{
			int exeTypeInt = Integer.parseInt(exeParameterArr[0]);
			switch(exeTypeInt)
			{
			case 0:
				getMaxNumber(exeParameterArr, paraMap, resultKey);
				break;
			case 1:
				getMinNumber(exeParameterArr, paraMap, resultKey);
				break;
			case 2:
				getAbsNumber(exeParameterArr, paraMap, resultKey);
				break;
			case 3:
				getLowerNumber(exeParameterArr, paraMap, resultKey);
				break;
			case 4:
				getRoundNumber(exeParameterArr, paraMap, resultKey);
				break;
			case 5:
				getUpperNumber(exeParameterArr, paraMap, resultKey);
				break;
			case 6:
				getRandomNumber(exeParameterArr, paraMap, resultKey);
				break;
			case 7:
				getIntegerNumber(exeParameterArr, paraMap, resultKey);
				break;
			case 8:
				getIntegerToDate(exeParameterArr, paraMap, resultKey);
				break;
			case 9:
				getFormatToString(exeParameterArr, paraMap, resultKey);
				break;
			}
		}
	
		// Returned whether or not a handler ran, so this value does not tell callers whether
		// paraMap changed.
		return "EXECUTE_SUCCESS";
	}
	
	/**
	 * Keeps the largest value among the parts after the code, skipping any that resolve empty or
	 * do not parse as a double. It stores the resolved text rather than a reformatted number, and
	 * ties keep the earlier part because the test is strict. For parts that resolve to "3",
	 * "7.50", "x" and "7.5", the stored value is "7.50". If no part parses, "" is stored.
	 */
	private static void getMaxNumber(String[] exeParameterArr, Map paraMap, String resultKey)
	{
		double maxValue = -Double.MAX_VALUE;
		String maxStr = "";
		for(int i=1; i < exeParameterArr.length; i++)
		{
			YxrPermanentString numberPer = new YxrPermanentString(exeParameterArr[i]);
			numberPer = YxrActionUtil.getOperatorString(numberPer, paraMap);
			String numberStr = numberPer.toString();
			if(numberStr.length() > 0)
			{
				try
				{
					double valDbl = Double.parseDouble(numberStr);
					if(valDbl > maxValue)
					{
						maxValue = valDbl;
						maxStr = numberPer.toString();
					}
				}
				catch(Exception err)
				{ }
			}
		}
		
		paraMap.put(new YxrPermanentString(resultKey),new YxrPermanentString(""+maxStr));
	}

	/**
	 * Mirrors getMaxNumber with a strict less-than test: parts resolving to "1", "4", "-2" and "x"
	 * store "-2", and "" is stored when none parse.
	 */
	private static void getMinNumber(String[] exeParameterArr, Map paraMap, String resultKey)
	{
		double minValue = Double.MAX_VALUE;
		String minStr = "";
		for(int i=1; i < exeParameterArr.length; i++)
		{
			YxrPermanentString numberPer = new YxrPermanentString(exeParameterArr[i]);
			numberPer = YxrActionUtil.getOperatorString(numberPer, paraMap);
			String numberStr = numberPer.toString();
			if(numberStr.length() > 0)
			{
				try
				{
					double valDbl = Double.parseDouble(numberStr);
					if(valDbl < minValue)
					{
						minValue = valDbl;
						minStr = numberPer.toString();
					}
				}
				catch(Exception err)
				{ }
			}
		}
		
		paraMap.put(new YxrPermanentString(resultKey),new YxrPermanentString(""+minStr));
	}
	
	private static void getAbsNumber(String[] exeParameterArr, Map paraMap, String resultKey)
	{
		if(exeParameterArr.length > 1)
		{
			YxrPermanentString numberPer = new YxrPermanentString(exeParameterArr[1]);
			String numberStr = YxrActionUtil.getOperatorString(numberPer, paraMap).toString();
			// Works on the text, not on the number: one leading '-' (code 45) is removed, so "-5"
			// gives "5" and "--5" gives "-5". A value that does not parse is stored unchanged.
			if(numberStr.length() > 0 && numberStr.charAt(0) == 45)
			{
				numberStr = numberStr.substring(1);
			}
			
			paraMap.put(new YxrPermanentString(resultKey),new YxrPermanentString(numberStr));
		}
	}
	
	private static void getLowerNumber(String[] exeParameterArr, Map paraMap, String resultKey)
	{
		if(exeParameterArr.length > 1)
		{
			YxrPermanentString numberPer = new YxrPermanentString(exeParameterArr[1]);
			double valDbl = getDoubleValue(numberPer, paraMap);
			// Floor, then a cast: -2.5 gives -3. Values outside the int range saturate at
			// Integer.MIN_VALUE or Integer.MAX_VALUE under Java's narrowing rules.
			int floorInt = (int)Math.floor(valDbl);
			paraMap.put(new YxrPermanentString(resultKey),new YxrPermanentString(""+floorInt));
		}
	}
	
	private static void getRoundNumber(String[] exeParameterArr, Map paraMap, String resultKey)
	{
		if(exeParameterArr.length > 1)
		{
			YxrPermanentString numberPer = new YxrPermanentString(exeParameterArr[1]);
			double valDbl = getDoubleValue(numberPer, paraMap);
			// Math.round rounds halves toward positive infinity, so 2.5 gives 3 and -2.5 gives -2.
			int numInt = (int)Math.round(valDbl);
			paraMap.put(new YxrPermanentString(resultKey),new YxrPermanentString(""+numInt));
		}
	}
	
	private static void getUpperNumber(String[] exeParameterArr, Map paraMap, String resultKey)
	{
		if(exeParameterArr.length > 1)
		{
			YxrPermanentString numberPer = new YxrPermanentString(exeParameterArr[1]);
			double valDbl = getDoubleValue(numberPer, paraMap);
			// Ceiling before the cast, so -1.5 gives -1 and 1.2 gives 2.
			int ceilInt = (int)Math.ceil(valDbl);
			paraMap.put(new YxrPermanentString(resultKey),new YxrPermanentString(""+ceilInt));
		}
	}
	
	private static void getRandomNumber(String[] exeParameterArr, Map paraMap, String resultKey)
	{
		long min = 0;
		long max = 100;
		if(exeParameterArr.length > 1)
		{
			YxrPermanentString numberPer = new YxrPermanentString(exeParameterArr[1]);
			min = getIntegerValue(numberPer, paraMap);
		}
		
		if(exeParameterArr.length > 2)
		{
			YxrPermanentString numberPer = new YxrPermanentString(exeParameterArr[2]);
			max = getIntegerValue(numberPer, paraMap);
		}
		
		// The result lies in [min, max) when max > min. With bounds 5 and 10, Math.random()*5 + 5
		// falls in [5, 10), and the cast truncates that to 5 through 9. Bounds are read with
		// Long.parseLong, so "1.5" throws.
		long random =(long)(Math.random()*(max - min) + min);
		paraMap.put(new YxrPermanentString(resultKey),new YxrPermanentString(""+random));
	}
	
	private static void getIntegerNumber(String[] exeParameterArr, Map paraMap, String resultKey)
	{
		if(exeParameterArr.length > 1)
		{
			YxrPermanentString numberPer = new YxrPermanentString(exeParameterArr[1]);
			double valDbl = getDoubleValue(numberPer, paraMap);
			// The cast truncates toward zero, so -2.7 gives -2, whereas code 3 gives -3.
			int truncInt = (int)valDbl;
			paraMap.put(new YxrPermanentString(resultKey),new YxrPermanentString(""+truncInt));
		}
	}
	
	private static void getIntegerToDate(String[] exeParameterArr, Map paraMap, String resultKey)
	{
		if(exeParameterArr.length > 1)
		{
			YxrPermanentString numberPer = new YxrPermanentString(exeParameterArr[1]);
			// Stores the raw second part as given, without resolving it through paraMap and
			// without any conversion.
			paraMap.put(new YxrPermanentString(resultKey),numberPer);
		}
	}
	
	private static void getFormatToString(String[] exeParameterArr, Map paraMap, String resultKey)
	{
		if(exeParameterArr.length > 1)
		{
			YxrPermanentString numberPer = new YxrPermanentString(exeParameterArr[1]);
			double valDbl = getDoubleValue(numberPer, paraMap);
			// Commas cannot occur inside a part, so "-YXR-" in the pattern is turned back into the
			// grouping comma.
			String formatStr = exeParameterArr[2].replaceAll("-YXR-", ",");
			int index = formatStr.indexOf('.');
			// Forces at least one integer digit and fixed decimals. "#-YXR-###.##" becomes
			// "#,###.##", then "#,##0.00", so 1234.5 formats as "1,234.50". "#.##" becomes "0.00",
			// and 0.125 gives "0.12" under DecimalFormat's default HALF_EVEN rounding.
			if(index != -1)
			{
				String headStr = formatStr.substring(0, index);
				if(headStr.length() > 0)
				{
					headStr = headStr.substring(0, headStr.length() - 1) + "0";
				}
				String tailStr = formatStr.substring(index + 1).replaceAll("#", "0");
				formatStr = headStr + "." + tailStr;
			}
			DecimalFormat format = new DecimalFormat(formatStr);
			String numberStr = format.format(valDbl);
			// Overwrites the value of the object built from the raw part, and that object is then
			// stored as the result.
			numberPer.elementValue = numberStr;
			
			paraMap.put(new YxrPermanentString(resultKey),numberPer);
		}
	}
	
	private static double getDoubleValue(YxrPermanentString numberPer,Map paraMap)
	{
		// Has no fallback: a value that Double.parseDouble rejects throws NumberFormatException
		// out through analyseExecuteAction.
		return Double.parseDouble(YxrActionUtil.getOperatorString(numberPer, paraMap).elementValue);
	}
	
	private static long getIntegerValue(YxrPermanentString numberPer,Map paraMap)
	{
		// Long.parseLong rejects decimals such as "2.0", so such a bound throws and no result is
		// stored.
		return Long.parseLong(YxrActionUtil.getOperatorString(numberPer, paraMap).elementValue);
	}
}
