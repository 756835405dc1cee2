/*
 * Character-class tests and a splitter that ignores separators inside single-quoted runs; every
 * method is static and stands alone, with no shared state.
 */
package com.galvolor.base.util;

import java.util.ArrayList;
import java.util.List;

public class YxrBaseStringUtil {
	/**
	 * 判断是否是空白字符
	 */
	public static boolean isWhiteSpaceChar(char ch) {
		return (ch == ' ' || ch == '\r' || ch == '\n' || ch == '\t');
	}

	/**
	 * 判断是否是变量定义字符
	 */
	public static boolean isVaryDefineChar(char ch) {
		return ((ch >= 'A' && ch <= 'Z') || (ch >= 'a' && ch <= 'z') || (ch >= '0' && ch <= '9') || ch == '_');
	}

	/**
	 * 判断是否是内容字符（数字、下划线、点、单引号）
	 */
	public static boolean isContentsChar(char ch) {
		return ((ch >= '0' && ch <= '9') || ch == '_' || ch == '.' || ch == '\'');
	}

	/**
	 * 功能:拆分字符串，单引号内的分隔符不拆分
	 * 
	 * @param str
	 *            拆分的字符串
	 * @param spStr
	 *            拆分的字符
	 */
	public static String[] splitStringArray(String str, String spStr) {
		// A null or empty separator returns the whole input as the only element.
		if (spStr == null || spStr.length() == 0) {
			return new String[] { str };
		}
		List<String> strList = new ArrayList<String>();
		String tmpStr = null;
		int i;
		int spIndex = 0;
		boolean inquote = false;
		int strLength = str.length();
		int spsLength = spStr.length();
		// Only the separator's last character is watched; on a match the span ending there is
		// compared with the full separator, so "a::b" split on "::" gives a and b.
		char spCh = spStr.charAt(spStr.length() - 1);
		char ch;
		for (i = 0; i < strLength; i++) {
			ch = str.charAt(i);
			// Quotes toggle protection and are kept in the pieces: "'a,b',c" gives 'a,b' and c,
			// and an unclosed quote protects the rest of the input.
			if (ch == '\'') {
				if (inquote) {
					inquote = false;
				} else {
					inquote = true;
				}
				continue;
			}
			if (inquote) {
				continue;
			}
			// The bound stops a separator from reusing characters of the previous piece; a leading
			// separator gives an empty first piece, so ",a" gives "" and a.
			if (ch == spCh && (i + 1) - spsLength >= spIndex) {
				tmpStr = str.substring((i + 1) - spsLength, i + 1);
				if (tmpStr.equals(spStr)) {
					tmpStr = str.substring(spIndex, (i + 1) - spsLength);
					strList.add(tmpStr);
					spIndex = i + 1;
				}
			}
		}
		// A trailing separator adds no empty last piece, and an empty input yields an empty array.
		if (spIndex < strLength) {
			tmpStr = str.substring(spIndex, strLength);
			strList.add(tmpStr);
		}
		String[] strArray = new String[strList.size()];
		for (i = 0; i < strList.size(); i++) {
			strArray[i] = strList.get(i);
		}
		return strArray;
	}

	public static void main(String[] argStrings) {
		String str = "'abcd','efgh'";
		String spStr = ",";
		splitStringArray(str, spStr);
	}
}
