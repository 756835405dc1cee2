/*
 * Serves file upload and download sessions over a socket that starts with the upload marker,
 * exchanging framed messages through YxrFileUpload. The first byte of each message picks the
 * action: open a file for writing, append a chunk, stream a file back, or finish. Files are
 * resolved inside ./fileupload/, which the constructor creates. Open streams are kept in fields so
 * closeAnalyse can release them if a session ends midway.
 */
package com.galvolor.socket.protocol;

import com.galvolor.file.YxrFileUpload;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.Socket;

/**
 * 平台数据传送文件协议解析
 */
public class YxrProtocolAnalyseUpload extends AYxrProtocolAnalyse {

    // 文件读取流
    private FileInputStream fileRead;
    // 文件写入流
    private FileOutputStream fileSave;

    /**
     * The path is relative to the working directory.
     */
    public YxrProtocolAnalyseUpload() {
        // 创建文件存储目录
        File file = new File("./fileupload/");
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /*
     * 判断是否符合协议规定
     */
    public boolean isAccordProtocal(byte[] info, int offset, int length) {
        // Input shorter than the marker is rejected before decoding.
        if (length < YxrFileUpload.UPLOAD_BYTE_LENGTH) {
            return false;
        }
        return (new String(info, offset, length)).startsWith(YxrFileUpload.UPLOAD_STR_PROTOCOL);
    }

    /** 执行请求 */
    public void performRequest(Socket socket, byte[] hasReadByte) throws Exception {
        // 协议头之后已读取的数据
        byte[] headInfo = new byte[hasReadByte.length - YxrFileUpload.UPLOAD_BYTE_LENGTH];
        // Bytes after the marker are handed to the first readFileInfoMore as already-read data.
        // They are cleared after the first non-empty message so they are not replayed.
        System.arraycopy(hasReadByte, YxrFileUpload.UPLOAD_BYTE_LENGTH, headInfo, 0, headInfo.length);
        boolean goonDone = true;
        // Empty messages are skipped. The loop ends when a handler returns false or reading
        // returns null.
        for (byte[] fileInfo; goonDone && (fileInfo = YxrFileUpload.readFileInfoMore(socket, headInfo)) != null;) {
            if (fileInfo.length != 0) {
                // 数据不为空，进行文件操作，反馈信息
                headInfo = null;
                goonDone = performUploadData(socket, fileInfo);
            }
        }
        // Output is shut down before the socket is closed.
        socket.shutdownOutput();
        socket.close();
    }

    /** 关闭分析 */
    public void closeAnalyse(Socket socket) throws Exception {
        // Close errors are ignored so the remaining stream and super.closeAnalyse still run.
        if (fileRead != null) {
            try {
                this.fileRead.close();
            } catch (Exception err) {
            }
        }
        if (fileSave != null) {
            try {
                this.fileSave.close();
            } catch (Exception err) {
            }
        }
        super.closeAnalyse(socket);
    }

    /** 获取上传目录内的文件，拒绝指向目录之外的文件名 */
    private static File getUploadFile(String fileName) throws IOException {
        File baseDir = new File("./fileupload/").getCanonicalFile();
        // Canonical paths resolve ".." and links before the check. For example, "../x" lands
        // outside the base and is rejected.
        File target = new File(baseDir, fileName).getCanonicalFile();
        // The trailing separator keeps out a sibling such as "./fileupload2" and the base
        // directory itself.
        if (!target.getPath().startsWith(baseDir.getPath() + File.separator)) {
            throw new IOException("非法文件名：" + fileName);
        }
        return target;
    }

    /** 操作客户端请求数据 */
    private boolean performUploadData(Socket socket, byte[] fileInfo) throws Exception {
        // An unknown type byte leaves the reply byte at 0 and keeps the session going.
        boolean goOn = true;
        if (fileInfo != null && fileInfo.length != 0) {
            // 可以操作
            int infoLength = fileInfo.length - 1;

            // 根据不同的type进行文件处理
            byte[] responseInfo = new byte[1];
            if (fileInfo[0] == YxrFileUpload.REQUEST_UPLOAD) {
                // 存储文件准备
                String fileName = new String(fileInfo, 1, infoLength);
                // Decodes the name with the default charset and truncates any existing file.
                // REQUEST_FILEINFO and REQUEST_OVER need this earlier message in the same session.
                this.fileSave = new FileOutputStream(getUploadFile(fileName));
                // 反馈允许发送
                responseInfo[0] = YxrFileUpload.RESPONSE_UPLOAD;
                goOn = true;
            } else if (fileInfo[0] == YxrFileUpload.REQUEST_FILEINFO) {
                // 存储文件
                this.fileSave.write(fileInfo, 1, infoLength);
                // 反馈本次已经写完，准备接收下一次
                responseInfo[0] = YxrFileUpload.RESPONSE_FILEINFO;
                goOn = true;
            } else if (fileInfo[0] == YxrFileUpload.REQUEST_DOWNLOAD) {
                // 读取指定文件名，每次向客户端发送文件类型为[0X42]的信息，最后发送文件类型为[0X43]的信息，向客户端说明文件读取完毕
                String fileName = new String(fileInfo, 1, infoLength);
                // Each chunk is sent with a type byte in front. The code then waits for one client
                // message before reading the next chunk, so the client paces the transfer.
                this.fileRead = new FileInputStream(getUploadFile(fileName));
                byte[] tempInfo = new byte[8192];
                while (true) {
                    // 首字节为类型标识，其后为读取的文件数据
                    int readCount = this.fileRead.read(tempInfo);
                    if (readCount == -1) {
                        this.fileRead.close();
                        // Cleared so closeAnalyse does not close it again.
                        this.fileRead = null;
                        // 反馈文件读取完毕
                        responseInfo[0] = YxrFileUpload.RESPONSE_OVER;
                        // After a download the session ends.
                        goOn = false;
                        break;
                    } else {
                        byte[] sendInfo = new byte[readCount + 1];
                        sendInfo[0] = YxrFileUpload.RESPONSE_FILEINFO;
                        System.arraycopy(tempInfo, 0, sendInfo, 1, readCount);
                        YxrFileUpload.sendFileInfoMore(socket, sendInfo);
                        YxrFileUpload.readFileInfoMore(socket, null);
                    }
                }
            } else if (fileInfo[0] == YxrFileUpload.REQUEST_OVER) {
                // 关闭文件写入流
                this.fileSave.close();
                // Cleared so closeAnalyse skips the closed stream.
                this.fileSave = null;
                // 反馈文件写入完毕
                responseInfo[0] = YxrFileUpload.RESPONSE_OVER;
                // Finishing an upload ends the session.
                goOn = false;
            }

            // 发送数据
            YxrFileUpload.sendFileInfoMore(socket, responseInfo);
        }
        return goOn;
    }

}
