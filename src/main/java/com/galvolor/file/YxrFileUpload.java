package com.galvolor.file;

import com.galvolor.util.YxrNumberUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/**
 * 客户端上传文件的协议工具
 */

public class YxrFileUpload {

	/**
	 * 请求上传文件，通知有文件要发送
	 */
	public final static byte REQUEST_UPLOAD = 0;
	/**
	 * 请求下载文件
	 */
	public final static byte REQUEST_DOWNLOAD = 1;
	/**
	 * 客户端向服务端发送文件信息
	 */
	public final static byte REQUEST_FILEINFO = 2;
	/**
	 * 请求上传完成
	 */
	public final static byte REQUEST_OVER = 3;
	
	/**
	 * Each response code is its request code plus 64.
	 */
	public final static byte RESPONSE_UPLOAD = 64;
	public final static byte RESPONSE_DOWNLOAD = 65;
	public final static byte RESPONSE_FILEINFO = 66;
	public final static byte RESPONSE_OVER = 67;
	
	public static final String UPLOAD_STR_PROTOCOL = "FILESEND6902";
	/**
	 * Encoded with the platform default charset; this ASCII text gives 12 bytes.
	 */
	public static final byte[] UPLOAD_BYTE_PROTOCOL = UPLOAD_STR_PROTOCOL.getBytes();
	public static final int UPLOAD_BYTE_LENGTH = UPLOAD_BYTE_PROTOCOL.length;
	
	/**
	 * 组装要发送的数据格式
	 * @param command
	 * @param fileInfo
	 * @param offset
	 * @param length
	 * @return 	返回的数组格式为命令字节加文件内容
	 */
	public static byte[] assembleSendInfo(byte command, byte[] fileInfo, int offset, int length){
		// The frame is one command byte followed by length bytes of data, so a 4096-byte chunk
		// becomes 4097 bytes.
		byte[] tempInfo = new byte[length+1];
		tempInfo[0] = command;
		System.arraycopy(fileInfo, offset, tempInfo, 1, length);
		return tempInfo;
	}
	
	/**
	 * 在发送的数据信息中存放起始的协议内容
	 * @param sendInfo
	 * @return
	 */
	public static byte[] assembleHeadInfo(byte[] sendInfo){
		// The layout is protocol bytes, then a 4-byte body length, then the body. The size is
		// fixed at 4, so changeIntegerToByte must return exactly 4 bytes.
		byte[] tempInfo = new byte[UPLOAD_BYTE_LENGTH+4+sendInfo.length];
		byte[] infoLength = YxrNumberUtil.changeIntegerToByte(sendInfo.length);
		System.arraycopy(UPLOAD_BYTE_PROTOCOL, 0, tempInfo, 0, UPLOAD_BYTE_LENGTH);
		System.arraycopy(infoLength, 0, tempInfo, UPLOAD_BYTE_LENGTH, infoLength.length);
		System.arraycopy(sendInfo, 0, tempInfo, UPLOAD_BYTE_LENGTH+infoLength.length, sendInfo.length);
		return tempInfo;
	}
	
	/**
	 * 将发送的信息的重新封装，在前面添加剩余字节的大小
	 * @param fileInfo
	 * @return
	 */
	public static byte[] assembleInfoSize(byte[] fileInfo) throws Exception {
		// A 4-byte length prefix comes before the data, and readFileInfoMore reads this prefix on
		// the other side.
		byte[] sendInfo = new byte[fileInfo.length + 4];
		byte[] infoLength = YxrNumberUtil.changeIntegerToByte(fileInfo.length);
		System.arraycopy(infoLength, 0, sendInfo, 0, infoLength.length);
		System.arraycopy(fileInfo, 0, sendInfo, infoLength.length, fileInfo.length);
		return sendInfo;
	}
	
	/**
	 * 生成一个由客户端远程上传文件的请求
	 * @param fileName	请求更新的文件名
	 * @return
	 */
	public static byte[] getRequestUploadFile(String fileName){
		// The file name uses the default charset, so both sides must agree on the encoding.
		byte[] fileNameInfo = fileName.getBytes();
		byte[] sendInfo = assembleSendInfo(REQUEST_UPLOAD, fileNameInfo, 0, fileNameInfo.length);
		return assembleHeadInfo(sendInfo);
	}
	
