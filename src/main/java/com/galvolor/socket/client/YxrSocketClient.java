/*
 * Sends one request per connection to a platform server and turns the answer into a response
 * object. callRemoteServer connects, then writes the protocol head, a 4-byte length and the
 * compressed request text with the transfer-version mark in front. It reads the answer through
 * readServerResponse, decompresses it and parses it either as transfer format or as XML. The
 * single shared instance keeps the callback action and the last local IP between calls. Any
 * failure becomes a response with status false, and the socket is closed in every case.
 */
package com.galvolor.socket.client;

import com.galvolor.datazip.YxrDataCompress;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentBoolean;
import com.galvolor.permanent.YxrPermanentRequest;
import com.galvolor.permanent.YxrPermanentResponse;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.socket.protocol.YxrProtocolAnalysePlate;
import com.galvolor.util.YxrNumberUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * 平台数据传输协议的客户端
 * <br>发送：协议头SAMPLEUSER000000 + 4字节数据长度 + 压缩后的"&lt;-YXR2-&gt;"传输格式请求
 * <br>接收：协议头 + 4字节数据长度 + 压缩后的应答
 * <br>服务器的地址和端口由调用者给出
 */
public class YxrSocketClient {

	/**
	 * Connect timeout in milliseconds, 10 seconds; only the connect step uses it.
	 */
	private static final int CONNECT_TIMEOUT = 10000;

	private static YxrSocketClient instance = new YxrSocketClient();

	public static YxrSocketClient getInstance() {
		return instance;
	}

	private AYxrSocketClientAction socketClientAction;

	/**
	 * Filled by getLocalClientIp on first use, and overwritten by each successful connect with the
	 * address the socket actually bound.
	 */
	private String localClientIp;

	private YxrSocketClient() {
	}

	/** 设置请求过程中的回调动作 */
	public void setSocketClientAction(AYxrSocketClientAction socketClientAction) {
		this.socketClientAction = socketClientAction;
	}

	/** 获取本机访问服务器时使用的IP地址 */
	public String getLocalClientIp() {
		// Falls back to the host's own address until a call has connected; if the lookup fails the
		// field stays null, so the next call tries again.
		if (localClientIp == null) {
			try {
				localClientIp = InetAddress.getLocalHost().getHostAddress();
			} catch (Exception err) {
			}
		}
		return localClientIp;
	}

	/**
	 * 请求远程服务器执行方法
	 * @return 服务端的应答，连接或读写失败时返回状态为false的应答
	 */
	public YxrPermanentResponse callRemoteServer(YxrPermanentRequest request, String serverIp, int serverPort) {
		// Read once, so every callback of this request goes to the same action even if
		// setSocketClientAction replaces it meanwhile.
		AYxrSocketClientAction clientAction = this.socketClientAction;
		Socket socket = null;
		YxrPermanentResponse response;
		try {
			socket = new Socket();
			socket.connect(new InetSocketAddress(serverIp, serverPort), CONNECT_TIMEOUT);
			socket.setTcpNoDelay(true);
			localClientIp = socket.getLocalAddress().getHostAddress();

			// 发送请求
			String requestStr = AYxrPermanentObject.TRANSFER_VER_2 + request.getPermanentTransfer();
			byte[] requestInfo = YxrDataCompress.compressDataInfoToSocket(requestStr.getBytes("UTF-8"));
			// The length sent is that of the compressed bytes, which is the same rule
			// readServerResponse applies to the answer.
			byte[] sendLength = YxrNumberUtil.changeIntegerToByte(requestInfo.length);
			OutputStream output = socket.getOutputStream();
			// Head, length and body are put into one buffer so the whole message reaches the
			// socket in a single write; the extra 32 bytes of capacity leave room for the head and
			// length.
			ByteArrayOutputStream sendStream = new ByteArrayOutputStream(requestInfo.length + 32);
			sendStream.write(YxrProtocolAnalysePlate.PLATE_PRO_BYTE);
			sendStream.write(sendLength);
			sendStream.write(requestInfo);
			output.write(sendStream.toByteArray());
			output.flush();

			// 读取应答
			byte[] responseInfo = readServerResponse(socket.getInputStream(), clientAction);
			responseInfo = YxrDataCompress.decompressDataInfoSocket(responseInfo);
			String responseStr = new String(responseInfo, "UTF-8");
			// Text that starts with the version mark is parsed as transfer format; anything else
			// goes to the XML parser.
			if (responseStr.startsWith(AYxrPermanentObject.TRANSFER_VER_2)) {
				response = (YxrPermanentResponse) AYxrPermanentObject.getPermanentObjectByTransfer(responseStr);
			} else {
				response = (YxrPermanentResponse) AYxrPermanentObject.getPermanentObjectByXml(responseStr);
			}
			// An answer that cannot be parsed is turned into an exception, so it ends up in the
			// same failure response as a network error.
			if (response == null) {
				throw new Exception("应答数据无法解析");
			}
			// The callback gets the decompressed bytes, not the raw bytes that were read.
			if (clientAction != null) {
				clientAction.analyseOver(responseInfo, response);
			}
		} catch (Exception err) {
			System.out.println(">>>>call " + request + " at " + serverIp + ":" + serverPort + " failure: " + err.getMessage());
			// Callers see a failure through the status false and the message in result; no
			// exception leaves this method.
			response = new YxrPermanentResponse();
			response.status = new YxrPermanentBoolean(false);
			response.result = new YxrPermanentString("请求服务器失败：" + err.getMessage());
		} finally {
			if (socket != null) {
				try {
					socket.close();
				} catch (Exception err) {
				}
			}
		}
		return response;
	}

	/** 读取协议头、数据长度和数据，返回未解压的数据 */
	private static byte[] readServerResponse(InputStream input, AYxrSocketClientAction clientAction) throws Exception {
		// The head is the protocol mark followed by a 4-byte length, so the data length is known
		// before any data is read.
		int headLength = YxrProtocolAnalysePlate.PLATE_PRO_LENGTH + 4;
		byte[] headInfo = new byte[headLength];
		// A read may return fewer bytes than asked for, so the loop runs until the head is full;
		// -1 means the server closed the connection.
		for (int readCount = 0; readCount < headLength;) {
			int byteCount = input.read(headInfo, readCount, headLength - readCount);
			if (byteCount == -1) {
				throw new Exception("服务器已断开连接");
			}
			readCount += byteCount;
		}
		String headStr = new String(headInfo, 0, YxrProtocolAnalysePlate.PLATE_PRO_LENGTH);
		if (!headStr.equals(YxrProtocolAnalysePlate.PLATE_PRO_HEAD)) {
			throw new Exception("应答协议头不符");
		}
		// The length is decoded from the 4 bytes right after the mark; byte order follows
		// YxrNumberUtil.
		int dataLength = YxrNumberUtil.changeByteToInteger(headInfo, YxrProtocolAnalysePlate.PLATE_PRO_LENGTH);

		byte[] dataInfo = new byte[dataLength];
		for (int readLength = 0; readLength < dataLength;) {
			// Reads at most 8192 bytes at a time so that readData reports progress in steps: a
			// 20000-byte answer is reported at least three times, the last time as 20000 of 20000.
			// A length of 0 gives an empty array and no callback.
			int byteCount = input.read(dataInfo, readLength, Math.min(8192, dataLength - readLength));
			if (byteCount == -1) {
				throw new Exception("服务器已断开连接");
			}
			readLength += byteCount;
			if (clientAction != null) {
				clientAction.readData(readLength, dataLength);
			}
		}
		return dataInfo;
	}
}
