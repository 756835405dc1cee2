package com.galvolor.base.operate.data;

/**
 * 数据记录文件中一个字段内容转移至另外一个字段(所有未删除的记录中字段内容转移)
 */
public class YxrRecordDataMoveTo extends AYxrRecordDataOperate {

	/**
	 * 原始字段开始区域
	 */
	private int oldStartIndex;
	
	/**
	 * 原始字段结束区域
	 */
	private int oldEndIndex;
	
	/**
	 * 转移字段开始区域
	 */
	private int newStartIndex;
	
	/**
	 * 转移字段结束区域
	 */
	private int newEndIndex;
	
	/**
	 * 数据记录文件中一个字段内容转移至另外一个字段构造函数
	 * @param baseName      基础数据空间名称
	 * @param tableName     数据表名称
	 * @param recordLength  记录长度
	 * @param oldStartIndex 原始字段开始区域
	 * @param oldEndIndex   原始字段结束区域
	 * @param newStartIndex 转移字段开始区域
	 * @param newEndIndex   转移字段结束区域
	 */
	public YxrRecordDataMoveTo(String baseName, String tableName, 
			                int recordLength, int oldStartIndex, int oldEndIndex,
			                int newStartIndex, int newEndIndex){
		super(baseName, tableName, recordLength, true);
		this.oldStartIndex = oldStartIndex;
		this.oldEndIndex = oldEndIndex;
		this.newStartIndex = newStartIndex;
		this.newEndIndex = newEndIndex;
	}
	
	/**
	 * 处理单个记录的统一操作
	 * @param recordInfo  数据记录信息
	 * @return boolean 返回值, true:操作成功, false:操作失败
	 */
	@Override
	public boolean operateOneRecordData(byte[] recordInfo){
		// The data bytes are copied without the flag byte, then the flag is copied to the last
		// byte of the new field.
		int moveSrcSize = oldEndIndex-oldStartIndex-1;
		// The copy uses the old field width, so the new field must be at least as wide; arraycopy
		// handles overlapping ranges.
		System.arraycopy(recordInfo, oldStartIndex, recordInfo, newStartIndex, moveSrcSize);
		recordInfo[newEndIndex-1] = recordInfo[oldEndIndex-1];
		return true;
	}
}
