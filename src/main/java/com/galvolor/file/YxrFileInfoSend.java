/*
 * Uploads an in-memory byte array to a server on its own thread, over one socket. run checks the
 * size, connects, sends an upload request carrying the file name, then sends the data in 4 KB
 * chunks, and finally sends a finish command, waiting for a matching reply byte after each step.
 * At each stage it calls an empty protected hook, so a subclass can report errors and progress.
 * The hooks can read sendCount and sendTotal to follow progress.
 */
package com.galvolor.file;

import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * 以byte[]的方式发送文件信息
 * 把输出信息单独作为一个文件，进行发送，不适合大文件处理
 */

public class YxrFileInfoSend extends Thread {

	/**
	 * Set once from the array length; the chunk loop stops when sendCount reaches it.
	 */
	protected int sendTotal = 0;
	protected int sendCount = 0;
	
	protected byte[] fileInfo;
	protected int maxFileSize;
	protected String fileName;
	protected String serverIp;
	protected int serverPort;
	
	public YxrFileInfoSend(byte[] fileInfo,
			 int maxFileSize,
			 String fileName,
			 String serverIp,
			 int serverPort){
		this.fileInfo = fileInfo;
		this.maxFileSize = maxFileSize;
		this.fileName = fileName;
		this.serverIp = serverIp;
		this.serverPort = serverPort;
		this.sendTotal = fileInfo.length;
		this.sendCount = 0;
	}
	
	@Override
	public void run() {
		if(fileInfo == null || fileInfo.length == 0){
			checkInfoError("没有获取文件信息");
			return;
		}
		// A maxFileSize of zero or less means no limit. The message rounds to the nearest KB, so
		// 1536 gives (1536+512)/1024 = 2.
		if(maxFileSize > 0 && fileInfo.length > maxFileSize){
			checkInfoError("不能超过"+(maxFileSize+512)/1024+"KB");
			return;
		}
		Socket socket = null;
		try {
			socket = new Socket();
			// The connect wait and each later read are both limited to 3000 ms.
			socket.connect(new InetSocketAddress(serverIp, serverPort), 3000);
			socket.setSoTimeout(3000);
		}
		catch(Exception err){
			connectServerError(err.getMessage());
			return;
		}
		
		// 发送文件上传申请
		byte[] sendInfo = YxrFileUpload.getRequestUploadFile(fileName);
		byte[] readInfo;
		try {
			// The request is already framed with the protocol string and a length, so it is
			// written raw rather than through sendFileInfoMore.
			socket.getOutputStream().write(sendInfo);
			readInfo = YxrFileUpload.readFileInfoMore(socket, null);
			socket.setSoTimeout(3000);
		} 
		catch (Exception err) {
			requestUploadError(err.getMessage());
			return;
		}
		// The first byte of the reply body must be RESPONSE_UPLOAD; anything else is treated as a
		// refusal.
		if(readInfo == null || readInfo.length == 0 || readInfo[0] != YxrFileUpload.RESPONSE_UPLOAD){
			refuseFromServer();
			try {
				socket.close();
			} catch (Exception err) {}
			return;
		}
		// 初始化
		initialWhenSend();
		// 发送文件信息
		int minSendSize = 1024 * 4;
		boolean sendBodyOk = true;
		while(sendCount < sendTotal){
			// For 10000 bytes, the chunks are 4096, 4096 and 1808.
			int sendLength = Math.min(minSendSize, sendTotal - sendCount);
			sendInfo = YxrFileUpload.assembleSendInfo(YxrFileUpload.REQUEST_FILEINFO, fileInfo, sendCount, sendLength);
			try{
				YxrFileUpload.sendFileInfoMore(socket, sendInfo);
				readInfo = YxrFileUpload.readFileInfoMore(socket, null);
				// The count grows before the reply is checked, so uploadingFileInfo sees the bytes
				// sent so far.
				sendCount += sendLength;
				if(readInfo.length == 0)
					sendBodyOk = false;
				if(readInfo[0] != YxrFileUpload.RESPONSE_FILEINFO)
					sendBodyOk = false;
				Thread.sleep(1);
			}
			catch(Exception err){
				err.printStackTrace();
				sendBodyOk = false;
			}
			if(!sendBodyOk){
				uploadFileError("发送数据失败");
				break;
			}
			else{
				uploadingFileInfo();
			}
		}
		if(sendBodyOk){
			// The finish message is just the REQUEST_OVER byte, plus the length prefix that
			// sendFileInfoMore adds.
			sendInfo = YxrFileUpload.assembleSendInfo(YxrFileUpload.REQUEST_OVER, new byte[0], 0, 0);
			try{
				YxrFileUpload.sendFileInfoMore(socket, sendInfo);
				readInfo = YxrFileUpload.readFileInfoMore(socket, null);
				if(readInfo.length == 0 || readInfo[0] != YxrFileUpload.RESPONSE_OVER){
					uploadFileError("没有收到服务端结束响应");
					sendBodyOk = false;
				}
			}
			catch(Exception err){
				uploadFileError(err.getMessage());
				sendBodyOk = false;
			}
		}
		if(sendBodyOk){
			uploadFileOver();
		}
		
		try {
			socket.close();
		} catch (Exception err) {}
	}
	
	
	
	/**
	 * 检查文件出现错误
	 * @param errorMsg
	 */
	protected void checkInfoError(String errorMsg){}
	/**
	 * 连接服务端出现错误
	 */
	protected void connectServerError(String errorMsg){}
	
	/**
	 *申请上传时出现错误
	 */
	protected void requestUploadError(String errorMsg){}
	
	/**
	 * 服务端拒绝了这次上传
	 */
	protected void refuseFromServer(){}
	
	/**
	 * 发送文件前，需要进行的初始化操作
	 */
	protected void initialWhenSend(){}

	/**
	 * 正在上传文本信息
	 */
	protected void uploadingFileInfo(){}
			
	/**
	 * 上传文件中发生错误
	 */
	protected void uploadFileError(String errorMsg){}
	
	/**
	 * 文件上传成功
	 */
	protected void uploadFileOver(){}
	
	/**
	 * Sends a short text to a local server with no size limit.
	 */
	public static void main(String[] args) {
		String fileName = "NewIbTest.txt";
		try {
			byte[] fileInfo = "Lindqvist plate txt file".getBytes();
			YxrFileInfoSend fileSend = new YxrFileInfoSend(fileInfo, 0, fileName, "127.0.0.1", 16902);
			fileSend.start();
		}
		catch(Exception err){
			err.printStackTrace();
		}
	}
}
