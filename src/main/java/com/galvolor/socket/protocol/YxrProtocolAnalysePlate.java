/*
 * Serves socket requests that begin with a fixed text header. It reads a 4-byte length prefix and
 * a compressed body, rebuilds a request object from either version-2 transfer text or XML, and
 * calls a same-named public method on a pooled instance through reflection. Client IPs are checked
 * against a static allow table, loaded once from the database by the first constructor. The static
 * per-device counters are shared by all instances. The reply goes out in the same format as the
 * request, compressed and framed as header, length and body. isAccordProtocal tests for the header
 * that performRequest then skips.
 */
package com.galvolor.socket.protocol;

import com.galvolor.connect.server.YxrBaseOperateServer;
import com.galvolor.datazip.YxrDataCompress;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentBoolean;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentNumber;
import com.galvolor.permanent.YxrPermanentPageData;
import com.galvolor.permanent.YxrPermanentRequest;
import com.galvolor.permanent.YxrPermanentResponse;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.util.YxrClassUtil;
import com.galvolor.util.YxrNumberUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;

/**
 * YXR平台数据传输协议解析
 */
public class YxrProtocolAnalysePlate extends AYxrProtocolAnalyse {

    /**
     * Maps a client IP string to a Boolean permit. It is shared by all instances, filled only
     * while still null, and read by checkAccessIpAndAPI. Left empty, it lets every non-loopback
     * client through.
     */
    private static Map PLATE_ACCESS_MAP;

    // 数据传输协议头标识
    public static final String PLATE_PRO_HEAD = "SAMPLEUSER000000";
    /**
     * Encoded with the platform default charset. Its length is skipped at the start of incoming
     * data and written first in every reply.
     */
    public static final byte[] PLATE_PRO_BYTE = PLATE_PRO_HEAD.getBytes();
    public static final int PLATE_PRO_LENGTH = PLATE_PRO_BYTE.length;

    /**
     * Incremented once per request that carries a deviceType. REQUEST_PC counts every type other
     * than ANDROID and IOS.
     */
    private static int REQUEST_PC;
    private static int REQUEST_ANDROID;
    private static int REQUEST_IOS;

    public YxrProtocolAnalysePlate() {
        // Later instances reuse the map already loaded, so table changes are not seen until the
        // class is reloaded.
        if (PLATE_ACCESS_MAP == null) {
            PLATE_ACCESS_MAP = new HashMap();
            // 加载允许访问平台的机器IP
            String tableNameStr = "TABLEACCESSPLATE";
            tableNameStr = tableNameStr.toLowerCase();
            String selectSql = "SELECT ACCESSIPADDR ACCESSIPADDR,ALLOWPERMIT ALLOWPERMIT FROM " + tableNameStr;
            YxrPermanentPageData pageData = YxrBaseOperateServer.getInstance().selectDataList(
                    new YxrPermanentString(selectSql), new YxrPermanentNumber(-1L), new YxrPermanentNumber(-1L),
                    new YxrPermanentString());
            // With no page data the map stays empty, and checkAccessIpAndAPI then allows every
            // client.
            if (pageData != null) {
                // 有数据存在
                for (int i = 0; i < pageData.dataList.elementValue.size(); i++) {
                    YxrPermanentMap dataMap = (YxrPermanentMap) pageData.dataList.elementValue.get(i);
                    YxrPermanentString ipAddrPer = (YxrPermanentString) dataMap.elementValue.get(new YxrPermanentString(
                            "ACCESSIPADDR"));
                    // Rows without an IP address are skipped.
                    if (ipAddrPer != null) {
                        YxrPermanentNumber allowPer = (YxrPermanentNumber) dataMap.elementValue
                                .get(new YxrPermanentString("ALLOWPERMIT"));
                        // A missing ALLOWPERMIT means allowed; otherwise only the value 1 allows,
                        // so 0 or 2 deny. Keys are stored as read, but lookups use
                        // clientIpAddr.toUpperCase().
                        PLATE_ACCESS_MAP.put(ipAddrPer.toString(), allowPer == null ? (new Boolean(true)) : (new Boolean(
                                allowPer.getNumberIntValue(0) == 1)));
                    }
                }
            }
            System.out.println(">>>>access ip address load " + PLATE_ACCESS_MAP.size());
        }
    }

