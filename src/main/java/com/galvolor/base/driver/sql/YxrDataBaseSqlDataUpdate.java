/*
 * Parses an UPDATE statement by hand and applies it to one table of a base. The text is split into
 * the table name, the comma-separated assignments after a blank-bounded 'set', and an optional
 * condition after a blank-preceded 'where'. Each assignment is checked against the table's field
 * structs, and its value is converted to the field's type. The field list, value map and condition
 * check then go either to the committing update or to the one bound to the connection and affair
 * ids, and any failure returns -1.
 */
package com.galvolor.base.driver.sql;

import com.galvolor.base.operate.record.YxrRecordAffairUpdate;
import com.galvolor.base.operate.record.YxrRecordDataUpdate;
import com.galvolor.base.operate.table.YxrTableStructGetByName;
import com.galvolor.base.operate.where.YxrBaseWhereAnanlyseCheck;
import com.galvolor.base.operate.where.cell.AYxrBaseDataCheck;
import com.galvolor.base.struct.YxrDataFieldStruct;
import com.galvolor.base.struct.YxrDataTableStruct;
import com.galvolor.base.util.YxrBaseStringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 更改一个表格中数据的语句
 * UPDATE ${TABLE_NAME} SET ${FIELD_NAME} = ${FIELD_DATA_VALUE} , ... WHERE ${FIELD_NAME} ${COMPARE} ${FIELD_DATA_VALUE} AND/OR ....
 */
public class YxrDataBaseSqlDataUpdate {

