package com.galvolor.base.operate.data;

import com.galvolor.base.YxrDataBaseContent;
import com.galvolor.base.util.YxrBaseNumberUtil;

/**
 * 数据记录文件中一个整型数换为转字符串字段(所有未删除的记录中整型数换为转字符串字段)
 */
public class YxrRecordDataIntToStr extends AYxrRecordDataOperate {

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
	 * 转换后字段开始区域
	 */
	private int strStartIndex;
    
	/**
	 * 转换后字段长度
	 */
	private int strFieldSize;
	
	/**
	 * 数据记录文件中一个整型数换为转字符串字段构造函数
	 * @param baseName 基础数据空间名称
	 * @param tableName 数据表名称
	 * @param recordLength 记录长度
	 * @param startIndex 原始字段开始区域
	 * @param endIndex 原始字段结束区域
	 * @param strStartIndex 转换后字段开始区域
	 * @param strFieldSize 转换后字段长度
	 */
	public YxrRecordDataIntToStr(String baseName, String tableName, 
			                int recordLength, int startIndex, int endIndex,
			                int strStartIndex, int strFieldSize){
		super(baseName, tableName, recordLength, true);
		this.startIndex = startIndex;
		this.endIndex = endIndex;
		// The null template is all zeros with 7 in its last byte, matching the field width.
		nullValue = new byte[endIndex-startIndex];
		nullValue[nullValue.length-1] = YxrDataBaseContent.VALUE_NULL;
		this.strStartIndex = strStartIndex;
		this.strFieldSize = strFieldSize;
	}
	
	/**
	 * 处理单个记录的统一操作
	 * @param recordInfo  数据记录信息
	 * @return boolean 返回值, true:操作成功, false:操作失败
	 */
	@Override
	public boolean operateOneRecordData(byte[] recordInfo){
		boolean result = false;
		// This checks the last byte of the field; when it is 7, the field
		// is reset to the null template.
		if (recordInfo[endIndex-1]==YxrDataBaseContent.VALUE_NULL){
			System.arraycopy(nullValue, 0, recordInfo, startIndex, nullValue.length);
		}
		int copyCount = endIndex-startIndex-1;
		byte[] numberInfo = new byte[copyCount];
		System.arraycopy(recordInfo, startIndex, numberInfo, 0, copyCount);
		long srcLng = YxrBaseNumberUtil.getByteArrayToLong(numberInfo); 
		String dicStr = ""+srcLng;
		byte[] strArr;
		try { strArr = dicStr.getBytes("UTF-8");
		} catch (Exception e){
			strArr = dicStr.getBytes();
		}
		// One byte of the target field is kept for its flag, so a 10-byte field takes at most 9
		// digits, e.g. up to 999999999.
		if (strArr.length>strFieldSize-1){
			System.out.println("the length of string changing from integer is too long, must below "+(strFieldSize-1));
		}else {
			// Only the digit bytes are written; any older bytes after them in the target field are
			// left as they were.
			System.arraycopy(strArr, 0, recordInfo, strStartIndex, strArr.length);
			result = true;
		}
		return result;
	}
}
