/*
 * Sends HTTP and HTTPS requests through HttpURLConnection and returns the response as decoded text
 * or raw bytes. requestHttpServer reads the method, URL, headers, parameters and file contents
 * from one map and hands off to the GET, POST or multipart upload method. Each of these methods
 * uses default headers when none are given, applies the stored cookie, sends the request, and then
 * takes a charset from the Content-Type header, else from the start of the body, else uses UTF-8.
 * sessionId is state shared across calls on one instance: it is set from the request map or taken
 * from the first Set-Cookie seen while it is null, and it is sent on later requests. Errors inside
 * a request are printed and give a null result.
 */
package com.galvolor.http;

import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.stream.YxrInputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class YxrHttpClientRequest {
	
	/**
	 * Parameter-map key whose value picks the POST body format: absent or "0" gives URL-encoded
	 * form pairs, "1" gives a JSON object.
	 */
	public static final String POST_PARAMETER_UPLOAD = "POST_PARAMETER_UPLOAD";
	
	/**
	 * 请求服务器时使用的会话标识(Cookie)
	 */
	public String sessionId;
	
	/**
	 * 发送http请求,并获得返回的请求结果
	 * 
	 * @param requestMap
	 *        请求报文信息。参数及取值说明如下：
	 *        <ul>
	 *          <li>HTTP_METHOD_KEY: 请求方法 支持：FILE,GET,POST
	 *          <li>HTTP_URLS_KEY: 请求地址
	 *          <li>SESSION_INFO_KEY: 会话标识(可选)
	 *          <li>HEAD_INFO_KEY: 请求头信息，urlConnection.setRequestProperty()
	 *          <li>PARA_INFO_KEY: 请求参数
	 *          <li>FILE_INFO_KEY: 文件上传的字节集数组
	 * 		</ul>
	 * @return 返回调用结果
	 */
	public String requestHttpServer(Map requestMap) {
		// 校验参数
		if (requestMap != null) {

			// Both values are required. If either is missing, or the method is not GET, POST or
			// FILE after upper-casing and trimming, control falls through to the fixed not-found
			// text.
			String methodName = (String) requestMap.get("HTTP_METHOD_KEY");
			String urls = (String) requestMap.get("HTTP_URLS_KEY");

			// 若传入会话信息，则使用该会话
			String sessionStr = (String) requestMap.get("SESSION_INFO_KEY");
			// A session passed here stays on this instance and is sent on this request and on
			// every later one, since nothing in this class sets it back to null.
			if (sessionStr != null) {
				sessionId = sessionStr;
			}

			// 参数校验
			if (methodName != null && urls != null) {
				methodName = methodName.toUpperCase().trim();

				// 获取相关参数
				Map headMap = (Map) requestMap.get("HEAD_INFO_KEY");
				Map postMap = (Map) requestMap.get("PARA_INFO_KEY");

				// 根据请求方法区分，处理请求类型
				if (methodName.equals("GET")) {
					// GET方法请求所有post的参数，会当做url参数处理
					return this.requestGetHttpServer(urls, headMap, postMap);
				} else if (methodName.equals("POST")) {
					return this.requestPostHttpServer(urls, headMap, postMap);
				} else if (methodName.equals("FILE")) {
					// 获取FILE_INFO_KEY参数,参数类型为byte[]
					Map fileMap = (Map) requestMap.get("FILE_INFO_KEY");
					// FILE_INFO_KEY maps the same names as PARA_INFO_KEY to byte arrays; a name
					// that has bytes becomes a file part, and the other names become plain fields.
					return this.requestFileHttpServer(urls, headMap, postMap, fileMap);
				}

			}
		}
		// Returned for a null map, a missing method or URL, or an unknown method.
		return "yxr_ymd_syq: not find page";
	}
	

	/**
	 * 请求资源服务器
	 * 
	 * @param urls 
	 *          请求资源地址
	 * @param headMap
	 * 		     头部信息
	 * @return 返回资源服务器上的资源，包括文件等
	 */
	public byte[] requestResourceServer(String urls, Map headMap){

		// A non-empty map is used as given, so the defaults are not merged into it.
		if (headMap == null || headMap.size() == 0) {
			headMap = YxrHttpClientRequest.getHttpHeaderMap();
		}
		
		byte [] info=null;

		try {
			URL httpUrls = new URL(urls);
			HttpURLConnection httpConn = (HttpURLConnection) httpUrls.openConnection();
			if (urls.startsWith("https://")) {
				this.dealHttpSSLTrust(httpConn);
			}
			httpConn.setRequestMethod("GET");
			this.dealRequestHead(httpConn, headMap);
			
			InputStream stream = httpConn.getInputStream();
			// The bytes are returned without any charset decoding; info stays null if anything
			// above throws.
			info = YxrInputStream.readInfoFromStream(stream);
			
		} catch (Exception err) {
			System.out.println("exception: " + err.getMessage());
		}
		
		return info;
	}
	
	/**
	 * 请求GET方法的服务器
	 * 
	 * @param urls
	 *        资源路径
	 * @param headMap
	 * 		  头部信息
	 * @param paraMap
	 *        参数
	 * @return 返回资源服务器上的资源，包括HTML源码等
	 */
	public String requestGetHttpServer(String urls, Map headMap, Map paraMap) {
		String htmlStr = null;
		boolean isRequested = false; // 判断是否已请求到资源
		String encode = null; // 默认编码
		
		// 解析参数，拼接到url上
		if (paraMap != null && paraMap.size() > 0) {
			// 解析参数
			Set keySet = paraMap.keySet();
			Iterator keyIte = keySet.iterator();
			// 根据url,是否拼接"&"
			int questIndex = urls.indexOf("?");
			// Keys and values are URL-encoded, so "&", "=" or spaces in them stay part of the value.
			while (keyIte.hasNext()) {
				String keyStr = (String) keyIte.next();
				String valStr = (String) paraMap.get(keyStr);
				if (questIndex == -1) {
					urls += "?" + encodeParameter(keyStr) + "=" + encodeParameter(valStr);
					// 1 is only a marker that "?" is now present, not a real index.
					questIndex = 1;
				} else {
					urls += "&" + encodeParameter(keyStr) + "=" + encodeParameter(valStr);
				}
			}
		}

		// 获取公共头部信息
		if (headMap == null || headMap.size() == 0) {
			headMap = YxrHttpClientRequest.getHttpHeaderMap();
		}
				
		try {

			URL httpUrls = new URL(urls);
			HttpURLConnection httpConn = (HttpURLConnection) httpUrls.openConnection();
			if (urls.startsWith("https://")) {
				this.dealHttpSSLTrust(httpConn);
			}
			httpConn.setRequestMethod("GET");

			// 解析请求头，更新到URLConnection对象内
			this.dealRequestHead(httpConn, headMap);

			if (isRequested == false) {
				try {
					// Reading the header fields sends the request and fetches the response, so the
					// headers must be set before this. The call may also store the session cookie.
					// Errors are ignored, and the body is searched for a charset instead.
					encode = getEncodeFromResponse(httpConn);
				} catch (Exception err) {
				}
			}
			
			InputStream stream = httpConn.getInputStream();
			byte[] htmlInfo = YxrInputStream.readInfoFromStream(stream);

			if (encode == null) {
				encode = getEncodeFromHtml(htmlInfo);
				try {
					encode = getEncodeFromHtml(htmlInfo);
				} catch (Exception err) {
				}
			}

			// 若不知道编码，则使用UTF-8
			if (encode == null) {
				// Example: a body with <meta charset="utf-8"> gives "" from getEncodeFromHtml,
				// because the quote ends the name at once, so the empty check also lands on UTF-8.
				encode = "UTF-8";
			} else if (encode.length() == 0) {
				encode = "UTF-8";
			}
			// An unknown charset name throws here; the outer catch prints it and the method
			// returns null.
			htmlStr = new String(htmlInfo, encode);

			// 关闭连接
			httpConn.disconnect();

		} catch (Exception err) {
			System.out.println("exception: " + err.getMessage());
		}
		
		return htmlStr;
	}

	/**
	 * 请求POST方法的服务器
	 * 
	 * @param urls
	 *        资源路径
	 * @param headMap
	 *        请求头信息
	 * @param paraMap
	 *        请求的参数,默认以&连接；若POST_PARAMETER_UPLOAD为"1"，则以JSON格式提交
	 * @return 返回资源服务器上的资源，包括HTML源码或JSON码等
	 */
	public String requestPostHttpServer(String urls, Map headMap, Map paraMap) {

		String htmlStr = null; 
		boolean isRequested = false; // 判断是否已请求到资源
		String encode = null; // 默认编码

		// 获取公共头部信息
		if (headMap == null || headMap.size() == 0) {
			headMap = YxrHttpClientRequest.getHttpHeaderMap();
		}
				
		try {

			URL httpUrls = new URL(urls);
			HttpURLConnection httpConn = (HttpURLConnection) httpUrls.openConnection();
			if (urls.startsWith("https://")) {
				this.dealHttpSSLTrust(httpConn);
			}
			// Output must be enabled before getOutputStream is called. The body is written before
			// getEncodeFromResponse reads the headers, which is the point where the request is
			// sent.
			httpConn.setDoOutput(true);
			httpConn.setDoInput(true);
			httpConn.setRequestMethod("POST");

			// 解析请求头，更新到URLConnection对象内
			this.dealRequestHead(httpConn, headMap);

			// 解析参数
			String paraStr=getPostParameter(paraMap);
			// getBytes() uses the platform default charset; with null or empty parameters the body
			// is empty.
			httpConn.getOutputStream().write(paraStr.getBytes());
			
			if (isRequested == false) {
				try {
					encode = getEncodeFromResponse(httpConn);
				} catch (Exception err) {
				}
			}

			// 读取响应内容
			InputStream stream = httpConn.getInputStream();
			byte[] htmlInfo = YxrInputStream.readInfoFromStream(stream);

			if (encode == null) {
				try {
					encode = getEncodeFromHtml(htmlInfo);
				} catch (Exception err) {
				}
			}
			
			// 若不知道编码，则使用UTF-8
			if (encode == null) {
				encode = "UTF-8";
			} else if (encode.length() == 0) {
				encode = "UTF-8";
			}
			htmlStr = new String(htmlInfo, encode);

			//关闭请求源
			httpConn.disconnect();

		} catch (Exception err) {
			// The stack trace is printed and null is returned.
			err.printStackTrace();
		}

		return htmlStr;
	}

	/**
	 * 上传文件内容
	 * 
	 * @param urls
	 *        资源路径
	 * @param headMap
	 *        请求头信息
	 * @param paraMap
	 * 		  请求的形参,文件参数的值为文件名
	 * @param fileMap
	 *        上传的文件内容,键与paraMap中的参数名对应
	 * @return 上传文件的返回结果
	 */
	public String requestFileHttpServer(String urls, Map headMap, Map paraMap, Map fileMap) {

		String htmlStr = null; 
		boolean isRequested = false; // 判断是否已请求到资源
		String encode = null; // 默认编码

		// 获取公共头部信息
		if (headMap == null || headMap.size() == 0) {
			headMap = YxrHttpClientRequest.getHttpHeaderMap();
		}
		
		try {

			URL httpUrls = new URL(urls);
			HttpURLConnection httpConn = (HttpURLConnection) httpUrls.openConnection();
			if (urls.startsWith("https://")) {
				this.dealHttpSSLTrust(httpConn);
			}
			httpConn.setDoInput(true);
			httpConn.setDoOutput(true);
			httpConn.setUseCaches(false);
			httpConn.setRequestMethod("POST");

			// 解析请求头，更新到URLConnection对象内
			this.dealRequestHead(httpConn, headMap);

			// These are set after dealRequestHead, so they replace any entries of the same name
			// from headMap; the compressed replies they allow are unwrapped below.
			httpConn.setRequestProperty("Accept-Encoding", "gzip, deflate");
			httpConn.setRequestProperty("Connection", "Keep-Alive");
			httpConn.setRequestProperty("Charset", "UTF-8");

			// The header carries the boundary as it is, while the body delimiters need it prefixed
			// with "--", which the next reassignment adds.
			String boundary = "--------" + AYxrPermanentObject.getPermanentUuid();
			httpConn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
			
			boundary = "--" +boundary;			
					
			// 将参数封装进行上传
			byte[] paraInfo = this.getFileParameter(paraMap, fileMap, boundary);	
			// Text parts are encoded with the platform charset; file bytes are written unchanged.
			httpConn.getOutputStream().write(paraInfo);

			if (isRequested == false) {
				try {
					encode = getEncodeFromResponse(httpConn);
				} catch (Exception err) {
				}
			}

			// 读取响应内容
			InputStream stream = httpConn.getInputStream();
			// Only this method unwraps compressed bodies. The check is a case-insensitive
			// substring match, and gzip is tested first.
			String contentEncoding = httpConn.getContentEncoding();
			if (contentEncoding != null && contentEncoding.toLowerCase().contains("gzip")) {
				stream = new GZIPInputStream(stream);
			} else if (contentEncoding != null && contentEncoding.toLowerCase().contains("deflate")) {
				stream = new InflaterInputStream(stream);
			}
			byte[] htmlInfo = YxrInputStream.readInfoFromStream(stream);

			if (encode == null) {
				try {
					encode = getEncodeFromHtml(htmlInfo);
				} catch (Exception err) {
				}
			}

			// 若不知道编码，则使用UTF-8
			if (encode == null) {
				encode = "UTF-8";
			} else if (encode.length() == 0) {
				encode = "UTF-8";
			}
			htmlStr = new String(htmlInfo, encode);

			//关闭请求源
			httpConn.disconnect();

		} catch (Exception err) {
			err.printStackTrace();
			System.out.println("exception: " + err.getMessage());
		}

		return htmlStr;
	}
	

	/**
	 * 处理HTTPS中的证书
	 * 
	 * @param httpConn
	 *        https的连接类
	 */
	private void dealHttpSSLTrust(HttpURLConnection httpConn) {
		try {
			// Null key and trust managers make init use the default managers. If the named
			// provider or protocol is missing, the exception is swallowed and the connection keeps
			// its default socket factory.
			SSLContext sslContext = SSLContext.getInstance("SSL", "SunJSSE");
			sslContext.init(null, null, new SecureRandom());
			// 从上述SSLContext对象中得到SSLSocketFactory对象
			SSLSocketFactory ssf = sslContext.getSocketFactory();
			HttpsURLConnection httpsConn = (HttpsURLConnection) httpConn;
			httpsConn.setSSLSocketFactory(ssf);
			httpsConn.setHostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
		} catch (Exception err) {
		}
	}

	/**
	 * 处理请求头
	 * 
	 * @param httpConn
	 *        连接实例类
	 * @param headMap
	 *        需要处理的Head信息
	 */
	private void dealRequestHead(HttpURLConnection httpConn, Map headMap) {

		// Callers in this class replace a null or empty map with the defaults, so from them this
		// is never null.
		if (headMap != null) {
			// 解析请求头，更新到URLConnection对象内
			Set keySet = headMap.keySet();
			Iterator keyIte = keySet.iterator();
			while (keyIte.hasNext()) {
				String key = (String) keyIte.next();
				String val = (String) headMap.get(key);
				// A null value is sent as an empty header.
				httpConn.setRequestProperty(key.toString(), val == null ? "" : val.toString());
			}

			// 如果已登录过
			if (sessionId != null && sessionId.length() > 0) {
				// This is set after the map loop, so it replaces any Cookie entry from headMap.
				httpConn.setRequestProperty("Cookie", sessionId);
			}

		}
	}

	/**
	 * 处理HTTP请求的参数,用于POST请求方法
	 * 
	 * @param paraMap
	 *        参数Map
	 */
	private String getPostParameter(Map paraMap) {

		// An upload type other than absent, "0" or "1" matches neither branch and yields an empty
		// string.
		StringBuffer sb = new StringBuffer();
		
		// 处理参数化
		String uploadType = paraMap == null ? null : (String) paraMap.get(POST_PARAMETER_UPLOAD);
		// 默认参数方法,以&连接
		if (uploadType == null || uploadType.equals("0")) {
			// 解析参数
			if (paraMap != null) {
				Set keySet = paraMap.keySet();
				Iterator keyIte = keySet.iterator();
				while (keyIte.hasNext()) {
					String key = (String) keyIte.next();
					String val = (String) paraMap.get(key);
					// No "&" goes before the first pair, e.g. {a:"1", b:"2"} gives "a=1&b=2" in
					// map order.
					if (sb.length() > 0) {
						sb.append("&");
					}
					// In form mode the POST_PARAMETER_UPLOAD entry itself is sent as a pair when
					// present; keys and values are URL-encoded.
					sb.append(encodeParameter(key) + "=" + encodeParameter(val));
				}
			}
		}
		else if (uploadType.equals("1"))
		{
			//json格式数据
			sb.append("{");
			// 解析参数
			if (paraMap != null) {
				Set keySet = paraMap.keySet();
				Iterator keyIte = keySet.iterator();
				while (keyIte.hasNext()) {
					String key = (String) keyIte.next();
					if (key.equals(POST_PARAMETER_UPLOAD)) {
						continue;
					}

					String val = (String) paraMap.get(key);
					// The opening brace makes the length 1, so a comma is added only before the
					// second and later pairs; {a:"1", POST_PARAMETER_UPLOAD:"1"} gives {"a":"1"}.
					if (sb.length() > 1) 
					{
						sb.append(",");
					}
					// Every value is written as a JSON string, with quotes, backslashes and control
					// characters escaped.
					sb.append("\"" + YxrPermanentString.escapeJson(key) + "\":\"" + YxrPermanentString.escapeJson(val) + "\"");

				}
			}
			sb.append("}");
		}

		return sb.toString();
	}

	/**
	 * URL-encodes a parameter key or value as UTF-8, a null as "null"; a space becomes "%20", which
	 * the plate's own parameter decoding reads as a space too.
	 */
	private static String encodeParameter(String text) {
		try {
			// Example: "a b+c" encodes to "a+b%2Bc" and then to "a%20b%2Bc"; a literal plus is
			// already %2B, so the replace only affects spaces.
			return URLEncoder.encode(String.valueOf(text), "UTF-8").replace("+", "%20");
		} catch (UnsupportedEncodingException err) {
			// Every Java platform must support UTF-8, so this is not expected to run.
			throw new RuntimeException(err);
		}
	}

	/**
	 * 处理HTTP请求的参数,用于上传FILE类的参数
	 * 
	 * @param paraMap
	 *        参数Map
	 * @param fileMap
	 *        需要上传的文件集合
	 * @param boundary
	 *        拼接字符串的链接
	 */
	private byte[] getFileParameter(Map paraMap, Map fileMap, String boundary) throws IOException {

		// Text parts gather in sb and are flushed to out as bytes before each file's raw bytes, so
		// file content never passes through a String.
		StringBuffer sb = new StringBuffer();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		
		// With no parameters the body is empty and has no closing delimiter; fileMap entries with
		// no matching paraMap key are never sent.
		if (paraMap != null && paraMap.size() > 0) {
			if (fileMap == null) {
				fileMap = new HashMap();
			}

			// 解析参数
			Set keySet = paraMap.keySet();
			Iterator keyIte = keySet.iterator();
			while (keyIte.hasNext()) {
				String key = (String) keyIte.next();
				if (key != null) {
					String val = (String) paraMap.get(key);
					if (val == null) {
						val = "";
					}

					byte[] fileInfo = (byte[]) fileMap.get(key);

					// Example: paraMap {name:"a", doc:"f.txt"} with fileMap {doc:bytes} gives a
					// text part for name and a file part for doc with filename f.txt.
					if (fileInfo == null) {
						sb.append(boundary);
						sb.append("\r\n");
						sb.append("Content-Disposition:form-data;name=\"" + key + "\"\r\n\r\n");
						sb.append(val);
						sb.append("\r\n");
					} else {
						sb.append(boundary);
						sb.append("\r\n");
						sb.append("Content-Disposition:form-data;name=\"" + key + "\";filename=\"" + val + "\"\r\n");
						sb.append("Content-Type:application/octet-stream\r\n\r\n");
						
						out.write(sb.toString().getBytes());
						sb.setLength(0);
						out.write(fileInfo);
						
						// This CRLF ends the file part before the next delimiter or the closing
						// one.
						sb.append("\r\n");
					}

				}
			}
			
			// The closing delimiter is the boundary followed by "--".
			sb.append(boundary + "--\r\n");
		}
		
		out.write(sb.toString().getBytes());
		return out.toByteArray();
	}

	/**
	 * 从响应头中获取编码，并在未登录时记录会话Cookie
	 * 
	 * @param httpConn
	 *        连接实例类
	 */
	private String getEncodeFromResponse(HttpURLConnection httpConn) {

		String encode = null;

		// 遍历响应头
		Map<String, List<String>> responseHead = httpConn.getHeaderFields();
		Set<String> keySet = responseHead.keySet();
		Iterator<String> keyIte = keySet.iterator();

		// The loop stops once a charset is found.
		while (encode == null && keyIte.hasNext()) {
			Object key = keyIte.next();
			// The match is exact and case-sensitive, so a header key with different casing is not
			// read.
			if (key != null && key.toString().equals("Content-Type")) {
				// 获取相应编码类型
				Object val = responseHead.get(key);

				if (val != null) {
					// Example: the list prints as "[text/html; charset=gbk]", which is
					// upper-cased. The text after "CHARSET=" is "GBK]", and the scan stops at "]",
					// giving "GBK".
					String valStr = val.toString().toUpperCase();
					int index = valStr.indexOf("CHARSET=");
					if (index != -1) { // 如果有charset声明
						valStr = valStr.substring(index + 8);
						// 查找第一个不为数字与英文的字符
						for (int i = 0; i < valStr.length(); i++) {
							char ch = valStr.charAt(i);
							if (!((ch >= '0' && ch <= '9') || (ch >= 'A' && ch <= 'Z') || (ch >= 'a' && ch <= 'z')
									|| ch == '-')) {
								encode = valStr.substring(0, i).toUpperCase();
								break;
							}
						}// end for
					}
				}// end if
			}
		}// end while

		// A cookie is stored only while sessionId is null, so the first one seen stays until
		// something else sets the field.
		if (sessionId == null) {
			Object cookieValue = responseHead.get("Set-Cookie");
			if (cookieValue != null) {

				String cookieValueStr = cookieValue.toString();
				// Example: "[sid=ab; Path=/]" loses its brackets, and the text up to the first ";"
				// gives "sid=ab". A cookie with no ";" is not stored.
				while (cookieValueStr.startsWith("[") && cookieValueStr.endsWith("]")) {
					cookieValueStr = cookieValueStr.substring(1, cookieValueStr.length() - 1);
				}

				int sessionIndex = cookieValueStr.indexOf(";");
				if (sessionIndex != -1) {
					sessionId = cookieValueStr.substring(0, sessionIndex);
				}

			}// end if
		}

		return encode;
	}

	/**
	 * 从HTML内容中获取编码
	 * 
	 * @param htmlInfo
	 *        html
	 */
	private String getEncodeFromHtml(byte[] htmlInfo) {

		String encode = null;
		// Only the first 1024 bytes are decoded, with the platform charset, and lowercased. For
		// example, content="text/html; charset=gbk" gives "GBK". An empty body, or a name that
		// runs to the end of the window, gives null.
		int minLength = Math.min(1024, htmlInfo.length);

		// 将二进制转换为数据，之后判断转换至指定编码类型
		String htmlStr = new String(htmlInfo, 0, minLength).toLowerCase();

		// 查找是否存在charset=类型，如果存在获取charset
		int index = htmlStr.indexOf("charset=");
		if (index != -1) { // 如果有charset声明
			htmlStr = htmlStr.substring(index + 8);
			// 查找第一个不为数字与英文的字符
			for (int i = 0; i < htmlStr.length(); i++) {
				char ch = htmlStr.charAt(i);
				if (!((ch >= '0' && ch <= '9') || (ch >= 'A' && ch <= 'Z') || (ch >= 'a' && ch <= 'z') || ch == '-')) {
					encode = htmlStr.substring(0, i).toUpperCase();
					break;
				}
			}
		}

		return encode;
	}

	/**
	 * 默认的Http请求头信息
	 * 
	 * @return Map
	 *         返回默认的Http请求头信息
	 */
	public static Map getHttpHeaderMap() {
		// A new map is built on each call, so a caller may change it.
		Map headMap = new HashMap();
		headMap.put("User-Agent",
				"Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1; SV1; iCafeMedia; .NET CLR 2.0.50727; CIBA)");
		headMap.put("Accept", "*/*");
		headMap.put("Accept-Charset", "gzip, deflate");
		return headMap;
	}

	public static void main(String args[]) {

		YxrHttpClientRequest client = new YxrHttpClientRequest();

		Map headMap = new HashMap();

		// An empty map is passed as both headers and parameters: the headers are replaced by the
		// defaults and the POST body is empty.
		String htmlstr = client.requestPostHttpServer("http://203.0.113.10:18093",
				headMap, headMap);
		System.out.println(htmlstr);

	}

}
