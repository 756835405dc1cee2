/*
 * Base of the wire protocols the server recognises from the first bytes of a connection.
 * getProtocolAnalyseList builds new instances in the order plate data, upload, HTTP, so a caller
 * can test each with isAccordProtocal and keep per-connection state in the one it picks. By
 * default every access is allowed, a refusal does nothing, and closing the analysis closes the
 * socket.
 */
package com.galvolor.socket.protocol;

import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * 平台协议解析基类
 * <br>每个连接由YxrRequestThread取一份协议列表，选中的协议实例只服务于这一个连接，
 * 所以实例中可以保存本次请求的状态（如客户端IP、文件流）。
 */
public abstract class AYxrProtocolAnalyse {

    /** 本次请求的客户端IP地址 */
    protected String clientIpAddr;

    /**
     * 获取平台支持的协议列表
     * <br>每次调用都生成新的协议实例，顺序为：平台数据传输、文件传送、HTTP
     */
    public static List getProtocolAnalyseList() {
        // A new list and new instances on each call, so no instance is shared between connections.
        List protocolList = new ArrayList();
        protocolList.add(new YxrProtocolAnalysePlate());
        protocolList.add(new YxrProtocolAnalyseUpload());
        protocolList.add(new YxrProtocolAnalyseHttp());
        return protocolList;
    }

    /**
     * 判断是否符合协议规定
     */
    public abstract boolean isAccordProtocal(byte[] info, int offset, int length);

    /** 设置访问的客户端IP地址 */
    public void setAccessIpAddr(String clientIpAddr) {
        this.clientIpAddr = clientIpAddr;
    }

    /** 是否允许访问服务器，各协议在执行请求时再做自己的检查 */
    public boolean hasAuthorityAccess() {
        return true;
    }

    /** 执行请求 */
    public abstract void performRequest(Socket socket, byte[] hasReadByte) throws Exception;

    /** 不可以访问服务器 */
    public void unAccessServer(Socket socket) throws Exception {
    }

    /** 关闭分析，关闭连接 */
    public void closeAnalyse(Socket socket) throws Exception {
        // An already closed socket is skipped, so a second close does nothing.
        if (socket != null && !socket.isClosed()) {
            socket.close();
        }
    }
}
