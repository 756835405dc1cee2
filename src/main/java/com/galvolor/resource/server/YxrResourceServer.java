/*
 * Serves resource payloads to callers from four sources: http URLs, icon files in the classpath
 * package /com/galvolor/swing/icon/, image names found in that same package, and serialized
 * resource objects stored under ./resource/. requestResourceInfo checks a static map shared by all
 * callers and falls back to requestResourceInfoNoCache, which tries those sources in that order
 * and caches any result whose payload is under 512KB. submitResourceInfo writes the file, caches
 * the object and records it through the table server. deleteResourceInfo removes the table row
 * first and clears the cache entry and file only if that succeeds. Every file read, write or
 * delete is first checked with isInResourceDir.
 */
package com.galvolor.resource.server;

import com.galvolor.http.YxrHttpClientRequest;
import com.galvolor.permanent.YxrPermanentBoolean;
import com.galvolor.permanent.YxrPermanentByteArray;
import com.galvolor.permanent.YxrPermanentList;
import com.galvolor.permanent.YxrPermanentNumber;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentTableResource;
import com.galvolor.stream.YxrInputStream;
import com.galvolor.stream.YxrOutputStream;
import com.galvolor.table.server.YxrTableModelServer;
import com.galvolor.util.YxrImageUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 资源服务器。
 */
public class YxrResourceServer
{
    /**
     * 缓存大小：512KB。(超过512KB不会缓存)
     */
    private static final int CACHE_MAX_SIZE = 512 * 1024;

    /**
     * 资源访问的主目录。
     */
    public static final String RESOURCE_DIR = "./resource/";

    /**
     * 缓存资源的MAP：key=uuid, value=YxrPermanentTableResource.
     */
    private static final Map RESOURCE_MAP = new HashMap();

    /**
     * Created when the class loads, so the constructor's directory check runs once, before the
     * first getInstance call.
     */
    private static YxrResourceServer instance = new YxrResourceServer();

    public static YxrResourceServer getInstance()
    {
        return instance;
    }

    private YxrResourceServer()
    {
        // The directory is resolved against the process working directory, so every path check and
        // file name below depends on where the server was started.
        File resourceDir = new File(RESOURCE_DIR);
        if ((!resourceDir.exists()) || (!resourceDir.isDirectory()))
        {
            resourceDir.mkdirs();
        }
    }

    public YxrPermanentString testResourceServer()
    {
        return new YxrPermanentString("Test Resource Server");
    }

    /**
     * 清除缓冲的资源信息对象。
     */
    public void clearCacheResource()
    {
        RESOURCE_MAP.clear();
    }

    /**
     * 上传资源文件。
     *
     * @param resourceFile YxrPermanentString 资源文件路径。
     *
     * @param resourceInfo YxrPermanentByteArray 资源信息。
     *
     * @return YxrPermanentBoolean 上传结果。
     *
     * @see YxrPermanentBoolean
     */
    public YxrPermanentBoolean uploadResourceFile(
        YxrPermanentString resourceFile,
        YxrPermanentByteArray resourceInfo)
    {
        YxrPermanentBoolean uploadOk;
        try
        {
            // The path is used exactly as given and is not prefixed with RESOURCE_DIR, so callers
            // must pass a path that already lies under ./resource/; for example "./resource/../x"
            // canonicalizes outside it and gets false without any write.
            if (!isInResourceDir(resourceFile.toString()))
            {
                return new YxrPermanentBoolean(false);
            }
            YxrOutputStream.sendObjectToFile(resourceFile.toString(),resourceInfo);
            uploadOk = new YxrPermanentBoolean(true);
        }
        catch (Exception e)
        {
            // Any exception from the write is reported only as false; the cause is not logged.
            uploadOk = new YxrPermanentBoolean(false);
        }
        return uploadOk;
    }

