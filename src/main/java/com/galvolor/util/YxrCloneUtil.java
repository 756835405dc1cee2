/*
 * Two object helpers. cloneObject copies a permanent object by writing its XML and building a new
 * object from that XML, and returns null for null. getObjectByteLength reports the size of an
 * object under Java serialization.
 */
package com.galvolor.util;

import com.galvolor.permanent.AYxrPermanentObject;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 该类是系统通用的克隆类
 */
public class YxrCloneUtil {
	/**
	 * 通过XML序列化的通用克隆实现方法
	 * @param serObj
	 * @return
	 */
	public static AYxrPermanentObject cloneObject(AYxrPermanentObject serObj){
		if(serObj!=null){
			//生成XML结构的串，根据串来构建新的需要复制的内容，这样保证了整个表格的简洁性
			String serXml = serObj.getPermanentXml();
			return AYxrPermanentObject.getPermanentObjectByXml(serXml);
		}
		return serObj;
	}
	
	/**
	 * 获取序列化对象的字节数组的长度
	 * @param serObj
	 * @return
	 */
	public static int getObjectByteLength(Serializable serObj){
		int objLen = -1;
		try{
			ByteArrayOutputStream byteOutput = new ByteArrayOutputStream();
			ObjectOutputStream objectOutput = new ObjectOutputStream(byteOutput);
			objectOutput.writeObject(serObj);
			// Any exception during serialization, such as a field that is not serializable, leaves
			// -1 as the result.
			objLen = byteOutput.toByteArray().length;
			objectOutput.close();
		}catch(Exception e){
			
		}
		return objLen;
	}
}
