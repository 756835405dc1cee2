package com.galvolor.http.server.html.developer;

import java.util.Map;

/**
 * 超文本节点
 */
public interface IYxrHttpDeveloper
{
    /**
     * 获取发送超文本的类型
     *
     * @return: 超文本的类型说明
     */
    public String getHttpContentType();

    /**
     * 获取上次客户端资源更改标志
     *
     * @param paraMap
     *            : 参数列表
     * @param fileMap
     *            : 文件列表
     * @return: 上次客户端资源更改标志
     */
    public String getLastModifyFlag(Map paraMap, Map fileMap);

    /**
     * 获取超文本内容
     *
     * @param paraMap
     *            : 参数列表
     * @param fileMap
     *            : 文件列表
     * @return: 超文本内容
     */
    public byte[] getHttpHtmlInfo(Map paraMap, Map fileMap);
}
