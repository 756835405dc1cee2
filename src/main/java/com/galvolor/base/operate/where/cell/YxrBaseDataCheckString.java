/*
 * Compares a string field of a binary record against one or more literal strings, with simple %
 * wildcards for LIKE. The constructor turns the literal text into a clean array of values.
 * checkSingleTableRecordValid decodes the field as UTF-8 and passes it to checkStringValid, which
 * is static and shared with the literal check.
 */
package com.galvolor.base.operate.where.cell;

import com.galvolor.base.YxrDataBaseContent;
import com.galvolor.base.util.YxrBaseStringUtil;

/**
 * 对字符串类型的比较类
 */
public class YxrBaseDataCheckString extends AYxrBaseDataCheckTable {
	public static final String[]	STR_TYPE_ARRAY	= { "=", "!=", "LIKE", "NOT LIKE", "IN", "NOT IN" };

	private String					compareType		= null;			//比较的类型(=,!=,>=,<=等)
	private String					compareChar		= null;			//比较的字符串
	/**
	 * Values split from compareChar with quotes removed; stays null when compareChar is null, as
	 * for IS NULL.
	 */
	String[]						compareArray;						//可能多个字符串比较（例如IN类型)

	/**
	 * 构造函数需要内部定义和传入多个参数 ：</br>
	 * 传入多个参数：</br>
	 * 1、比较类型compareType(=,!=,<=,>=)</br>
	 * 2、比较的字符串 compareChar</br>
	 * 3、开始字段号  startIndex</br>
	 * 4、结束字段号  endIndex</br>
	 * 5、表名  tableName
	 * 
	 * @param cmpType 比较类型
	 * @param cmpChar 比较的字符
	 * @param startIndex 开始字段号 (仅同表里有效)
	 * @param endIndex 结束字段号 (仅同表里有效)
	 * @param tableName 加表名是为了判断是不是只有一个表，条件很方便（多表比较的话，表名相同就开始比较）
	 */
	public YxrBaseDataCheckString(String cmpType, String cmpChar, int startIndex, int endIndex, String tableName) {
		compareType = cmpType;
		this.compareChar = cmpChar;
		if (compareChar != null) {
			// "'a','b'" splits into "'a'" and "'b'", and the loop below turns them into "a" and
			// "b"; every single quote is removed, including ones inside a value.
			compareArray = YxrBaseStringUtil.splitStringArray(compareChar, ",");
			if (compareArray.length == 0) {//空字符串比较的是一个空值
				// An empty array is replaced by one empty string, so = '' compares against "".
				compareArray = new String[] { "" };
			}
			for (int i = 0; i < compareArray.length; i++) {//SQL语句的特点，String型比较是带单引号的，需要去除
				compareArray[i] = compareArray[i].replaceAll("'", "");
			}
		}
		this.startIndex = startIndex;
		this.endIndex = endIndex;
		this.tableName = tableName;
	}

	
	
	public String toString() {
		return "String " + compareType + " " + compareChar;
	}
	
	 

	@Override
	public boolean checkSingleTableRecordValid(byte[] recordInfo, String tableName) {
		boolean valid = true;

		// A record from another table counts as valid.
		if (isSearchSameTable(tableName)) {
			if (compareType.equals(NULL_TYPE_ARRAY[0])) { //is null
				if (recordInfo[endIndex - 1] != YxrDataBaseContent.VALUE_NULL)
					valid = false;
			} else if (compareType.equals(NULL_TYPE_ARRAY[1])) { //is not null
				if (recordInfo[endIndex - 1] != YxrDataBaseContent.VALUE_NOT_NULL)
					valid = false;
			} else {
				// The trailing flag byte is left out of the decoded text.
				byte[] cmpByteArray = new byte[endIndex - startIndex - 1];
				System.arraycopy(recordInfo, startIndex, cmpByteArray, 0, cmpByteArray.length);
				String cmpString = null;
				try {
					// The decoded text is trimmed, so padding around the stored value does not
					// affect the comparison.
					cmpString = new String(cmpByteArray, "UTF-8").trim();
				} catch (Exception err) {
					System.out.println("some error in string: " + err.getMessage());
					return false;
				}
				valid = checkStringValid(cmpString, compareType, compareArray);
			}
		}

		return valid;
	}

	/** 检查传入数的合法性 */
	public static boolean checkStringValid(String headStr, String relate, String[] tailStr) {
		// Starts false, so an unknown operator, and the NOT LIKE cases that do not set it, give
		// false.
		boolean valid = false;

		if (relate.equals(STR_TYPE_ARRAY[0])) //=
			valid = headStr.equals(tailStr[0]);
		else if (relate.equals(STR_TYPE_ARRAY[1])) //!=
			valid = !headStr.equals(tailStr[0]);
		else if (relate.equals(STR_TYPE_ARRAY[2])) { //LIKE 稍微做了通配状况的处理
			// Only a leading and/or trailing % is treated as a wildcard. "%ab%" means contains
			// "ab", "%ab" means ends with "ab", and "ab%" means starts with "ab". All % signs are
			// removed first, so "a%b" becomes a starts-with test on "ab".
			if (tailStr[0].indexOf("%") == -1) //没有%号的话就相当于=
				valid = headStr.equals(tailStr[0]);
			else {
				String tmpTail = tailStr[0].replaceAll("%", "");
				if (tailStr[0].startsWith("%") && tailStr[0].endsWith("%")) //包含即可
					valid = headStr.indexOf(tmpTail) != -1;
				else if (tailStr[0].startsWith("%")) //匹配结尾
					valid = headStr.endsWith(tmpTail);
				else //匹配开头
					valid = headStr.startsWith(tmpTail);
			}
		} else if (relate.equals(STR_TYPE_ARRAY[3])) {//NOT LIKE 稍微做了通配状况的处理
			// NOT LIKE mirrors LIKE: "%ab%" passes when "ab" is absent, "%ab" when the value does
			// not end with "ab", and "ab%" when it does not start with "ab".
			if (tailStr[0].indexOf("%") == -1) //没有%号的话就相当于!=
				valid = !headStr.equals(tailStr[0]);
			else {
				String tmpTail = tailStr[0].replaceAll("%", "");

				if (tailStr[0].startsWith("%") && tailStr[0].endsWith("%")) //查找不到才OK
					valid = headStr.indexOf(tmpTail) == -1;
				else if (tailStr[0].startsWith("%")) { //做匹配:前面有% 是GOOD 如果结尾没包括就OK
					if (!headStr.endsWith(tmpTail))
						valid = true;
				} else //做匹配:前面没有% 是GOOD 如果开头没包括就OK
				{
					if (!headStr.startsWith(tmpTail))
						valid = true;
				}
			}
		} else if (relate.equals(STR_TYPE_ARRAY[4])) {//IN
			// IN and NOT IN scan the whole array; =, !=, LIKE and NOT LIKE read only element 0.
			for (int i = 0; i < tailStr.length; i++)
				if (headStr.equals(tailStr[i]))
					return true;
			return false;
		} else if (relate.equals(STR_TYPE_ARRAY[5])) {//NOT IN
			for (int i = 0; i < tailStr.length; i++)
				if (headStr.equals(tailStr[i]))
					return false;
			return true;
		}

		return valid;
	}
}
