/*
 * Performs string operations on an action string of comma-separated parts, where the first part is
 * an operation code from 0 to 18. analyseExecuteAction splits the string, turns "_YXR_" in each
 * part back into a comma, and dispatches on the code. Handlers resolve their arguments through
 * getStringValue or getIntegerValue, both built on YxrActionUtil.getOperatorString with the shared
 * paraMap, and write the result into paraMap under resultKey. Most handlers check the part count
 * first and write nothing when it does not match. Codes 15 and 16 translate punctuation through
 * the two parallel character tables.
 */
package com.galvolor.util.action;

import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.util.YxrBankUtil;
import com.galvolor.util.YxrEncodeUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.regex.Pattern;

public class YxrStringAction
{
	/**
	 * Paired by index with englishChar: entry j of one table maps to entry j of the other, e.g.
	 * '，' and ','. Both tables have 24 entries, which the shared index in codes 15 and 16 relies
	 * on.
	 */
	private static final char[] chineseChar = {'！', '·', '＃', '￥', '％',
		'＊', '（', '）', '｛', '｝', '，', '。','／', '？', '‘', '“', '《', '》',
		'～', '｜', '、', '＝', '：', '；'};
	
	/**
	 * 39 is the apostrophe, paired with '‘' at the same index.
	 */
	private static final char[] englishChar = { '!', '@', '#', '$', '%', '*',
		'(', ')', '{', '}', ',', '.', '/', '?', 39, '"', '<', '>', '~', '|', '\\', '=', ':', ';'};
	
	public static String analyseExecuteAction(String exeParameterStr, String resultKey, Map paraMap)
	{
		// String.split drops trailing empty parts, so "3,a,b,c," yields four parts rather than
		// five, which affects the exact-count checks below.
		String[] exeParameterArr = exeParameterStr.split(",");
		for(int i=0; i < exeParameterArr.length; i++)
		{
			// Decoded after splitting, so a part can hold a comma without starting a new part:
			// "8,a_YXR_b" yields the parts "8" and "a,b".
			exeParameterArr[i] =  exeParameterArr[i].replaceAll("_YXR_", ",");
		}
		// Any other code, or a first part that is not one or two digits, stores nothing, and the
		// same "EXECUTE_SUCCESS" is still returned.
		if(exeParameterArr[0].matches("\\d{1,2}"))
		{
			int exeTypeInt = Integer.parseInt(exeParameterArr[0]);
			switch(exeTypeInt)
			{
			case 0:
				substringValue(exeParameterArr, paraMap, resultKey);
				break;
			case 1:
				compareValue(exeParameterArr, paraMap, resultKey);
				break;
			case 2:
				searchSubString(exeParameterArr, paraMap, resultKey);
				break;
			case 3:
				replaceSubString(exeParameterArr, paraMap, resultKey);
				break;
			case 4:
				upperCaseString(exeParameterArr, paraMap, resultKey);
				break;
			case 5:
				lowerCaseString(exeParameterArr, paraMap, resultKey);
				break;
			case 6:
				trimBlankString(exeParameterArr, paraMap, resultKey);
				break;
			case 7:
				getStringLength(exeParameterArr, paraMap, resultKey);
				break;
			case 8:
				linkSubString(exeParameterArr, paraMap, resultKey);
				break;
			case 9:
				getSplitString(exeParameterArr, paraMap, resultKey);
				break;
			case 10:
				getRandomString(exeParameterArr, paraMap, resultKey);
				break;
			case 11:
				changeStringToNumber(exeParameterArr, paraMap, resultKey);
				break;
			case 12:
				changeStringToMd5(exeParameterArr, paraMap, resultKey);
				break;
			case 13:
				changeStringToBase64(exeParameterArr, paraMap, resultKey);
				break;
			case 14:
				changeStringToDate(exeParameterArr, paraMap, resultKey);
				break;
			case 15:
				changeFlagChineseToEnglish(exeParameterArr, paraMap, resultKey);
				break;
			case 16:
				changeFlagEnglishToChinese(exeParameterArr, paraMap, resultKey);
				break;
			case 17:
				cutoutHtmlTextStringLength(exeParameterArr, paraMap, resultKey);
				break;
			case 18:
				getBankInformation(exeParameterArr, paraMap, resultKey);
				break;
			}
		}
	
		return "EXECUTE_SUCCESS";
	}
	