    /**
     * 下载资源文件。
     *
     * @param resourceFile YxrPermanentString 资源文件路径。
     *
     * @return YxrPermanentByteArray 资源信息。
     *
     * @see YxrPermanentByteArray
     */
    public YxrPermanentByteArray downResourceFile(YxrPermanentString resourceFile)
    {
        YxrPermanentByteArray array = null;
        try
        {
            if (!isInResourceDir(resourceFile.toString()))
            {
                return null;
            }
            // A read error or a stored object of another type is swallowed, so null covers a
            // rejected path, a missing file and a wrong type alike.
            array = (YxrPermanentByteArray) YxrInputStream.readObjectFromFile(resourceFile.toString());
        }
        catch (Exception e)
        {
        }
        return array;
    }

    /**
     * 获得模块下的所有资源。
     *
     * @param moduleUuid YxrPermanentString 模块uuid。
     *
     * @return YxrPermanentList YxrPermanentTableResource的列表。
     */
    public YxrPermanentList getAllResourceList(YxrPermanentString moduleUuid)
    {
        YxrTableModelServer tableServer = YxrTableModelServer.getInstance();
        YxrPermanentTableResource resource = new YxrPermanentTableResource();

        // The module uuid is put into a quoted WHERE clause with each single quote doubled, e.g.
        // a'b becomes MODULEUUID='a''b'; a null reference becomes the text "null" through
        // String.valueOf.
        return tableServer.selectTableObjectList(
                resource,
                new YxrPermanentString("MODULEUUID='" + String.valueOf(moduleUuid).replace("'", "''") + "'"),
                new YxrPermanentString());
    }

    /**
     * 请求指定的资源信息对象的大小。
     *
     * @param resourceUuid YxrPermanentString 资源uuid。
     *
     * @return YxrPermanentNumber 资源对象大小。\n
     * 返回数值-1表示没有找到。
     */
    public YxrPermanentNumber requestResourceSize(YxrPermanentString resourceUuid)
    {
        // -1 is returned both for a null uuid and when no resource is found by any source.
        if (resourceUuid != null)
        {
            YxrPermanentTableResource resource = requestResourceInfo(resourceUuid);
            if (resource != null)
            {
                // The size comes from the length stored on the resource record, not from counting
                // the payload bytes.
                long resourceLength = resource.getResouceLength();
                return new YxrPermanentNumber(resourceLength);
            }
        }
        return new YxrPermanentNumber(-1L);
    }

    /**
     * 请求指定的资源信息对象。
     *
     * @param resourceUuid YxrPermanentString 资源uuid。
     *
     * @return YxrPermanentTableResource 资源对象。
     */
    public YxrPermanentTableResource requestResourceInfo(YxrPermanentString resourceUuid)
    {
        YxrPermanentTableResource resource = null;

        if (resource == null)
        {
            // The map is keyed by the YxrPermanentString object itself, so a hit depends on that
            // class's equals and hashCode; a hit returns the same cached instance to every caller.
            resource = (YxrPermanentTableResource) RESOURCE_MAP.get(resourceUuid);
        }

        if (resource == null)
        {
            resource = requestResourceInfoNoCache(resourceUuid);
        }
        return resource;
    }