    /** 获得电脑端访问请求次数 */
    public static int getAccessPcCount() {
        return REQUEST_PC;
    }

    /** 获得安卓手机端访问请求次数 */
    public static int getAccessAndroidCount() {
        return REQUEST_ANDROID;
    }

    /** 获得IOS手机端访问请求次数 */
    public static int getAccessIosCount() {
        return REQUEST_IOS;
    }

    /*
     * 判断是否符合协议规定
     */
    public boolean isAccordProtocal(byte[] info, int offset, int length) {
        // Compares the byte count with the header's character count, so spans shorter than 16
        // bytes are rejected before decoding.
        if (length < PLATE_PRO_HEAD.length()) {
            return false;
        }
        return (new String(info, offset, length)).startsWith(PLATE_PRO_HEAD);
    }

    /** 执行请求 */
    public void performRequest(Socket socket, byte[] hasReadByte) throws Exception {

        // 字节数组流
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream(32768);
        // The header is already matched. Whatever follows it in the first read seeds the buffer
        // and may hold the length prefix and part of the body.
        byteStream.write(hasReadByte, PLATE_PRO_LENGTH, hasReadByte.length - PLATE_PRO_LENGTH);

        // 读取客户端传递的数据
        int dataLength = -1;
        byte[] byteBuffer = new byte[8192];
        InputStream input = socket.getInputStream();
        // Runs in two phases. It first waits until at least 4 buffered bytes give the body length,
        // then reads until that many body bytes arrive or the stream ends. Example: 10 bytes after
        // the header give a length from the first 4 and start readLength at 6.
        for (int readLength = 0, byteCount; dataLength == -1 || readLength < dataLength;) {
            if (dataLength == -1) {
                byte[] tempReadByte = byteStream.toByteArray();
                if (tempReadByte.length >= 4) {
                    byte[] lengthInfo = new byte[4];
                    System.arraycopy(tempReadByte, 0, lengthInfo, 0, lengthInfo.length);
                    dataLength = YxrNumberUtil.changeByteToInteger(lengthInfo);
                    // The buffer is rebuilt without the 4 length bytes, so it holds only body
                    // bytes from here on.
                    byteStream.reset();
                    readLength = tempReadByte.length - lengthInfo.length;
                    byteStream.write(tempReadByte, lengthInfo.length, readLength);
                }
            }
            // Checked before reading, so a body already complete in the first chunk needs no
            // further blocking read.
            if (dataLength != -1 && dataLength > 0 && readLength >= dataLength) {
                // 数据读取完毕
                break;
            }
            // Blocks until the client sends more data or closes.
            byteCount = input.read(byteBuffer);
            if (byteCount == -1) {
                // 读到流结束
                break;
            }
            readLength += byteCount;
            byteStream.write(byteBuffer, 0, byteCount);
        }
        byte[] info = byteStream.toByteArray();
        // One read can return bytes past the declared length; only the first dataLength bytes are
        // kept. A stream that ends early leaves a shorter body as it is.
        if (info.length > dataLength) {
            byte[] tempInfo = new byte[dataLength];
            System.arraycopy(info, 0, tempInfo, 0, dataLength);
            info = tempInfo;
        }

        // 解压
        info = YxrDataCompress.decompressDataInfoSocket(info);
        // The decompressed body is decoded as UTF-8 no matter which format follows.
        String requestStr = new String(info, "UTF-8");

        // 获取数据请求对象
        YxrPermanentRequest request;
        int transferVersion = 1;
        // The version prefix picks the parser and, through transferVersion, the format of the
        // reply.
        if (requestStr.startsWith(AYxrPermanentObject.TRANSFER_VER_2)) {
            requestStr = requestStr.substring(AYxrPermanentObject.TRANSFER_VER_2.length());
            request = (YxrPermanentRequest) AYxrPermanentObject.getPermanentObjectByTransfer(requestStr);
            transferVersion = 2;
        } else {
            request = (YxrPermanentRequest) AYxrPermanentObject.getPermanentObjectByXml(requestStr);
        }

        // 请求设备类型统计
        if (request.deviceType != null) {
            String deviceType = request.deviceType.toString();
            if (deviceType.equals("ANDROID")) {
                REQUEST_ANDROID++;
            } else if (deviceType.equals("IOS")) {
                REQUEST_IOS++;
            } else {
                REQUEST_PC++;
            }
        }

        // 解析数据
        YxrPermanentResponse response;
        // A refused request still receives a failure response, so the client is never left
        // waiting.
        if (checkAccessIpAndAPI(request)) {
            try {
                response = performPlateRequest(request);
            } catch (Exception err) {
                // Catches failures outside reflective invocation, such as a request without
                // className, and returns the message as a failure.
                response = new YxrPermanentResponse();
                response.status.elementValue = new Boolean(false);
                response.result = new YxrPermanentString("异常：" + err.getMessage());
            }
        } else {
            // 不允许访问此方法
            System.out.println(clientIpAddr + " for " + request.className + "." + request.methodName
                    + "() can not access sampleuser_plate");
            response = new YxrPermanentResponse();
            response.status.elementValue = new Boolean(false);
            response.result = new YxrPermanentString("请求已被限制");
        }

        // 发送数据
        sendServerResponse(socket, response, transferVersion);
    }

