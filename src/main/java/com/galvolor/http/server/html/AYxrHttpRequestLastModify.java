package com.galvolor.http.server.html;

import com.galvolor.http.server.YxrHttpResponse;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentString;

import java.io.OutputStream;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 该函数库主要是抽象lastModify的部分<br>
 * 这样就可以将所有的请求都能进行判断客户端最后访问时间<br>
 * 如果被修改就重新刷新，否则返回没修改的代码
 * 
 */
public abstract class AYxrHttpRequestLastModify
{
	/** 如http响应头中HtmlHead标签,以及约定参数 */
	protected String contentType = "text/html";

	/**
	 * 这一层是主要是将一些无需自定义变量通过该函数去实现<br>
	 * 这样继承类只需要实现相关函数即可,减少重复执行代码量
	 * 
	 * @param sessionId sessionId值,主要方便日志跟踪
	 * @param httpUrls 用户的请求URL路径
	 * @param headMap 请求的头信息
	 * @param paraMap 请求参数map
	 * @param fileMap 上传文件map
	 * @param write 请求host对应的报文输出流
	 * @throws Exception 输出异常
	 */
	public void getRequestHtmlInfo( //
			String sessionId, String httpUrls, //
			Map headMap, Map paraMap, Map fileMap, //
			OutputStream write) throws Exception
	{
		// The modification flag is taken before the page body is built. Both results are passed to
		// the response header below.
		String lastModify = getLastModifyFlag( sessionId, httpUrls, headMap, paraMap, fileMap );
		// Subclasses may set contentType inside getWebPageInfo. The field is read only after this
		// call returns, so that value goes into the header.
		byte[] htmlInfo = this.getWebPageInfo( //
				sessionId, httpUrls, //
				headMap, paraMap, fileMap );
		// 封装HTTP响合包头
		byte[] httpInfo = YxrHttpResponse.getResponseModified( //
				htmlInfo, contentType, sessionId, lastModify );
		// 写回客户端流
		write.write( httpInfo );
		// Each response written in these classes ends with this trailer after the body.
		write.write( YxrHttpResponse.getEnterChar1024() );
		write.flush();
	}

	/**
	 * 返回请求的URL页面信息<br>
	 * 它直接到达具体编写页面处,比较抽象,所以不包含http响应head
	 * 
	 * @param sessionId sessionId值,主要方便日志跟踪
	 * @param httpUrls 用户的请求URL路径
	 * @param headMap 请求的头信息
	 * @param paraMap 请求参数map
	 * @param fileMap 上传文件map
	 * @return
	 */
	protected abstract byte[] getWebPageInfo( //
			String sessionId, String httpUrls, //
			Map headMap, Map paraMap, Map fileMap ) throws Exception;

	/**
	 * 返回页面的最后更新修改标记,用于判断页面是否需要刷新
	 * 
	 * @param sessionId 用户session值
	 * @param httpUrls 用户请求的URL
	 * @param headMap 请求头信息
	 * @param paraMap 请求参数
	 * @param fileMap 上传文件参数
	 * @return
	 */
	public abstract String getLastModifyFlag( String sessionId, String httpUrls, Map headMap, //
			Map paraMap, Map fileMap );

	/**
	 * 将请求参数变成适合模板变量的格式:<br>
	 * 主要就是将String--String类型变成YxrPermanentString--YxrPermanentString存入相关map中
	 * 
	 * @param paraMap 请求传过来原始请求参数
	 * @return 变成模板的格式
	 */
	public static YxrPermanentMap changeHttpToPlateMap( Map paraMap )
	{
		YxrPermanentMap dataMap = new YxrPermanentMap();
		Set keySet = paraMap.keySet();
		Iterator keyIte = keySet.iterator();
		while( keyIte.hasNext() )
		{
			// Every key and value must be a String, or the cast fails. An empty map gives an empty
			// result.
			String keyStr = (String)keyIte.next();
			String valStr = (String)paraMap.get( keyStr );
			YxrPermanentString keyPer = new YxrPermanentString( keyStr );
			YxrPermanentString valPer = new YxrPermanentString( valStr );
			dataMap.elementValue.put( keyPer, valPer );
		}
		return dataMap;
	}

	/**
	 * 将html页面的字符串变成byte字节帐组UTF-8的格式
	 * 
	 * @param htmlStr html字符串
	 * @return byte数组
	 */
	public static byte[] changeHtmlStringToByte( String htmlStr )
	{
		byte[] bytes;
		try
		{
			// UTF-8 is always available on the Java platform. The fallback to the default charset
			// therefore only runs for other failures.
			bytes = htmlStr.getBytes( "UTF-8" );
		}
		catch( Exception e )
		{
			// 如果有问题就按默认编码转换
			bytes = htmlStr.getBytes();
		}
		return bytes;
	}
}
