/*
 * Changes one column of a stored table by renaming it, resizing a string column or converting its
 * type. It works on the table struct returned by YxrTableStructGetByName and on the struct file at
 * the path from YxrTableRecordFilePath. Record bytes are rewritten first by a YxrRecordData
 * operation over all records. Only after that is the edited struct serialized by
 * YxrTableStructExchange and written with YxrBaseFileUtil. When that struct write fails after
 * records were moved or converted, YxrRecordDataRestore is called before returning false. A rename
 * is written on its own before any type or size step, so a later failure leaves the new name in
 * place.
 */
package com.galvolor.base.driver.sql;

import com.galvolor.base.operate.YxrTableRecordFilePath;
import com.galvolor.base.operate.data.YxrRecordDataDblToInt;
import com.galvolor.base.operate.data.YxrRecordDataDblToStr;
import com.galvolor.base.operate.data.YxrRecordDataIntToDbl;
import com.galvolor.base.operate.data.YxrRecordDataIntToStr;
import com.galvolor.base.operate.data.YxrRecordDataMoveTo;
import com.galvolor.base.operate.data.YxrRecordDataStrToDbl;
import com.galvolor.base.operate.data.YxrRecordDataStrToInt;
import com.galvolor.base.operate.record.YxrRecordDataRestore;
import com.galvolor.base.operate.table.YxrTableStructExchange;
import com.galvolor.base.operate.table.YxrTableStructGetByName;
import com.galvolor.base.struct.YxrDataFieldStruct;
import com.galvolor.base.struct.YxrDataTableStruct;
import com.galvolor.base.util.YxrBaseFileUtil;

public class YxrDataBaseSqlChangeField {