    /** 不可以访问服务器 */
    public void unAccessServer(Socket socket) throws Exception {
        // No request has been parsed here, so the reply always uses version 1 (XML).
        YxrPermanentResponse response = new YxrPermanentResponse();
        response.status.elementValue = new Boolean(false);
        response.result = new YxrPermanentString("访问权限已经被限制");

        // 发送数据
        sendServerResponse(socket, response, 1);
    }

    /** 发送服务器响应数据 */
    public static void sendServerResponse(Socket socket, YxrPermanentResponse response, int transferVersion)
            throws Exception {

        OutputStream output = socket.getOutputStream();
        String responseStr;
        if (transferVersion == 2) {
            responseStr = response.getPermanentTransfer();
            responseStr = AYxrPermanentObject.TRANSFER_VER_2 + responseStr;
        } else {
            responseStr = response.getPermanentXml();
        }
        // The body is UTF-8 encoded, then compressed. The length field counts only the compressed
        // bytes, as performRequest expects when reading.
        byte[] responseInfo = responseStr.getBytes("UTF-8");
        responseInfo = YxrDataCompress.compressDataInfoToSocket(responseInfo);
        byte[] sendLength = YxrNumberUtil.changeIntegerToByte(responseInfo.length);
        int headLength = PLATE_PRO_BYTE.length;
        // Frame layout: header, then length bytes, then body. With a 4-byte length field and a
        // 100-byte body, that is 16 + 4 + 100 = 120 bytes.
        byte[] sendResponseInfo = new byte[sendLength.length + headLength + responseInfo.length];
        System.arraycopy(PLATE_PRO_BYTE, 0, sendResponseInfo, 0, headLength);
        System.arraycopy(sendLength, 0, sendResponseInfo, headLength, sendLength.length);
        System.arraycopy(responseInfo, 0, sendResponseInfo, sendLength.length + headLength, responseInfo.length);
        // The whole frame goes out in one write, then a flush.
        output.write(sendResponseInfo);
        output.flush();
    }

