/*
 * Parses one single-row insert statement, checks the table and every listed field against the
 * stored table structure, and converts each value to its field's type. The name-to-value map is
 * then either written and committed at once or added to the caller's transaction. Every failure
 * prints a message to standard output and returns false instead of throwing. Quoted values keep
 * their case and spaces, while unquoted values lose all whitespace.
 */
package com.galvolor.base.driver.sql;

import com.galvolor.base.operate.record.YxrRecordAffairInsert;
import com.galvolor.base.operate.record.YxrRecordDataInsert;
import com.galvolor.base.operate.table.YxrTableStructGetByName;
import com.galvolor.base.struct.YxrDataFieldStruct;
import com.galvolor.base.struct.YxrDataTableStruct;

import java.util.HashMap;
import java.util.Map;

//该类主要负责处理客户端的insert语句,处理完成后返回是否插入成功
public class YxrDataBaseSqlDataInsert {
	/**
	 * Returns true only when the record writer gives a location other than -1. The connectId and
	 * affairId arguments are used only when autoCommit is false.
	 */
	public static boolean executeInsertSql(String sql, String baseName, boolean autoCommit, long connectId, long affairId) {
		sql = sql.trim();
		String tmpSql = sql.toLowerCase();
		if (!tmpSql.startsWith("insert into")) return false;
		
		//至insert into tableName之后到 (之间的名称即为表名
		int tableIndex = tmpSql.indexOf("(");
		if (tableIndex == -1) {
			System.out.println("[" + sql + "] is not valid");
			return false;
		}
		// The table name is the text between the keyword and the first '(', lowercased, so "INSERT
		// INTO Users (a) values (1)" gives "users".
		String tableName = sql.substring("insert into".length(), tableIndex).trim().toLowerCase();
		
		YxrDataTableStruct tableStruct = YxrTableStructGetByName.getTableStructByName(baseName, tableName);
		if (tableStruct == null) {
			System.out.println("table[" + baseName + "." + tableName + "] not found");
			return false;
		}
		
		//查看table后是否有字段名称,没有字段名称即为false
		//字段名称在(而)之前
		int startIndex = tmpSql.indexOf("(");
		if (startIndex == -1) {
			System.out.println("[" + sql + "] is not valid");
			return false;
		}
		
		int endIndex = tmpSql.indexOf(")");
		if (endIndex == -1) {
			System.out.println("[" + sql + "] is not valid");
			return false;
		}
		
		// Field names are cut from the lowercased copy, so they are always lowercase when looked
		// up in the table structure.
		String fieldNameStr = tmpSql.substring(startIndex + 1, endIndex).trim();
		if (fieldNameStr.length() == 0) {
			System.out.println("[" + sql + "] field name is not valid");
			return false;
		}
		
		//字段名称转换成数组
		String[] fieldNameArr = fieldNameStr.split(",");
		int index;
		for (index = 0; index < fieldNameArr.length; index++) {
			fieldNameArr[index] = fieldNameArr[index].trim();
			if (fieldNameArr[index].length() == 0) {
				System.out.println("[" + sql + "] field name is not valid");
				return false;
			}
		}
		
		//判断是否有value字段,在endIndex之后到 (
		startIndex = sql.indexOf("(", endIndex);
		if (startIndex == -1) {
			System.out.println("[" + sql + "] is not valid");
			return false;
		}
		
		//获取field value字段
		endIndex = sql.lastIndexOf(")");
		if (endIndex == -1) {
			System.out.println("[" + sql + "] is not valid");
			return false;
		}
		
		String fieldValueStr = sql.substring(startIndex + 1, endIndex);
		
		//根据sql的特点 字段中是不允许有'出现的 并且是区分大小写的
		//解析fieldValueStr为数组
		String[] fieldValueArr = new String[fieldNameArr.length];
		int valueStrLength = fieldValueStr.length();
		boolean inQuote = false;
		char letter;
		int valueIndex = 0;
		StringBuffer valueSb = new StringBuffer();
		// A quote toggles quoted mode and is never stored. Inside quotes every character is copied
		// and commas do not split. Outside quotes a comma ends the current value and whitespace is
		// dropped, so " 'a, b' , 7 " yields "a, b" and "7".
		for (index = 0; index < valueStrLength; index++) {
			letter = fieldValueStr.charAt(index);
			if (letter == '\'') {
				if (inQuote == true) {
					inQuote = false;
				} else {
					inQuote = true;
				}
			} else {
				if (inQuote) {
					valueSb.append(letter);
				} else {
					if (letter == ',') {
						String tmpFieldValue = valueSb.toString();
						valueSb.delete(0, valueSb.length());
						// This stops more commas than fields from writing past the end of the
						// array.
						if (valueIndex >= fieldNameArr.length) {
							System.out.println("[" + sql + "] field is not match value");
							return false;
						}
						
						fieldValueArr[valueIndex] = tmpFieldValue;
						valueIndex = valueIndex + 1;
					} else if (!Character.isWhitespace(letter)) {
						valueSb.append(letter);
					}
				}
			}
		}
		
		// n fields need exactly n-1 separating commas; for three fields valueIndex must be 2, and
		// the buffer left after the loop becomes the last value.
		if (valueIndex != fieldValueArr.length - 1) {
			System.out.println("[" + sql + "] field is not match value");
			return false;
		}
		
		fieldValueArr[valueIndex] = valueSb.toString();
		
		Map insertMap = new HashMap();
		for (index = 0; index < fieldNameArr.length; index++) {
			YxrDataFieldStruct fieldStruct = tableStruct.getFieldStructByName(fieldNameArr[index]);
			if (fieldStruct == null) {
				System.out.println("field[" + tableName + "." + fieldNameArr[index] + "] not found");
				return false;
			}
			
			// A value spelled null in any case, quoted or not, is left out of the map.
			if (fieldValueArr[index].equalsIgnoreCase("null") == false) {
				Object typedValue = null;
				//字段类型: 0=STRING, 1=INTEGER, 2=DOUBLE
				if (fieldStruct.fieldType == YxrDataFieldStruct.STRING) {
					typedValue = fieldValueArr[index];
				} else {
					if (fieldStruct.fieldType == YxrDataFieldStruct.INTEGER) {
						try {
							// INTEGER values are stored as Long, and a value such as "12a" rejects
							// the whole statement.
							typedValue = new Long(fieldValueArr[index]);
						} catch (Exception ex) {
							System.out.println("[" + sql
									+ "] value of field[" + fieldNameArr[index]
									+ "=" + fieldValueArr[index]
									+ "] can not transform to integer");
							return false;
						}
					} else {
						if (fieldStruct.fieldType == YxrDataFieldStruct.DOUBLE) {
							try {
								typedValue = new Double(fieldValueArr[index]);
							} catch (Exception ex) {
								System.out.println("[" + sql
										+ "] value of field[" + fieldNameArr[index]
										+ "=" + fieldValueArr[index]
										+ "] can not transform to double");
								return false;
							}
						}						
					}
				}
				
				// typedValue stays null only when the field type is none of the three handled
				// types.
				if (typedValue == null) {
					System.out.println("[" + sql + "] field[" + fieldNameArr[index]
							+ "].type=" + fieldStruct.fieldType
							+ " not valid, only STRING, INTEGER, DOUBLE");
					return false;
				}			
				insertMap.put(fieldNameArr[index], typedValue);
			}
		}
		
		long writeLocate;
		// Writes from every call of this method are serialized on the class object.
		synchronized(YxrDataBaseSqlDataInsert.class) {
			if (autoCommit) {
				writeLocate = YxrRecordDataInsert.insertCommitDataRecord(insertMap, baseName, tableName, false, true, -1L);
			} else {//对于autoCommit为false的数据则当前不处理，而是放入到关联的事务中去
				writeLocate = YxrRecordAffairInsert.insertDataRecord(insertMap, baseName, tableName, connectId, affairId);
			}
			
			if (writeLocate == -1) return false;
		}

		return true;
	}
}
