/*
 * Checks one text value against one of fourteen numbered rules and stores the outcome in a map the
 * caller supplies, instead of returning it. validateValue reads the rule index, turns the value
 * into text and picks the rule through an if-else chain. The IP, mail, ID-number and password
 * rules hand off to the public static helpers below, which can also be called directly. Every rule
 * except 13 puts "1" or "0" under resultKey, and rule 13 puts a strength count. The method returns
 * "EXECUTE_SUCCESS" in every case, so callers must read the map for the result.
 */
package com.galvolor.util.action;

import com.galvolor.permanent.YxrPermanentNumber;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.util.YxrStringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 验证字段值合法性
 */
public class YxrValidityAction 
{
	/**
	 * An index outside 0 to 13 leaves paraMap untouched, so any earlier entry under resultKey
	 * stays. A null value gives "0" whatever the rule.
	 */
	public static String validateValue(YxrPermanentString resultKey,YxrPermanentNumber validateType,YxrPermanentString validateValue,
									   YxrPermanentString exeParameter,Map paraMap)
	{
		int typeIndex = validateType.getNumberIntValue(0);
		if( validateValue == null )
		{
			paraMap.put(resultKey,new YxrPermanentString("0"));
		}
		else
		{
			String valueStr = validateValue.toString();
			if( typeIndex == 0 )			//整数
			{
				try
				{
					// parseInt accepts an optional leading sign and rejects anything beyond the
					// int range, so "-12" gives "1" and "2147483648" gives "0".
					Integer.parseInt(valueStr);
					paraMap.put(resultKey,new YxrPermanentString("1"));
				}
				catch( Exception err )
				{
					paraMap.put(resultKey,new YxrPermanentString("0"));
				}
			}
			else if( typeIndex == 1 )	//正整数
			{
				try
				{
					int intValue = Integer.parseInt(valueStr);
					// Zero fails both this rule and the negative-integer rule below.
					if( intValue > 0 )
					{
						paraMap.put(resultKey,new YxrPermanentString("1"));
					}
					else
					{
						paraMap.put(resultKey,new YxrPermanentString("0"));
					}
				}
				catch( Exception err )
				{
					paraMap.put(resultKey,new YxrPermanentString("0"));
				}
			}
			else if( typeIndex == 2 )	//负整数
			{
				try
				{
					int intValue = Integer.parseInt(valueStr);
					if( intValue < 0 )
					{
						paraMap.put(resultKey,new YxrPermanentString("1"));
					}
					else
					{
						paraMap.put(resultKey,new YxrPermanentString("0"));
					}
				}
				catch( Exception err )
				{
					paraMap.put(resultKey,new YxrPermanentString("0"));
				}
			}
			else if( typeIndex == 3 )	//浮点数
			{
				try
				{
					// Double.parseDouble also accepts forms such as "1e3", "NaN" and a trailing
					// "d", and all of these pass this rule.
					Double.parseDouble(valueStr);
					paraMap.put(resultKey,new YxrPermanentString("1"));
				}
				catch( Exception err )
				{
					paraMap.put(resultKey,new YxrPermanentString("0"));
				}
			}
			else if( typeIndex == 4 )	//正浮点数
			{
				try
				{
					// NaN compares false with zero, so "NaN" passes rule 3 but fails rules 4 and
					// 5.
					if( Double.parseDouble(valueStr) > 0 )
					{
						paraMap.put(resultKey,new YxrPermanentString("1"));
					}
					else
					{
						paraMap.put(resultKey,new YxrPermanentString("0"));
					}
				}
				catch( Exception err )
				{
					paraMap.put(resultKey,new YxrPermanentString("0"));
				}
			}
			else if( typeIndex == 5 )	//负浮点数
			{
				try
				{
					if( Double.parseDouble(valueStr) < 0 )
					{
						paraMap.put(resultKey,new YxrPermanentString("1"));
					}
					else
					{
						paraMap.put(resultKey,new YxrPermanentString("0"));
					}
				}
				catch( Exception err )
				{
					paraMap.put(resultKey,new YxrPermanentString("0"));
				}
			}
			else if( typeIndex == 6 )	//自然数
			{
				// Only unsigned runs of digits match, of any length and with leading zeros
				// allowed: "007" gives "1", while "+7" and the empty string give "0".
				if( valueStr.matches("\\d{1,}") )
				{
					paraMap.put(resultKey,new YxrPermanentString("1"));
				}
				else
				{
					paraMap.put(resultKey,new YxrPermanentString("0"));
				}
			}
			else if( typeIndex == 7 )	//IP地址
			{
				boolean isValidIp = checkIpAddressValid(valueStr);
				if( isValidIp )
				{
					paraMap.put(resultKey,new YxrPermanentString("1"));
				}
				else
				{
					paraMap.put(resultKey,new YxrPermanentString("0"));
				}
			}
			else if( typeIndex == 8 )	//邮箱地址
			{
				boolean mailValid = checkMailBoxValid(valueStr);
				paraMap.put(resultKey,new YxrPermanentString(mailValid==true?"1":"0"));
			}
			else if( typeIndex == 9 )	//身份证号
			{
				if( checkIdentifyValid(valueStr) )
				{
					paraMap.put(resultKey,new YxrPermanentString("1"));
				}
				else
				{
					paraMap.put(resultKey,new YxrPermanentString("0"));
				}
			}
			else if( typeIndex == 10 )//数字、字母、下划线
			{
				int strLen = valueStr.length();
				String exeParameterStr = null;
				if( exeParameter == null )
				{
					exeParameterStr = "";
				}
				else
				{
					exeParameterStr = exeParameter.toString();
				}
				// The helper's flag is true only when exeParameter's text is exactly "true". A
				// null parameter is treated as empty, so it passes false.
				if( YxrStringUtil.stringIsNumOrLetterOrUnderLine(valueStr,exeParameterStr!=null&&exeParameterStr.equals("true")) )
				{
					paraMap.put(resultKey,new YxrPermanentString("1"));
				}
				else
				{
					paraMap.put(resultKey,new YxrPermanentString("0"));
				}
			}
			else if( typeIndex == 11 )//数值范围
			{
				String exeParameterStr = null;
				if( exeParameter == null )
				{
					exeParameterStr = "";
				}
				else
				{
					exeParameterStr = exeParameter.toString();
				}
				boolean isValueOk = false;
				// exeParameter is read as "from,to" with both bounds inclusive: with "1,10", "10"
				// gives "1" and "10.5" gives "0". split drops trailing empty parts, so "1," has
				// one part and the value fails. A bound or value that does not parse also ends as
				// "0".
				String[] numScopeArr = exeParameterStr.split(",");
				if( numScopeArr.length == 2 )//to和from都存在值才比较
				{
					try
					{
						double curd = Double.parseDouble(valueStr);
						double num0 = Double.parseDouble(numScopeArr[0]);
						double num1 = Double.parseDouble(numScopeArr[1]);
						if( curd >= num0 && curd <= num1 )
						{
							isValueOk = true;
						}
					}
					catch (Exception err) 
					{
					}
				}
				if( isValueOk )
				{
					paraMap.put(resultKey,new YxrPermanentString("1"));
				}
				else
				{
					paraMap.put(resultKey,new YxrPermanentString("0"));
				}
			}
			else if( typeIndex == 12 )//字符类型
			{
				String exeParameterStr = null;
				boolean isValueOk = false;
				if( exeParameter == null )
				{
					exeParameterStr = "";
				}
				else
				{
					exeParameterStr = exeParameter.toString();
				}
				// Every character of the value must occur somewhere in exeParameter, which acts as
				// the allowed set: with "abc", "cab" gives "1" and "abd" gives "0". An empty set
				// always fails. An empty value against a non-empty set passes, because the loop
				// never runs.
				if( exeParameterStr.length() > 0 )
				{
					//只要存在一个字符，就可以有效
					isValueOk = true;
					int valueLength = valueStr.length();
					for( int i = 0; i < valueLength; i++ )
					{
						String tmpStr = valueStr.substring(i, i + 1);
						if( exeParameterStr.indexOf(tmpStr) == -1 )
						{
							isValueOk = false;
							break;
						}
					}
				}
				if( isValueOk )
				{
					paraMap.put(resultKey,new YxrPermanentString("1"));
				}
				else
				{
					paraMap.put(resultKey,new YxrPermanentString("0"));
				}
			}
			else if( typeIndex == 13 )	//密码强度
			{
				// Unlike the other rules, the stored result is the helper's count from 0 to 4, not
				// "1" or "0".
				int strResultInt = checkPasswordStrength(valueStr);
				paraMap.put(resultKey,new YxrPermanentString(strResultInt+""));
			}
		}
		return "EXECUTE_SUCCESS";
	}
	/**
	 * 检查IP地址是否有效
	 * @param valueStr
	 * @return
	 */
	public static boolean checkIpAddressValid(String valueStr)
	{
		boolean isValidIp = false;
		// The literal name "localhost" is accepted as it is; any other input must be dotted
		// numbers.
		if( valueStr.equals("localhost") )//本机名称
		{
			isValidIp = true;
		}
		else
		{
			String[] ipAddrArr = valueStr.split("\\.");
			if( ipAddrArr.length == 4 )//全数字IP地址
			{
				isValidIp = true;
			}
			else if( ipAddrArr.length == 6 )
			{
				isValidIp = true;
			}
			if( isValidIp )
			{
				for( int i = 0; i < ipAddrArr.length; i++ )
				{
					int subIpNum = 0;
					try
					{
						subIpNum = Integer.parseInt(ipAddrArr[i]);
					}
					catch( Exception err )
					{
						isValidIp = false;
						break;
					}
					if( subIpNum < 0 || subIpNum > 255 )
					{
						isValidIp = false;
						break;
					}
				}
			}
		}
		return isValidIp;
	}
	/**
	 * 检查邮件地址是否有效，简单检查，只要有一个@号，且前后都有字符
	 * @param valueStr
	 * @return
	 */
	public static boolean checkMailBoxValid(String valueStr)
	{
		boolean isValid = false;
		// Examples: "a@b" passes, while "@b", "a@" and "a@@b" fail.
		int mailIndex = valueStr.indexOf("@");
		if( mailIndex != -1 && mailIndex != 0 && mailIndex != valueStr.length() - 1 )
		{
			int tmpIndex = valueStr.indexOf("@", mailIndex + 1);
			if( tmpIndex == -1 )
			{
				isValid = true;
			}
		}
		return isValid;
	}
	/**
	 * 检查身份证是否有效
	 * @param valueStr
	 * @return
	 */
	public static boolean checkIdentifyValid(String valueStr)
	{
		int valueStrLength = valueStr.length();
		boolean isValueOk = false;
		// Only input of 18 characters whose first 17 are digits is checked further. Anything else
		// is rejected without computing a checksum.
		if( valueStrLength == 18 )
		{
			if( valueStr.substring(0, 17).matches("\\d{1,}") )
			{
				int[] valueIntArr = new int[]{7,9,10,5,8,4,2,1,6,3,7,9,10,5,8,4,2};
				char[] lastIntArr = new char[]{'1','0','X','9','8','7','6','5','4','3','2'};
				int sumInt = 0;
				// Each of the first 17 digits is multiplied by the weight at the same position and
				// added to the sum. The sum modulo 11 picks the expected final character from
				// lastIntArr. Subtracting 48 turns an ASCII digit into its value.
				for( int i = 0; i < 17; i++ )
				{
					int valueStrInt = valueStr.charAt(i) - 48;
					sumInt += valueIntArr[i] * valueStrInt; 
				}
				int lstInt = sumInt % 11;
				char lstChat = valueStr.charAt(17);
				// The comparison is case-sensitive, so a final lowercase "x" never matches the "X"
				// entry.
				if( lstChat == lastIntArr[lstInt] )
				{
					isValueOk = true;
				}
			}
		}
		return isValueOk;
	}
	/**
	 * 检查口令强度，按包含的字符类别（数字、小写字母、大写字母、其他）计数
	 * @param valueStr
	 * @return 0-空密码；1-长度不超过4；其余为包含的字符类别数，长度不超过8时最高为2
	 */
	public static int checkPasswordStrength(String valueStr)
	{
		int valueLength = 0;
		int strengthInt = 0;
		int strResultInt = 0;
		if( valueStr.length() == 0 )
		{
			//用户没有输入
			strResultInt = 0;
		}
		else if( valueStr.length() <= 4 )
		{
			//用户输入的口令长度太短
			strResultInt = 1;
		}
		else
		{
			valueLength = valueStr.length();
			// Each character sets one bit for its class: 1 for digits, 2 for lowercase, 4 for
			// uppercase and 8 for anything else. Repeats of a class add nothing.
			for( int i = 0; i < valueLength; i++ )
			{
				char ch = valueStr.charAt(i);
				if( ch >= '0' && ch <= '9' )
				{
					strengthInt |= 1;
				}
				else if( ch >= 'a' && ch <= 'z' )
				{
					strengthInt |= 2;
				}
				else if( ch >= 'A' && ch <= 'Z' )
				{
					strengthInt |= 4;
				}
				else
				{
					strengthInt |= 8;
				}
			}
			// Counts the set bits of the four-bit mask, which gives the number of classes present:
			// a mask of 13 (1+4+8) yields 3.
			for( int i = 0; i < 4; i++ )
			{
				strResultInt += strengthInt & 1;
				strengthInt = strengthInt >> 1;
			}
			// A password of 5 to 8 characters is capped at 2 even when it mixes three or four
			// classes.
			if( strResultInt >= 3 && valueLength <= 8 )
			{
				strResultInt = 2;
			}
		}
		return strResultInt;
	}
	/**
	 * Runs rule 13 on "13SSD11#6". Its nine characters mix digits, uppercase and a symbol, which
	 * gives 3. The cap does not apply because the length is over 8, so the map holds "3" under the
	 * key.
	 */
	public static void main(String[] args)
	{
		//测试检查密码
		YxrPermanentString resultKey = new YxrPermanentString("returnKey");
		YxrPermanentNumber validateType = new YxrPermanentNumber(13L);
		YxrPermanentString validateValue = new YxrPermanentString("13SSD11#6");
		YxrPermanentString exeParameter = new YxrPermanentString("");
		Map paraMap = new HashMap();
		validateValue(resultKey,validateType,validateValue,exeParameter,paraMap);
		System.out.println(paraMap);
	}
}
