/*
 * Recognises HTTP GET and POST requests by their first bytes and answers them. performRequest
 * reads the whole request through YxrHttpReadBytes and splits header from body at the index it
 * reports. YxrHttpAnalyseInfo then fills the header, parameter and file maps. The request is
 * answered with 304 when YxrHttpResponse finds the client's cached copy still current; otherwise
 * everything goes to YxrHttpResponse.responseClientRequest.
 */
package com.galvolor.socket.protocol;

import com.galvolor.http.server.YxrHttpAnalyseInfo;
import com.galvolor.http.server.YxrHttpReadBytes;
import com.galvolor.http.server.YxrHttpResponse;

import java.io.OutputStream;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;

/**
 * HTTP协议解析
 * <br>读取请求头和请求体，解析参数和上传文件，按URL交给YxrHttpResponse处理：
 * /yxrdevelop/开头的交给开发者页面，其它（/yxrwebcode/、/yxrresource/、/fileupload/和工程目录下文件）按资源处理，
 * "/"为首页
 */
public class YxrProtocolAnalyseHttp extends AYxrProtocolAnalyse {

    /** HTTP请求次数 */
    public static int REQUEST_HTTP_COUNT = 0;

    /**
     * The prefixes include the space and the leading slash of the path, so only a request line of
     * this form matches.
     */
    private static final String HTTP_METHOD_GET = "GET /";
    private static final String HTTP_METHOD_POST = "POST /";

    /*
     * 判断是否符合协议规定
     */
    public boolean isAccordProtocal(byte[] info, int offset, int length) {
        // Fewer than 5 bytes cannot hold "GET /". At most 6 bytes are compared, which is enough
        // for "POST /".
        if (length < HTTP_METHOD_GET.length()) {
            return false;
        }
        String headStr = new String(info, offset, Math.min(length, HTTP_METHOD_POST.length()));
        return headStr.startsWith(HTTP_METHOD_GET) || headStr.startsWith(HTTP_METHOD_POST);
    }

    /** 执行请求 */
    public void performRequest(Socket socket, byte[] hasReadByte) throws Exception {
        // Counts every request that gets this far, including requests whose reading then fails.
        REQUEST_HTTP_COUNT++;

        // 读取完整的请求
        boolean isGetRequest = new String(hasReadByte, 0, HTTP_METHOD_GET.length()).equals(HTTP_METHOD_GET);
        YxrHttpReadBytes readBytes = new YxrHttpReadBytes();
        byte[] requestInfo = readBytes.readHttpBytes(socket, hasReadByte, isGetRequest);
        // null means no complete request was read, so nothing is answered.
        if (requestInfo == null) {
            return;
        }

        // 分开请求头和请求体
        int contentIndex = readBytes.getContentIndex();
        byte[] headInfo = new byte[contentIndex];
        System.arraycopy(requestInfo, 0, headInfo, 0, contentIndex);
        byte[] bodyInfo = null;
        int contentLength = readBytes.getContentLength();
        // The body is taken only for POST. It is cut to what was actually read: with
        // Content-Length 100 but only 60 bytes after the blank line, bodyLength is 60.
        if (!isGetRequest && contentLength > 0) {
            int bodyLength = Math.min(contentLength, requestInfo.length - contentIndex - 4);
            bodyInfo = new byte[bodyLength];
            System.arraycopy(requestInfo, contentIndex + 4, bodyInfo, 0, bodyLength);
        }

        // 解析请求头、参数和上传文件
        Map headMap = new HashMap();
        Map paraMap = new HashMap();
        Map fileMap = new HashMap();
        YxrHttpAnalyseInfo analyseInfo = new YxrHttpAnalyseInfo();
        analyseInfo.analyseHttpHead(socket, headMap, paraMap, headInfo);
        analyseInfo.analyseHttpBody(socket, headMap, paraMap, fileMap, bodyInfo);

        String httpUrls = (String) paraMap.get(YxrHttpAnalyseInfo.HTTP_REQUEST_URLS);
        String sessionId = YxrHttpResponse.analyseHttpSessionId(headMap);

        // 应答
        OutputStream write = socket.getOutputStream();
        if (YxrHttpResponse.checkResourceNoModify(sessionId, httpUrls, headMap, paraMap, fileMap)) {
            // 客户端缓存的内容仍是最新的
            String modifyFlag = ((String) headMap.get("If-Modified-Since")).trim();
            write.write(YxrHttpResponse.getResponseInfo304(YxrHttpResponse.HTML_CONTENT_TYPE, sessionId, modifyFlag));
            write.flush();
        } else {
            YxrHttpResponse.responseClientRequest(sessionId, httpUrls, headMap, paraMap, fileMap, write);
        }
    }
}
