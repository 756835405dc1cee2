package com.galvolor.base.operate.cache;

/**
 * 业务事务中已修改的数据的位置信息
 */
public class YxrBaseDataAffairModel {

	/**
	 * 新增数据记录位置
	 */
	public long insertLocate;
	
	/**
	 * 被删除数据记录位置
	 */
	public long deleteLocate;
	
	/**
	 * 操作类型(INSERT,DELETE,UPDATE)
	 */
	public String operate;
	
	/**
	 * 业务事务中已修改的数据的位置信息
	 * @param insertLocate 新增数据记录位置
	 * @param deleteLocate 被删除记录位置
	 * @param operate      操作类型(INSERT,DELETE,UPDATE)
	 */
	public YxrBaseDataAffairModel(long insertLocate, long deleteLocate, String operate){
		// Plain value holder; locations not used by an operation are whatever the caller passes.
		this.insertLocate = insertLocate;
		this.deleteLocate = deleteLocate;
		this.operate = operate;
	}
}
