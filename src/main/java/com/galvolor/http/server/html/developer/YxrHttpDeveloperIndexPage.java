/*
 * Serves the main page, preferring a file in the working directory and falling back to a page
 * bundled with the classes. The bytes are cached in static fields keyed by modification time, so
 * an unchanged file is not re-read.
 */
package com.galvolor.http.server.html.developer;

import com.galvolor.stream.YxrInputStream;

import java.io.File;
import java.net.URI;
import java.net.URL;
import java.util.Map;

/**
 * 主页面
 */
public class YxrHttpDeveloperIndexPage extends AYxrHttpDeveloper
{
    /**
     * Last bytes read and the modification time they came from, shared by the disk and bundled
     * paths.
     */
    private static byte[] INDEX_PAGE_INFO = null;
    private static long INDEX_PAGE_TIME = -1;

    public YxrHttpDeveloperIndexPage()
    {
        super();
    }

    /**
     * 获取客户端指定资源的HTML代码
     */
    public byte[] getHttpHtmlInfo(Map paraMap, Map fileMap)
    {
        // index.htm wins; index.html is tried only when index.htm is missing.
        File indexFile = new File("./index.htm");
        if (!indexFile.exists())
        {
            indexFile = new File("./index.html");
        }
        if (indexFile.exists())
        {
            long fileModifyTime = indexFile.lastModified();
            // An unchanged time returns the cached array, which also keeps the inherited
            // identity-hash flag the same.
            if (fileModifyTime == INDEX_PAGE_TIME)
            {
                return INDEX_PAGE_INFO;
            }
            try
            {
                byte[] indexBytes = YxrInputStream.readInfoFromFile(indexFile.getAbsolutePath());
                INDEX_PAGE_INFO = indexBytes;
                INDEX_PAGE_TIME = fileModifyTime;
                return indexBytes;
            } catch (Exception err)
            {
                // 读取失败时改用内置页面
            }
        }
        // A missing resource gives a null URL, and a resource inside a jar makes new File throw;
        // both land in the catch.
        URL url = YxrHttpDeveloperIndexPage.class.getResource("/com/galvolor/http/web/YxrIndexPage.html");
        try
        {
            URI uri = url.toURI();
            File pageFile = new File(uri);
            if (pageFile.exists())
            {
                long fileModifyTime = pageFile.lastModified();
                if (fileModifyTime == INDEX_PAGE_TIME)
                {
                    return INDEX_PAGE_INFO;
                }
                byte[] indexBytes = YxrInputStream.readInfoFromFile(pageFile.getAbsolutePath());
                INDEX_PAGE_INFO = indexBytes;
                INDEX_PAGE_TIME = fileModifyTime;
                return indexBytes;
            }
        } catch (Exception err)
        {
            // 内置页面不可用时返回提示信息
        }
        // Reached when neither source can be read; the text is encoded with the platform default
        // charset.
        return "not find index page".getBytes();
    }
}