	private static void substringValue(String[] exeParameterArr, Map paraMap, String resultKey)
	{
		if(exeParameterArr.length == 4)
		{
			String strValue = getStringValue(new YxrPermanentString(exeParameterArr[1]),paraMap);
			int startIndex = getIntegerValue(new YxrPermanentString(exeParameterArr[2]),paraMap,0);
			int endIndex = getIntegerValue(new YxrPermanentString(exeParameterArr[3]),paraMap,strValue.length());
			// The end index is clamped to the string length. With a value resolving to "abcdef",
			// start 2 and end 99, the end becomes 6 and "cdef" is stored. An unparsable start
			// counts as 0, and an unparsable end counts as the length.
			if(endIndex > strValue.length() || endIndex < startIndex)
			{
				endIndex = strValue.length();
			}
			
			String strResult = strValue.substring(startIndex, endIndex);
			paraMap.put(new YxrPermanentString(resultKey),new YxrPermanentString(strResult));
		}
	}
	
	private static void compareValue(String[] exeParameterArr, Map paraMap, String resultKey)
	{
		if(exeParameterArr.length == 3)
		{
			String headValue = getStringValue(new YxrPermanentString(exeParameterArr[1]),paraMap);
			String tailValue = getStringValue(new YxrPermanentString(exeParameterArr[2]),paraMap);
			// Exact, case-sensitive equality, stored as "1" or "0".
			paraMap.put(new YxrPermanentString(resultKey),new YxrPermanentString(headValue.equals(tailValue) ? "1":"0"));
		}
	}
	
	private static void searchSubString(String[] exeParameterArr, Map paraMap, String resultKey)
	{
		if(exeParameterArr.length == 3)
		{
			String headValue = getStringValue(new YxrPermanentString(exeParameterArr[1]),paraMap);
			String tailValue = getStringValue(new YxrPermanentString(exeParameterArr[2]),paraMap);
			// Gives -1 when the text is absent and 0 for an empty search string.
			int strIndex = headValue.indexOf(tailValue);
			paraMap.put(new YxrPermanentString(resultKey),new YxrPermanentString(""+strIndex));
		}
	}
	
	private static void replaceSubString(String[] exeParameterArr, Map paraMap, String resultKey)
	{
		if(exeParameterArr.length == 4)
		{
			String allValue = getStringValue(new YxrPermanentString(exeParameterArr[1]),paraMap);
			String srcValue = getStringValue(new YxrPermanentString(exeParameterArr[2]),paraMap);
			String dicValue = getStringValue(new YxrPermanentString(exeParameterArr[3]),paraMap);
			// srcValue and dicValue are both taken literally, so '.', '$' and '\\' in them carry
			// no special meaning.
			allValue = allValue.replace(srcValue, dicValue);
			paraMap.put(new YxrPermanentString(resultKey),new YxrPermanentString(allValue));
		}
	}

	private static void upperCaseString(String[] exeParameterArr, Map paraMap, String resultKey)
	{
		if(exeParameterArr.length == 2)
		{
			String strValue = getStringValue(new YxrPermanentString(exeParameterArr[1]),paraMap);
			// toUpperCase() follows the default locale, so results for some letters depend on the
			// platform setting.
			strValue = strValue.toUpperCase();
			paraMap.put(new YxrPermanentString(resultKey),new YxrPermanentString(strValue));
		}
	}
	
	private static void lowerCaseString(String[] exeParameterArr, Map paraMap, String resultKey)
	{
		if(exeParameterArr.length == 2)
		{
			String strValue = getStringValue(new YxrPermanentString(exeParameterArr[1]),paraMap);
			strValue = strValue.toLowerCase();
			paraMap.put(new YxrPermanentString(resultKey),new YxrPermanentString(strValue));
		}
	}
	
	private static void trimBlankString(String[] exeParameterArr, Map paraMap, String resultKey)
	{
		if(exeParameterArr.length == 2)
		{
			String strValue = getStringValue(new YxrPermanentString(exeParameterArr[1]),paraMap);
			// trim() removes only characters up to U+0020, so a full-width space (U+3000) at
			// either end stays.
			strValue = strValue.trim();
			paraMap.put(new YxrPermanentString(resultKey),new YxrPermanentString(strValue));
		}
	}
	
