/*
 * Inserts a record under a transaction. The business record is written uncommitted, which in
 * YxrRecordDataInsert flags it DATA_UNVALID and caches its address and bytes under affairId. Then
 * an "I" journal row pointing at that address goes to the transaction table, and a second cache
 * entry is added.
 */
package com.galvolor.base.operate.record;

import com.galvolor.base.operate.cache.YxrBaseDataAffairCache;
import com.galvolor.base.operate.table.YxrTableStructGetByName;
import com.galvolor.base.struct.YxrDataTableStruct;
import com.galvolor.base.util.YxrBaseRecordUtil;

import java.util.HashMap;
import java.util.Map;

public class YxrRecordAffairInsert {
	public static long insertDataRecord(Map dataMap, String baseName, String tableName, long connectId, long affairId){
		//插入业务表数据
		long writeLocate = YxrRecordDataInsert.insertCommitDataRecord(dataMap, baseName, 
				tableName,false, false,affairId);
		
		if(writeLocate != -1){
			//生成事务表数据
			YxrDataTableStruct tableStruct = YxrTableStructGetByName.getTableStructByName(baseName, tableName);
			Map affairMap = new HashMap();
			YxrDataTableStruct affairStruct = YxrDataTableStruct.getAffairTableStruct(baseName);
			affairMap.put("affairuuid", YxrBaseRecordUtil.getBaseRecordUuid(16));//事务的全局唯一ID
			affairMap.put("affairoper", "I");//事务处理操作类型：I-插入，D-删除，U-更新
			affairMap.put("affairconn", new Long(connectId));//通信的会话连接ID
			affairMap.put("affairtable", tableName);//事务涉及的数据表名称
			affairMap.put("affairrecord", new Long(tableStruct.maxRecordSize));//事务涉及数据表一条记录的长度
			affairMap.put("affairinsert", new Long(writeLocate));//原操作记录首地址，插入或更新的新地址
			affairMap.put("affairdelete", new Long(-1));//更新覆盖时记录的老地址，用以在回滚时使用
			
			long writeLocateAffair = YxrRecordDataInsert.insertCommitDataRecord(affairMap, affairStruct.baseName, 
					affairStruct.tableName, false, true,-1);
			
			// A failed journal write makes the result -1 even though the business record was
			// already written and cached by the first insert.
			if(writeLocateAffair == -1){
				writeLocate = -1;
			}else{
				YxrBaseDataAffairCache.getInstance().addAffairLocate(affairId, -1, writeLocate, "I");
			}
		}
		
		return writeLocate;
	}
}
