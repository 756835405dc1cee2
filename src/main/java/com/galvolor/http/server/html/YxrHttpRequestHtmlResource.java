/*
 * Serves raw bytes for four kinds of request, tried in a fixed order: files from the upload store
 * ("/fileupload/"), entries from the resource server ("/yxrresource/"), files from the classpath
 * web folder ("/yxrwebcode/"), and finally files relative to the working directory. Each branch
 * that finds data writes a 200 header, the body and the trailer from getEnterChar1024, then
 * returns. If a branch finds nothing, control falls through to the next one. Every branch first
 * overwrites the inherited contentType field, and the header is built from that field.
 * getLastModifyFlag derives a flag from a file's timestamp, and getWebPageInfo contributes no page
 * bytes.
 */
package com.galvolor.http.server.html;

import com.galvolor.business.YxrPlateBusinessServer;
import com.galvolor.http.server.YxrHttpResponse;
import com.galvolor.http.server.html.developer.YxrHttpDeveloperIndexPage;
import com.galvolor.permanent.YxrPermanentByteArray;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentTableResource;
import com.galvolor.resource.server.YxrResourceServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * 处理资源文件如原始代码,图片文件,上传文件以及工程目录下的文件
 * 
 */
public class YxrHttpRequestHtmlResource extends AYxrHttpRequestLastModify
{
	/** 请求资源yxrwebcode访问前缀 */
	public static final String REQUEST_CODE_RESOURCE = "/yxrwebcode/";

	/** 请求plate资源取前缀 */
	public static final String REQUEST_PLATE_RESOURCE = "/yxrresource/";

	/** 请求上传/下载文件资源的前缀 */
	public static final String REQUEST_FILE_RESOURCE = "/fileupload/";

	/** 请求内部资源http文件映射(如htm--->text/html,js--)文件ContentType映射关系 */
	private static final Map CONTENT_TYPE_MAP = new HashMap();

	/**
	 * These lengths are passed to substring to strip a matched prefix, e.g. "/yxrwebcode/" is 12
	 * chars, so "/yxrwebcode/a.js" becomes "a.js".
	 */
	public static final int REQUEST_CODE_LENGTH = REQUEST_CODE_RESOURCE.length();

	public static final int REQUEST_PLATE_LENGTH = REQUEST_PLATE_RESOURCE.length();

	public static final int REQUEST_FILE_LENGTH = REQUEST_FILE_RESOURCE.length();

	static
	{
		CONTENT_TYPE_MAP.put( "htm", "text/html" );
		CONTENT_TYPE_MAP.put( "html", "text/html" );
		CONTENT_TYPE_MAP.put( "jpg", "image/*" );
		CONTENT_TYPE_MAP.put( "jpeg", "image/*" );
		CONTENT_TYPE_MAP.put( "png", "image/*" );
		CONTENT_TYPE_MAP.put( "gif", "image/*" );
		CONTENT_TYPE_MAP.put( "xml", "text/xml" );
		CONTENT_TYPE_MAP.put( "tsd", "text/xml" );
		CONTENT_TYPE_MAP.put( "tld", "text/xml" );
		CONTENT_TYPE_MAP.put( "vml", "text/xml" );
		CONTENT_TYPE_MAP.put( "xq", "text/xml" );
		CONTENT_TYPE_MAP.put( "xql", "text/xml" );
		CONTENT_TYPE_MAP.put( "xsd", "text/xml" );
		CONTENT_TYPE_MAP.put( "js", "application/x-javascript" );
		CONTENT_TYPE_MAP.put( "css", "text/css" );
		CONTENT_TYPE_MAP.put( "doc", "application/msword" );
		CONTENT_TYPE_MAP.put( "xls", "application/vnd.ms-excel" );
		CONTENT_TYPE_MAP.put( "pdf", "application/pdf" );
	}

