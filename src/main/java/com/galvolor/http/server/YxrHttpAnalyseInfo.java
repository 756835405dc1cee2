/*
 * Turns the raw bytes of an HTTP request into three maps that the caller supplies: header lines go
 * into the head map, query-string, form and multipart field values go into the parameter map, and
 * uploaded file bytes go into the file map. analyseHttpHead has to run before analyseHttpBody,
 * because the body step finds a multipart boundary by reading the Content-Type entry that the head
 * step stores. URL query strings and non-multipart bodies share one '&'/'=' splitter, so when the
 * body is parsed second, a body field replaces a query field with the same name. Bytes become text
 * through the platform default charset.
 */
package com.galvolor.http.server;

import com.galvolor.util.YxrEncodeUtil;

import java.net.Socket;
import java.util.Map;

public class YxrHttpAnalyseInfo {
	// 隐藏属性，表示请求的URLS
	public final static String HTTP_REQUEST_URLS = "REQUESTURLS";

	public void analyseHttpHead(Socket socketLink, Map requestHeadMap, Map requestParaMap, byte[] reqHeadByte) {

		String reqHeadStr = "";
		// A null array is treated as an empty header block, which gives a single empty line and
		// leaves both maps unchanged.
		if (reqHeadByte != null) {
			reqHeadStr = new String(reqHeadByte);
		}

		String[] reqHeadArr = reqHeadStr.split("\r\n");
		for (int i = 0; i < reqHeadArr.length; i++) {
			if (i == 0) {
				String[] lineArr = reqHeadArr[i].split(" ");
				// A request line with fewer than two space-separated tokens has no target, so no
				// path entry is stored.
				if (lineArr.length < 2) {
					continue;
				}
				String urlsStr = lineArr[1];
				int urlsIndex = urlsStr.indexOf("?");

				String requestUrls = urlsStr;
				// Only the first '?' divides path from query: for '/p?a=1&b=2' the path is '/p',
				// and 'a=1&b=2' is parsed into the parameter map before the path entry is written.
				if (urlsIndex != -1) {
					requestUrls = urlsStr.substring(0, urlsIndex);
					urlsStr = urlsStr.substring(urlsIndex + 1);
					analyseRequestParameter(urlsStr, requestParaMap);
				}
				requestParaMap.put(HTTP_REQUEST_URLS, requestUrls);
			} else {
				// Splits at the first ': ' only, so a value may itself contain ': '. A line
				// without that exact separator, such as 'Host:x', is skipped, and a repeated
				// header keeps its last value.
				int headIndex = reqHeadArr[i].indexOf(": ");
				if (headIndex != -1) {
					String key = reqHeadArr[i].substring(0, headIndex);
					String val = reqHeadArr[i].substring(headIndex + 2);
					requestHeadMap.put(key, val);
				}
			}
		}
	}

