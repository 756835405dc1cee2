/*
 * Posts a form-style parameter string to a URL and keeps the response body as text;
 * getHttpPageHtml blocks until the post has finished. doInBackground writes postPara as the
 * request body and reads the whole reply. It raises requestOver whether or not an exception
 * occurred.
 */
package com.galvolor.android.content.asytask;

import android.os.AsyncTask;

import com.galvolor.stream.YxrInputStream;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 
 * 请求某个URL网址的，指定请求，利用http的post方式
 * postUrls的格式类似http://www.example.com/filename.php
 * postPara的格式类似name=user&password=secret
 * 
 * 
 */
public class YxrPlateRequestHttpPageAsy extends AsyncTask{

	//请求正常完成
	private boolean requestOver = false;

	private String postUrls;
	private String postPara;
	/**
	 * Stays null if the request throws, and the getter returns it as it is.
	 */
	private String resultStr;

	public YxrPlateRequestHttpPageAsy(String postUrls, String postPara){
		this.postUrls = postUrls;
		this.postPara = postPara;
		this.requestOver = false;
	}

	@Override
	protected Object doInBackground(Object... params) {
		this.requestOver = false;
		try{
			URL httpUrls = new URL(this.postUrls);
			HttpURLConnection httpConn = (HttpURLConnection) httpUrls.openConnection();

			httpConn.setRequestMethod("POST");
			// Output must be enabled before getOutputStream is called, because the body is written
			// through that stream.
			httpConn.setDoOutput(true);
			httpConn.setRequestProperty("User-Agent", "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1; SV1; iCafeMedia; .NET CLR 2.0.50727; CIBA)");
			httpConn.setRequestProperty("Accept", "*/*");
			httpConn.setRequestProperty("Accept-Charset", "gzip, deflate");

			OutputStream os = httpConn.getOutputStream();
			// Encoded with the platform default charset, and the reply is decoded with the same
			// default further down.
			os.write(this.postPara.getBytes());

			InputStream is = httpConn.getInputStream();
			byte[] htmlInfo = YxrInputStream.readInfoFromStream(is);

			this.resultStr = new String(htmlInfo);
			httpConn.disconnect();
		} catch(Exception err){
			err.printStackTrace();
		}
		// Reached both on success and after a caught exception, so once the task has run the
		// getter stops waiting.
		this.requestOver = true;
		return null;
	}

	/**
	 * 获取请求结束后的结果
	 * 请求通过异步的方式进行的，所以在返回结果时，需要等待异步完成
	 * @return 返回请求结果
	 */
	public String getHttpPageHtml(){
		// Polls every 100 ms with no time limit.
		while(!this.requestOver){
			try{
				Thread.sleep(100);
			} catch(Exception err){

			}
		}
		return this.resultStr;
	}
}