	private static void getStringLength(String[] exeParameterArr, Map paraMap, String resultKey)
	{
		if(exeParameterArr.length == 2)
		{
			String strValue = getStringValue(new YxrPermanentString(exeParameterArr[1]),paraMap);
			// Counts UTF-16 code units, so a character outside the Basic Multilingual Plane counts
			// as 2.
			int strLength = strValue.length();
			paraMap.put(new YxrPermanentString(resultKey),new YxrPermanentString(""+strLength));
		}
	}
	
	/**
	 * Joins up to three resolved parts. Missing parts count as "", parts after the third are
	 * ignored, and a result is always stored, even "" when no parts are given.
	 */
	private static void linkSubString(String[] exeParameterArr, Map paraMap, String resultKey)
	{
		String firstStr = "";
		if(exeParameterArr.length > 1)
		{
			firstStr = getStringValue(new YxrPermanentString(exeParameterArr[1]),paraMap);
		}
		String secondStr = "";
		if(exeParameterArr.length > 2)
		{
			secondStr = getStringValue(new YxrPermanentString(exeParameterArr[2]),paraMap);
		}
		String thirdStr = "";
		if(exeParameterArr.length > 3)
		{
			thirdStr = getStringValue(new YxrPermanentString(exeParameterArr[3]),paraMap);
		}
		
		paraMap.put(new YxrPermanentString(resultKey),new YxrPermanentString(firstStr+secondStr+thirdStr));
	}
	
	private static void getSplitString(String[] exeParameterArr, Map paraMap, String resultKey)
	{
		if(exeParameterArr.length == 4)
		{
			String srcString = getStringValue(new YxrPermanentString(exeParameterArr[1]),paraMap);
			String splString = getStringValue(new YxrPermanentString(exeParameterArr[2]),paraMap);
			// An index that is not an integer counts as 0. For values "a-b--c" and "-" with index
			// 1, the parts are [a, b, "", c], and "b" is stored.
			int splIndex = getIntegerValue(new YxrPermanentString(exeParameterArr[3]),paraMap,0);
			// splString is taken literally, and split drops trailing empty parts. An index
			// past the last part yields "", while a negative index throws.
			String[] srcArray = srcString.split(Pattern.quote(splString));
			String partStr = ((splIndex < srcArray.length) ? srcArray[splIndex] : "");
			paraMap.put(new YxrPermanentString(resultKey),new YxrPermanentString(partStr));
		}
	}
	
	private static void getRandomString(String[] exeParameterArr, Map paraMap, String resultKey)
	{
		if(exeParameterArr.length == 2)
		{
			int strLength = getIntegerValue(new YxrPermanentString(exeParameterArr[1]),paraMap,0);
			StringBuffer rndStrSb = new StringBuffer();
			for(int i=0; i < strLength; i++)
			{
				// Math.random()*26 is in [0, 26), so the cast yields 'A' through 'Z'. A zero,
				// negative or unparsable length stores "".
				rndStrSb.append((char)(Math.random()*26 + 'A'));
			}
			paraMap.put(new YxrPermanentString(resultKey),new YxrPermanentString(rndStrSb.toString()));
		}
	}
	
	private static void changeStringToNumber(String[] exeParameterArr, Map paraMap, String resultKey)
	{
		if(exeParameterArr.length > 1)
		{
			String numString = getStringValue(new YxrPermanentString(exeParameterArr[1]),paraMap);
			try
			{
				// Only checks the value: the original text is stored unchanged, so "1e3" stays
				// "1e3". Text that does not parse leaves any earlier value under resultKey as it
				// was.
				Double.parseDouble(numString);
				paraMap.put(new YxrPermanentString(resultKey),new YxrPermanentString(numString));
			}
			catch(Exception err)
			{ }
		}
	}
	
	private static void changeStringToMd5(String[] exeParameterArr, Map paraMap, String resultKey)
	{
		if(exeParameterArr.length > 1)
		{
			String srcString = getStringValue(new YxrPermanentString(exeParameterArr[1]),paraMap);
			srcString = YxrEncodeUtil.encodeMd5(srcString);
			paraMap.put(new YxrPermanentString(resultKey),new YxrPermanentString(srcString));
		}
	}
	
