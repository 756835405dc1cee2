/*
 * Implements a JDBC Driver for a local file-backed database: loading the class registers an
 * instance, whose constructor initializes the database info and reads the system table.
 * DriverManager then calls acceptsURL and connect, and both parse the URL with analyseConnectUrls
 * into a six-slot array of head, host, port, base name, user name and password. connect checks the
 * credentials against the stored base record and wraps the lower-cased base name in a
 * YxrBaseConnection.
 */
package com.galvolor.base.driver;

import com.galvolor.base.YxrDataBaseContent;
import com.galvolor.base.operate.base.YxrDataBaseInitial;
import com.galvolor.base.operate.record.YxrRecordDataSelect;
import com.galvolor.base.struct.YxrDataBaseStruct;
import com.galvolor.base.struct.YxrDataTableStruct;
import com.galvolor.base.util.YxrBaseRecordUtil;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

public class YxrDataBaseDriver implements Driver {

    public static final String JDBC_URLS_HEAD = "jdbc:yxrdriver";

    //registers this driver with the DriverManager
    static {
        // Registering an instance runs the constructor, so database initialization happens when
        // the class is loaded; if it throws, the error is printed and the driver stays
        // unregistered.
        try {
            DriverManager.registerDriver(new YxrDataBaseDriver());
        } catch (Exception err) {
           err.printStackTrace();
        }
    }

    public YxrDataBaseDriver() {
        // Initialization comes before the system table read, which looks up the structure of the
        // system base and selects its records with no filter; the returned list is not kept.
        YxrDataBaseInitial.initDataBaseInfo();
        
        YxrDataTableStruct systemTable = new YxrDataBaseStruct().getStructTableInfo(YxrDataBaseContent.SYSTEM_BASE_NAME);
        YxrRecordDataSelect.selectDataList(systemTable.baseName, systemTable.tableName, systemTable.maxRecordSize, systemTable.fieldList, null);
    }

    @Override
    public boolean acceptsURL(String urls) throws SQLException {
        String[] urlsArr = analyseConnectUrls(urls);
        if(urlsArr.length > 1) {
            return JDBC_URLS_HEAD.equals(urlsArr[0]) && ("127.0.0.1".equals(urlsArr[1]) || "localhost".equals(urlsArr[1]));
        }
        return false;
    }

    @Override
    public Connection connect(String urls, Properties info) throws SQLException {
        // DriverManager offers every URL to every registered driver; a URL of another driver
        // (e.g. jdbc:mysql:) is declined with null as the Driver contract asks.
        if(!acceptsURL(urls)) {
            return null;
        }
        // The returned array always has six slots; the base name slot is null only for a null or
        // empty URL.
        String[] urlsArr = analyseConnectUrls(urls);
        String baseName = urlsArr[3];
        if(baseName != null) {
            baseName = baseName.toLowerCase();
        }
        
        // Properties win over URL parameters; an empty property falls back to the
        // "username"/"userpass" query values, and a missing one is taken as empty.
        String userName = info.getProperty("user");
        if(userName == null || userName.length() == 0) {
            userName = urlsArr[4] == null ? "" : urlsArr[4];
        }
        
        String userPass = info.getProperty("password");
        if(userPass == null || userPass.length() == 0) {
            userPass = urlsArr[5] == null ? "" : urlsArr[5];
        }
        
        //查找此数据库是否存在
        byte[] baseInfo = YxrBaseRecordUtil.selectDataBase(baseName, userName, userPass);
        // The refusal message names the base and the user but leaves out the password.
        if(baseInfo == null || baseInfo.length == 0) {//查找不到数据库
            throw new SQLException("拒绝连接，baseName=" + baseName + "；userName=" + userName);
        }
        
        return new YxrBaseConnection(baseName);
    }

    @Override
    public int getMajorVersion() {
        return 1;
    }

    @Override
    public int getMinorVersion() {
        return 1;
    }

    @Override
    public DriverPropertyInfo[] getPropertyInfo(String urls, Properties info) throws SQLException {
        return new DriverPropertyInfo[0];
    }

    @Override
    public boolean jdbcCompliant() {
        return false;
    }

    @Override
    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }
    
    /**
     * 分解连接串
     */
    private String[] analyseConnectUrls(String urls) {
        String[] urlsArr = new String[6];
        
        if (urls != null && urls.length() > 0) {
            int index = urls.indexOf("//");
            if (index != -1) {
                String headStr = urls.substring(0, index);
                if (headStr.endsWith(":")) {
                    headStr = headStr.substring(0, headStr.length() - 1);
                }
                urls = urls.substring(index + 2);
                urlsArr[0] = headStr;
            }
            
            index = urls.indexOf("/");
            if (index != -1) {
                String ipPortStr = urls.substring(0, index);
                urls = urls.substring(index + 1);
                index = ipPortStr.indexOf(":");
                if (index != -1) {
                    urlsArr[1] = ipPortStr.substring(0, index);
                    urlsArr[2] = ipPortStr.substring(index + 1);
                } else {
                    urlsArr[1] = ipPortStr;
                    urlsArr[2] = "80";
                }
            }
            
            index = urls.indexOf("?");
            if (index != -1) {
                urlsArr[3] = urls.substring(0, index);
                urls = urls.substring(index + 1);
            } else {
                urlsArr[3] = urls;
                urls = "";
            }
            
            if (urls.length() > 0) {
                // Entries are trimmed but keys are compared as written; entries without = and
                // unknown keys are ignored, and a repeated key keeps its last value.
                String[] paramArr = urls.split("&");
                for (int i = 0; i < paramArr.length; i++) {
                    paramArr[i] = paramArr[i].trim();
                    int equalIndex = paramArr[i].indexOf("=");
                    if (equalIndex != -1) {
                        String key = paramArr[i].substring(0, equalIndex);
                        if (key.equals("username")) {
                            urlsArr[4] = paramArr[i].substring(equalIndex + 1).trim();
                        } else if (key.equals("userpass")) {
                            urlsArr[5] = paramArr[i].substring(equalIndex + 1).trim();
                        }
                    }
                }
            }
        }
        
        return urlsArr;
    }
    
}
