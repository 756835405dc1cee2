/*
 * Keeps string values per session in one process-wide instance, obtained through getInstance. An
 * outer map keyed by session id holds an inner map from key to value, and values are read or
 * written by id and key. The three constants are key names offered to callers.
 */
package com.galvolor.http.server.session;

import java.util.HashMap;
import java.util.Map;

public class YxrHttpRequestSession {

    public static final String START_USER_UUID = "START_USER_UUID";

    public static final String CURRENT_USER_UUID = "CURRENT_USER_UUID";
    
    public static final String IS_UPPER_VIEW = "IS_UPPER_VIEW";

    private static YxrHttpRequestSession instance = new YxrHttpRequestSession();

    /**
     * Plain HashMap; every access is guarded by this instance's monitor.
     */
    private Map sessionDataMap = new HashMap();

    private YxrHttpRequestSession() {

        super();
    }

    public static YxrHttpRequestSession getInstance() {

        return instance;
    }

    public synchronized String getUserSessionValue(String sessionId, String sessionKey) {

        String result = null;

        // Returns null both for an unknown session id and for a missing key.
        Map tmpSessionMap = (Map)sessionDataMap.get(sessionId);
        if (tmpSessionMap != null) {

            result = (String)tmpSessionMap.get(sessionKey);
        }
        return result;
    }

    public synchronized void setUserSessionValue(String sessionId, String sessionKey, String sessionVal) {

        Map tmpSessionMap = (Map)sessionDataMap.get(sessionId);
        // The inner map is created on the first write for a session id; a later write with the
        // same key replaces the earlier value.
        if (tmpSessionMap == null) {

            tmpSessionMap = new HashMap();
            sessionDataMap.put(sessionId, tmpSessionMap);
        }

        tmpSessionMap.put(sessionKey, sessionVal);
    }
}
