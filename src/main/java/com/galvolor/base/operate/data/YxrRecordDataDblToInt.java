package com.galvolor.base.operate.data;

import com.galvolor.base.YxrDataBaseContent;
import com.galvolor.base.util.YxrBaseNumberUtil;

/**
 * 数据记录文件中一个字段浮点数转换为整型数(所有未删除的记录中字段浮点数转换为整型数)
 */
public class YxrRecordDataDblToInt extends AYxrRecordDataOperate {

	/**
	 * 原始字段开始区域
	 */
	private int startIndex;
	
	/**
	 * 原始字段结束区域
	 */
	private int endIndex;
	
    /**
     * 空值, 当记录中该字段为空值时使用来补丁的空值
     */
    private byte[] nullValue;
    
	/**
	 * 数据记录文件中一个字段浮点数转换为整型数字段构造函数
	 * @param baseName 基础数据空间名称
	 * @param tableName 数据表名称
	 * @param recordLength 记录长度
	 * @param startIndex 原始字段开始区域
	 * @param endIndex 原始字段结束区域
	 */
	public YxrRecordDataDblToInt(String baseName, String tableName, 
			                int recordLength, int startIndex, int endIndex){
		super(baseName, tableName, recordLength, true);
		this.startIndex = startIndex;
		this.endIndex = endIndex;
		// The null template is all zeros with 7 in its last byte, matching the field width.
		nullValue = new byte[endIndex-startIndex];
		nullValue[nullValue.length-1] = YxrDataBaseContent.VALUE_NULL;
	}
	
	/**
	 * 处理单个记录的统一操作
	 * @param recordInfo  数据记录信息
	 * @return boolean 返回值, true:操作成功, false:操作失败
	 */
	@Override
	public boolean operateOneRecordData(byte[] recordInfo){
		// This checks the last byte of the field; when it is 7, the field
		// is reset to the null template.
		if (recordInfo[endIndex-1]==YxrDataBaseContent.VALUE_NULL){
			System.arraycopy(nullValue, 0, recordInfo, startIndex, nullValue.length);
		}
		// The last byte of the field is the null flag, so only the bytes before it hold the
		// number.
		int copyCount = endIndex-startIndex-1;
		byte[] numberInfo = new byte[copyCount];
		System.arraycopy(recordInfo, startIndex, numberInfo, 0, copyCount);
		double srcDbl = YxrBaseNumberUtil.getByteArrayToDouble(numberInfo); 
		// The cast drops the fraction, e.g. 3.9 becomes 3 and -3.9 becomes -3.
		byte[] lngArr = YxrBaseNumberUtil.getLongToByteArray((long)srcDbl);
		System.arraycopy(lngArr, 0, recordInfo, startIndex, lngArr.length);
		return true;
	}
}
