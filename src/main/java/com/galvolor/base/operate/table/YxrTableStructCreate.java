/*
 * Creates a new table on disk. It lower-cases the table and field names and rejects a layout
 * larger than maxRecordSize. For non-system tables, it also rejects a name already present in
 * yxrsystemtable. It then writes the structure file, writes a record file of eight empty records,
 * and finally adds a row to yxrsystemtable for non-system tables. The steps run in that order and
 * stop at the first failure, so files written earlier are left in place.
 */
package com.galvolor.base.operate.table;

import com.galvolor.base.YxrDataBaseContent;
import com.galvolor.base.operate.YxrTableRecordFilePath;
import com.galvolor.base.operate.record.YxrRecordDataInsert;
import com.galvolor.base.operate.record.YxrRecordDataSelect;
import com.galvolor.base.operate.where.cell.YxrBaseDataCheckString;
import com.galvolor.base.struct.YxrDataFieldStruct;
import com.galvolor.base.struct.YxrDataTableStruct;
import com.galvolor.base.util.YxrBaseFileUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YxrTableStructCreate {

	/**
	 * 创建新的数据表
	 * @param tableStruct 新创建的表结构
	 * @return 是否创建成功
	 */
	public static boolean createTableStruct(YxrDataTableStruct tableStruct) {
		//将名称大写转换成小写
		tableStruct.tableName = tableStruct.tableName.toLowerCase();
		// Names are stored lower-case, so later lookups by name must use lower case as well.
		for(int i=0; i<tableStruct.fieldList.size(); i++) {
			YxrDataFieldStruct fieldStruct = (YxrDataFieldStruct)
				tableStruct.fieldList.get(i);
			fieldStruct.fieldName = fieldStruct.fieldName.toLowerCase();
		}
		//检查字段的总长度
		int fieldTotalSize = tableStruct.getTableRecordSize();
		// Compares the summed field sizes against the fixed record size that every record occupies
		// in the file.
		if(fieldTotalSize > tableStruct.maxRecordSize) {
			System.out.println("total length of field is more than max length: "+tableStruct.maxRecordSize);
			return false;
		}
		//检查表是否重复
		boolean isSysTable = tableStruct.isSystemTableStruct();
		// System tables skip both the duplicate check and their own registration in
		// yxrsystemtable.
		if(!isSysTable) {
			// Matches the name against bytes 0 to 32 of each yxrsystemtable record.
			YxrBaseDataCheckString nameCheck = new YxrBaseDataCheckString(
					"=",tableStruct.tableName,0,32,"yxrsystemtable");
			YxrDataTableStruct baseDataTable = 
				new YxrDataTableStruct().getStructTableInfo(tableStruct.baseName);
			List fieldList = new ArrayList();
			YxrDataFieldStruct tableNameField = baseDataTable.getFieldStructByName("tablename");
			fieldList.add(tableNameField);
			byte[] tableNameByte = YxrRecordDataSelect.selectDataRecord(tableStruct.baseName, 
					"yxrsystemtable", YxrDataTableStruct.TABLE_STRUCT_SIZE, fieldList, nameCheck);
			// An empty array means no row matched, so creation continues.
			if(!(tableNameByte.length > 0)) {//表不存在时，tableNameByte为:长度=0的字节数组
			} else {
				if(!tableStruct.isSystemTableStruct()) {//系统表不输出错误信息
					System.out.println("table["+tableStruct.tableName+"] is exists");
				}
				return false;
			}
		}
		//创建表结构文件
		String tableFile = YxrTableRecordFilePath.getTableFilePath(tableStruct.baseName, tableStruct.tableName);
		//创建记录文件
		String recordFile = YxrTableRecordFilePath.getRecordFilePath(tableStruct.baseName, tableStruct.tableName);
		//开始创建
		boolean createOk = true;
		if(createOk) {
			byte[] fileInfo = YxrTableStructExchange.getFileInfoFromTableStruct(tableStruct);
			createOk = YxrBaseFileUtil.writeFileContent(tableFile, fileInfo);
			if(!createOk) {
				System.out.println("can not create table");
			}
		}
		if(createOk) {
			//初始化记录为空,即用7填充每条记录末尾的标志位
			int recordSize = tableStruct.maxRecordSize;
			// Each record's last byte is set to DATA_UNVALID. For example, with recordSize 100 the
			// file is 800 bytes, with flags at offsets 99, 199 and so on up to 799.
			int initCount = 8; //初始化8条记录
			byte[] recordInfo = new byte[recordSize*initCount];
			int flagLocate = recordSize-1; //标志位固定在记录的末尾
			for(int i=0; i<initCount; i++) {
				recordInfo[flagLocate] = YxrDataBaseContent.DATA_UNVALID;
				flagLocate += recordSize;
			}
			createOk = YxrBaseFileUtil.writeFileContent(recordFile, recordInfo);
		}
		//将数据存入系统表
		if(createOk && !isSysTable) {
			// Registration runs last, so a table is listed only after both of its files were
			// written.
			createOk = insertTableRecord(tableStruct);
		}
		return createOk;
	}
	
	public static boolean insertTableRecord(
			YxrDataTableStruct tableStruct) {
		Map dataMap = new HashMap();
		dataMap.put("tablename", tableStruct.tableName);
		dataMap.put("tablenemo", tableStruct.tableMemo);
		dataMap.put("basename", tableStruct.baseName);
		YxrDataTableStruct dataTableStruct = 
			new YxrDataTableStruct().getStructTableInfo(tableStruct.baseName);
		long writeLocate = YxrRecordDataInsert.insertCommitDataRecord(dataMap, 
				dataTableStruct.baseName, dataTableStruct.tableName, false, true, 
				-1L);
		// insertCommitDataRecord signals failure with -1.
		return writeLocate != -1;
	}

}
