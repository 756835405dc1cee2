/*
 * Turns a URL under "/yxrdevelop/" into the name of a class in the package of IYxrHttpDeveloper,
 * loads that class by reflection and creates an instance of it. The inherited request flow calls
 * getLastModifyFlag and then getWebPageInfo. Both resolve the page object through
 * getDevelopObject, which caches it in a field, so the flag and the page come from the same
 * instance. If no object can be created, both methods fall back to fixed text.
 */
package com.galvolor.http.server.html;

import com.galvolor.http.server.html.developer.IYxrHttpDeveloper;
import com.galvolor.http.server.html.developer.YxrHttpDeveloperIndexPage;

import java.util.Map;

/**
 * 查看主机代码的控制文件<br>
 * CODE_URLS_HEAD表示主机URL的前缀,如CODE_URLS_HEAD=Develop<br>
 * 这时将匹配如/Develop/ClassName<br>
 * 将会实现class ClassName查看
 * 
 */
public class YxrHttpRequestProgramCode extends AYxrHttpRequestLastModify
{
	/** http请求访问主机代码或相关信息的URLS定义(都以CODE_URLS_HEAD开头,后紧跟的是类名) */
	public static final String CODE_URLS_HEAD = "/yxrdevelop/";

	/** 实现的代码查看或调试对象 */
	private IYxrHttpDeveloper developObject = null;

	/**
	 * 根据客户请求的类名定位到实现类开发者对象,如/defalult.action<br>
	 * 将/转成".",再加上IYxrHttpDeveloper所在的包名前缀,这样无需写类定义
	 * 
	 * @param httpUrls 用户访问URL
	 * @return 正常的开发者返回,否则为null
	 */
	protected IYxrHttpDeveloper getDevelopObject( String httpUrls )
	{
		// Once set, the cached instance is returned for any later URL given to this object; a
		// failed load leaves the field null, so the next call tries again.
		if( developObject == null )
		{
			String clsName = httpUrls;
			int index = httpUrls.indexOf( CODE_URLS_HEAD );
			if( index != -1 )
			{
				// Keeps only what follows the first occurrence of the prefix; a URL without the
				// prefix is used whole.
				clsName = httpUrls.substring( CODE_URLS_HEAD.length() + index );
			}
			StringBuffer sb = new StringBuffer();
			int len = clsName.length();
			for( int i = 0; i < len; i++ )
			{
				char ch = clsName.charAt( i );
				if( ch == '/' )
				{
					ch = '.';
				}
				sb.append( ch );
			}
			String urlClsName = sb.toString();
			// For example, "/yxrdevelop/sub/Page" becomes "sub.Page" and then
			// "<package>.sub.Page", while "/yxrdevelop/" leaves an empty name and selects the
			// index page.
			if( urlClsName.length() > 0 )
			{
				String dltPckName = IYxrHttpDeveloper.class.getPackage().getName();
				if( urlClsName.startsWith( "." ) )
				{
					urlClsName = dltPckName + urlClsName;
				}
				else
				{
					urlClsName = dltPckName + "." + urlClsName;
				}
			}
			else
			{
				// 定位到首页面(即约定地址/yxrdevelop/)
				urlClsName = YxrHttpDeveloperIndexPage.class.getName();
			}
			// 获取动态页面
			try
			{
				// newInstance needs an accessible no-argument constructor; any failure, including
				// a class that is not an IYxrHttpDeveloper, is caught, so the method returns null.
				Class developClsObj = Class.forName( urlClsName );
				developObject = (IYxrHttpDeveloper)developClsObj.newInstance();
			}
			catch( Exception err )
			{
				err.printStackTrace();
				// 这里直接不返回页面，让它返回空即可
			}
			return developObject;
		}
		else
		{
			return developObject;
		}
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
		// This fixed flag is used only when no page object can be created.
		String result = "YXR-YMD-SYQ";
		IYxrHttpDeveloper developObject = getDevelopObject( httpUrls );
		if( developObject != null )
		{
			result = developObject.getLastModifyFlag( paraMap, fileMap );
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
		byte[] htmlInfo = null;
		// 获取动态页面
		IYxrHttpDeveloper developObject = getDevelopObject( httpUrls );
		if( developObject != null )
		{
			// The page's own type overwrites the inherited contentType field, which the caller
			// then uses to build the response header.
			contentType = developObject.getHttpContentType();
			htmlInfo = developObject.getHttpHtmlInfo( paraMap, fileMap );
		}
		// A missing page object, or a page that returns null, produces a plain-text message that
		// includes the requested URL.
		if( htmlInfo == null )
		{
			String str = "YXR-PLATE: not find [" + httpUrls + "]";
			htmlInfo = str.getBytes();
		}
		return htmlInfo;
	}
}