	/**
	 * 这一层是主要是将一些无需自定义变量通过该函数去实现<br>
	 * 这样继承类只需要实现相关函数即可,减少重复执行代码量<br>
	 * 同时根据用户的请求,返回相关的资源文件/图片/源代码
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
			OutputStream write ) throws Exception
	{
		// 请求上传文件资源
		System.out.println( ">>>>>>>>>>>>>>>>>>>>>>>>>>httpUrls=" + httpUrls );
		// When the store returns null or an empty array, control continues with httpUrls already
		// stripped of the prefix, so the later checks see only the remainder, e.g. "a.txt" for
		// "/fileupload/a.txt".
		if( httpUrls.startsWith( REQUEST_FILE_RESOURCE ) )
		{
			httpUrls = httpUrls.substring( REQUEST_FILE_LENGTH );
			YxrPermanentString resourcePer = new YxrPermanentString( httpUrls );
			byte[] httpInfo = null;
			YxrPlateBusinessServer plateServer = YxrPlateBusinessServer.getInstance();
			YxrPermanentByteArray sourceInfo = plateServer.getUploadFileInfo( resourcePer );
			if( sourceInfo != null )
			{
				httpInfo = sourceInfo.elementValue;
			}
			if( httpInfo != null && httpInfo.length > 0 )
			{
				contentType = "application/*";
				write.write( YxrHttpResponse.getResponseHead200( httpInfo.length, contentType, sessionId ) );
				write.write( httpInfo );
				write.write( YxrHttpResponse.getEnterChar1024() );
				write.flush();
				return;
			}
		}
		// 请求主机资源文件
		if( httpUrls.startsWith( REQUEST_PLATE_RESOURCE ) )
		{
			httpUrls = httpUrls.substring( REQUEST_PLATE_LENGTH );
			YxrPermanentString resourcePer = new YxrPermanentString( httpUrls );
			byte[] httpInfo = null;
			YxrResourceServer resourceServer = YxrResourceServer.getInstance();
			YxrPermanentTableResource resourceInfo = resourceServer.requestResourceInfo( resourcePer );
			// Both the table entry and its byte holder may be null; either case leaves httpInfo
			// null and falls through.
			if( resourceInfo != null && resourceInfo.resourceInfo != null )
			{
				httpInfo = resourceInfo.resourceInfo.elementValue;
			}
			if( httpInfo != null && httpInfo.length > 0 )
			{
				contentType = "application/*";
				write.write( YxrHttpResponse.getResponseHead200( httpInfo.length, contentType, sessionId ) );
				write.write( httpInfo );
				write.write( YxrHttpResponse.getEnterChar1024() );
				write.flush();
				return;
			}
		}
		// 请求yxr内部/web资源文件file文件
		File httpFile = null;
		boolean inFolder = true;
		if( httpFile == null )
		{
			// 从类路径的/com/galvolor/http/web/下查找资源
			if( httpUrls.startsWith( REQUEST_CODE_RESOURCE ) )
			{
				// The class serves only as an anchor for getResource; the leading "/" makes the
				// lookup start from the classpath root.
				Class c = YxrHttpDeveloperIndexPage.class;
				httpUrls = httpUrls.substring( REQUEST_CODE_LENGTH );
				URL url = c.getResource( "/com/galvolor/http/web/" + httpUrls );
				try
				{
					// A missing resource makes url null, so toURI throws and the catch below
					// leaves httpFile null; new File(uri) also throws for a non-file URI such as a
					// jar entry, with the same result.
					URI uri = url.toURI();
					File webFile = new File( uri );
					File webDir = new File( c.getResource( "/com/galvolor/http/web/" ).toURI() );
					// The canonical check keeps paths such as "../x" from resolving outside the
					// web folder; on failure httpFile stays null and the working-directory branch
					// handles the request.
					if( isInsideFolder( webFile, webDir ) )
					{
						httpFile = webFile;
						// 根据扩展名猜测文件类型
						String webName = webFile.getName();
						// Takes the last dot, so "jquery.min.js" maps to "js" and then to
						// "application/x-javascript".
						int dotIndex = webName.lastIndexOf( "." );
						contentType = dotIndex == -1 ? null : (String)CONTENT_TYPE_MAP.get( webName.substring( dotIndex + 1 ).toLowerCase() );
						if( contentType == null )
						{
							// 未知扩展名,默认视为二进制,提示下载
							contentType = "application/*";
						}
					}
				}
				catch( Exception err )
				{
					// 文件不存在
				}
			}
		}
		if( httpFile == null )
		{
			// 请求正常工程目录下文件
			if( httpUrls.startsWith( "/" ) )
			{
				// Makes the path relative to the working directory, e.g. "/docs/a.html" becomes
				// "./docs/a.html".
				httpUrls = "." + httpUrls;
			}
			httpFile = new File( httpUrls );
			// Only this branch can set inFolder to false; a file found on the classpath keeps it
			// true.
			inFolder = isInsideFolder( httpFile, new File( "." ) );
			// 猜测文件类型
			String fileName = httpFile.getName();
			int index = fileName.indexOf( "." );
			if( index == -1 )
			{
				// 无扩展名,未知文件,默认视为二进制,提示下载
				contentType = "application/*";
			}
			else
			{
				String tail = fileName.substring( index + 1 );
				if( tail.length() == 0 )
				{
					// 无扩展名,未知文件,默认视为二进制,提示下载
					contentType = "application/*";
				}
				else
				{
					contentType = (String)CONTENT_TYPE_MAP.get( tail.toLowerCase() );
					if( contentType == null )
					{
						// 未知扩展名,默认视为二进制,提示下载
						contentType = "application/*";
					}
				}
			}
		}
		// A missing file or a path outside the working directory gets the fixed text body, sent
		// through getResponseModified with an empty flag and the guessed contentType.
		if( !inFolder || !httpFile.exists() )
		{
			// 未找到对应的文件
			byte[] httpInfo = YxrHttpResponse.getResponseModified( //
					"not find file".getBytes(), contentType, sessionId, "" );
			write.write( httpInfo );
			write.write( YxrHttpResponse.getEnterChar1024() );
			write.flush();
			return;
		}
		// The length is cast to int and is declared in the header before any body bytes are
		// written.
		int fileLength = (int)httpFile.length();
		// 写head信息
		write.write( YxrHttpResponse.getResponseHead200( //
				fileLength, contentType, sessionId ) );
		// 写实体消息
		FileInputStream openFile = new FileInputStream( httpFile );
		// The file is streamed through an 8192-byte buffer instead of being read whole into
		// memory.
		byte[] fileInfo = new byte[8192];
		try
		{
			while( true )
			{
				int count = openFile.read( fileInfo );
				if( count == -1 )
					break;
				write.write( fileInfo, 0, count );
			}
			// 写完成
			write.write( YxrHttpResponse.getResponseTail200() );
			write.write( YxrHttpResponse.getEnterChar1024() );
			write.flush();
		}
		catch( Exception err )
		{
			// 暂未处理
		}
		// Exceptions thrown inside the try are caught, so the stream is still closed in those
		// cases.
		openFile.close();
	}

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
	public String getLastModifyFlag( String sessionId, String httpUrls, Map headMap, //
			Map paraMap, Map fileMap )
	{
		// Uses the same path mapping as the file branch: an existing file inside the working
		// directory yields its lastModified milliseconds as a decimal string; otherwise the result
		// is the fixed prefix plus the path, e.g. "/x" gives "YXR-YMD-SYQ=./x".
		if( httpUrls.startsWith( "/" ) )
		{
			httpUrls = "." + httpUrls;
		}
		String result = null;
		File httpFile = new File( httpUrls );
		if( isInsideFolder( httpFile, new File( "." ) ) && httpFile.exists() )
		{
			// 取文件的最后修改时间戳
			result = httpFile.lastModified() + "";
		}
		else
		{
			result = "YXR-YMD-SYQ=" + httpUrls;
		}
		return result;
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
	protected byte[] getWebPageInfo( //
			String sessionId, String httpUrls, //
			Map headMap, Map paraMap, Map fileMap ) throws Exception
	{
		// Returns an empty array because this class writes its responses itself in
		// getRequestHtmlInfo.
		return new byte[0];
	}

	/**
	 * 判断文件是否位于指定目录之内
	 * 
	 * @param file 文件
	 * @param folder 目录
	 * @return 在目录内返回true
	 */
	private static boolean isInsideFolder( File file, File folder )
	{
		// Canonical paths resolve "." and ".." first. The separator added to the prefix matters:
		// with base "/srv/app", the path "/srv/app2/f" fails, while "/srv/app/f" passes.
		try
		{
			String base = folder.getCanonicalPath();
			String path = file.getCanonicalPath();
			String prefix = base.endsWith( File.separator ) ? base : base + File.separator;
			return path.equals( base ) || path.startsWith( prefix );
		}
		catch( IOException e )
		{
			// A path that cannot be resolved is treated as outside the folder.
			return false;
		}
	}
}
