/*
 * Gives callers one entry point for packing byte payloads: socket data goes through the
 * YxrEncodeUtil encodeDefine/decodeDefine pair and file data through encodeDesede/decodeDesede, so
 * each side must unpack with the matching method.
 */
package com.galvolor.datazip;

import com.galvolor.util.YxrEncodeUtil;

public class YxrDataCompress {

	/**
	 * 压缩网络通讯传输的数据
	 */
	public static byte[] compressDataInfoToSocket(byte[] dataInfo) {
		return YxrEncodeUtil.encodeDefine(dataInfo);
	}
	
	/**
	 * 解压网络通讯传输的数据
	 */
	public static byte[] decompressDataInfoSocket(byte[] dataInfo) {
		return YxrEncodeUtil.decodeDefine(dataInfo);
	}
	
	/**
	 * 压缩文件传输的数据
	 */
	public static byte[] compressDataInfoToFile(byte[] dataInfo) {
		return YxrEncodeUtil.encodeDesede(dataInfo);
	}
	
	/**
	 * 解压文件传输的数据
	 */
	public static byte[] decompressDataInfoFile(byte[] dataInfo) {
		return YxrEncodeUtil.decodeDesede(dataInfo);
	}
	
}
