/*
 * Turns a textual WHERE clause into a tree of check objects in three passes over the string.
 * Parenthesized sub-clauses are parsed recursively and replaced by random keys held in a local
 * map, except value lists after text ending in "in". The rest is split on whitespace outside
 * single quotes and regrouped into conditions alternating with and/or words. Each condition is cut
 * at its operator and becomes a value-value, field-field or field-value check, with fields
 * resolved through table structures found by name or alias. The checks are then combined into
 * groups, with AND binding tighter than OR; any error prints a message and yields null, which a
 * recursive call passes up unchanged.
 */
package com.galvolor.base.operate.where;

import com.galvolor.base.operate.table.YxrTableStructGetByName;
import com.galvolor.base.operate.where.cell.AYxrBaseDataCheck;
import com.galvolor.base.operate.where.cell.YxrBaseDataCheckContent;
import com.galvolor.base.operate.where.cell.YxrBaseDataCheckDouble;
import com.galvolor.base.operate.where.cell.YxrBaseDataCheckField;
import com.galvolor.base.operate.where.cell.YxrBaseDataCheckGroup;
import com.galvolor.base.operate.where.cell.YxrBaseDataCheckInteger;
import com.galvolor.base.operate.where.cell.YxrBaseDataCheckString;
import com.galvolor.base.struct.YxrDataFieldStruct;
import com.galvolor.base.struct.YxrDataTableStruct;
import com.galvolor.base.util.YxrBaseRecordUtil;
import com.galvolor.base.util.YxrBaseStringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only the static parser below and keeps no state between calls; each call builds its own
 * maps and lists, so recursive calls do not interfere.
 */
