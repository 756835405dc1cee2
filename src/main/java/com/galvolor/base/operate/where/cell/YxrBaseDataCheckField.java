/*
 * Applies a join condition between two tables, such as a.id = b.aid, to rows that are already
 * decoded. The single-record check lets every record through, so the condition only takes effect
 * when checkMultiTableRecordValid runs. That pass builds the matching pairs and writes the same
 * merged list back under both table names.
 */
package com.galvolor.base.operate.where.cell;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * fieldA = fieldB型比较的类。</br>
 * 这类为主要是解决：join的on条件同字段比较。
 */
public class YxrBaseDataCheckField extends AYxrBaseDataCheck {
	private String	tableNameA;
	private String	fieldNameA;
	private String	relate;
	private String	tableNameB;
	private String	fieldNameB;
	
	public YxrBaseDataCheckField(String tableNameA, String fieldNameA, String relate, String tableNameB, String fieldNameB) {
		this.tableNameA = tableNameA;
		this.fieldNameA = fieldNameA;
		this.relate = relate;
		this.tableNameB = tableNameB;
		this.fieldNameB = fieldNameB;
	}

	public String toString() {
		return tableNameA + "." + fieldNameA + " " + relate + " " + tableNameB + "." + fieldNameB;
	}

	@Override
	public boolean checkSingleTableRecordValid(byte[] recordInfo, String tableName) {
		// Always true, so the binary pre-filter never drops a record for a field-to-field
		// condition.
		return true;
	}

	/** 确保这里两个表名字一定不同，如果两个表名字一样就没意义了 */
	public void checkMultiTableRecordValid(Map dataListMap) {
		// Both table names must be present as keys holding lists of row maps.
		List dataListA = (List)dataListMap.get(tableNameA);
		List dataListB = (List)dataListMap.get(tableNameB);
		
		List resultList = new ArrayList();
		// Nested loop over every A row and B row: 3 A rows and 4 B rows give 12 comparisons.
		for (int i=0; i<dataListA.size(); i++) {
			Map dataMapA = (Map)dataListA.get(i);
			// Row maps key their values as "table.field".
			Object fieldObjA = dataMapA.get(tableNameA + "." + fieldNameA);
			
			for(int j=0; j<dataListB.size(); j++) {
				Map dataMapB = (Map)dataListB.get(j);
				Object fieldObjB = dataMapB.get(tableNameB + "." + fieldNameB);
				
				boolean checkValueOk = checkFieldValue(fieldObjA, relate, fieldObjB);
				if (checkValueOk) {
					Map tmpDataMap = new HashMap();

					// B is added after A, so B's values win on any shared key.
					tmpDataMap.putAll(dataMapA);
					tmpDataMap.putAll(dataMapB);
					resultList.add(tmpDataMap);
				}
			}
		}
		
		// Both tables now point to the joined rows, so later checks and lookups on either name see
		// only matched, merged rows.
		dataListMap.put(tableNameA, resultList);
		dataListMap.put(tableNameB, resultList);
	}
	
	 
	 //比较两数，返回是否符合条件
	private boolean checkFieldValue(Object fieldObjA, String relate, Object fieldObjB) {
		// Values are compared by their toString text; only ordering operators parse numbers.
		String fieldStrA, fieldStrB = null;
		
		fieldStrA = fieldObjA == null ? null : fieldObjA.toString();
		fieldStrB = fieldObjB == null ? null : fieldObjB.toString();
		
		// For !=, exactly one null side counts as different and two nulls count as equal, so null
		// != null is false.
		if (relate.equals("!=")) { //不等于处理NULL比较难一些
			if ((fieldStrA == null && fieldStrB != null) || (fieldStrA != null && fieldStrB == null))
				return true;
			else if(fieldStrA != null && fieldStrB != null )
				return !fieldStrA.equals(fieldStrB);
			else
				return false;
		} else {
			// A null value on either side counts as non-matching for these relations. LIKE
			// here is a plain substring test with no % handling.
			if (fieldStrA == null || fieldStrB == null)
				return false;
			else if(relate.equals("="))
				return fieldStrA.equals(fieldStrB);
			else if(relate.equals("LIKE"))
				return fieldStrA.indexOf(fieldStrB) != -1;
			else if(relate.equals("NOT LIKE"))
				return fieldStrA.indexOf(fieldStrB) == -1;
			else if(relate.equals(">") || relate.equals(">=") || relate.equals("<")	|| relate.equals("<="))
				try {
					// Unparsable text, e.g. "abc" > "5", gives false rather than an error.
					double fieldDblA = Double.parseDouble(fieldStrA);
					double fieldDblB = Double.parseDouble(fieldStrB);
					
					return YxrBaseDataCheckDouble.checkDoubleValid(fieldDblA, relate, new double[] { fieldDblB });
				} catch (Exception e) {
					return false;
				}
			else 
				return false;
		}
		
	}
}