	/** 更改一个表格中数据的语句
	 * @param sqlStr
	 * @param baseName
	 * @param autoCommit
	 * @param connectId
	 * @param affairId
	 * @return int
	 */
	public static int executeUpdateSql(String sqlStr , String baseName , boolean autoCommit , long connectId , long affairId){
		sqlStr = sqlStr.trim();
		String tmpStr = sqlStr.toLowerCase();
		int setIndex = tmpStr.indexOf("set");
		// Skips matches of 'set' at position 0, at the end of the text, or without whitespace on
		// both sides, so a name such as 'asset' is not taken for the keyword; for 'update t set
		// a=1' the match lands at 9.
		while((setIndex != -1) && ((setIndex == 0) || (setIndex + 3 >= tmpStr.length())
				|| !YxrBaseStringUtil.isWhiteSpaceChar(tmpStr.charAt(setIndex - 1))
				|| !YxrBaseStringUtil.isWhiteSpaceChar(tmpStr.charAt(setIndex + 3)))){
			setIndex = tmpStr.indexOf("set", setIndex + 1);
		}
		if(setIndex == -1){
			System.out.println("["+sqlStr+"] is not valid without 'set'");
			return -1;
		}
		
		// The table name is taken from the lower-cased text between position 6 and the first
		// "set" with blanks on both sides, which assumes the statement starts with the six
		// characters "update". A table name containing "set" is therefore kept whole.
		String tableName = tmpStr.substring(6 , setIndex).trim();
		YxrDataTableStruct tableStruct = YxrTableStructGetByName.getTableStructByName(baseName, tableName);
		if(tableStruct != null){
			//分析出所有影响字段，并确认
			StringBuffer sb = new StringBuffer();
			int strLen = sqlStr.length();
			boolean inAppostrophe = false;
			List fieldValueList = new ArrayList();
			int whereStartIndex = -1;
			// Scans the original-case text after 'set', splitting on commas outside single quotes,
			// so a='x,y', b=2 yields two assignments; each quote toggles the quoted state and
			// stays in the buffer.
			for(int i= setIndex + 3 ; i < strLen ; i ++ ){
				char ch = sqlStr.charAt(i);
				if(ch == '\''){//单引号
					if(inAppostrophe){
						inAppostrophe = false;
					}else{
						inAppostrophe = true;
					}
					sb.append(ch);
				}else{
					if(inAppostrophe){
						sb.append(ch);
					}else if(ch == ','){
						String s = sb.toString().trim();
						sb.delete(0, sb.length());
						// Blank text between two commas rejects the statement; with no condition a
						// trailing comma still passes, since an empty final buffer is not added.
						if(s.length() == 0){
							System.out.println("["+sqlStr+"] is not valid for ',,'");
							return -1;
						}else{
							fieldValueList.add(s);
						}
					}else if((ch == 'e') || (ch == 'E')){
						// A 'where' is recognised on its final 'e': the buffer plus 'e' must end
						// in 'where' and the character before the 'w' must be whitespace, while
						// the character after it is not examined.
						String s = sb.toString().toLowerCase() + 'e';
						if(s.endsWith("where")){
							char c = sqlStr.charAt(i - 5);
							if(YxrBaseStringUtil.isWhiteSpaceChar(c)){
								s = sb.toString();
								sb.delete(0, sb.length());
								// The buffer lacks the 'e', so cutting five characters removes
								// 'wher' and the whitespace before it.
								s = s.substring(0 , s.length() - 5).trim();
								fieldValueList.add(s);
								whereStartIndex = i + 1;
								break;
							}else{
								sb.append(ch);
							}
						}else{
							sb.append(ch);
						}
					}else{
						sb.append(ch);
					}
				}
			}
			if(whereStartIndex == -1){
				if(sb.length() > 0){
					String s = sb.toString().trim();
					fieldValueList.add(s);
				}
			}
			
			if(fieldValueList.size() == 0){
				System.out.println("["+sqlStr+"] not set field=value");
				return -1;
			}
			
			//提取出影响的字段和值
			Map fieldDataMap = new HashMap();
			List fieldStructList = new ArrayList();
			for(int i = 0 ; i < fieldValueList.size() ; i ++){
				String s = (String)fieldValueList.get(i);
				int equalIndex = s.indexOf("=");
				if(equalIndex == -1){
					System.out.println("["+sqlStr+"] not match field=value");
					return -1;
				}
				String fieldName = s.substring(0 , equalIndex).toLowerCase().trim();
				YxrDataFieldStruct fieldStruct = tableStruct.getFieldStructByName(fieldName);
				if(fieldStruct == null){
					System.out.println("field["+tableName+"."+fieldName+"] not found");
					return -1;
				}else{
					fieldStructList.add(fieldStruct);
				}
				String dataStr = s.substring(equalIndex + 1).trim();
				// Only the exact upper-case text NULL counts as null: the field stays in the field
				// list but gets no entry in the value map.
				if(dataStr.equals("NULL")){
					//NULL值不写入
				}else{
					//没有处理COUNT等函数
					int firstQuotePos = dataStr.indexOf("'");
					int lastQuotePos = dataStr.lastIndexOf("'");
					// When quotes are present, only the text between the first and the last quote
					// is kept, so 'abc' becomes abc.
					if((firstQuotePos != -1) && (lastQuotePos != -1)){
						dataStr = dataStr.substring(firstQuotePos + 1, lastQuotePos);
					}
					// fieldStruct.fieldType == 0 字符串, 1 为Long整型, 2为double浮点型, 其他按字符串处理
					Object dataObj = null;
					// Integer fields become Long and double fields become Double, while any other
					// type keeps the string; a value that fails to parse rejects the whole
					// statement.
					if(fieldStruct.fieldType == YxrDataFieldStruct.STRING){
						dataObj = dataStr;
					}else if(fieldStruct.fieldType == YxrDataFieldStruct.INTEGER){
						try{
							dataObj = new Long(dataStr);
						}catch(Exception ex){
							System.out.println("["+s+"] can not transform to integer: "+dataStr);
							return -1;
						}
					}else if(fieldStruct.fieldType == YxrDataFieldStruct.DOUBLE){
						try{
							dataObj = new Double(dataStr);
						}catch(Exception ex){
							System.out.println("["+sqlStr+"] can not transform to double: "+dataStr);
							return -1;
						}
					}else{
						dataObj = dataStr;
					}
					fieldDataMap.put(fieldName, dataObj);
				}
			}
			
			//处理where条件
			AYxrBaseDataCheck dataCheck = null;
			if(whereStartIndex > 0){
				String whereStr = sqlStr.substring(whereStartIndex).trim();
				dataCheck = YxrBaseWhereAnanlyseCheck.analyseWhereString(whereStr, baseName, new String[]{tableName}, new String[]{tableName});
				if(dataCheck == null){
					System.out.println("where in delete is unvalid");
					return -1;
				}
			}
			
			//执行修改
			synchronized(YxrDataBaseSqlDataUpdate.class){
				if(autoCommit){
					Map uMap = YxrRecordDataUpdate.updateCommitDataRecord(baseName, tableName, fieldStructList, fieldDataMap, dataCheck, true, -1);
					if(uMap == null){
						return -1;
					}else{
						return uMap.size();
					}
				}else{
					Map uMap = YxrRecordAffairUpdate.updateDataUnAffair(baseName, tableName, fieldStructList, fieldDataMap, dataCheck, connectId, affairId);
					if(uMap == null){
						return -1;
					}else{
						return uMap.size();
					}
				}
			}
		}else{
			System.out.println("table["+baseName+"."+tableName+"] not found");
			return -1;
		}
		
	}
}