    /** 执行数据请求平台处理 */
    public static YxrPermanentResponse performPlateRequest(YxrPermanentRequest request) {
        YxrPermanentResponse response = new YxrPermanentResponse();
        if (request != null) {
            // A request without className or methodName throws here; performRequest turns that
            // into a failure response.
            String className = request.className.toString();
            String methodName = request.methodName.toString();

            // 参数
            Object[] paramArr = new Object[request.parameter.elementValue.size()];
            for (int i = 0; i < paramArr.length; i++) {
                paramArr[i] = request.parameter.elementValue.get(i);
            }

            // 获取实例类和方法
            Object instance = YxrClassUtil.getInstanceFromPool(className);
            if (instance == null) {
                // 没取到实例对象
                response.status = new YxrPermanentBoolean(false);
                response.result = new YxrPermanentString("没有获取到[" + className + "]的实例");
                return response;
            }

            // 获取所有Method
            Method[] methodArr = instance.getClass().getMethods();

            // 根据参数判断获取方法
            Method method = null;
            // Chooses the first public method with the right name, the same parameter count and,
            // for each non-null argument, exactly the same runtime class. A null argument matches
            // any type. Subclasses and primitives never match. If no overload fits, method keeps
            // the last same-named one seen, and invoke may then fail.
            for (int i = 0; i < methodArr.length; i++) {
                String name = methodArr[i].getName();
                if (name.equals(methodName)) {
                    method = methodArr[i];

                    // 判断参数类型
                    Class[] paramClasses = methodArr[i].getParameterTypes();
                    if (paramClasses == null && paramArr.length == 0) {
                        break;
                    } else if (paramArr.length == paramClasses.length) {
                        // 判断参数类型
                        boolean clsRight = true;
                        for (int j = 0; j < paramArr.length; j++) {
                            if (paramArr[j] == null) {
                                // 空值不进行比较
                                continue;
                            }
                            Class instCls = paramArr[j].getClass();

                            if (instCls == paramClasses[j]) {
                                continue;
                            } else {
                                clsRight = false;
                                break;
                            }
                        }
                        if (clsRight) {
                            break;
                        } else {
                            continue;
                        }
                    }
                }
            }

            // Null only when no public method has that name.
            if (method == null) {
                // 没有取到方法
                response.status = new YxrPermanentBoolean(false);
                response.result = new YxrPermanentString("没有获取到["
                        + ((methodName == null || methodName.length() == 0) ? "未知" : methodName) + "]的方法");
                return response;
            }

            // 执行方法
            try {
                // Status is set to true before invoke and reset to false if the call throws.
                response.status = new YxrPermanentBoolean(true);
                // A non-AYxrPermanentObject return value raises ClassCastException, caught below.
                // A void method leaves result null with status true.
                response.result = (AYxrPermanentObject) method.invoke(instance, paramArr);
            } catch (Exception err) {
                System.err.println("执行方法失败：" + request.methodName + "()");
                err.printStackTrace();
                response.status = new YxrPermanentBoolean(false);
                response.result = new YxrPermanentString("执行方法失败：" + request.methodName + "()");
            }
        } else {
            // A null request gets a failure response rather than an exception.
            response.status = new YxrPermanentBoolean(false);
            response.result = new YxrPermanentString("请求参数不对");
        }
        return response;
    }

    /** 判断当前是否可以访问API */
    private boolean checkAccessIpAndAPI(YxrPermanentRequest request) {
        // 是否可以访问
        boolean allowAccess = false;
        // An unknown client address is always denied.
        if (clientIpAddr != null) {
            // Loopback clients pass without consulting the table.
            if (clientIpAddr.startsWith("127.0.0.1")) {
                allowAccess = true;
            } else {
                // An empty table means no restriction.
                if (PLATE_ACCESS_MAP.size() == 0) {
                    allowAccess = true;
                } else {
                    // Both branches allow only when the table holds true for the upper-cased
                    // client address; an absent entry denies.
                    if (request.className.toString().equals("com.galvolor.connect.server.YxrBaseOperateServer")
                            && request.methodName.toString().equals("selectDataList")) {
                        allowAccess = Boolean.TRUE.equals(PLATE_ACCESS_MAP.get(clientIpAddr.toUpperCase()));
                    } else {
                        Boolean accessBool = (Boolean) PLATE_ACCESS_MAP.get(clientIpAddr.toUpperCase());
                        if (accessBool != null && accessBool.booleanValue()) {
                            allowAccess = true;
                        }
                    }
                }
            }
        }
        return allowAccess;
    }

}
