package com.galvolor.base.operate.data;

import com.galvolor.base.YxrDataBaseContent;

/**
 * 数据记录文件中增加一个字段(所有未删除的记录中增加一个字段并取其默认值)
 */
public class YxrRecordDataAddField extends AYxrRecordDataOperate {

	/**
	 * 字段开始区域
	 */
	private int startIndex;
	
	/**
	 * 字段结束区域
	 */
	private int endIndex;
	
	/**
	 * 数据记录文件中增加一个字段构造函数
	 * @param baseName 基础数据空间名称
	 * @param tableName 数据表名称
	 * @param recordLength 记录长度
	 * @param startIndex 字段开始区域
	 * @param endIndex 字段结束区域
	 */
	public YxrRecordDataAddField(String baseName, String tableName, 
			                int recordLength, int startIndex, int endIndex){
		super(baseName, tableName, recordLength, false);
		this.startIndex = startIndex;
		this.endIndex = endIndex;
	}
	
	/**
	 * 处理单个记录的统一操作
	 * @param recordInfo  数据记录信息
	 * @return boolean 返回值, true:操作成功, false:操作失败
	 */
	@Override
	public boolean operateOneRecordData(byte[] recordInfo){
		//字段最后一个字节置为空值标志
		recordInfo[this.endIndex-1] = YxrDataBaseContent.VALUE_NULL;
		return true;
	}
}
