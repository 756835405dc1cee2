package com.galvolor.util;

/**
 * 版本相关的工具集合
 */
public class YxrVersionUtil {

    /**
     * 创建移动终端的版本号
     * @param deviceOs 终端类型（如：android, wm, symbian, ios等）
     * @param deviceType 具体设备（如：androidPhone, androidTablet, wm, symbian, ios等）
     * @param deviceVer 设备版本（如：1.2.0，1.3.0, C001.001.2等）
     * @return 移动终端的版本号（如：android.1.2.0, wm.C001.001.2等）
     */
    public static final String createMobileVersion(String deviceOs, String deviceType, String deviceVer) {
        // Fields are joined with '.', so a null part appears as the text "null".
        return (deviceOs + "." + deviceType + "." + deviceVer);
    }
}