public class YxrBaseWhereAnanlyseCheck {
	/**
	 * Parses a WHERE string into a tree of check objects, resolving fields against the tables of
	 * baseName, with tableAlisArr[i] as the alias of tableNameArr[i]. Returns null on empty input and
	 * on any syntax, table, field or number error, after printing a message.
	 */
	public static AYxrBaseDataCheck analyseWhereString(String whereString,String baseName,String[] tableNameArr,String[] tableAlisArr) {
		if (whereString==null) {
			return null;
		}
		//Remove the prefix and suffix of the spaces
		String whereClause=whereString.trim();
		if (whereClause.length()==0) {
			return null;
		}
		// A single quote toggles this flag, so parentheses, spaces and operators inside a quoted
		// literal are ignored by every scan.
		boolean inquote=false;
		//The parser parentheses
		//First, according to the parentheses reduced the complexity of the WHERE statement
		int parenStart=-1;
		// Only depth-0 pairs are cut out here; nested pairs inside them are handled by the
		// recursive call on the cut text.
		int parenDepth=0;
		// Maps each placeholder key to the check parsed from the parenthesized text it replaced; a
		// later pass swaps the keys back for these checks.
		Map checkMap = new HashMap();
		int whereLength=whereClause.length();
		for (int i=0;i<whereLength;i++) {
			char ch=whereClause.charAt(i);
			if (ch=='\'') {
				if (inquote) {
					inquote=false;
				}
				else {
					inquote=true;
				}
			}
			else if (inquote==false) {
				if (ch=='(') {
					if (parenDepth==0) {
						// The start is recorded only at the outermost '(' so the whole outer pair
						// is cut at once.
						parenStart=i;
					}
					parenDepth=parenDepth+1;
				}
				else if (ch==')') {
					parenDepth=parenDepth-1;
					if (parenDepth==0) {
						int parenEnd=i;
						String innerWhereString = whereClause.substring(parenStart+1,parenEnd);
						String headWhereString=whereClause.substring(0,parenStart).trim().toLowerCase();
						// A head ending in "in", as in "id in (1,2)", marks a value list, which
						// stays in the string and is parsed later with its condition. Only the
						// trailing letters are tested.
						if (headWhereString.toLowerCase().endsWith("in")) {
							//The value list of an IN condition is left in place
							continue;
						}
						AYxrBaseDataCheck innerCheck=analyseWhereString(innerWhereString,baseName,tableNameArr,tableAlisArr);
						if (innerCheck==null) {
							return null;
						}
						// The random 16-character key stands in for the sub-clause, so the
						// splitting passes see it as one token without whitespace, quotes or
						// parentheses.
						String checkKey=YxrBaseRecordUtil.getBaseRecordUuid(16);
						checkMap.put(checkKey,innerCheck);
						whereClause = whereClause.substring(0,parenStart)+checkKey+whereClause.substring(parenEnd+1);
						// Moves i to the last character of the inserted key. For "(a=1)" with ')'
						// at i, five characters give way to sixteen, so i grows by 11 and the next
						// iteration resumes just after the key.
						i=i-(innerWhereString.length()+2-checkKey.length());
						// The string has changed length, so the loop bound must follow it.
						whereLength=whereClause.length();
					}
				}
			}
		}
		//Check the quotation mark is whether or not a closed
		if (inquote) {
			System.out.println("['] is not match in where");
			return null;
		}
		//Check the parentheses is not match
		if (parenDepth!=0) {
			System.out.println("'(' is not match ')' in where");
			return null;
		}
			
		//Second, split the WHERE statement into a list [and] or[or] 
		inquote=false;
		whereLength=whereClause.length();
		// Start of the current token. It stays on the whitespace that ended the previous token,
		// and runs of spaces just lengthen the substring, so each piece is trimmed before use.
		int blankIndex = 0;
		List tmpCellArray = new ArrayList();
		for (int i=0;i<whereLength;i++) {
			char ch=whereClause.charAt(i);
			if (ch=='\'') {
				if (inquote) {
					inquote=false;
				}
				else {
					inquote=true;
				}
			}
			else if (inquote==true) {
				continue;
			}
			else if (YxrBaseStringUtil.isWhiteSpaceChar(ch)) {
				String tmpStr=whereClause.substring(blankIndex,i).trim();
				if (tmpStr.length()>0) {
					tmpCellArray.add(tmpStr);
					blankIndex=i;
				}
			}
		}
		// The last token has no whitespace after it and is taken here.
		if (blankIndex<whereLength) {
			String tmpStr=whereClause.substring(blankIndex).trim();
			if (tmpStr.length()>0) {
				tmpCellArray.add(tmpStr);
			}
		}
		// Tokens between connector words are joined back with single spaces, so "a  =  1 and b=2"
		// becomes ["a = 1", "and", "b=2"].
		int prevIndex=0;
		List whereCellList = new ArrayList();
		for (int i=0;i<tmpCellArray.size();i++) {
			String tmpStr=(String)tmpCellArray.get(i);
			// Only a whole token matches, case-insensitively, so a name such as "brand" is not
			// taken as a connector.
			if (tmpStr.equalsIgnoreCase("or")||tmpStr.equalsIgnoreCase("and")) {
				String whereCellStr="";
				for (int j=prevIndex;j<i;j++) {
					whereCellStr=whereCellStr+tmpCellArray.get(j)+" ";
				}
				whereCellStr=whereCellStr.trim();
				if (whereCellStr.length()>0) {
					whereCellList.add(whereCellStr);
				}
				whereCellList.add(tmpStr);
				prevIndex=i+1;
			}
		}
		if (prevIndex<tmpCellArray.size()) {
			String whereCellStr="";
			for (int j=prevIndex;j<tmpCellArray.size();j++) {
				whereCellStr=whereCellStr+tmpCellArray.get(j)+" ";
			}
			whereCellStr=whereCellStr.trim();
			if (whereCellStr.length()>0) {
				whereCellList.add(whereCellStr);
			}
		}
		//Judge the validity of [and] [or]
		int whereCellCount = whereCellList.size();
		// A valid list alternates condition, connector, condition, so connectors sit only at odd
		// indexes; a leading connector fails the even-index test below.
		if (whereCellCount>0) {
			String lastCellStr=(String)whereCellList.get(whereCellCount-1);
			if (lastCellStr.equalsIgnoreCase("and")||lastCellStr.equalsIgnoreCase("or")) {
				System.out.println("[and] and [or] can not be the last object");
				return null;
			}
			for (int i=0;i<whereCellCount;i++) {
				String tmpStr=(String)whereCellList.get(i);
				if (i % 2==1) {
					if ((tmpStr.equalsIgnoreCase("and")==true)||(tmpStr.equalsIgnoreCase("or")==true)) {
						continue;
					}
					else {
						System.out.println("[and] and [or] must be at odd location");
						return null;
					}
				}
				else {
					if ((tmpStr.equalsIgnoreCase("and")==true)||(tmpStr.equalsIgnoreCase("or")==true)) {
						System.out.println("[and] and [or] can not be at even location");
						return null;
					}
				}
			}
		}
		//Check the table name is whether exists
		Map tableMap = new HashMap();
		// Every listed table must exist before any condition is parsed. An empty tableNameArr array
		// leaves later lookups of tableNameArr[0] without a table.
		for (int i=0;i<tableNameArr.length;i++) {
			YxrDataTableStruct tableStruct = YxrTableStructGetByName.getTableStructByName(baseName,tableNameArr[i]);
			if (tableStruct==null) {
				System.out.println("table["+baseName+"."+tableNameArr[i]+"] not found");
				return null;
			}
			else {
				// Keyed by the name exactly as passed; prefixes and aliases in conditions are
				// matched against these keys.
				tableMap.put(tableNameArr[i],tableStruct);
			}
		}
		//Parse each condition into a check object
		for (int i=0;i<whereCellCount;i=i+2) {
			String tmpStr = (String)whereCellList.get(i);
			Object tmpObj = checkMap.get(tmpStr);
			if (tmpObj!=null) { //Condition is a parenthesized sub-where
				continue;
			}
			//Represents a pair of parsed
			//Concrete format string in the key format at this time:([]<=[])
			//([])IN[]
			//Split section with >  <  =  != IS IS NOT IN NOT IN LIKE
			String fieldHead = null;
			String relateStr = null;
			String fieldTail = null;
			int strLength=tmpStr.length();
			for (int j=0;j<strLength;j++) {
				char ch=tmpStr.charAt(j);
				char ch2;
				if (ch=='\'') {
					if (inquote) {
						inquote=false;
					}
					else {
						inquote=true;
					}
				}
				else if (inquote) {
					continue; //String in the quotation need not analysis
				}
				else if ((ch=='=')||(ch=='<')||(ch=='>')||(ch=='!')) {
					// For a symbol operator, the operator runs from j up to the first later
					// character accepted by either utility test, and everything from there on is
					// the tail.
					for (int k=j+1;k<strLength;k++) { //The latter operator
						ch=tmpStr.charAt(k);
						if (YxrBaseStringUtil.isVaryDefineChar(ch)||YxrBaseStringUtil.isContentsChar(ch)) {
							fieldHead=tmpStr.substring(0,j);
							relateStr=tmpStr.substring(j,k);
							fieldTail=tmpStr.substring(k);
							break;
						}
					}
				}
				else if ((ch=='n')||(ch=='N')) {
					if (j<=0) {
						continue;
					}
					else if (YxrBaseStringUtil.isWhiteSpaceChar(tmpStr.charAt(j-1))==false) {
						continue;
					}
					else {
						for (int k=j+1;k<strLength;k++) { //The latter operator
							ch=tmpStr.charAt(k);
							if ((ch=='e')||(ch=='E')||(ch=='n')||(ch=='N')) {
								k=k+1;
								fieldHead=tmpStr.substring(0,j);
								relateStr=tmpStr.substring(j,k);
								fieldTail=tmpStr.substring(k);
								break;
							}
						}
					}
				}
				else if ((ch=='l')||(ch=='L')) {
					if (j<=0) {
						continue;
					}
					else if (YxrBaseStringUtil.isWhiteSpaceChar(tmpStr.charAt(j-1))==false) {
						continue;
					}
					else {
						for (int k=j+1;k<strLength;k++) { //The latter operator
							ch=tmpStr.charAt(k);
							if ((ch=='e')||(ch=='E')) {
								k=k+1;
								fieldHead=tmpStr.substring(0,j);
								relateStr=tmpStr.substring(j,k);
								fieldTail=tmpStr.substring(k);
								break;
							}
						}
					}
				}
				else if ((ch=='i')||(ch=='I')) {
					if (j<=0) {
						continue;
					}
					ch2=tmpStr.charAt(j-1);
					if (YxrBaseStringUtil.isWhiteSpaceChar(ch2)==false) {
						continue;
					}
					else {
						ch2=tmpStr.charAt(j+1);
						if ((ch2=='n')||(ch2=='N')) {
							fieldHead=tmpStr.substring(0,j);
							relateStr=tmpStr.substring(j,j+2);
							fieldTail=tmpStr.substring(j+2);
						}
						else {
							for (int k=j+1;k<strLength;k++) { //The latter operator
								ch=tmpStr.charAt(k-1);
								ch2=tmpStr.charAt(k);
								if (((ch=='l')||(ch=='L'))&&((ch2=='l')||(ch2=='L'))) {
									k=k+1;
									fieldHead=tmpStr.substring(0,j);
									relateStr=tmpStr.substring(j,k);
									fieldTail=tmpStr.substring(k);
								}
							}
						}
					}
				}
				// The first operator found ends the scan of this condition.
				if (relateStr!=null) {
					break;
				}
			}
			if (relateStr==null) {
				System.out.println("["+tmpStr+"] is unvalid");
				return null;
			}
			// One surrounding pair of parentheses is stripped from each side, so an IN tail "(1,
			// 2)" becomes "1, 2".
			fieldHead=fieldHead.trim();
			if (fieldHead.startsWith("(")&&fieldHead.endsWith(")")) {
				fieldHead=fieldHead.substring(1,fieldHead.length()-1);
			}
			relateStr=relateStr.trim().toUpperCase();
			fieldTail=fieldTail.trim();
			if (fieldTail.startsWith("(")&&fieldTail.endsWith(")")) {
				fieldTail=fieldTail.substring(1,fieldTail.length()-1);
			}
			// Word operators keep single spaces between words, as in "IS NOT NULL", which the type
			// branches below compare against; symbol operators lose all whitespace, so "> ="
			// becomes ">=".
			if (relateStr.startsWith("NOT")||relateStr.startsWith("IS")) {
				relateStr=relateStr.replaceAll("\\s{1,}", " ");
			}
			else {
				relateStr=relateStr.replaceAll("\\s{1,}", "");
			}
			// An empty side counts as content, so "a IS NULL", with nothing after the operator, is
			// a field-value case. The head uses the utility's content test, while the tail only
			// checks for a leading quote, digit or '.'.
			boolean headIsContent = false;
			if (fieldHead.length()==0) {
				headIsContent = true;
			}
			else {
				char headCh = fieldHead.charAt(0);
				if (YxrBaseStringUtil.isContentsChar(headCh)) {
					headIsContent = true;
				}
			}
			boolean tailIsContent = false;
			if (fieldTail.length()==0) {
				tailIsContent = true;
			}
			else {
				char tailCh = fieldTail.charAt(0);
				if ((tailCh=='\'')||((tailCh>='0')&&(tailCh<='9'))||(tailCh=='.')) {
					tailIsContent = true;
				}
			}
			AYxrBaseDataCheck childCheck = null;
			// Neither side names a field, so both values go to the content check as written.
			if (headIsContent&&tailIsContent) {
				childCheck =new YxrBaseDataCheckContent(fieldHead,relateStr,fieldTail);
			}
			else if ((!headIsContent)&&(!tailIsContent)) {
				// Field against field: each side is "table.field", "alias.field" or a bare field
				// of the first listed table.
				YxrDataTableStruct tableStruct = (YxrDataTableStruct)tableMap.get(tableNameArr[0]);
				String tableA = tableStruct.tableName;
				String fieldA = fieldHead;
				int headIndex = fieldHead.indexOf(".");
				if (headIndex!=-1) {
					// Only prefixed names are lowercased; a bare name is looked up as written.
					fieldHead=fieldHead.toLowerCase();
					tableA = fieldHead.substring(0, headIndex).trim();
					// The prefix is tried first as a table name and then, ignoring case, as an
					// alias, which maps by position to tableNameArr.
					tableStruct = (YxrDataTableStruct)tableMap.get(tableA);
					if (tableStruct==null) {
						for (int ta = 0; ta < tableAlisArr.length; ta++) {
							if (tableAlisArr[ta].equalsIgnoreCase(tableA)) {
								tableA = tableNameArr[ta];
								break;
							}
						}
						tableStruct = (YxrDataTableStruct) tableMap.get(tableA);
						if (tableStruct == null) {
							System.out.println("table["+tableA+"] not found");
							return null;
						}
					}
					fieldA = fieldHead.substring(headIndex+1).trim();
				}
				if (tableStruct.getFieldStructByName(fieldA)==null) {
					System.out.println("field["+fieldA+"] not found");
					return null;
				}
				
				YxrDataTableStruct tableStructB = (YxrDataTableStruct)tableMap.get(tableNameArr[0]);
				String tableB = tableStructB.tableName;
				String fieldB = fieldTail;
				int tailIndex = fieldTail.indexOf(".");
				if (tailIndex!=-1) {
					fieldTail=fieldTail.toLowerCase();
					tableB = fieldTail.substring(0, tailIndex).trim();
					tableStructB = (YxrDataTableStruct)tableMap.get(tableB);
					if (tableStructB==null) {
						for (int ta = 0; ta < tableAlisArr.length; ta++) {
							if (tableAlisArr[ta].equalsIgnoreCase(tableB)) {
								tableB = tableNameArr[ta];
								break;
							}
						}
						tableStructB = (YxrDataTableStruct) tableMap.get(tableB);
						if (tableStructB == null) {
							System.out.println("table["+tableB+"] not found");
							return null;
						}
					}
					fieldB = fieldTail.substring(tailIndex+1).trim();
				}
				if (tableStructB.getFieldStructByName(fieldB)==null) {
					System.out.println("field["+fieldB+"] not found");
					return null;
				}
				childCheck =new YxrBaseDataCheckField(tableA, fieldA, relateStr, tableB, fieldB);
			}
			else {
				// Field against value: whichever side is not content is the field, and the other
				// side holds the value text.
				String fieldStr;
				if (headIsContent) {
					fieldStr = fieldTail;
				}
				else {
					fieldStr = fieldHead;
				}
				// The whole field text, including any table prefix, is lowercased before lookup.
				fieldStr=fieldStr.toLowerCase();
				String contents;
				if (headIsContent) {
					contents = fieldHead;
				}
				else {
					contents = fieldTail;
				}
				YxrDataTableStruct tableStruct;
				YxrDataFieldStruct fieldStruct;
				int fieldIndex = fieldStr.indexOf(".");
				if (fieldIndex==-1) {
					tableStruct = (YxrDataTableStruct) tableMap.get(tableNameArr[0]);
					fieldStruct = tableStruct.getFieldStructByName(fieldStr);
				}
				else {
					String tableStr = fieldStr.substring(0,fieldIndex).trim();
					tableStruct = (YxrDataTableStruct)tableMap.get(tableStr);
					if (tableStruct==null) {
						for (int ta = 0; ta < tableAlisArr.length; ta++) {
							if (tableAlisArr[ta].equalsIgnoreCase(tableStr)) {
								tableStr = tableNameArr[ta];
								break;
							}
						}
						tableStruct = (YxrDataTableStruct) tableMap.get(tableStr);
					}
					fieldStruct = tableStruct==null?null:tableStruct.getFieldStructByName(fieldStr.substring(fieldIndex+1).trim());
				}
				if ((tableStruct==null)||(fieldStruct==null)) {
					System.out.println("table or field in "+fieldStr+" not found");
					return null;
				}
				//Judging numerical field WHERE condition is in the right or left
				if (headIsContent) { //The numerical field is in the right
					// Mirrors the comparison when the value is on the left, so "5 < a" becomes a >
					// 5; other operators are kept as they are.
					if (relateStr.equals("<")) {
						//condition 1 < field,reverse transform as field > condition 1
						relateStr=">";
					}
					else if (relateStr.equals("<=")) {
						//condition 1 <= field,reverse transform as field >= condition 1
						relateStr=">=";
					}
					else if (relateStr.equals(">")) {
						//condition 1 > field,reverse transform as field < condition 1
						relateStr="<";
					}
					else if (relateStr.equals(">=")) {
						//condition 1 >= field,reverse transform as field <= condition 1
						relateStr="<=";
					}
				}
				// Each typed check receives the field's startIndex and endIndex from its structure
				// together with the resolved table name.
				if (fieldStruct.fieldType==YxrDataFieldStruct.STRING) { //STRING
					childCheck = new YxrBaseDataCheckString(relateStr,contents,fieldStruct.startIndex,fieldStruct.endIndex,tableStruct.tableName);
				}
				else if (fieldStruct.fieldType==YxrDataFieldStruct.INTEGER) { //Integer
					// Quotes are removed, so '12' parses as 12. IN lists are split on commas and
					// each item is trimmed, so "1, 2,3" gives [1, 2, 3].
					contents=contents.replaceAll("'","");
					long[] valueLng;
					if ((relateStr.equals("IN"))||(relateStr.equals("NOT IN"))) {
						String[] intStrArr = contents.split(",");
						valueLng = new long[intStrArr.length];
						for (int f=0;f<intStrArr.length;f++) {
							try {
								valueLng[f]=Long.parseLong(intStrArr[f].trim());
							}
							catch (Exception ex) {
								System.out.println("can not transform to integer for: "+intStrArr[f]);
								return null;
							}
						}
					}
					else if (relateStr.startsWith("IS")) {
						valueLng=new long[0]; //IS NULL and IS NOT NULL have no value
					}
					else {
						valueLng=new long[1];
						try {
							// A fraction, blank or other non-integer text makes parseLong throw,
							// which prints the value and returns null.
							valueLng[0]=Long.parseLong(contents);
						}
						catch (Exception ex) {
							System.out.println("can not transform to integer for: "+contents);
							return null;
						}
					}
					childCheck=new YxrBaseDataCheckInteger(relateStr,valueLng,fieldStruct.startIndex,fieldStruct.endIndex,tableStruct.tableName);
				}
				else if (fieldStruct.fieldType==YxrDataFieldStruct.DOUBLE) { //DOUBLE
					// Values are parsed as written here, with no quote removal before splitting or
					// parsing.
					double[] valueDbl;
					if ((relateStr.equals("IN"))||(relateStr.equals("NOT IN"))) {
						String[] intStrArr = contents.split(",");
						valueDbl = new double[intStrArr.length];
						for (int f=0;f<intStrArr.length;f++) {
							try {
								valueDbl[f]=Double.parseDouble(intStrArr[f].trim());
							}
							catch (Exception ex) {
								System.out.println("can not transform to double for: "+intStrArr[f]);
								return null;
							}
						}
					}
					else if (relateStr.startsWith("IS")) {
						valueDbl=new double[0]; //IS NULL and IS NOT NULL have no value
					}
					else {
						valueDbl=new double[1];
						try {
							valueDbl[0]=Double.parseDouble(contents);
						}
						catch (Exception ex) {
							System.out.println("can not transform to double for: "+contents);
							return null;
						}
					}
					childCheck=new YxrBaseDataCheckDouble(relateStr,valueDbl,fieldStruct.startIndex,fieldStruct.endIndex,tableStruct.tableName);
				}
			}
			YxrBaseRecordUtil.getBaseRecordUuid(16);
			// The condition string at this even index is replaced by its check, so the list now
			// mixes checks with connector strings.
			whereCellList.set(i, childCheck);
		}
		// Any string left at an even index is a placeholder key and is swapped for the check
		// parsed from its parentheses.
		for (int i=0;i<whereCellList.size();i=i+2) {
			Object tmpCellObj = whereCellList.get(i);
			if (tmpCellObj instanceof AYxrBaseDataCheck) { //Already parsed
				continue;
			}
			AYxrBaseDataCheck childCheck = (AYxrBaseDataCheck)checkMap.get(tmpCellObj);
			whereCellList.set(i, childCheck);
		}
		YxrBaseDataCheckGroup checkGroup = new YxrBaseDataCheckGroup();
		// prevAndOr starts as "and", so this loop only confirms that every connector is "and". A
		// list with no connectors also passes and becomes an AND group of one check.
		boolean isAllAndOr = true;
		String prevAndOr = "and";
		for (int j=1;j<whereCellList.size();j=j+2) {
			String andOrStr = (String) whereCellList.get(j);
			if (prevAndOr==null) {
				prevAndOr = andOrStr;
			}
			else if (prevAndOr.equalsIgnoreCase(andOrStr)==false) {
				isAllAndOr = false;
				break;
			}
		}
		if (isAllAndOr) {
			// An all-"and" list becomes one flat AND group of the checks at the even indexes.
			checkGroup.setCheckAndOr(prevAndOr.equalsIgnoreCase("and")?true:false);
			for (int j=0;j<whereCellList.size();j=j+2) {
				AYxrBaseDataCheck childCheck = (AYxrBaseDataCheck) whereCellList.get(j);
				checkGroup.addCheckData(childCheck);
			}
			return checkGroup;
		}
		// Mixed connectors: AND binds tighter than OR. Each run of conditions joined by "and" is
		// gathered into a nested group that replaces the first condition of the run, and an "or"
		// ends the run. For "a and b or c", the group of a and b is stored at index 0.
		YxrBaseDataCheckGroup andCheckGroup = null;
		for (int j=1;j<whereCellList.size();j=j+2) {
			String andOrStr = (String) whereCellList.get(j);
			if (andOrStr.equalsIgnoreCase("and")) {
				if (andCheckGroup==null) {
					AYxrBaseDataCheck childCheck = (AYxrBaseDataCheck) whereCellList.get(j-1);
					andCheckGroup = new YxrBaseDataCheckGroup();
					andCheckGroup.addCheckData(childCheck);
					whereCellList.set(j-1, andCheckGroup);
				}
				AYxrBaseDataCheck childCheck = (AYxrBaseDataCheck) whereCellList.get(j+1);
				andCheckGroup.addCheckData(childCheck);
			}
			else {
				andCheckGroup=null;
			}
		}
		// The outer group is set to OR and receives the element at each even index, including the
		// nested AND groups.
		checkGroup.setCheckAndOr(false);
		for (int j=0;j<whereCellList.size();j=j+2) {
			AYxrBaseDataCheck childCheck = (AYxrBaseDataCheck) whereCellList.get(j);
			checkGroup.addCheckData(childCheck);
		}
		return checkGroup;
	}
}