    /**
     * 不采用缓冲模式，直接请求指定的资源信息对象。
     *
     * @param resourceUuid YxrPermanentString 资源uuid。
     *
     * @return YxrPermanentTableResource 资源对象。
     */
    public YxrPermanentTableResource requestResourceInfoNoCache(YxrPermanentString resourceUuid)
    {
        YxrPermanentTableResource resource = null;
        // Only this local copy is trimmed; the file-path branch below builds its name from the
        // original untrimmed resourceUuid.
        String resourceUuidStr = resourceUuid.toString().trim();
        //支持 http 资源请求方式
        if (resource == null)
        {
            if (resourceUuidStr.toLowerCase().startsWith("http://"))
            {
                YxrHttpClientRequest clientRequest = new YxrHttpClientRequest();
                byte[] resourceInfo = clientRequest.requestResourceServer(resourceUuidStr,new HashMap());
                if ((resourceInfo != null) && (resourceInfo.length > 0))
                {
                    resource = new YxrPermanentTableResource();
                    resource.resourceName.elementValue = resourceUuidStr;
                    resource.resourceInfo.elementValue = resourceInfo;
                }
            }
        }
        //内置图标资源，以yxr开头，无扩展名时默认为.png
        if (resource == null)
        {
            // A name such as "yxrsave" gains ".png" and is loaded as
            // /com/galvolor/swing/icon/yxrsave.png; the stored resource name includes the added
            // extension.
            if (resourceUuidStr.startsWith("yxr"))
            {
                if (resourceUuidStr.indexOf(".") == -1)
                {
                    resourceUuidStr += ".png";
                }
                InputStream imageStream = YxrResourceServer.class.getResourceAsStream("/com/galvolor/swing/icon/" + resourceUuidStr);
                resource = new YxrPermanentTableResource();
                resource.resourceName.elementValue = resourceUuidStr;
                try
                {
                    resource.resourceInfo.elementValue = YxrInputStream.readInfoFromStream(imageStream);
                }
                catch (Exception err)
                {
                }
            }
        }
        //如果是jar包里图片资源
        if (resource == null)
        {
            // The extension test is case-sensitive, and unlike the branch above a resource is
            // created only when the classpath stream exists.
            if ((resourceUuidStr.endsWith(".jpg")) || (resourceUuidStr.endsWith(".png")) || (resourceUuidStr.endsWith(".gif")))
            {
                InputStream imageStream = YxrResourceServer.class.getResourceAsStream("/com/galvolor/swing/icon/" + resourceUuidStr);
                if (imageStream != null)
                {
                    resource = new YxrPermanentTableResource();
                    resource.resourceName.elementValue = resourceUuidStr;
                    try
                    {
                        resource.resourceInfo.elementValue = YxrInputStream.readInfoFromStream(imageStream);
                    }
                    catch (Exception err)
                    {
                    }
                }
            }
        }
        //支持 资源文件 形式
        if (resource == null)
        {
            // Leading slashes are stripped, so "/img/a.res" maps to "./resource/img/a.res"; the
            // file must be inside the resource directory and be a regular file.
            String resourceName = getResourceFilePath(resourceUuid);
            File resourceFile = new File(resourceName);
            if (isInResourceDir(resourceName) && resourceFile.exists() && resourceFile.isFile())
            {
                try
                {
                    resource = (YxrPermanentTableResource) YxrInputStream.readObjectFromFile(resourceName);
                }
                catch (Exception e)
                {
                }
            }
        }
        if (resource != null)
        {
            if (resource.resourceInfo != null)
            {
                // Only payloads smaller than CACHE_MAX_SIZE (524288 bytes) are cached; a
                // 600000-byte resource is returned but fetched again on every request. The key is
                // the caller's uuid object, not the trimmed or extended name.
                if ((resource.resourceInfo.elementValue != null) && (resource.resourceInfo.elementValue.length < CACHE_MAX_SIZE))
                {
                    RESOURCE_MAP.put(resourceUuid,resource);
                }
            }
        }
        return resource;
    }

    /**
     * 请求指定的资源信息，图片转换为GIF格式后返回（客户端YxrPlateResourceObtainSynTransfor按此名称调用）。
     *
     * @param resourceUuid YxrPermanentString 资源uuid。
     *
     * @return YxrPermanentByteArray 转换后的资源信息，没有找到资源时返回null。
     */
    public YxrPermanentByteArray requestResourceTransfor(YxrPermanentString resourceUuid)
    {
        // Goes through the cache, so a converted result reflects whatever payload is cached for
        // this uuid.
        YxrPermanentTableResource resource = requestResourceInfo(resourceUuid);
        if ((resource == null) || (resource.resourceInfo.elementValue == null))
        {
            return null;
        }
        YxrPermanentByteArray array = new YxrPermanentByteArray();
        // A new array object wraps the converted bytes on each call; the cached resource's own
        // payload is left unchanged.
        array.elementValue = new YxrImageUtil().requestResourceTransfor(resource.resourceInfo.elementValue);
        return array;
    }

