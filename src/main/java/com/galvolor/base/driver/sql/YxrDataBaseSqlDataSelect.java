/*
 * Runs a SELECT statement against tables of a named database and wraps the resulting rows in a
 * result set. The statement is first split into field, table, where, group and order clauses by
 * scanning for keywords outside single quotes, and the tables and fields are then resolved to
 * their structures. Records are fetched per table with one where check and merged by row position
 * when several tables are listed. They are then either projected onto field aliases or folded into
 * aggregate groups, optionally sorted, and handed to a new result set tied to the given statement.
 * Parse failures and unknown tables print a message and return null.
 */
package com.galvolor.base.driver.sql;

import com.galvolor.base.driver.YxrBaseResultSet;
import com.galvolor.base.driver.YxrBaseStatement;
import com.galvolor.base.operate.record.YxrRecordDataSelect;
import com.galvolor.base.operate.table.YxrTableStructGetByName;
import com.galvolor.base.operate.where.YxrBaseWhereAnanlyseCheck;
import com.galvolor.base.operate.where.cell.AYxrBaseDataCheck;
import com.galvolor.base.struct.YxrDataFieldStruct;
import com.galvolor.base.struct.YxrDataTableStruct;
import com.galvolor.base.util.YxrBaseStringUtil;
import com.galvolor.compare.YxrComparatorDataBase;
import com.galvolor.util.YxrStringUtil;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 执行SELECT操作
 */
