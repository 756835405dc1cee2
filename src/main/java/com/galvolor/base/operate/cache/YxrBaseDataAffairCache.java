/*
 * Keeps a process-wide record, per transaction id, of two lists: location models (insert position,
 * delete position and operation) and the raw bytes of inserted records. The add methods create a
 * list the first time an id is seen. The get methods return null for an id never added.
 * delAffairDataInfo drops both lists for an id together. Both maps are plain HashMaps with no
 * locking.
 */
package com.galvolor.base.operate.cache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 业务事务中涉及到记录数据修改(包括插入、删除及修改操作)的缓存信息
 */
public class YxrBaseDataAffairCache {

	/**
	 * Created once when the class loads; the private constructor keeps it the only instance.
	 */
	private static YxrBaseDataAffairCache instance = new YxrBaseDataAffairCache();
    
	/**
	 * 事务中已修改记录位置的缓存信息，key为事务ID,value为一个List
	 */
	private Map affairLocateMap = new HashMap();
	
	/**
	 * 事务中新增记录内容的缓存信息，key为事务ID,value为一个List
	 */
	private Map affairInsertMap = new HashMap();
	
	/**
	 * 获取单件对象
	 * @return  单件对象
	 */
	public static YxrBaseDataAffairCache getInstance(){
		return instance;
	}
	
	private YxrBaseDataAffairCache(){}
	
	/**
	 * 增加一条记录至记录位置缓存对象中
	 * @param affairId     事务ID
	 * @param insertLocate 新增记录位置
	 * @param deleteLocate 被删除记录位置
	 * @param operate 操作类型(INSERT,DELETE,UPDATE)
	 */
	public void addAffairLocate(long affairId, long insertLocate, long deleteLocate, String operate){
		// Long keys match by value, so a new Long for the same id finds the list stored earlier.
		Long affairLng = new Long(affairId);
		List affairList = (List)affairLocateMap.get(affairLng);
		if (affairList==null) {
			affairList = new ArrayList();
			affairLocateMap.put(affairLng, affairList);
		}
		YxrBaseDataAffairModel affairModel = 
		                 new YxrBaseDataAffairModel(insertLocate, deleteLocate, operate);
		affairList.add(affairModel);
	}
	
	/**
	 * 取出指定事务上已修改数据的记录位置缓存信息
	 * @param affairId     事务ID
	 */
	public List getAffairLocate(long affairId){
		Long affairLng = new Long(affairId);
		// Returns the map's own list, so changes made by a caller show up in the cache.
		return (List)affairLocateMap.get(affairLng);
	}
	
	/**
	 * 增加一条新增的记录内容至缓存中
	 * @param affairId     事务ID
	 * @param dataInfo 新增的记录信息(不含进行控制信息)
	 */
	public void addAffairData(long affairId, byte[] dataInfo){
		Long affairLng = new Long(affairId);
		List affairList = (List)affairInsertMap.get(affairLng);
		if (affairList==null) {
			affairList = new ArrayList();
			affairInsertMap.put(affairLng, affairList);
		}
		// The array is stored as passed, not copied here.
		affairList.add(dataInfo);
	}
	
	/**
	 * 取出指定事务上已修改数据的缓存信息
	 * @param affairId     事务ID
	 */
	public List getAffairData(long affairId){
		Long affairLng = new Long(affairId);
		return (List)affairInsertMap.get(affairLng);
	}
	
	/**
	 * 删除指定事务上已修改数据的缓存信息
	 * @param affairId     事务ID
	 */
	public void delAffairDataInfo(long affairId){
		Long affairLng = new Long(affairId);
		affairLocateMap.remove(affairLng);
		affairInsertMap.remove(affairLng);
	}
}