	private static void changeStringToBase64(String[] exeParameterArr, Map paraMap, String resultKey)
	{
		if(exeParameterArr.length > 1)
		{
			String srcString = getStringValue(new YxrPermanentString(exeParameterArr[1]),paraMap);
			// getBytes() uses the platform default charset, so non-ASCII input can encode
			// differently from one platform to another.
			srcString = YxrEncodeUtil.encodeBasePlate(srcString.getBytes());
			paraMap.put(new YxrPermanentString(resultKey),new YxrPermanentString(srcString));
		}
	}
	
	private static void changeStringToDate(String[] exeParameterArr, Map paraMap, String resultKey)
	{
		if(exeParameterArr.length > 2)
		{
			String srcString = getStringValue(new YxrPermanentString(exeParameterArr[1]),paraMap);
			String dateFormatStr = getStringValue(new YxrPermanentString(exeParameterArr[2]),paraMap);
			try
			{
				// Parses in the default time zone and stores epoch milliseconds as decimal text.
				// parse(String) may stop before the end of the text, so trailing characters can be
				// ignored. On failure the stack trace is printed and nothing is stored.
				SimpleDateFormat dateFormat = new SimpleDateFormat(dateFormatStr);
				Date dateObj = dateFormat.parse(srcString);
				paraMap.put(new YxrPermanentString(resultKey),new YxrPermanentString(""+dateObj.getTime()));
			}
			catch(Exception err)
			{
				err.printStackTrace();
			}
		}
	}
	
	private static void changeFlagChineseToEnglish(String[] exeParameterArr, Map paraMap, String resultKey)
	{
		if(exeParameterArr.length > 1)
		{
			String srcString = getStringValue(new YxrPermanentString(exeParameterArr[1]),paraMap);
			int srcLength = srcString.length();
			if(srcLength > 0)
			{
				StringBuffer sb = new StringBuffer();
				for(int i=0; i < srcLength; i++)
				{
					char ch = srcString.charAt(i);
					// Each character is compared against the table and replaced at its first
					// match. Characters with no match are copied unchanged, and an empty value is
					// stored as "".
					for(int j=0; j < YxrStringAction.chineseChar.length; j++)
					{
						if(ch == YxrStringAction.chineseChar[j])
						{
							ch = YxrStringAction.englishChar[j];
							break;
						}
					}
					sb.append(ch);
				}
				srcString = sb.toString();
			}
			paraMap.put(new YxrPermanentString(resultKey),new YxrPermanentString(srcString));
		}
	}
	
	private static void changeFlagEnglishToChinese(String[] exeParameterArr, Map paraMap, String resultKey)
	{
		if(exeParameterArr.length > 1)
		{
			String srcString = getStringValue(new YxrPermanentString(exeParameterArr[1]),paraMap);
			int srcLength = srcString.length();
			if(srcLength > 0)
			{
				StringBuffer sb = new StringBuffer();
				for(int i=0; i < srcLength; i++)
				{
					char ch = srcString.charAt(i);
					// Reverse lookup in the same pairing, so ',' becomes '，' and '@' becomes '·'.
					for(int j=0; j < YxrStringAction.englishChar.length; j++)
					{
						if(ch == YxrStringAction.englishChar[j])
						{
							ch = YxrStringAction.chineseChar[j];
							break;
						}
					}
					sb.append(ch);
				}
				srcString = sb.toString();
			}
			paraMap.put(new YxrPermanentString(resultKey),new YxrPermanentString(srcString));
		}
	}
	