    /**
     * 提交资源信息对象。
     *
     * @param resource YxrPermanentTableResource 资源对象。
     *
     * @return YxrPermanentBoolean 提交结果。
     */
    public YxrPermanentBoolean submitResourceInfo(YxrPermanentTableResource resource)
    {
        if (resource != null)
        {
            // The file name comes from the resource's own uuid, using the same slash stripping
            // that requestResourceInfoNoCache uses when it reads the file back.
            String fileName = getResourceFilePath(resource.uuid);
            if (!isInResourceDir(fileName))
            {
                return new YxrPermanentBoolean(false);
            }
            try
            {
                // The order is file, then cache, then table; if the table submit returns false,
                // the file and the cache entry written before it stay in place.
                YxrOutputStream.sendObjectToFile(fileName,resource);
                // A null payload throws here after the file is already written and is reported by
                // the catch below, which returns false.
                if (resource.resourceInfo.elementValue.length < CACHE_MAX_SIZE)
                {
                    RESOURCE_MAP.put(resource.uuid,resource);
                }
                YxrTableModelServer tableServer = YxrTableModelServer.getInstance();
                return tableServer.submitTableObject(resource);
            }
            catch (Exception err)
            {
                System.out.println("resource[" + resource + "]save failure: " + err.getMessage());
            }
        }
        return new YxrPermanentBoolean(false);
    }

    /**
     * 删除指定的资源信息对象。
     *
     * @param resourceUuid YxrPermanentString 资源uuid。
     *
     * @return YxrPermanentBoolean 删除结果。
     */
    public YxrPermanentBoolean deleteResourceInfo(YxrPermanentString resourceUuid)
    {
        YxrTableModelServer tableServer = YxrTableModelServer.getInstance();
        YxrPermanentTableResource resource = new YxrPermanentTableResource();
        resource.uuid = resourceUuid;

        // The table row is deleted through a bare object that carries only the uuid; the cache
        // entry and the file are removed only when that delete reports true.
        YxrPermanentBoolean deleteOkPer = tableServer.deleteTableObject(resource);
        boolean deleteOk = deleteOkPer != null && deleteOkPer.getBooleanValue();
        if (deleteOk)
        {
            RESOURCE_MAP.remove(resourceUuid);
            String fileName = getResourceFilePath(resourceUuid);
            File resourceFile = new File(fileName);
            if (isInResourceDir(fileName) && resourceFile.exists() && resourceFile.isFile())
            {
                resourceFile.delete();
            }
        }
        // The table server's result is returned as is, which may be null even though the null case
        // is treated as a failure above.
        return deleteOkPer;
    }

    /**
     * Example: "//img/a" loses both leading slashes and becomes "./resource/img/a".
     */
    private String getResourceFilePath(YxrPermanentString resourceUuid)
    {
        String resourceStr = resourceUuid.toString();
        while (resourceStr.startsWith("/"))
        {
            resourceStr = resourceStr.substring(1);
        }
        return RESOURCE_DIR + resourceStr;
    }

    private static boolean isInResourceDir(String path)
    {
        try
        {
            // The separator is appended so that a sibling such as ./resource2/x does not pass the
            // prefix test; as a result the resource directory itself does not count as inside.
            String base = new File(RESOURCE_DIR).getCanonicalPath() + File.separator;
            String target = new File(path).getCanonicalPath();
            return target.startsWith(base);
        }
        catch (IOException e)
        {
            // A path that cannot be canonicalized is treated as outside and refused.
            return false;
        }
    }
}
