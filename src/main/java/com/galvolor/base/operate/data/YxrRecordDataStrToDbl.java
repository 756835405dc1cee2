package com.galvolor.base.operate.data;

import com.galvolor.base.YxrDataBaseContent;
import com.galvolor.base.util.YxrBaseNumberUtil;

/**
 * 数据记录文件中一个字段字符串转换为浮点数字段(所有未删除的记录中字段字符串转换为浮点数)
 */
public class YxrRecordDataStrToDbl extends AYxrRecordDataOperate {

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
	 * 转换后的字段开始区域
	 */
	private int dblStartIndex;
	
	/**
	 * 数据记录文件中一个字段字符串转换为浮点数字段构造函数
	 * @param baseName           基础数据空间名称
	 * @param tableName          数据表名称
	 * @param recordLength       记录长度
	 * @param startIndex         原始字段在记录中的起始位置
	 * @param endIndex           原始字段在记录中的结束位置
	 * @param dblStartIndex      转换后字段在记录中的起始位置
	 */
	public YxrRecordDataStrToDbl(String baseName, String tableName, 
			                int recordLength, int startIndex, int endIndex,
			                int dblStartIndex){
		super(baseName, tableName, recordLength, true);
		this.startIndex = startIndex;
		this.endIndex = endIndex;
		// The null template is all zeros with 7 in its last byte, matching the field width.
		nullValue = new byte[endIndex-startIndex];
		nullValue[nullValue.length-1] = YxrDataBaseContent.VALUE_NULL;
		this.dblStartIndex = dblStartIndex;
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
		byte[] stringInfo = new byte[copyCount];
		System.arraycopy(recordInfo, startIndex, stringInfo, 0, copyCount);
		String copyStr;
		try {
			copyStr = new String(stringInfo, "UTF-8");
		} catch (Exception e){
			copyStr = new String(stringInfo);
		}
		// Trimming drops surrounding whitespace and control bytes up to space, including the zero
		// bytes of a null field.
		copyStr = copyStr.trim();
		// A null or empty field stays null: the new field's null flag follows its 8 number bytes.
		if (copyStr.length()==0){
			recordInfo[dblStartIndex+8] = YxrDataBaseContent.VALUE_NULL;
			return true;
		}
		double parseDouble;
    	try {
    		// Non-numeric text fails parsing and so stops the whole conversion.
    		parseDouble = Double.parseDouble(copyStr);
    	} catch (Exception e){
    		System.out.println("can not transfor to double: "+copyStr);
    		return result;
    	}
    	byte[] dblInfo = YxrBaseNumberUtil.getDoubleToByteArray(parseDouble);
    	// The double bytes are written at the new start; their width is set by the number utility,
    	// not by this field.
    	System.arraycopy(dblInfo, 0, recordInfo, dblStartIndex, dblInfo.length);
		return true;
	}
}
