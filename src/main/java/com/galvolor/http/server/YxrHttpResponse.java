/*
 * Builds raw HTTP/1.1 responses as byte arrays and provides the per-request helpers around them:
 * picking a handler by URL prefix, deciding whether a conditional request is unmodified, finding
 * or creating the session cookie, and resolving the IS_UPPER_VIEW flag. Each full-response builder
 * writes, separated by CRLF, a status line, a fixed Server header, Content-Type, Content-Length,
 * Date, the session as Set-Cookie and Connection: close, then a blank line and, except
 * getResponseHead200, the body. The session id goes verbatim after 'Set-Cookie: ', the same
 * 'YXRSESSIONNAME=...' form that analyseHttpSessionId returns. The view flag lives in the
 * YxrHttpRequestSession singleton, and work forms come from the YxrPlateBusinessServer singleton.
 */
package com.galvolor.http.server;

import com.galvolor.business.YxrPlateBusinessServer;
import com.galvolor.http.server.html.AYxrHttpRequestLastModify;
import com.galvolor.http.server.html.YxrHttpRequestHtmlResource;
import com.galvolor.http.server.html.YxrHttpRequestProgramCode;
import com.galvolor.http.server.session.YxrHttpRequestSession;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentBoolean;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentTableForm;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class YxrHttpResponse {
	/**
	 * Content type used by getResponseHtml200, whose body is UTF-8 encoded to match it.
	 */
	public static final String HTML_CONTENT_TYPE = "text/html; charset=utf-8";

	/**
	 * Value of every Connection header, telling the client the connection closes after this
	 * response.
	 */
	private static final String HTTP_CONNECT = "close";

	private static final String HTTP_VERSION = "HTTP/1.1";

	/**
	 * The CRLF pair that ends each header line; written twice in a row, it ends the header block.
	 */
	public static final byte HTTP_ENTER_BYTE[] = { '\r', '\n' };

	/**
	 * Pattern for every Date header, which gives local time as year-month-day
	 * hours:minutes:seconds.
	 */
	public static final SimpleDateFormat HTTP_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	private static final YxrPermanentString workFormVersion = new YxrPermanentString();

	// HTTP_DATE_FORMAT is shared by all connection threads and is not thread-safe, so it is locked.
	private static String httpDate() {
		synchronized (HTTP_DATE_FORMAT) {
			return HTTP_DATE_FORMAT.format(new Date());
		}
	}

	/**
	 * 如果是最新的，则返回true，否则返回false
	 */

	public static boolean checkResourceNoModify(String sessionId, String httpUrls, Map headMap, Map paraMap,
			Map fileMap) {
		// Returns true only when If-Modified-Since is present, is non-blank after trimming, and
		// equals the flag returned by the handler's getLastModifyFlag. A null flag from the
		// handler gives false.
		boolean noModify = false;

		String modifySince = (String) headMap.get("If-Modified-Since");
		if (modifySince != null) {
			modifySince = modifySince.trim();
			if (modifySince.length() != 0) {
				// '/' is remapped exactly as in responseClientRequest, so both methods reach the
				// same handler.
				if (httpUrls.equals("/")) {
					httpUrls = "/yxrdevelop/";
				}
				AYxrHttpRequestLastModify requestObj = getHttpRequestObject(httpUrls);
				String modifyCurrent = requestObj.getLastModifyFlag(sessionId, httpUrls, headMap, paraMap, fileMap);
				if (modifyCurrent != null) {
					// The values are compared as exact strings, not as dates. They match when the
					// client echoes a Last-Modified value such as the one written by
					// getResponseInfo304 or getResponseModified.
					if (modifyCurrent.equals(modifySince)) {
						noModify = true;
					}
				}
			}
		}

		return noModify;
	}

	public static void responseClientRequest(String sessionId, String httpUrls, Map headMap, Map paraMap, Map fileMap,
			OutputStream write) throws Exception {
		// The root path goes to the program-code handler, because '/yxrdevelop/' takes the first
		// branch of getHttpRequestObject.
		if (httpUrls.equals("/")) {
			httpUrls = "/yxrdevelop/";
		}
		AYxrHttpRequestLastModify requestObj = getHttpRequestObject(httpUrls);
		requestObj.getRequestHtmlInfo(sessionId, httpUrls, headMap, paraMap, fileMap, write);
	}

	private static AYxrHttpRequestLastModify getHttpRequestObject(String httpUrls) {
		AYxrHttpRequestLastModify requestObj = null;
		// A new handler is created on each call. Paths starting with '/yxrdevelop/' go to
		// YxrHttpRequestProgramCode; anything else, e.g. '/css/a.css', goes to
		// YxrHttpRequestHtmlResource. The match is case-sensitive, and '/yxrdevelop' without the
		// trailing slash falls to the second branch.
		if (httpUrls.startsWith("/yxrdevelop/")) {
			requestObj = new YxrHttpRequestProgramCode();
		} else { // 默认按照静态资源处理
			requestObj = new YxrHttpRequestHtmlResource();
		}
		return requestObj;
	}

	/**
	 * 获取200状态的应答头部信息
	 */

	public static byte[] getResponseHead200(int contentLength, String contentType, String sessionId) throws Exception {
		// 构造应答头部信息
		ByteArrayOutputStream byteArray = new ByteArrayOutputStream(contentLength + 1024);
		// Writes headers only, with a Content-Length given by the caller, who sends the body
		// separately and then getResponseTail200. The capacity of contentLength + 1024 only
		// presizes the buffer.
		byteArray.write("HTTP/1.1 200 OK".getBytes());
		byteArray.write(HTTP_ENTER_BYTE);
		byteArray.write("Server: Yangxirui/1.0".getBytes());
		byteArray.write(HTTP_ENTER_BYTE);

		byteArray.write(("Content-Type: " + contentType).getBytes());
		byteArray.write(HTTP_ENTER_BYTE);
		byteArray.write(("Content-Length: " + contentLength).getBytes());
		byteArray.write(HTTP_ENTER_BYTE);

		byteArray.write(("Date: " + httpDate()).getBytes());
		byteArray.write(HTTP_ENTER_BYTE);
		byteArray.write(("Set-Cookie: " + sessionId).getBytes());
		byteArray.write(HTTP_ENTER_BYTE);
		byteArray.write(("Connection: " + HTTP_CONNECT).getBytes());
		byteArray.write(HTTP_ENTER_BYTE);

		// This second CRLF after the last header is the blank line that ends the header block.
		byteArray.write(HTTP_ENTER_BYTE);

		return byteArray.toByteArray();
	}

	/**
	 * 获取200状态的应答尾部信息
	 */

	public static byte[] getResponseTail200() throws Exception {
		// Returns 1028 bytes, two CRLFs followed by getEnterChar1024, and all of them fall outside
		// the declared Content-Length.
		ByteArrayOutputStream byteArray = new ByteArrayOutputStream(1024 + 4);
		byteArray.write(HTTP_ENTER_BYTE);
		byteArray.write(HTTP_ENTER_BYTE);
		byteArray.write(getEnterChar1024());
		return byteArray.toByteArray();
	}

	/**
	 * Builds a 304 status line with the reason 'OK', declares Content-Length 1, and sends a
	 * one-byte body 'U' followed by two CRLFs.
	 */
	public static byte[] getResponseInfo304(String contentType, String sessionId, String modifyFlag) throws Exception {
		// 构造应答头部信息
		ByteArrayOutputStream byteArray = new ByteArrayOutputStream(1024);
		byteArray.write("HTTP/1.1 304 OK".getBytes());
		byteArray.write(HTTP_ENTER_BYTE);
		byteArray.write("Server: Yangxirui/1.0".getBytes());
		byteArray.write(HTTP_ENTER_BYTE);
		byteArray.write(("Content-Type: " + contentType).getBytes());
		byteArray.write(HTTP_ENTER_BYTE);
		byteArray.write("Content-Length: 1".getBytes());
		byteArray.write(HTTP_ENTER_BYTE);

		// Last-Modified carries the handler's flag string. A browser sends it back as
		// If-Modified-Since, which checkResourceNoModify then compares.
		byteArray.write(("Last-Modified: " + modifyFlag).getBytes());
		byteArray.write(HTTP_ENTER_BYTE);
		byteArray.write(("Date: " + httpDate()).getBytes());
		byteArray.write(HTTP_ENTER_BYTE);

		byteArray.write(("Set-Cookie: " + sessionId).getBytes());
		byteArray.write(HTTP_ENTER_BYTE);
		byteArray.write(("Connection: " + HTTP_CONNECT).getBytes());
		byteArray.write(HTTP_ENTER_BYTE);

		byteArray.write(HTTP_ENTER_BYTE);

		// Content-Length的长度只有1byte
		byteArray.write(new byte[] { 'U' });
		byteArray.write(HTTP_ENTER_BYTE);
		byteArray.write(HTTP_ENTER_BYTE);

		return byteArray.toByteArray();
	}

	/**
	 * A 200 response carrying the body and a Last-Modified flag. A 500-byte body gives
	 * 'Content-Length: 500', followed after the blank line by 500 + 4 + 1024 bytes.
	 */
	public static byte[] getResponseModified(byte[] responseInfo, String contentType, String sessionId,
			String modifyFlag) throws Exception {
		// 构造应答头部信息
		ByteArrayOutputStream byteArray = new ByteArrayOutputStream(responseInfo.length + 1024);
		byteArray.write("HTTP/1.1 200 OK".getBytes());
		byteArray.write(HTTP_ENTER_BYTE);
		byteArray.write("Server: Yangxirui/1.0".getBytes());
		byteArray.write(HTTP_ENTER_BYTE);

		byteArray.write(("Content-Type: " + contentType).getBytes());
		byteArray.write(HTTP_ENTER_BYTE);
		byteArray.write(("Content-Length: " + responseInfo.length).getBytes());
		byteArray.write(HTTP_ENTER_BYTE);

		byteArray.write(("Last-Modified: " + modifyFlag).getBytes());
		byteArray.write(HTTP_ENTER_BYTE);
		byteArray.write(("Date: " + httpDate()).getBytes());
		byteArray.write(HTTP_ENTER_BYTE);

		byteArray.write(("Set-Cookie: " + sessionId).getBytes());
		byteArray.write(HTTP_ENTER_BYTE);
		byteArray.write(("Connection: " + HTTP_CONNECT).getBytes());
		byteArray.write(HTTP_ENTER_BYTE);

		byteArray.write(HTTP_ENTER_BYTE);
		byteArray.write(responseInfo);

		byteArray.write(HTTP_ENTER_BYTE);
		byteArray.write(HTTP_ENTER_BYTE);

		// 尾部追加1024字节的回车换行
		byteArray.write(getEnterChar1024());

		return byteArray.toByteArray();
	}

	/**
	 * Same layout as getResponseModified but without Last-Modified. Content-Length counts only
	 * responseInfo, not the two CRLFs and the 1024 padding bytes appended after it.
	 */
	public static byte[] getResponseInfo200(byte[] responseInfo, String contentType, String sessionId) throws Exception {
		// 构造应答头部信息
		ByteArrayOutputStream byteArray = new ByteArrayOutputStream(responseInfo.length + 1024);
		byteArray.write("HTTP/1.1 200 OK".getBytes());
		byteArray.write(HTTP_ENTER_BYTE);
		byteArray.write("Server: Yangxirui/1.0".getBytes());
		byteArray.write(HTTP_ENTER_BYTE);

		byteArray.write(("Content-Type: " + contentType).getBytes());
		byteArray.write(HTTP_ENTER_BYTE);
		byteArray.write(("Content-Length: " + responseInfo.length).getBytes());
		byteArray.write(HTTP_ENTER_BYTE);

		byteArray.write(("Date: " + httpDate()).getBytes());
		byteArray.write(HTTP_ENTER_BYTE);
		byteArray.write(("Set-Cookie: " + sessionId).getBytes());
		byteArray.write(HTTP_ENTER_BYTE);
		byteArray.write(("Connection: " + HTTP_CONNECT).getBytes());
		byteArray.write(HTTP_ENTER_BYTE);

		byteArray.write(HTTP_ENTER_BYTE);
		byteArray.write(responseInfo);

		byteArray.write(HTTP_ENTER_BYTE);
		byteArray.write(HTTP_ENTER_BYTE);

		// 尾部追加1024字节的回车换行
		byteArray.write(getEnterChar1024());

		return byteArray.toByteArray();
	}

	public static byte[] getResponseHtml200(String responseText, String sessionId) throws Exception {
		String contentType = HTML_CONTENT_TYPE;
		// Content-Length has to count encoded bytes, so the text is UTF-8 encoded first: 'ab'
		// gives 2, and two Chinese characters give 6.
		byte[] responseInfo = responseText.getBytes("UTF-8");

		// 构造应答头部信息
		ByteArrayOutputStream byteArray = new ByteArrayOutputStream(responseInfo.length + 1024);
		byteArray.write("HTTP/1.1 200 OK".getBytes());
		byteArray.write(HTTP_ENTER_BYTE);
		byteArray.write("Server: Yangxirui/1.0".getBytes());
		byteArray.write(HTTP_ENTER_BYTE);

		byteArray.write(("Content-Type: " + contentType).getBytes());
		byteArray.write(HTTP_ENTER_BYTE);
		byteArray.write(("Content-Length: " + responseInfo.length).getBytes());
		byteArray.write(HTTP_ENTER_BYTE);

		byteArray.write(("Date: " + httpDate()).getBytes());
		byteArray.write(HTTP_ENTER_BYTE);
		byteArray.write(("Set-Cookie: " + sessionId).getBytes());
		byteArray.write(HTTP_ENTER_BYTE);
		byteArray.write(("Connection: " + HTTP_CONNECT).getBytes());
		byteArray.write(HTTP_ENTER_BYTE);

		byteArray.write(HTTP_ENTER_BYTE);
		byteArray.write(responseInfo);

		byteArray.write(HTTP_ENTER_BYTE);
		byteArray.write(HTTP_ENTER_BYTE);

		// 尾部追加1024字节的回车换行
		byteArray.write(getEnterChar1024());

		return byteArray.toByteArray();
	}

	/**
	 * A binary download. Unlike the other body builders, it appends no 1024-byte padding after the
	 * closing CRLFs.
	 */
	public static byte[] getResponseDownload(byte[] responseInfo, String fileName, String sessionId) throws Exception {
		String contentType = "application/octet-stream";
		// 构造应答头部信息
		ByteArrayOutputStream byteArray = new ByteArrayOutputStream(responseInfo.length + 1024);
		byteArray.write("HTTP/1.1 200 OK".getBytes());
		byteArray.write(HTTP_ENTER_BYTE);
		byteArray.write("Server: Yangxirui/1.0".getBytes());
		byteArray.write(HTTP_ENTER_BYTE);

		byteArray.write(("Content-Type: " + contentType).getBytes());
		byteArray.write(HTTP_ENTER_BYTE);
		byteArray.write(("Content-Length: " + responseInfo.length).getBytes());
		byteArray.write(HTTP_ENTER_BYTE);

		// The file name goes unquoted into the header. Header text is encoded with the platform
		// default charset, so the bytes of a non-ASCII name depend on that charset.
		byteArray.write(("Content-Disposition: attachment;filename=" + fileName).getBytes());
		byteArray.write(HTTP_ENTER_BYTE);
		byteArray.write(("Date: " + httpDate()).getBytes());
		byteArray.write(HTTP_ENTER_BYTE);

		byteArray.write(("Set-Cookie: " + sessionId).getBytes());
		byteArray.write(HTTP_ENTER_BYTE);
		byteArray.write(("Connection: " + HTTP_CONNECT).getBytes());
		byteArray.write(HTTP_ENTER_BYTE);

		byteArray.write(HTTP_ENTER_BYTE);
		byteArray.write(responseInfo);

		byteArray.write(HTTP_ENTER_BYTE);
		byteArray.write(HTTP_ENTER_BYTE);

		return byteArray.toByteArray();
	}

	public static String analyseExploreId(Map requestHeadMap) {
		String userAgent = (String) requestHeadMap.get("User-Agent");
		// A missing User-Agent is reported as MSIE.
		if (userAgent == null) {
			userAgent = "MSIE";
		}
		// 'Chrome' is tested before 'Safari' because agents containing 'Chrome' usually contain
		// 'Safari' as well. An agent matching none of the three is returned as its full original
		// string.
		if (userAgent.indexOf("MSIE") != -1) {
			userAgent = "MSIE";
		} else if (userAgent.indexOf("Chrome") != -1) {
			userAgent = "CHROME";
		} else if (userAgent.indexOf("Safari") != -1) {
			userAgent = "SAFARI";
		}

		return userAgent;
	}

	public static String analyseHttpSessionId(Map requestHeadMap) {
		// The Cookie header is split on ';', and the first trimmed piece starting with
		// 'YXRSESSIONNAME=' is returned whole: 'a=1; YXRSESSIONNAME=k9' gives 'YXRSESSIONNAME=k9'.
		String sessionId = (String) requestHeadMap.get("Cookie");
		if (sessionId != null && sessionId.length() > 0) {
			String[] sessionIdArr = sessionId.split(";");
			sessionId = null;
			for (int i = 0; i < sessionIdArr.length; i++) {
				sessionIdArr[i] = sessionIdArr[i].trim();
				if (sessionIdArr[i].startsWith("YXRSESSIONNAME=")) {
					sessionId = sessionIdArr[i];
					break;
				}
			}

		}
		// With no cookie, or no matching piece, a new id is built from
		// AYxrPermanentObject.getPermanentUuid in the same name=value form.
		if (sessionId == null || sessionId.length() == 0) {
			sessionId = "YXRSESSIONNAME=" + AYxrPermanentObject.getPermanentUuid();
		}

		return sessionId;
	}

	public static boolean isRequestUpperView(String sessionId, Map paraMap) {

		// Starts as true; only an explicit value other than 'true' switches it off.
		boolean upperView = true;
		YxrHttpRequestSession requestSession = YxrHttpRequestSession.getInstance();

		String isUpperStr = (String) paraMap.get("IS_UPPER_VIEW");
		// A non-empty IS_UPPER_VIEW request parameter takes priority and is saved in the session.
		// Any value other than 'true', e.g. 'no', stores 'false' and returns false.
		if (isUpperStr != null && isUpperStr.length() > 0) {
			if (isUpperStr.equals("true")) {
				requestSession.setUserSessionValue(sessionId, "IS_UPPER_VIEW", "true");
			} else {
				requestSession.setUserSessionValue(sessionId, "IS_UPPER_VIEW", "false");
				upperView = false;
			}
		} else {
			// Without the parameter, the session value is reused and written back, defaulting to
			// 'true'. So after '?IS_UPPER_VIEW=no', later requests without the parameter still
			// return false.
			isUpperStr = requestSession.getUserSessionValue(sessionId, "IS_UPPER_VIEW");
			if (isUpperStr == null) {
				isUpperStr = "true";
			}
			if (isUpperStr.equals("true")) {
				requestSession.setUserSessionValue(sessionId, "IS_UPPER_VIEW", "true");
			} else {
				requestSession.setUserSessionValue(sessionId, "IS_UPPER_VIEW", "false");
				upperView = false;
			}
		}

		return upperView;
	}

	public static byte[] getEnterChar1024() {
		// 512 CR LF pairs, with CR at even indexes and LF at odd ones; a new array is built on
		// each call.
		byte info[] = new byte[1024];
		for (int i = 0; i < 1024; i++) {
			if (i % 2 == 0) {
				info[i] = '\r';
			} else {
				info[i] = '\n';
			}
		}

		return info;
	}

	public static YxrPermanentTableForm getRequestWorkForm(String sessionId, String formUuid, Map paraMap) {
		// Wraps the form uuid and the fixed 'YXRSYSTEMSORT' string for the business server.
		// Resolving the view flag here also writes IS_UPPER_VIEW into the session as a side
		// effect.
		YxrPermanentString workFormUuid = new YxrPermanentString(formUuid);
		YxrPermanentString productUuid = new YxrPermanentString("YXRSYSTEMSORT");
		boolean isUpperBool = YxrHttpResponse.isRequestUpperView(sessionId, paraMap);
		YxrPermanentBoolean isUpper = new YxrPermanentBoolean(isUpperBool);
		YxrPlateBusinessServer businessServer = YxrPlateBusinessServer.getInstance();
		return businessServer.getWorkFormShow(workFormUuid, productUuid, isUpper);
	}
}
