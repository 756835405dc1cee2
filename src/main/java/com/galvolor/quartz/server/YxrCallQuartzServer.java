/*
 * Keeps scheduled-call definitions in three places: one serialized file per UUID under
 * ./quartzcall/, a database table reached through YxrTableModelServer, and an in-memory map held
 * by the singleton. Submitting writes the file first, then inserts or updates the table row, and
 * caches the object only after both steps succeed. Lookups try the cache, then the file, and cache
 * whatever they load. Deleting removes the table row, then the file, then the cache entry.
 */
package com.galvolor.quartz.server;

import com.galvolor.permanent.YxrPermanentBoolean;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentTableCallQuartz;
import com.galvolor.stream.YxrInputStream;
import com.galvolor.stream.YxrOutputStream;
import com.galvolor.table.server.YxrTableModelServer;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class YxrCallQuartzServer {

    /**
     * The path is relative to the process working directory, and each file is named after its UUID
     * with a .yxr suffix.
     */
    public static final String CALL_QUARTZ_PATH = "./quartzcall/";

    /** 核心服务实例 */
    private static YxrCallQuartzServer instance = new YxrCallQuartzServer();

    /** 调度缓存 */
    private Map callQuartzMap;

    private YxrCallQuartzServer() {
        callQuartzMap = new HashMap();
    }

    public static YxrCallQuartzServer getInstance() {
        return instance;
    }

    /**
     * Empties only the map; files and table rows stay, and later lookups reload entries from the
     * files.
     */
    public void clearCacheCallQuartz() {
        callQuartzMap.clear();
    }

    public YxrPermanentBoolean submitCallQuartz(YxrPermanentTableCallQuartz tmpCallQuartz) {
        boolean submitOK = true;

        // 存储
        if (submitOK) {
            String filePath = CALL_QUARTZ_PATH + tmpCallQuartz.uuid + ".yxr";
            try {
                YxrOutputStream.sendObjectToFile(filePath, tmpCallQuartz);
            } catch (Exception e) {
                submitOK = false;
            }
        }

        // 入库
        if (submitOK) {
            YxrPermanentTableCallQuartz oldCallQuartz = (YxrPermanentTableCallQuartz) callQuartzMap.get(tmpCallQuartz.uuid);
            // The cache alone decides between insert and update, so a UUID that is not cached at
            // this moment, even if stored earlier, goes through insertTableObject.
            if (oldCallQuartz==null) {
                YxrPermanentBoolean tmpOk = YxrTableModelServer.getInstance().insertTableObject(tmpCallQuartz);
                // A null result from the table server counts as a failure.
                if (tmpOk!=null && tmpOk.getBooleanValue()) {
                    submitOK = true;
                } else {
                    submitOK = false;
                }
            } else {
                YxrPermanentBoolean tmpOk = YxrTableModelServer.getInstance().updateTableObject(tmpCallQuartz);
                if (tmpOk!=null && tmpOk.getBooleanValue()) {
                    submitOK = true;
                } else {
                    submitOK = false;
                }
            }
        }

        // 更新缓存
        if (submitOK) callQuartzMap.put(tmpCallQuartz.uuid, tmpCallQuartz);

        return new YxrPermanentBoolean(submitOK);
    }

    public YxrPermanentString deleteCallQuartz(YxrPermanentString callQuartzUUID) {
        String errorInfo = null;

        // Going through getCallQuartz means a definition that exists only as a file is still found
        // before removal.
        YxrPermanentTableCallQuartz tmpCallQuartz = getCallQuartz(callQuartzUUID);
        if (tmpCallQuartz==null) {
            errorInfo = "调度不存在：UUID="+callQuartzUUID;
        }

        // 删除库记录
        if (errorInfo==null) {
            YxrPermanentBoolean tmpOk = YxrTableModelServer.getInstance().deleteTableObject(tmpCallQuartz);
            if (tmpOk==null || !tmpOk.getBooleanValue()) {
                errorInfo = "删除调度失败";
            }
        }

        // 删除文件
        if (errorInfo==null) {
            String filePath = CALL_QUARTZ_PATH + tmpCallQuartz.uuid + ".yxr";
            File callQuartzFile = new File(filePath);
            // The boolean from File.delete is ignored, so a file that cannot be removed does not
            // change the result.
            callQuartzFile.delete();
        }

        // Runs whether or not an earlier step set an error.
        callQuartzMap.remove(callQuartzUUID);

        // Wraps null when every step succeeded, otherwise the error text.
        return new YxrPermanentString(errorInfo);
    }

    public YxrPermanentTableCallQuartz getCallQuartz(YxrPermanentString callQuartzUUID) {
        YxrPermanentTableCallQuartz tmpCallQuartz = null;

        boolean searchCache = true;
        if (searchCache) {
            // 从缓存中获取
            tmpCallQuartz = (YxrPermanentTableCallQuartz) callQuartzMap.get(callQuartzUUID);
        }

        // 从文件中获取
        if (tmpCallQuartz==null) {
            String filePath = CALL_QUARTZ_PATH + callQuartzUUID + ".yxr";
            try {
                // Any read or cast exception leaves the result null, so a missing or unreadable
                // file looks the same as an unknown UUID.
                tmpCallQuartz = (YxrPermanentTableCallQuartz) YxrInputStream.readObjectFromFile(filePath);
            } catch (Exception e) {
                // 读取失败时返回null
            }
            if (tmpCallQuartz!=null) {
                callQuartzMap.put(callQuartzUUID, tmpCallQuartz);
            }
        }

        return tmpCallQuartz;
    }

}
