/*
 * Downloads a web page with an HTTP GET on the task's worker thread, while another thread blocks
 * in getReadHttpHtml until the text is ready. doInBackground decodes the body as GBK into
 * requestHtmlStr. It sets hasReadHtmlOver whether the request succeeds or throws an Exception, so
 * a failure yields an empty string rather than an endless wait.
 */
package com.galvolor.android.content.asytask;

import android.os.AsyncTask;

import com.galvolor.stream.YxrInputStream;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 界面加载完成时，可以利用异步方式去处理数据
 * 异步，主要是为保证界面主线程的处理
 * 特殊情况需要，此时处理的逻辑就是需要同步的方法进行处理
 * 
 *
 */
public class YxrPlateRequestHtmlGetSyn extends AsyncTask{

	// 请求的网址
	private String requestHttpUrl;
	
	// requestHttpUrl网址读取到的页面字符串
	private String requestHtmlStr;
	
	// 是否读完网页信息
	boolean hasReadHtmlOver = false;
	
	/**
	 * 应用层调用的开放方法
	 * @param requestHttpUrl 为请求的网址
	 */
	public YxrPlateRequestHtmlGetSyn(String requestHttpUrl){
		this.requestHttpUrl = requestHttpUrl;
		// Starts as an empty string rather than null, so the getter never returns null.
		this.requestHtmlStr = "";
		this.hasReadHtmlOver = false;
	}
	
	/**
	 * 获取返回参数的网页内容
	 * 因为AsyncTask采用的是线程进行的处理，所以在getReadHttpHtml这个方法时，需要等待，
	 * 直到doInBackground执行完，然后返回相关的参数信息
	 * @return 返回读取到的网页内容，读取失败时为空字符串
	 */
	public String getReadHttpHtml(){
		// Polls every 20 ms with no limit. If the task is never executed, this call never returns.
		while(!this.hasReadHtmlOver){
			try{
				Thread.sleep(20);
			} catch(Exception err){
				
			}
		}
		return this.requestHtmlStr;
	}
	

	@Override
	protected Object doInBackground(Object... params) {
		try{
			
			// 定义好请求http页面的地址信息
			URL httpUrls = new URL(requestHttpUrl);
			
			//定义好获取连接的HttpUrlConnection
			HttpURLConnection httpConn = (HttpURLConnection) httpUrls.openConnection();
			
			//设置连接超时以及读取超时的时间
			httpConn.setConnectTimeout(3000);// 连接点的超时时间3000ms
			// Connecting and reading are each capped at 3 seconds, so an unreachable or stalled
			// server ends in the catch branch instead of hanging the worker.
			httpConn.setReadTimeout(3000);// 读取具体数据的超时时间3000ms
			
			//设置是否允许输入流、输出流，此时只使用输入流的形式
			httpConn.setDoInput(true);
			httpConn.setDoOutput(false);

			//设置请求的方法和内容
			httpConn.setRequestMethod("GET");
			httpConn.setRequestProperty("User-Agent", "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1; SV1; iCafeMedia; .NET CLR 2.0.50727; CIBA)");
			httpConn.setRequestProperty("Accept", "*/*");
			httpConn.setRequestProperty("Accept-Charset", "gzip, deflate");

			//建立连接
			httpConn.connect();

			InputStream inputStream = httpConn.getInputStream();
			
			// The whole response body is read into memory before it is decoded.
			byte[] htmlInfo = YxrInputStream.readInfoFromStream(inputStream);
			
			// 获取读取到的网页内容
			this.requestHtmlStr = new String(htmlInfo,"GBK");
			
			// 断开连接
			httpConn.disconnect();
		} catch (Exception err){
			// Any exception, such as a malformed URL or a timeout, leaves the result as an empty
			// string.
			this.requestHtmlStr = "";
		}
		this.hasReadHtmlOver = true;
		
		return "";
	}
}