public class YxrDataBaseSqlDataSelect {
	
	
	/**
	 * 执行SELECT语句
	 * @param sql 要执行的SELECT语句
	 * @param baseName 数据库名
	 * @param statement 结果集所属的语句
	 * @return 查询结果集，语句无效时返回null
	 */
	public static ResultSet executeSelectSql(String sql,String baseName,YxrBaseStatement statement){
		// The trimmed original keeps its case for clause text and names, while the lowercased copy
		// is used only to find keywords; substrings of the original are cut at positions found in
		// the copy.
		String s = sql.trim();
		String tmpSql = s.toLowerCase();
		
		if(tmpSql.startsWith("select")){
			String fieldString = null; 
			String tableString = null; 
			String whereString = null;
			String groupString = null;
			String orderString = null;
			
			boolean inquote = false;
			
			boolean hasFrom = false;
			boolean hasWhere = false;
			boolean hasGroup = false;
			boolean hasOrder = false;
			
			// Scanning starts right after the six letters of "select"; lastIndex always marks
			// where the clause currently being read begins in s.
			int lastIndex = 6;
			int sqlLength = tmpSql.length();
			
			// 按引号外的 from/where/group/order 关键字拆分语句
			for(int i=lastIndex;i<sqlLength;i++){
				char ch = tmpSql.charAt(i);
				
				// Each single quote flips the quote state, so a keyword inside a string literal
				// such as 'from here' is not treated as a clause boundary.
				if(ch == '\''){
					if(inquote){
						inquote = false;
					} else {
						inquote = true;
					}
				} 
				else if(!inquote){
					// A keyword is recognised only at the whitespace that follows it, by checking
					// its last letter and then that the character before the keyword is also
					// whitespace; for " from " with i at the trailing blank, the substring i-5..i
					// is " from".
					if(YxrBaseStringUtil.isWhiteSpaceChar(ch)){
						ch = tmpSql.charAt(i-1);
						if(ch == 'm' && fieldString == null){
							String tmpStr = tmpSql.substring(i-5,i);
							char tmpCh = tmpStr.charAt(0);
							// Example: for "select a, b from t where x=1 order by a desc", this
							// cuts fieldString "a, b"; later "where" cuts tableString "t", "order"
							// cuts whereString "x=1", and the tail "by a desc" becomes orderString
							// below.
							if(tmpStr.endsWith("from") && YxrBaseStringUtil.isWhiteSpaceChar(tmpCh)){
								fieldString = s.substring(lastIndex,i-5).trim();
								lastIndex = i;
								hasFrom = true;
							}
						}
						// WHERE is accepted only after FROM has been seen and while the table
						// clause is still open, so the same word inside a later clause is ignored.
						if(ch == 'e' && fieldString != null && tableString == null){
							String tmpStr = tmpSql.substring(i-6,i);
							char tmpCh = tmpStr.charAt(0);
							if(tmpStr.endsWith("where") && YxrBaseStringUtil.isWhiteSpaceChar(tmpCh)){
								tableString = s.substring(lastIndex,i-6).trim();
								lastIndex = i;
								hasWhere = true;
							}
						}
						if(ch == 'p'){
							String tmpStr = tmpSql.substring(i-6,i);
							char tmpCh = tmpStr.charAt(0);
							if(tmpStr.endsWith("group") && YxrBaseStringUtil.isWhiteSpaceChar(tmpCh)){
								// GROUP closes whichever earlier clause is still open: the table
								// list if there was no WHERE, otherwise the where text.
								String clauseStr = s.substring(lastIndex,i-6).trim();
								if(hasFrom && tableString == null){
									tableString = clauseStr;
								} else if(hasWhere && whereString == null){
									whereString = clauseStr;
								} 
								
								lastIndex = i;
								hasGroup = true;
							}
						}
						if(ch == 'r'){
							String tmpStr = tmpSql.substring(i-6,i);
							char tmpCh = tmpStr.charAt(0);
							if(tmpStr.endsWith("order") && YxrBaseStringUtil.isWhiteSpaceChar(tmpCh)){
								// ORDER closes the most recent open clause in the sequence from,
								// where, group; the text after it still starts with "by", which is
								// checked and stripped later.
								String clauseStr = s.substring(lastIndex,i-6).trim();
								if(hasFrom && tableString == null){
									tableString = clauseStr;
								} else if(hasWhere && whereString == null){
									whereString = clauseStr;
								} else if(hasGroup && groupString == null){
									groupString = clauseStr;
								} 
								
								lastIndex = i;
								hasOrder = true;
							}
						}
					}
				}
			}
			
			if(fieldString == null){
				System.out.println("[" + s + "] is not valid sql for no field information");
				return null;
			}
			
			// Text after the last keyword goes to the first clause that was opened but not yet
			// filled, checked in the sequence from, where, group, order.
			String lestString = s.substring(lastIndex).trim();
			if(lestString.length() > 0){
				if(hasFrom && tableString == null){
					tableString = lestString;
				} else if(hasWhere && whereString == null){
					whereString = lestString;
				} else if(hasGroup && groupString == null){
					groupString = lestString;
				} else if(hasOrder && orderString == null){
					orderString = lestString;
				}
			}
			
			if(tableString == null){
				System.out.println("[" + s + "] is not valid sql for no table information");
				return null;
			}
			
			if(groupString != null){
				// The clause must hold "by" plus at least one more character, and its first three
				// characters, trimmed, must equal "by"; so "by x" yields the group field list "x".
				if(groupString.length() < 4){
					System.out.println("[" + s + "] is not valid sql for [group by]");
					return null;
				}
				if(!groupString.substring(0,3).trim().toLowerCase().equals("by")){
					System.out.println("[" + s + "] is not valid sql for [group by]");
					return null;
				}
				
				groupString = groupString.substring(3).trim();
			}
			
			if(orderString != null){
				if(orderString.length() < 4){
					System.out.println("[" + s + "] is not valid sql for [order by]");
					return null;
				}
				if(!orderString.substring(0,3).trim().toLowerCase().equals("by")){
					System.out.println("[" + s + "] is not valid sql for [order by]");
					return null;
				}
				
				orderString = orderString.substring(3).trim();
			}
			
			// Five lookups are kept per table: the structures in FROM order, by name, by alias,
			// alias to name and name to alias; a later duplicate name or alias overwrites the
			// earlier map entry.
			List tableList = new ArrayList();
			Map tableMap = new HashMap();
			Map tableAlisMap = new HashMap();
			Map tableAlisNameMap = new HashMap();
			Map tableNameAlisMap = new HashMap();
			
			String[] tableArr = tableString.split(",");
			for(int i=0;i<tableArr.length;i++){
				tableArr[i] = tableArr[i].trim();
				
				int tableLength = tableArr[i].length();
				String tableName = null;
				String tableAlis = null;
				
				// The first whitespace splits "orders o" into name "orders" and alias "o"; without
				// whitespace the alias equals the name. Only the name is lowercased.
				for(int j=0;j<tableLength;j++){
					if(YxrBaseStringUtil.isWhiteSpaceChar(tableArr[i].charAt(j))){
						tableName = tableArr[i].substring(0,j);
						tableAlis = tableArr[i].substring(j+1).trim();
						break;
					}
				}
				
				if(tableName == null){
					tableName = tableArr[i].trim();
					tableAlis = tableName;
				}
				tableName = tableName.toLowerCase();
				
				YxrDataTableStruct tableStruct = 
					YxrTableStructGetByName.getTableStructByName(baseName, tableName);
				if(tableStruct == null){
					System.out.println("table[" + baseName + "." + tableName + "] not found");
					return null;
				}
				
				tableList.add(tableStruct);
				tableMap.put(tableName,tableStruct);
				tableAlisMap.put(tableAlis,tableStruct);
				tableAlisNameMap.put(tableAlis, tableName);
				tableNameAlisMap.put(tableName, tableAlis);
			}
			
			List fieldAlisList = new ArrayList();
			List fieldNameList = new ArrayList();
			
			List groupNameList = new ArrayList();
			List groupTypeList = new ArrayList();
			List groupAlisList = new ArrayList();
			
			List fieldStructList = new ArrayList();
			
			String[] fieldArr = fieldString.split(",");
			for(int i=0;i<fieldArr.length;i++){
				fieldArr[i] = fieldArr[i].trim();
				
				String groupTypeStr = null;
				
				// An aggregate such as "count(id) n" is rewritten to "id n" with type "COUNT": the
				// text before the parenthesis becomes the uppercased aggregate type, and the
				// trailing alias text is kept.
				int groupStart = fieldArr[i].indexOf("(");
				if(groupStart != -1){
					int groupEnd = fieldArr[i].indexOf(")");
					if(groupEnd > groupStart){
						groupTypeStr = fieldArr[i].substring(0,groupStart).trim().toUpperCase();
						String fieldAlisStr = fieldArr[i].substring(groupEnd+1);
						fieldArr[i] = fieldArr[i].substring(groupStart+1,groupEnd).trim() + fieldAlisStr;
					}
				}
				
				int tmpIndex = fieldArr[i].indexOf(".");
				YxrDataTableStruct tableStruct;
				String fieldName;
				String fieldAlis;
				
				// An unqualified field belongs to the first table in FROM; the second
				// whitespace-separated token, if any, is the alias, otherwise the name as written.
				if(tmpIndex == -1){
					String[] childArr = fieldArr[i].split("\\s");
					
					tableStruct = (YxrDataTableStruct)tableList.get(0);
					fieldName = childArr[0].toLowerCase();
					fieldAlis = childArr[0];
					if(childArr.length > 1){
						fieldAlis = childArr[1];
					}
				} else {
					// A qualifier is tried as a table name first and then as an alias; an unknown
					// qualifier ends the query with null.
					String tableName = fieldArr[i].substring(0,tmpIndex).trim();
					
					tableStruct = (YxrDataTableStruct)tableMap.get(tableName);
					if(tableStruct == null){
						tableStruct = (YxrDataTableStruct)tableAlisMap.get(tableName);
					}
					if(tableStruct == null){
						System.out.println("table[" + baseName + "." + tableName + "] not found");
						return null;
					}
					String tmpFieldStr = fieldArr[i].substring(tmpIndex+1).trim();
					
					String[] childArr = tmpFieldStr.split("\\s");
					
					fieldName = childArr[0].toLowerCase();
					fieldAlis = childArr[0];
					if(childArr.length > 1){
						fieldAlis = childArr[1];
					}
				}
				
				// The selected field's structure is copied under its alias so the result set
				// reports alias names; an unknown field leaves null in the structure list at that
				// position.
				YxrDataFieldStruct fieldStruct = tableStruct.getFieldStructByName(fieldName);
				if(fieldStruct != null){
					fieldStruct = YxrDataFieldStruct.getDataFieldStruct(fieldAlis,
							fieldStruct.fieldMemo,fieldStruct.fieldType,fieldStruct.fieldSize,
							fieldStruct.dataOnly,fieldStruct.dataIndex,fieldStruct.dataNull);
				}
				
				// fieldStructList, fieldAlisList and fieldNameList stay parallel, with one entry
				// per selected item; fieldNameList holds "table.field" keys, which are the keys
				// used to read values from record maps.
				fieldStructList.add(fieldStruct);
				fieldAlisList.add(fieldAlis);
				fieldNameList.add(tableStruct.tableName + "." + fieldName);
				
				// Aggregate items are also recorded in three parallel group lists, and their
				// indexes become the accumulator keys below.
				if(groupTypeStr != null && groupTypeStr.length() > 0){
					groupTypeList.add(groupTypeStr);
					groupNameList.add(tableStruct.tableName + "." + fieldName);
					groupAlisList.add(fieldAlis);
				}
			}
			
			// Names and aliases are passed to the where analysis in FROM order; for a table listed
			// twice, the alias is the last one given.
			String[] tableNameArr = new String[tableList.size()];
			String[] tableAlisArr = new String[tableList.size()];
			
			for(int i=0;i<tableNameArr.length;i++){
				YxrDataTableStruct tableStruct = (YxrDataTableStruct) tableList.get(i);
				tableNameArr[i] = tableStruct.tableName;
				tableAlisArr[i] = (String)tableNameAlisMap.get(tableNameArr[i]);
			}
			
			AYxrBaseDataCheck whereCheck = 
				YxrBaseWhereAnanlyseCheck.analyseWhereString(whereString,baseName,tableNameArr,tableAlisArr);
			
			// Each table is read separately with the same where check, and its rows are stored
			// under the table name.
			Map dataListMap = new HashMap();
			
			for(int i=0;i<tableList.size();i++){
				YxrDataTableStruct tableStruct = (YxrDataTableStruct) tableList.get(i);
				
				List dataListArray = 
					YxrRecordDataSelect.selectDataList(baseName, tableStruct.tableName, tableStruct.maxRecordSize, 
							tableStruct.fieldList, whereCheck);
				
				dataListMap.put(tableStruct.tableName, dataListArray);
			}
			
			List resultDataList ;
			
			if(tableList.size() == 1){
				YxrDataTableStruct resultTableStruct = (YxrDataTableStruct) tableList.get(0); 
				resultDataList = (List)dataListMap.get(resultTableStruct.tableName);
			} else {
				// With several tables, the where check is first run across all table lists, and
				// the rows are then joined by position, not by key.
				whereCheck.checkMultiTableRecordValid(dataListMap);
				resultDataList = new ArrayList();
				
				YxrDataTableStruct resultTableStruct = new YxrDataTableStruct();
				
				Map hasUseMap = new HashMap();
				
				// 多表时按行号合并各表的记录
				for(int i=0;i<tableList.size();i++){
					YxrDataTableStruct tableStruct = (YxrDataTableStruct) tableList.get(i);
					if(i == 0){
						resultTableStruct.tableName = tableStruct.tableName;
					}
					
					for(int j=0;j<tableStruct.fieldList.size();j++){
						YxrDataFieldStruct fieldStruct = (YxrDataFieldStruct) tableStruct.fieldList.get(j);
						YxrDataFieldStruct resultField = new YxrDataFieldStruct();
						resultField.fieldName = tableStruct.tableName + "." + fieldStruct.fieldName;
						resultField.fieldType = fieldStruct.fieldType;
						resultField.fieldSize = fieldStruct.fieldSize;
						
						resultTableStruct.fieldList.add(resultField);
					}
					
					List tableDataList = (List)dataListMap.get(tableStruct.tableName);
					// A list already merged is skipped, so a table named twice contributes its
					// rows once.
					if(hasUseMap.get(tableDataList) == null){
						hasUseMap.put(tableDataList, new Boolean(true));
						
						// The first table's rows seed the result, and row j of each later table is
						// merged into result row j, its values overwriting equal keys. Each later
						// list must have at least as many rows as the result, and its extra rows
						// are dropped; with 3 and 5 rows, the result has 3 merged rows.
						if(resultDataList.size() == 0){
							resultDataList.addAll(tableDataList);
						} else {
							List tmpDataList = new ArrayList();
							
							for(int j=0;j<resultDataList.size();j++){
								Map resultDataMap = (Map) resultDataList.get(j);
								Map tableDataMap = (Map)tableDataList.get(j);
								
								Map resultTableMap = new HashMap();
								resultTableMap.putAll(resultDataMap);
								resultTableMap.putAll(tableDataMap);
								tmpDataList.add(resultTableMap);
							}
							
							resultDataList.clear();
							resultDataList = tmpDataList;
						}
					}
				} 
			}
			
			List resultGroupList;
			
			// Without aggregate items, a GROUP BY is ignored and each record is projected onto
			// aliases; null or absent values are left out of the row map.
			if(groupString == null || groupString.length() == 0 || groupTypeList.size() == 0){
				resultGroupList = new ArrayList();
				for(int i=0;i<resultDataList.size();i++){
					Map dataMap = (Map)resultDataList.get(i);
					
					Map resultDataMap = new HashMap();
					resultGroupList.add(resultDataMap);
					
					for(int j=0;j<fieldNameList.size();j++){
						String fieldNameStr = (String)fieldNameList.get(j);
						
						Object fieldValueObj = dataMap.get(fieldNameStr);
						if(fieldValueObj != null){
							String fieldAlisStr = (String)fieldAlisList.get(j);
							resultDataMap.put(fieldAlisStr, fieldValueObj);
						}
					}
				}
			} else {
				// Group fields are lowercased and qualified: bare names get the first table's
				// name, and a qualifier is mapped from alias to table name when it is an alias.
				String[] groupFieldArr = groupString.toLowerCase().split(",");
				for(int i=0;i<groupFieldArr.length;i++){
					int groupIndex = groupFieldArr[i].indexOf(".");
					if(groupIndex == -1){
						YxrDataTableStruct tableStruct = (YxrDataTableStruct) tableList.get(0);
						groupFieldArr[i] = tableStruct.tableName + "." + groupFieldArr[i];
					} else {
						String tableAlis = groupFieldArr[i].substring(0,groupIndex).trim();
						String fieldName = groupFieldArr[i].substring(groupIndex+1).trim();
						
						String tableName = (String)tableAlisNameMap.get(tableAlis);
						if(tableName == null){
							tableName = tableAlis;
						}
						
						groupFieldArr[i] = tableName + "." + fieldName;
					}
				}
				
				Map groupValueMap = new HashMap();
				Map fieldValueMap = new HashMap();
				
				for(int i=0;i<resultDataList.size();i++){
					Map dataMap = (Map) resultDataList.get(i);
					// The group key joins the group field values with "_" by string concatenation,
					// so values 10 and 3 give "10_3", and a missing value contributes "null".
					String groupKeyStr = "";
					
					for(int j=0;j<groupFieldArr.length;j++){
						Object groupFieldVal = dataMap.get(groupFieldArr[j]);
						if(j > 0){
							groupKeyStr += "_";
						}
						groupKeyStr += groupFieldVal;
					}
					
					// The first record of each group supplies the values of the non-aggregate
					// columns.
					if(fieldValueMap.get(groupKeyStr) == null){
						fieldValueMap.put(groupKeyStr, dataMap);
					}
					
					Map fieldGroupMap = (Map)groupValueMap.get(groupKeyStr);
					if(fieldGroupMap == null){
						fieldGroupMap = new HashMap();
						groupValueMap.put(groupKeyStr, fieldGroupMap);
					}
					
					// Each group's accumulator map holds one value per aggregate index j, plus
					// "AVG_COUNT_j" entries holding the number of values averaged so far.
					for(int j=0;j<groupTypeList.size();j++){
						String groupTypeStr = (String)groupTypeList.get(j);
						String groupNameStr = (String)groupNameList.get(j);
						Integer groupStoreKey = new Integer(j);
						
						Object groupValueObj = fieldGroupMap.get(groupStoreKey); 
						
						// COUNT adds one per record in the group, whether or not the field has a
						// value.
						if(groupTypeStr.equals("COUNT")){
							if(groupValueObj == null){
								fieldGroupMap.put(groupStoreKey, new Integer(1));
							} else {
								Integer groupValueInt = (Integer)groupValueObj;
								fieldGroupMap.put(groupStoreKey, new Integer(groupValueInt.intValue()+1));
							}
						} else {
							// Stored and current values are converted to Double from Long, from
							// Double or from parsable text; a value that fails to parse counts as
							// absent.
							Double groupValueDbl = null;
							if(groupValueObj != null){
								if(groupValueObj instanceof Long){
									groupValueDbl = new Double(((Long)groupValueObj).longValue());
								} else if(groupValueObj instanceof Double){
									groupValueDbl = (Double)groupValueObj;
								} else {
									try{
										groupValueDbl = new Double(groupValueObj.toString());
									} catch(Exception e){
									}
								}
							}
							
							Double fieldValueDbl = null;
							Object fieldValueObj = dataMap.get(groupNameStr);
							if(fieldValueObj != null){
								if(fieldValueObj instanceof Long){
									fieldValueDbl = new Double(((Long)fieldValueObj).longValue());
								} else if(fieldValueObj instanceof Double){
									fieldValueDbl = (Double)fieldValueObj;
								} else {
									try{
										fieldValueDbl = new Double(fieldValueObj.toString());
									} catch(Exception e){
									}
								}
							}
							
							// Records without a numeric value are skipped. The first numeric value
							// seeds SUM, AVG, MAX and MIN alike, and any other aggregate type
							// keeps that first value.
							if(fieldValueDbl != null){
								if(groupValueDbl == null){
									fieldGroupMap.put(groupStoreKey, fieldValueDbl);
								} else {
									double groupValueNum = groupValueDbl;
									double fieldValueNum = fieldValueDbl;
									
									if(groupTypeStr.equals("SUM")){
										fieldGroupMap.put(groupStoreKey, new Double(groupValueNum + fieldValueNum));
									} else if(groupTypeStr.equals("AVG")){
										// The mean is updated incrementally, with the first value
										// counting as one: values 2, 4, 9 give 2, then 2+(4-2)/2 =
										// 3, then 3+(9-3)/3 = 5.
										Integer avgCountObj = (Integer)fieldGroupMap.get("AVG_COUNT_" + j);
										int avgCount = (avgCountObj == null ? 1 : avgCountObj.intValue()) + 1;
										fieldGroupMap.put("AVG_COUNT_" + j, new Integer(avgCount));
										fieldGroupMap.put(groupStoreKey, new Double(groupValueNum + (fieldValueNum - groupValueNum) / avgCount));
									} else if(groupTypeStr.equals("MAX")){
										double maxDbl = Math.max(groupValueNum,fieldValueNum);
										fieldGroupMap.put(groupStoreKey, new Double(maxDbl));
									} else if(groupTypeStr.equals("MIN")){
										double minDbl = Math.min(groupValueNum, fieldValueNum);
										fieldGroupMap.put(groupStoreKey, new Double(minDbl));
									}
								}
							}
						}
					}
				}
				
				// Groups come out in HashMap key order, which is unspecified unless ORDER BY sorts
				// them.
				resultGroupList = new ArrayList();
				
				Set groupKeySet = groupValueMap.keySet();
				Iterator groupKeyIte = groupKeySet.iterator();
				while(groupKeyIte.hasNext()){
					String fieldValueKey = (String)groupKeyIte.next();
					
					Map otherFieldMap = (Map)fieldValueMap.get(fieldValueKey);
					if(otherFieldMap == null){
						continue;
					}
					
					Map groupFieldMap = (Map)groupValueMap.get(fieldValueKey);
					if(groupFieldMap == null){
						continue;
					}
					
					Map resultDataMap = new HashMap();
					resultGroupList.add(resultDataMap);
					
					// Every selected alias is first filled from the group's first record,
					// aggregate aliases included; the next loop then overwrites the aggregate
					// aliases with the computed values. Unlike the ungrouped branch, null values
					// are stored here.
					for(int i=0;i<fieldNameList.size();i++){
						String fieldNameStr = (String)fieldNameList.get(i);
						
						Object fieldValueObj = otherFieldMap.get(fieldNameStr);
						String fieldAlisStr = (String)fieldAlisList.get(i);
						
						resultDataMap.put(fieldAlisStr, fieldValueObj);
					}
					
					for(int i=0;i<groupNameList.size();i++)
					{
						String groupNameStr = (String)groupNameList.get(i);
						Object groupValueObj = groupFieldMap.get(new Integer(i));
						
						String groupAlisStr = (String)groupAlisList.get(i);
						
						resultDataMap.put(groupAlisStr, groupValueObj);
					}
				}
			}
			
			if(resultGroupList.size() > 0){
				if(orderString != null && orderString.length() > 0){
					// Sort terms are lowercased and split at the first blank or line break into a
					// field and a direction; a term without a direction sorts ascending.
					orderString = orderString.toLowerCase();
					String[] orderArr = orderString.split(",");
					
					String[] orderFieldName = new String[orderArr.length];
					String[] orderAscString = new String[orderArr.length];
					
					for(int i=0;i<orderArr.length;i++){
						orderArr[i] = orderArr[i].trim();
						
						int orderArrLength = orderArr[i].length();
						
						for(int j=0;j<orderArrLength;j++){
							if(YxrStringUtil.charIsBlankOrEnterLine(orderArr[i].charAt(j))){
								orderFieldName[i] = orderArr[i].substring(0,j);
								orderAscString[i] = orderArr[i].substring(j+1).trim();
								break;
							}
						}
						if(orderFieldName[i] == null){
							orderFieldName[i] = orderArr[i];
							orderAscString[i] = "asc";
						}
						
						// A bare name matches any selected key ending in ".name" and is replaced
						// by that item's alias, with the last match winning; "order by a" with
						// "t.a x" selected sorts by "x".
						String tmpOrderField = "." + orderFieldName[i];
						
						for(int j=0;j<fieldNameList.size();j++){
							String fieldNameStr = (String)fieldNameList.get(j);
							String fieldAlisStr = (String)fieldAlisList.get(j);
							
							if(fieldNameStr.endsWith(tmpOrderField)){
								orderFieldName[i] = fieldAlisStr;
							}
						}
					}
					
					boolean[] orderFieldAsc = new boolean[orderArr.length]; 
					// A fully qualified term such as "t.a" is replaced by the alias of the
					// selected key it equals; any direction other than "asc" sorts descending.
					for(int i=0;i<orderFieldName.length;i++){
						for(int j=0;j<fieldNameList.size();j++){
							String tmpFieldName = (String)fieldNameList.get(j);
							if(tmpFieldName.equals(orderFieldName[i])){
								orderFieldName[i] = (String)fieldAlisList.get(j);
								break;
							}
						}
						
						orderFieldAsc[i] = orderAscString[i] == null || orderAscString[i].equals("asc");
					}
					
					YxrComparatorDataBase comparator = new YxrComparatorDataBase(orderFieldName, orderFieldAsc);
					// Collections.sort is stable, so rows that are equal on every sort field keep
					// their prior order.
					Collections.sort(resultGroupList, comparator);
				}
			}
			
			// The result set is bound to the calling statement and receives the rows along with
			// the parallel field structures.
			YxrBaseResultSet set = new YxrBaseResultSet(statement);
			set.setResultSetData(resultGroupList, fieldStructList);
			return set;
		} 
		
		// Statements that, after trimming, do not start with "select" (case ignored) are rejected.
		System.out.println("[" + s + "] must be start with SELECT");
		return null;
	}
}
