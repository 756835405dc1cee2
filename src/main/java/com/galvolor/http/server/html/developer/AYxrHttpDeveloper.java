/*
 * Base for the developer handlers: it fixes the content type as UTF-8 HTML and derives a change
 * flag from the bytes that each subclass's getHttpHtmlInfo builds.
 */
package com.galvolor.http.server.html.developer;

import java.util.Map;

/**
 * 超文本HTML节点基类
 */
public abstract class AYxrHttpDeveloper implements IYxrHttpDeveloper
{
    public AYxrHttpDeveloper()
    {
        super();
    }

    /**
     * 获取发送超文本的类型
     *
     * @return: 超文本的类型说明
     */
    public String getHttpContentType()
    {
        return "text/html; charset=utf-8";
    }

    /**
     * 获取上次客户端资源更改标志
     *
     * @param paraMap
     *            : 参数列表
     * @param fileMap
     *            : 文件列表
     * @return: 上次客户端资源更改标志
     */
    public String getLastModifyFlag(Map paraMap, Map fileMap)
    {
        byte[] htmlInfo = this.getHttpHtmlInfo(paraMap, fileMap);
        // The flag is the array's identity hash, not a hash of its bytes, so it repeats only while
        // getHttpHtmlInfo hands back the same array object.
        return "" + htmlInfo.hashCode();
    }
}
