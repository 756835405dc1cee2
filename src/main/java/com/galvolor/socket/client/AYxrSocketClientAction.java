package com.galvolor.socket.client;

import com.galvolor.permanent.YxrPermanentResponse;

/**
 * 平台客户端请求过程中的回调动作
 */
public abstract class AYxrSocketClientAction {

	/**
	 * 读取服务端应答数据的进度
	 * @param readLength 已读取的字节数
	 * @param dataLength 应答数据的总字节数
	 */
	public abstract void readData(long readLength, long dataLength);

	/**
	 * 应答数据解析完毕
	 * @param readInfo 解压后的应答数据（UTF-8文本）
	 * @param response 解析出的应答对象
	 */
	public abstract void analyseOver(byte[] readInfo, YxrPermanentResponse response);
}
