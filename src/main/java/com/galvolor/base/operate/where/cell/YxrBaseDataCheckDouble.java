/*
 * Compares a double field of a binary record against one or more literal numbers.
 * checkSingleTableRecordValid first checks the table name, then either tests the field's null-flag
 * byte or decodes the field bytes and hands the value to checkDoubleValid. checkDoubleValid is
 * static and is also used by the literal and field-to-field checks.
 */
package com.galvolor.base.operate.where.cell;

import com.galvolor.base.YxrDataBaseContent;
import com.galvolor.base.util.YxrBaseNumberUtil;

/**
 * 对double类型的比较类
 */
public class YxrBaseDataCheckDouble extends AYxrBaseDataCheckTable {
	/**
	 * Operators recognised by checkDoubleValid; the IS NULL and IS NOT NULL forms come from
	 * NULL_TYPE_ARRAY in the base class.
	 */
	public static final String[]	INT_TYPE_ARRAY	= { "=", "!=", ">", ">=", "<", "<=", "IN", "NOT IN" };

	private String					compareType		= null;			//比较的类型(=,!=,>=,<=等)
	/**
	 * Only element 0 is read except for IN and NOT IN, so the array must hold at least one value.
	 */
	private double[]				compareNumb;						//可能多个数字比较（例如IN类型）

	/**
	 * 构造函数需要传入多个参数：</br>
	 * 1、比较类型compareType(=,!=,<=,>=)</br>
	 * 2、比较的数字 compareNumber</br>
	 * 3、开始字段号  startIndex</br>
	 * 4、结束字段号  endIndex</br>
	 * 5、表名  tableName
	 * 
	 * @param cmpType 比较类型
	 * @param cmpNumb 比较的数字
	 * @param startIndex 开始字段号 (仅同表里有效)
	 * @param endIndex 结束字段号  (仅同表里有效)
	 * @param tableName 加表名是为了判断是不是只有一个表，条件很方便（多表比较的话，表名相同就开始比较）
	 */
	public YxrBaseDataCheckDouble(String cmpType, double[] cmpNumb, int startIndex, int endIndex, String tableName) {
		compareType = cmpType;
		this.compareNumb = cmpNumb;
		this.startIndex = startIndex;
		this.endIndex = endIndex;
		this.tableName = tableName;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("double " + compareType + " ");
		for (int i = 0; i < compareNumb.length; i++) {
			if (i > 0)
				sb.append(",");
			sb.append(compareNumb[i]);
		}

		return sb.toString();
	}
	
	@Override
	public boolean checkSingleTableRecordValid(byte[] recordInfo, String tableName) {
		boolean valid = true;

		// A record from another table is not judged here and counts as valid.
		if (isSearchSameTable(tableName)) {
			if (compareType.equals(NULL_TYPE_ARRAY[0])) { //is null
				// The last byte of the field is its null flag, compared against the VALUE_NULL and
				// VALUE_NOT_NULL markers.
				if (recordInfo[endIndex - 1] != YxrDataBaseContent.VALUE_NULL)
					valid = false;
			} else if (compareType.equals(NULL_TYPE_ARRAY[1])) { //is not null
				if (recordInfo[endIndex - 1] != YxrDataBaseContent.VALUE_NOT_NULL)
					valid = false;
			} else {//其他比较
				// With startIndex 10 and endIndex 19, bytes 10..17 (8 bytes) are decoded and byte
				// 18, the flag, is left out.
				byte[] cmpByteArray = new byte[endIndex - startIndex - 1]; //字段最后一个byte不参与数字解码
				System.arraycopy(recordInfo, startIndex, cmpByteArray, 0, cmpByteArray.length);
				double cmpNumb = YxrBaseNumberUtil.getByteArrayToDouble(cmpByteArray);
				valid = checkDoubleValid(cmpNumb, compareType, compareNumb);
			}
		}

		return valid;
	}

	/**
	 * 检查double有效性，供内部使用
	 */
	public static boolean checkDoubleValid(double headDbl, String relate, double[] tailDbl) {
		boolean valid = true;
		if (relate.equals(INT_TYPE_ARRAY[0])) //=
			valid = Math.abs(headDbl - tailDbl[0]) <= 0.0000001;
		else if (relate.equals(INT_TYPE_ARRAY[1])) //!=
			valid = Math.abs(headDbl - tailDbl[0]) > 0.0000001;
		else if (relate.equals(INT_TYPE_ARRAY[2])) //>
			valid = headDbl - tailDbl[0] > 0.0000001;
		else if (relate.equals(INT_TYPE_ARRAY[3])) //>=
			valid = headDbl - tailDbl[0] >= 0;
		else if (relate.equals(INT_TYPE_ARRAY[4])) //<
			valid = headDbl - tailDbl[0] < -0.0000001;
		else if (relate.equals(INT_TYPE_ARRAY[5])) //<=
			valid = headDbl - tailDbl[0] <= 0;
		else if (relate.equals(INT_TYPE_ARRAY[6])) {//IN
			// IN returns on the first value within tolerance; an empty array gives false for IN
			// and true for NOT IN.
			for (int i = 0; i < tailDbl.length; i++)
				if (Math.abs(headDbl - tailDbl[i]) <= 0.0000001)
					return true;
			return false;
		} else if (relate.equals(INT_TYPE_ARRAY[7])) {//NOT IN
			for (int i = 0; i < tailDbl.length; i++)
				if (Math.abs(headDbl - tailDbl[i]) <= 0.0000001)
					return false;
			return true;
		} else
			valid = false;

		return valid;
	}
}