	private static void cutoutHtmlTextStringLength(String[] exeParameterArr, Map paraMap, String resultKey)
	{
		StringBuffer htmlsb = new StringBuffer();
		// Reads parts 1 and 2 without checking the part count. A length that is not an integer
		// leaves the value at -1, and any value of 0 or less means no length limit.
		String htmlText = getStringValue(new YxrPermanentString(exeParameterArr[1]),paraMap);
		String htmlLengStr = getStringValue(new YxrPermanentString(exeParameterArr[2]),paraMap);
		int htmlTextLen = -1;
		try
		{
			htmlTextLen = Integer.parseInt(htmlLengStr);
		}
		catch(Exception err)
		{ }
		// "&amp;" is decoded before "&lt;" and "&gt;", so "&amp;lt;" becomes "<", which is then
		// treated as the start of a tag.
		htmlText = htmlText.replaceAll("&quot;", "\"");
		htmlText = htmlText.replaceAll("&amp;", "&");
		htmlText = htmlText.replaceAll("&lt;", "<");
		htmlText = htmlText.replaceAll("&gt;", ">");
		htmlText = htmlText.replaceAll("&nbsp;", " ");
		// Line breaks in the source are removed, so only br tags produce "\n" in the output.
		htmlText = htmlText.replaceAll("\n", "");
		htmlText = htmlText.replaceAll("\r", "");
		int htmlLength = htmlText.length();
		boolean inQuote = false;
		boolean inClude = false;
		int startIndex = -1;
		for(int i=0; i < htmlLength; i++)
		{
			char ch = htmlText.charAt(i);
			// Quote characters toggle inQuote only inside tags, so '<' and '>' between quotes
			// there are never taken as tag edges. Outside tags a quote is ordinary text.
			if(ch == '\"' && inClude)
			{
				if(!inQuote)
				{
					inQuote = true;
				}
				else
				{
					inQuote = false;
				}
				continue;
			}
			if(inQuote)
			{
				continue;
			}
			if(ch == '<')
			{
				startIndex = i;
				inClude = true;
			}
			else if(ch == '>')
			{
				int endIndex = i;
				// A tag adds a newline only when its text starts with "br", in any case, so
				// "<BR/>" counts but "</br>" and "<p>" do not. The newline is skipped if the
				// output already ends with one, so "a<br><br>b" gives "a\nb".
				if(htmlText.substring(startIndex + 1, endIndex).toLowerCase().startsWith("br"))
				{
					if(htmlsb.length() > 0)
					{
						char lastCh = htmlsb.charAt(htmlsb.length()-1);
						if(lastCh != '\n')
						{
							htmlsb.append("\n");
						}
					}
					else
					{
						htmlsb.append("\n");
					}
				}
				inClude = false;
			}
			else if(inClude)
			{
				//DO NOTHING
			}
			else
			{
				htmlsb.append(ch);
				// The limit counts every output character, newlines included: "a<br>b<br>c" with
				// limit 3 stops at "a\nb".
				if(htmlTextLen > 0 && htmlsb.length() >= htmlTextLen)
				{
					break;
				}
			}
		}
		
		paraMap.put(new YxrPermanentString(resultKey),new YxrPermanentString(htmlsb.toString()));
	}
	
	private static void getBankInformation(String[] exeParameterArr, Map paraMap, String resultKey)
	{
		if(exeParameterArr.length >= 3)
		{
			YxrPermanentString bankNamePer = new YxrPermanentString(exeParameterArr[2]);
			YxrPermanentString bankNameValue = YxrActionUtil.getOperatorString(bankNamePer, paraMap);
			String bankName = "" + bankNameValue;
			int bankType = 0;
			try
			{
				// The bank type comes from the raw second part, parsed directly rather than
				// resolved through paraMap, and stays 0 if it is not an integer.
				bankType = Integer.parseInt(exeParameterArr[1]);
			}
			catch(Exception e)
			{ }
			
			String bankInfo = YxrBankUtil.getBankInformation(bankName, bankType);
			paraMap.put(new YxrPermanentString(resultKey), new YxrPermanentString(bankInfo));
		}
	}
	
	private static String getStringValue(YxrPermanentString stringPer,Map paraMap)
	{
		YxrPermanentString operatorString = YxrActionUtil.getOperatorString(stringPer, paraMap);
		// A null resolution becomes "", so string handlers never receive null from here.
		return operatorString == null ? "" : operatorString.elementValue;
	}
	
	private static int getIntegerValue(YxrPermanentString numberPer,Map paraMap, int intValue)
	{
		YxrPermanentString operatorString = YxrActionUtil.getOperatorString(numberPer, paraMap);
		// Any failure, including a null resolution, keeps the caller's default: "12" gives 12, and
		// "abc" gives intValue as passed in.
		try{intValue = Integer.parseInt(operatorString.elementValue);}catch(Exception e){}
		
		return intValue;
	}
}
