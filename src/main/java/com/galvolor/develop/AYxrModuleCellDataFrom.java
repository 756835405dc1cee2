/*
 * Base for module cell data sources, giving subclasses a helper that fetches a text response over
 * HTTP. The helper tries a request up to three times, sends a body, unwraps gzip or deflate
 * replies and decodes the bytes as GBK.
 */
package com.galvolor.develop;

import com.galvolor.module.cell.IYxrModuleCellFromCode;
import com.galvolor.stream.YxrInputStream;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

public abstract class AYxrModuleCellDataFrom implements IYxrModuleCellFromCode {

	protected String readHtmlFromUrls(String urls, String method, String paraStr) {
		String httpJsonStr = null;
		System.out.println(">>>>从" + urls + "抓取数据");
		// The loop ends on the first attempt that yields a string; after three failed attempts the
		// method returns null.
		int maxReadCount = 3;
		int curReadCount = 0;
		while (httpJsonStr == null && curReadCount < maxReadCount) {
			curReadCount++;
			try {
				URL httpUrls = new URL(urls);
				HttpURLConnection httpConn = (HttpURLConnection) httpUrls.openConnection();
				httpConn.setConnectTimeout(3000);
				httpConn.setReadTimeout(3000);
				httpConn.setDoInput(true);
				httpConn.setDoOutput(true);
				httpConn.setRequestMethod(method);
				
				String hostStr = urls;
				if (hostStr.startsWith("http://")) {
					hostStr = hostStr.substring(7);
				} else if (hostStr.startsWith("https://")) {
					hostStr = hostStr.substring(8);
				}
				int hostIndex = hostStr.indexOf('/');
				if (hostIndex != -1) {
					hostStr = hostStr.substring(0, hostIndex);
				}
				
				httpConn.setRequestProperty("Host", hostStr);
				httpConn.setRequestProperty("Referer", hostStr);
				httpConn.setRequestProperty("User-Agent", "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1; SV1; iCafeMedia; .NET CLR 2.0.50727; CIBA)");
				httpConn.setRequestProperty("Accept", "*/*");
				httpConn.setRequestProperty("Accept-Encoding", "gzip,deflate,sdch");
				httpConn.connect();
				
				OutputStream outStream = httpConn.getOutputStream();
				// The body is encoded with the platform default charset, while the reply is
				// decoded as GBK below.
				outStream.write(paraStr.getBytes());
								
				InputStream stream = httpConn.getInputStream();
				String contentEncoding = httpConn.getContentEncoding();
				if (contentEncoding != null && contentEncoding.toLowerCase().contains("gzip")) {
					stream = new GZIPInputStream(stream);
				} else if (contentEncoding != null && contentEncoding.toLowerCase().contains("deflate")) {
					stream = new InflaterInputStream(stream);
				}
				byte[] htmlInfo = YxrInputStream.readInfoFromStream(stream);
				httpJsonStr = new String(htmlInfo, "GBK");
				
				httpConn.disconnect();
				
			} catch (Exception e) {
				// Any failure, including a 3000 ms connect or read timeout, is printed and the
				// loop tries again.
				e.printStackTrace();
			}
		}
		
		return httpJsonStr;
	}
	
}
