/*
 * Deletes matching records under a transaction: it collects the addresses of matching live records
 * without flagging them, then writes one "D" journal row per address into the database's
 * transaction table and registers the address in YxrBaseDataAffairCache. Addresses whose journal
 * row cannot be written are dropped, so the returned list holds only journaled deletions.
 */
package com.galvolor.base.operate.record;

import com.galvolor.base.operate.cache.YxrBaseDataAffairCache;
import com.galvolor.base.operate.table.YxrTableStructGetByName;
import com.galvolor.base.operate.where.cell.AYxrBaseDataCheck;
import com.galvolor.base.struct.YxrDataTableStruct;
import com.galvolor.base.util.YxrBaseRecordUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YxrRecordAffairDelete {
	public static List deleteDataRecord(String baseName, String tableName, int recordSize,
			AYxrBaseDataCheck dataCheck, long connectId, long affairId){
		// With autoCommit false, YxrRecordDataDelete only gathers addresses and leaves flag bytes
		// untouched; a null result (table or file missing) is passed straight back.
		List deleteList  = YxrRecordDataDelete.deleteDataRecord(baseName, tableName, recordSize, dataCheck, false);
		if(deleteList != null && deleteList.size() > 0){
			YxrDataTableStruct tableStruct = YxrTableStructGetByName.getTableStructByName(baseName, tableName);
			Map affairMap = new HashMap();
			YxrDataTableStruct affairStruct = YxrDataTableStruct.getAffairTableStruct(baseName);
			
			// Walking backwards lets remove(i) drop a failed entry without shifting the entries
			// still to be visited.
			for(int i = deleteList.size() - 1;i >= 0;i--){
				Long deleteLocate = (Long)deleteList.get(i);
				
				//生成事务表数据
				affairMap.put("affairuuid", YxrBaseRecordUtil.getBaseRecordUuid(16));//事务的全局唯一ID
				affairMap.put("affairoper", "D");//事务处理操作类型：I-插入，D-删除，U-更新
				affairMap.put("affairconn", new Long(connectId));//通信的会话连接ID
				affairMap.put("affairtable", tableName);//事务涉及的数据表名称
				affairMap.put("affairrecord", new Long(tableStruct.maxRecordSize));//事务涉及数据表一条记录的长度
				affairMap.put("affairinsert", new Long(-1));//原操作记录首地址，插入或更新的新地址
				affairMap.put("affairdelete", deleteLocate);//更新覆盖时记录的老地址，用以在回滚时使用
				
				// The journal row is written with autoCommit true and transaction -1, so it is
				// live at once and never cached under affairId.
				long writeLocate = YxrRecordDataInsert.insertCommitDataRecord(affairMap, affairStruct.baseName, 
						affairStruct.tableName, false, true,-1);
				if(writeLocate == -1){
					System.out.println("write affair of delete failure");
					deleteList.remove(i);
				}else{
					YxrBaseDataAffairCache.getInstance().addAffairLocate(affairId, -1, deleteLocate, "D");
				}
			}
			
			return deleteList;
		}else{
			return deleteList;
		}
	}
}