	public void analyseHttpBody(Socket socketLink, Map requestHeadMap, Map requestParaMap, Map requestFileMap,
			byte[] reqBodyByte) {

		// A null or empty body adds nothing. Otherwise the body is read as url-encoded pairs, or
		// as multipart parts when Content-Type carries a boundary.
		if (reqBodyByte == null || reqBodyByte.length == 0) {
			return;
		}

		String boundary = null;
		String contentType = (String) requestHeadMap.get("Content-Type");
		if (contentType != null) {
			int bounIndex = contentType.indexOf("boundary=");
			if (bounIndex != -1) {
				// The marker is everything after 'boundary=', trimmed and prefixed with '--' as it
				// appears in the body: 'multipart/form-data; boundary=XY' gives '--XY'.
				boundary = "--"
						+ contentType.substring(bounIndex + "boundary=".length()).trim();
			}
		}

		// 对REQUEST_BODY中的内容进行解析
		if (boundary == null || boundary.length() == 0) {
			// Without a boundary the body is parsed like a query string, e.g. 'a=1&b=2'.
			String reqBodyStr = new String(reqBodyByte);
			analyseRequestParameter(reqBodyStr, requestParaMap);
			return;
		}

		// 对multipart/form-data 中的 多媒体BODY进行解析
		byte[] boundaryByte = boundary.getBytes();
		int bodyLength = reqBodyByte.length;
		int boundaryLength = boundaryByte.length;
		int lastIndex = 0;
		// i is the index just past a candidate marker, because the inner loop compares the
		// boundary with the bytes from i - boundaryLength up to i - 1.
		for (int i = boundaryLength; i < bodyLength; i++) {

			// 判断是不是bondaryFlag的开始
			boolean isFound = true;
			for (int j = 0; j < boundaryLength; j++) {
				if (boundaryByte[j] != reqBodyByte[i - boundaryLength + j]) {
					isFound = false;
					break;
				}
			}
			if (!isFound) {
				continue;
			}

			// 将参数内容暂时放入paraInfoByte数组
			int paraInfoSize = i - boundaryLength - lastIndex;
			// A negative size means this marker starts before lastIndex, so there is nothing to
			// copy and the scan moves on.
			if (paraInfoSize < 0) {
				lastIndex = i + 1;
				continue;
			}
			byte[] paraInfoByte = new byte[paraInfoSize];
			System.arraycopy(reqBodyByte, lastIndex, paraInfoByte, 0, paraInfoByte.length);
			// lastIndex moves to i + 1, which skips the marker and the one byte right after it.
			lastIndex = i + 1;

			// 分析paraInfoByte数组
			int paraInfoLength = paraInfoByte.length - 4;
			// Searches for the first blank line (CRLF CRLF) that closes the part's own headers. A
			// part too short to hold one yields no field.
			for (int j = 0; j < paraInfoLength; ++j) {
				if (paraInfoByte[j] != '\r' || paraInfoByte[j + 1] != '\n' || paraInfoByte[j + 2] != '\r'
						|| paraInfoByte[j + 3] != '\n') {
					continue;
				}

				String bodyParaStr = new String(paraInfoByte, 0, j);
				// Turning CRLF into ';' lets header lines and their attributes be split together.
				// So 'Content-Disposition: form-data; name="f"; filename="a.txt"' gives name f and
				// filename a.txt, and pieces without '=' are ignored.
				bodyParaStr = bodyParaStr.replaceAll("\r\n", ";");
				String[] bodyParaArr = bodyParaStr.split(";");

				String paraName = null;
				String fileName = null;
				for (int k = 0; k < bodyParaArr.length; k++) {
					int paraIndex = bodyParaArr[k].indexOf("=");
					if (paraIndex == -1) {
						continue;
					}

					String paraKey = bodyParaArr[k].substring(0, paraIndex).trim();
					String paraVal = bodyParaArr[k].substring(paraIndex + 1).trim();
					// Surrounding double quotes are removed only when the value both starts and
					// ends with one.
					if (paraVal.startsWith("\"") && paraVal.endsWith("\"")) {
						paraVal = paraVal.substring(1, paraVal.length() - 1);
					}

					if (paraKey.equals("name")) {
						paraName = paraVal;
					} else if (paraKey.equals("filename")) {
						fileName = paraVal;
					}
				}

				// The value runs from after the blank line to the part end minus two bytes, which
				// drops the CRLF in front of the next marker. Example: a 30-byte part with its
				// blank line at 20 gives length 4, the bytes at 24..27.
				int paraValueLength = paraInfoByte.length - j - 6;
				if (paraValueLength < 0) {
					break;
				}

				// 表单值
				if (fileName == null) {
					// A part with no filename attribute is a plain field and is stored as text
					// under its name.
					String paraValue = new String(paraInfoByte, j + 4, paraValueLength);
					requestParaMap.put(paraName, paraValue);
					break;
				}

				// 传送文件的key为表单名称，value为文件名称
				requestParaMap.put(paraName, fileName);

				// 传送文件的中Content-Type和真实文件分开保存
				byte[] fileInfoByte = new byte[paraValueLength];
				// The file map receives the raw bytes that follow the part's blank line, keyed by
				// the field name.
				System.arraycopy(paraInfoByte, j + 4, fileInfoByte, 0, fileInfoByte.length);
				requestFileMap.put(paraName, fileInfoByte);
				break;
			}
		}
	}

	/**
	 * Splits on '&' and then at the first '=' of each pair, decoding key and value with
	 * YxrEncodeUtil.escapeDecode. So 'a=1&flag&b=x=y' stores a and b (with value 'x=y') and skips
	 * flag; a repeated key keeps its last value.
	 */
	private void analyseRequestParameter(String paraStr, Map paraMap) {
		String[] paraArr = paraStr.split("&");
		for (int i = 0; i < paraArr.length; i++) {
			int index = paraArr[i].indexOf("=");
			if (index == -1) {
				continue;
			}
			String key = paraArr[i].substring(0, index);
			key = YxrEncodeUtil.escapeDecode(key);
			String val = paraArr[i].substring(index + 1);
			val = YxrEncodeUtil.escapeDecode(val);
			paraMap.put(key, val);
		}
	}
}