	/**
	 * 生成一个从服务端下载文件的请求
	 * @param fileName	被下载文件的路径
	 * @return
	 */
	public static byte[] getRequestDownLoadFile(String fileName){
		byte[] fileNameInfo = fileName.getBytes();
		byte[] sendInfo = assembleSendInfo(REQUEST_DOWNLOAD, fileNameInfo, 0, fileNameInfo.length);
		return assembleHeadInfo(sendInfo);
	}
	
	/**
	 * 从一个 socket连接中读取文件内容, 直到读完指定格式的相关信息
	 * 存在的相关信息格式如下：
	 * <br>				数据大小		数据
	 * <br>	byte[] ：{1, 2, 3, 4, ((byte) 0x90,	(byte) 0x02) }
	 * @param socket
	 * @param headInfo 头信息, 如果不为空, 则作为已读取数据的开头部分
	 * @return 					去掉长度部分后的数据. 出现异常包含以下几种情况
	 * <br>		null			对方已经断开了连接
	 * <br>		byte[0]			没有读取到数据
	 *	@throws Exception 		读取超时或出错时抛出异常
	 */
	public static byte[] readFileInfoMore(Socket socket, byte[] headInfo) throws Exception {
		int dataLength = -1;
		int readLength = 0;
		ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
		if(headInfo != null)
			byteStream.write(headInfo);
		
		int readCount = 0;
		byte[] byteBuffer = new byte[8192];
		InputStream read = socket.getInputStream();
		// Keeps reading until the 4-byte prefix is parsed and at least that many data bytes have
		// arrived.
		while(dataLength == -1 || readLength < dataLength){
			if(dataLength == -1){
				// 先解析长度部分
				byte[] tmpReadByte = byteStream.toByteArray();
				if(tmpReadByte.length >= 4){
					byte[] lengthInfo = new byte[4];
					System.arraycopy(tmpReadByte, 0, lengthInfo, 0, lengthInfo.length);
					dataLength = YxrNumberUtil.changeByteToInteger(lengthInfo);
					// 重置流缓存
					byteStream.reset();
					// Bytes already read after the prefix count toward the data length.
					readLength = tmpReadByte.length  - lengthInfo.length;
					// 写入剩余内容
					byteStream.write(tmpReadByte, lengthInfo.length, readLength);
				}
			}
			// 内容已经读取完毕
			if(dataLength >= 0 && readLength >= dataLength)
				break;
			// 继续读取数据
			// Reads no further than the end of the prefix or of the data, so a message sent right
			// after this one stays in the stream for the next call.
			readCount = read.read(byteBuffer, 0, dataLength == -1 ? 4 - byteStream.size() : Math.min(byteBuffer.length, dataLength - readLength));
			if(readCount == 0){
				// 没有读取到数据
				byteStream.reset();
				// An empty array means the read returned no bytes.
				return new byte[0];
			}
			else if(readCount == -1){
				// 连接断开
				byteStream.reset();
				// Returns null when the peer closed the stream, and any partial data is dropped.
				return null;
			}
			byteStream.write(byteBuffer, 0, readCount);
			readLength += readCount;
		}
		// The result leaves out the prefix. It holds more than dataLength bytes only when headInfo
		// already went past the end of the message.
		byte[] bs = byteStream.toByteArray();
		byteStream.reset();
		return bs;
	}
	
	/**
	 * 发送文件信息
	 * @throws Exception 	发送过程中出错时或socket连接不可用时抛出异常
	 */
	public static void sendFileInfoMore(Socket socket, byte[] fileInfo) throws Exception {
		byte[] sendInfo = assembleInfoSize(fileInfo);
		OutputStream send = socket.getOutputStream();
		send.write(sendInfo);
		// Flushes so the whole frame is sent before the caller waits for a reply.
		send.flush();
	}
}
