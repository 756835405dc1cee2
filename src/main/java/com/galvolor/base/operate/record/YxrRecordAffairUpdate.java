/*
 * Applies an update under a transaction. YxrRecordDataUpdate returns a map from each old record
 * address to its new address. For every pair, a "U" journal row holding both addresses is written
 * to the transaction table and the pair is registered in YxrBaseDataAffairCache. The same map is
 * returned minus pairs whose journal row failed; a null or empty map is returned unchanged.
 */
package com.galvolor.base.operate.record;

import com.galvolor.base.operate.cache.YxrBaseDataAffairCache;
import com.galvolor.base.operate.table.YxrTableStructGetByName;
import com.galvolor.base.operate.where.cell.AYxrBaseDataCheck;
import com.galvolor.base.struct.YxrDataTableStruct;
import com.galvolor.base.util.YxrBaseRecordUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class YxrRecordAffairUpdate {
	public static Map updateDataUnAffair(String baseName, String tableName,List fieldList, 
			Map valueMap, AYxrBaseDataCheck dataCheck,long connectId, long affairId) {
		Map locateMap = YxrRecordDataUpdate.updateCommitDataRecord(baseName, tableName, fieldList, valueMap, dataCheck, false, affairId);
		if(locateMap != null && locateMap.size() > 0){
			Set keySet = locateMap.keySet();
			Iterator keyIte = keySet.iterator();
			while(keyIte.hasNext()){
				Long srcLocate = (Long)keyIte.next();
				Long dicLocate = (Long)locateMap.get(srcLocate);
				
				YxrDataTableStruct tableStruct = YxrTableStructGetByName.getTableStructByName(baseName, tableName);
				Map affairMap = new HashMap();
				YxrDataTableStruct affairStruct = YxrDataTableStruct.getAffairTableStruct(baseName);
				affairMap.put("affairuuid", YxrBaseRecordUtil.getBaseRecordUuid(16));//事务的全局唯一ID
				affairMap.put("affairoper", "U");//事务处理操作类型：I-插入，D-删除，U-更新
				affairMap.put("affairconn", new Long(connectId));//通信的会话连接ID
				affairMap.put("affairtable", tableName);//事务涉及的数据表名称
				affairMap.put("affairrecord", new Long(tableStruct.maxRecordSize));//事务涉及数据表一条记录的长度
				affairMap.put("affairinsert", dicLocate);//原操作记录首地址，插入或更新的新地址
				affairMap.put("affairdelete", srcLocate);//更新覆盖时记录的老地址，用以在回滚时使用
				
				// The row goes to the transaction table under baseName with autoCommit true and
				// transaction -1, so it is written live and is not cached as part of affairId.
				long writeLocate = YxrRecordDataInsert.insertCommitDataRecord(affairMap, baseName, 
						affairStruct.tableName, false, true,-1);
				// As with delete, a failed journal write drops the entry from the returned map, as
				// that change has no journal row or cache entry.
				if(writeLocate == -1){
					System.out.println("write affair failure for: " + baseName + "." + tableName);
					// Removing through the key-set iterator deletes the mapping from locateMap
					// itself and avoids a ConcurrentModificationException in this loop.
					keyIte.remove();
				}else{
					YxrBaseDataAffairCache.getInstance().addAffairLocate(affairId, dicLocate, srcLocate, "U");
				}
			}
			
			return locateMap;
		}else{
			return locateMap;
		}
	}
}
