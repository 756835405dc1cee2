/*
 * Evaluates a literal-to-literal condition such as 12345 = 12345 or 'abc' = 'abc' once, in the
 * constructor, and returns that stored result for every record.
 */
package com.galvolor.base.operate.where.cell;

/**
 * 用于条件的字段与字面量相差比较的类。</br>
 * 主要用于例如：xxx = 'abc', xxx = 12345, 12345 = xxx的情况。</br>
 * 在构造函数内部会自动做好判断，带''的是字符串，不带的是数字
 */
public class YxrBaseDataCheckContent extends AYxrBaseDataCheck {
	private String	headStr;
	private String	relate;
	private String	tailStr;
	
	private boolean	checkValid	= false;;
	
	public YxrBaseDataCheckContent(String headStr, String relate, String tailStr) {
		this.headStr = headStr;
		this.relate = relate;
		this.tailStr = tailStr;
		
		// Both sides quoted: the quotes are stripped and the string rules apply, so 'abc' = 'abc'
		// gives true.
		if (headStr.startsWith("'") && headStr.endsWith("'") && tailStr.startsWith("'") && tailStr.endsWith("'")) { //string
			checkValid = YxrBaseDataCheckString.checkStringValid(headStr.substring(1, headStr.length() - 1), relate, new String[] { tailStr.substring(1, tailStr.length() - 1) });
		} else if (!headStr.startsWith("'") && !headStr.endsWith("'") && !tailStr.startsWith("'") && !tailStr.startsWith("'")) { //long, double
			// Unquoted operands are parsed as doubles and compared with tolerance, e.g. "12345" =
			// "12345.0" gives true.
			try {
				double headDbl = Double.parseDouble(headStr);
				double[] tailDbl = { Double.parseDouble(tailStr) };
				checkValid = YxrBaseDataCheckDouble.checkDoubleValid(headDbl, relate, tailDbl);
			} catch (Exception e) {
				System.out.println("transform to number error: " + e.getMessage());
			}
		}
	}

	public String toString() {
		return headStr + " " + relate + " " + tailStr;
	}
	
	@Override
	public boolean checkSingleTableRecordValid(byte[] recordInfo, String tableName) {
		return checkValid;
	}
	
	
}