	// field types: 0 = string, 1 = integer, 2 = double
	public static boolean changeFieldStruct(String baseName,String tableName,String oldFieldName,String newFieldStr){

		// Table and old field names are lowercased before lookup, so "Users.Name" and "users.name"
		// reach the same struct and field.
		tableName=tableName.toLowerCase();
		YxrDataTableStruct dataTable=YxrTableStructGetByName.getTableStructByName(baseName, tableName);
		if(dataTable==null){
			System.out.println("table["+baseName+"."+tableName+"] not found");
			return false;
		}
		String fieldName=oldFieldName.toLowerCase();
		YxrDataFieldStruct dataField=dataTable.getFieldStructByName(fieldName);
		if(dataField==null){
			System.out.println("field["+tableName+"."+fieldName+"] not found");
			return false;
		}
		// newFieldStr is parsed into a whole field definition, but only its name, type and size
		// are read below; its start and end indexes are never used.
		YxrDataFieldStruct newDataField=YxrDataFieldStruct.getFieldStructByScript(newFieldStr);
		// The rename edits the looked-up struct object in place and persists it at once, so every
		// later branch reports the field under its new name.
		if(!newDataField.fieldName.equals(fieldName)){
			dataField.fieldName=newDataField.fieldName;
			String tableFilePath= YxrTableRecordFilePath.getTableFilePath(baseName, tableName);
			byte[] tempBytes= YxrTableStructExchange.getFileInfoFromTableStruct(dataTable);
			boolean writeFlg= YxrBaseFileUtil.writeFileContent(tableFilePath, tempBytes);
			if(!writeFlg){
				System.out.println("rename field["+tableName+"."+fieldName+" -> "+tableName+"."+newDataField.fieldName+"] failure");
				return false;
			}
		}

		// Within one type only a string's size can differ, so a same-type integer or double, or a
		// string of unchanged size, does nothing beyond the rename.
		if (dataField.fieldType == newDataField.fieldType) {

			if (dataField.fieldType == YxrDataFieldStruct.STRING && dataField.fieldSize != newDataField.fieldSize) {

				// Shrinking keeps the column at its start and changes only size and end in the
				// struct; record bytes past the new end are not touched.
				if (dataField.fieldSize>newDataField.fieldSize) {
					dataField.fieldSize = newDataField.fieldSize;
					// endIndex is start plus size plus one, e.g. start 20 and size 10 give 31;
					// every branch in this method uses the same rule.
					dataField.endIndex = dataField.startIndex + dataField.fieldSize + 1;
					
					String tableFilePath = YxrTableRecordFilePath.getTableFilePath(baseName, tableName);
					byte[] tempBytes = YxrTableStructExchange.getFileInfoFromTableStruct(dataTable);
					boolean writeFlg = YxrBaseFileUtil.writeFileContent(tableFilePath, tempBytes);
					if (!writeFlg) {
						System.out.println("changing length field[" + tableName + "." + dataField.fieldName + "] failure");
						return false;
					}
				}else{
					// The record-size limit is checked against the layout as it stands, before the
					// larger size is applied.
					int totalLength=dataTable.getTableRecordSize();
					if(totalLength>dataTable.maxRecordSize){
						System.out.println("total length of field is more than "+dataTable.maxRecordSize);
						return false;
					}

					int needLength=newDataField.fieldSize + 1;
					// getFieldDataLocate searches the layout for needLength bytes for this field
					// and returns a start offset or -1; the extra byte matches the +1 in endIndex.
					int locatePos= YxrDataTableStruct.getFieldDataLocate(dataTable, dataField.fieldName, needLength);
					if(locatePos==-1){
						System.out.println("not found the space to match field");
						return false;
					}
					// An offset equal to the field's own start means it can grow in place, so only
					// the struct is rewritten and no record data moves.
					if(locatePos==dataField.startIndex){
						dataField.fieldSize = newDataField.fieldSize;
						dataField.endIndex = dataField.startIndex + dataField.fieldSize + 1;
						String tableFilePath = YxrTableRecordFilePath.getTableFilePath(baseName, tableName);
						byte[] tempBytes = YxrTableStructExchange.getFileInfoFromTableStruct(dataTable);
						boolean writeFlg = YxrBaseFileUtil.writeFileContent(tableFilePath, tempBytes);
						if (!writeFlg) {
							System.out.println("change field[" + tableName + "." + dataField.fieldName + "] length failure");
							return false;
						}
					}else{
						// Otherwise each record's bytes are copied from the old range to the new
						// one before the struct is changed, so a failed move leaves the struct
						// still describing the old layout.
						int oldStartIndex=dataField.startIndex;
						int oldEndIndex=dataField.endIndex;
						int newStartIndex=locatePos;
						int newEndIndex=newStartIndex+newDataField.fieldSize+1;
						YxrRecordDataMoveTo yxrRecordDataMoveTo = new YxrRecordDataMoveTo(baseName, tableName, dataTable.maxRecordSize, oldStartIndex, oldEndIndex, newStartIndex, newEndIndex);
						boolean moveFlg=yxrRecordDataMoveTo.operateAllRecordData();
						if (!moveFlg) {
							System.out.println("change field[" + tableName + "." + dataField.fieldName + "] failure, code 1003");
							return false;
						}
						dataField.fieldSize = newDataField.fieldSize;
						dataField.startIndex = locatePos;
						dataField.endIndex = dataField.startIndex + dataField.fieldSize + 1;
						String tableFilePath = YxrTableRecordFilePath.getTableFilePath(baseName, tableName);
						byte[] tempBytes = YxrTableStructExchange.getFileInfoFromTableStruct(dataTable);
						boolean writeFlg = YxrBaseFileUtil.writeFileContent(tableFilePath, tempBytes);
						if (!writeFlg) {
							// The records were already moved but the struct file still holds the
							// old offsets, so restoreRecordData is called before reporting
							// failure.
							YxrRecordDataRestore.restoreRecordData(baseName, tableName);
							System.out.println("change field[" + tableName + "." + dataField.fieldName + "] failure, code 1004");
							return false;
						}
					}
				}
			}
		} else if (dataField.fieldType == YxrDataFieldStruct.INTEGER && newDataField.fieldType == YxrDataFieldStruct.DOUBLE) {
			// Integer and double are converted inside the field's existing start and end range, so
			// only fieldType changes in the struct.
			YxrRecordDataIntToDbl yxrRecordDataIntToDbl = new YxrRecordDataIntToDbl(baseName, tableName, dataTable.maxRecordSize, dataField.startIndex, dataField.endIndex);
			boolean changeFlag = yxrRecordDataIntToDbl.operateAllRecordData();
			// A failed conversion leaves the struct untouched and returns false.
			if (!changeFlag) {
				System.out.println("change field[" + tableName + "." + dataField.fieldName + "] failure");
				return false;
			}
			// fieldType is changed only after every record converted, so the struct never
			// describes a type the data does not hold.
			if (changeFlag) {
				dataField.fieldType = newDataField.fieldType;
				String tableFilePath = YxrTableRecordFilePath.getTableFilePath(baseName, tableName);
				byte[] tempBytes = YxrTableStructExchange.getFileInfoFromTableStruct(dataTable);
				boolean writeFlg = YxrBaseFileUtil.writeFileContent(tableFilePath, tempBytes);
				if (!writeFlg) {
					YxrRecordDataRestore.restoreRecordData(baseName, tableName);
					System.out.println("change field[" + tableName + "." + dataField.fieldName + "] failure, code 1005");
					return false;
				}
			}
		} else if (dataField.fieldType == YxrDataFieldStruct.DOUBLE && newDataField.fieldType == YxrDataFieldStruct.INTEGER) {
			YxrRecordDataDblToInt yxrRecordDataDblToInt = new YxrRecordDataDblToInt(baseName, tableName, dataTable.maxRecordSize, dataField.startIndex, dataField.endIndex);
			boolean changeFlag = yxrRecordDataDblToInt.operateAllRecordData();
			if (!changeFlag) {
				System.out.println("change field[" + tableName + "." + dataField.fieldName + "] failure");
				return false;
			}
			if (changeFlag) {
				dataField.fieldType = newDataField.fieldType;
				String tableFilePath = YxrTableRecordFilePath.getTableFilePath(baseName, tableName);
				byte[] tempBytes = YxrTableStructExchange.getFileInfoFromTableStruct(dataTable);
				boolean writeFlg = YxrBaseFileUtil.writeFileContent(tableFilePath, tempBytes);
				if (!writeFlg) {
					YxrRecordDataRestore.restoreRecordData(baseName, tableName);
					System.out.println("change field[" + tableName + "." + dataField.fieldName + "] failure, code 1006");
					return false;
				}
			}
		} else if (dataField.fieldType == YxrDataFieldStruct.INTEGER && newDataField.fieldType == YxrDataFieldStruct.STRING) {
			// Converting to a string keeps the current start unless the new size is larger; then a
			// new place of fieldSize + 1 bytes is searched, e.g. an 8-byte integer becoming a
			// 32-character string needs 33 bytes.
			int tempStartIndex=dataField.startIndex;
			if(dataField.fieldSize<newDataField.fieldSize){
				tempStartIndex = YxrDataTableStruct.getFieldDataLocate(dataTable, dataField.fieldName, newDataField.fieldSize + 1);
				if (tempStartIndex == -1) {
					System.out.println("change field[" + tableName + "." + dataField.fieldName + "] failure, code 1007");
					return false;
				}
			}

			// The converter reads the old range and writes the text at tempStartIndex, using the
			// new length including the extra byte.
			YxrRecordDataIntToStr yxrRecordDataIntToStr = new YxrRecordDataIntToStr(baseName, tableName, dataTable.maxRecordSize, dataField.startIndex, dataField.endIndex, tempStartIndex, newDataField.fieldSize+1);
			boolean changeFlag = yxrRecordDataIntToStr.operateAllRecordData();
			if (!changeFlag) {
				System.out.println("change field[" + tableName + "." + dataField.fieldName + "] failure");
				return false;
			}
			if (changeFlag) {
				// Type, size and position are all replaced, and endIndex is recomputed from
				// tempStartIndex; start 40 with size 32 gives 73.
				dataField.fieldType = newDataField.fieldType;
				dataField.fieldSize = newDataField.fieldSize;
				dataField.startIndex=tempStartIndex;
				dataField.endIndex = newDataField.fieldSize+tempStartIndex+1;
				String tableFilePath = YxrTableRecordFilePath.getTableFilePath(baseName, tableName);
				byte[] tempBytes = YxrTableStructExchange.getFileInfoFromTableStruct(dataTable);
				boolean writeFlg = YxrBaseFileUtil.writeFileContent(tableFilePath, tempBytes);
				if (!writeFlg) {
					YxrRecordDataRestore.restoreRecordData(baseName, tableName);
					System.out.println("change field[" + tableName + "." + dataField.fieldName + "] failure, code 1008");
					return false;
				}
			}
		} else if (dataField.fieldType == YxrDataFieldStruct.STRING && newDataField.fieldType == YxrDataFieldStruct.INTEGER) {
			// Same placement rule as the integer-to-string branch: a new location is searched only
			// when the target size is larger.
			int tempStartIndex=dataField.startIndex;
			if(dataField.fieldSize<newDataField.fieldSize){
				tempStartIndex = YxrDataTableStruct.getFieldDataLocate(dataTable, dataField.fieldName, newDataField.fieldSize + 1);
				if (tempStartIndex == -1) {
					System.out.println("change field[" + tableName + "." + dataField.fieldName + "] failure, code 1009");
					return false;
				}
			}

			// This converter is given the target start but no target length.
			YxrRecordDataStrToInt yxrRecordDataStrToInt = new YxrRecordDataStrToInt(baseName, tableName, dataTable.maxRecordSize, dataField.startIndex, dataField.endIndex, tempStartIndex);
			boolean changeFlag = yxrRecordDataStrToInt.operateAllRecordData();
			// Type, size and position in the struct are replaced only after the conversion reports
			// success.
			if (changeFlag) {
				dataField.fieldType = newDataField.fieldType;
				dataField.fieldSize = newDataField.fieldSize;
				dataField.startIndex=tempStartIndex;
				dataField.endIndex = newDataField.fieldSize+tempStartIndex+1;
				String tableFilePath = YxrTableRecordFilePath.getTableFilePath(baseName, tableName);
				byte[] tempBytes = YxrTableStructExchange.getFileInfoFromTableStruct(dataTable);
				boolean writeFlg = YxrBaseFileUtil.writeFileContent(tableFilePath, tempBytes);
				if (!writeFlg) {
					YxrRecordDataRestore.restoreRecordData(baseName, tableName);
					System.out.println("change field[" + tableName + "." + dataField.fieldName + "] failure, code 1010");
					return false;
				}
			}
		} else if (dataField.fieldType == YxrDataFieldStruct.DOUBLE && newDataField.fieldType == YxrDataFieldStruct.STRING) {
			// Placement follows the integer-to-string rule, searching for fieldSize + 1 bytes only
			// when the string is larger than the double.
			int tempStartIndex=dataField.startIndex;
			if(dataField.fieldSize<newDataField.fieldSize){
				tempStartIndex = YxrDataTableStruct.getFieldDataLocate(dataTable, dataField.fieldName, newDataField.fieldSize + 1);
				if (tempStartIndex == -1) {
					System.out.println("change field[" + tableName + "." + dataField.fieldName + "] failure, code 1011");
					return false;
				}
			}
			
			// Text produced from each double is written at tempStartIndex with the new length plus
			// one.
			YxrRecordDataDblToStr yxrRecordDataDblToStr = new YxrRecordDataDblToStr(baseName, tableName, dataTable.maxRecordSize, dataField.startIndex, dataField.endIndex,tempStartIndex,newDataField.fieldSize+1);
			boolean changeFlag = yxrRecordDataDblToStr.operateAllRecordData();
			if (!changeFlag) {
				System.out.println("change field[" + tableName + "." + dataField.fieldName + "] failure");
				return false;
			}
			if (changeFlag) {
				dataField.fieldType = newDataField.fieldType;
				dataField.fieldSize = newDataField.fieldSize;
				dataField.startIndex=tempStartIndex;
				dataField.endIndex = newDataField.fieldSize+tempStartIndex+1;
				String tableFilePath = YxrTableRecordFilePath.getTableFilePath(baseName, tableName);
				byte[] tempBytes = YxrTableStructExchange.getFileInfoFromTableStruct(dataTable);
				boolean writeFlg = YxrBaseFileUtil.writeFileContent(tableFilePath, tempBytes);
				if (!writeFlg) {
					YxrRecordDataRestore.restoreRecordData(baseName, tableName);
					System.out.println("change field[" + tableName + "." + dataField.fieldName + "] failure, code 1012");
					return false;
				}
			}
		} else if (dataField.fieldType == YxrDataFieldStruct.STRING && newDataField.fieldType == YxrDataFieldStruct.DOUBLE) {
			// A new location is looked up only when the target double is larger than the current
			// string size.
			int tempStartIndex=dataField.startIndex;
			if(dataField.fieldSize<newDataField.fieldSize){
				tempStartIndex = YxrDataTableStruct.getFieldDataLocate(dataTable, dataField.fieldName, newDataField.fieldSize + 1);
				if (tempStartIndex == -1) {
					System.out.println("change field[" + tableName + "." + dataField.fieldName + "] failure, code 1013");
					return false;
				}
			}
			
			// The string-to-double converter, like the string-to-integer one, gets the target
			// start but no target length.
			YxrRecordDataStrToDbl yxrRecordDataStrToDbl = new YxrRecordDataStrToDbl(baseName, tableName, dataTable.maxRecordSize, dataField.startIndex, dataField.endIndex,tempStartIndex);
			boolean changeFlag = yxrRecordDataStrToDbl.operateAllRecordData();
			if (changeFlag) {
				dataField.fieldType = newDataField.fieldType;
				dataField.fieldSize = newDataField.fieldSize;
				dataField.startIndex=tempStartIndex;
				dataField.endIndex = newDataField.fieldSize+tempStartIndex+1;
				String tableFilePath = YxrTableRecordFilePath.getTableFilePath(baseName, tableName);
				byte[] tempBytes = YxrTableStructExchange.getFileInfoFromTableStruct(dataTable);
				boolean writeFlg = YxrBaseFileUtil.writeFileContent(tableFilePath, tempBytes);
				if (!writeFlg) {
					YxrRecordDataRestore.restoreRecordData(baseName, tableName);
					System.out.println("change field[" + tableName + "." + dataField.fieldName + "] failure, code 1014");
					return false;
				}
			}
		}

		// Reached by every branch that did not return early, including a same-type request where
		// only a rename, if any, was applied.
		return true;
	}
}
