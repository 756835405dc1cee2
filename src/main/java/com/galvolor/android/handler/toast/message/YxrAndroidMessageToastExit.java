/*
 * Shows a toast message and, once it has disappeared, exits the app by calling exitSystem on the
 * shared YxrAndroidUIManager instance.
 */
package com.galvolor.android.handler.toast.message;

import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.handler.toast.YxrAndroidMessageToast;

//消息提示结束后，退出APP
public class YxrAndroidMessageToastExit extends YxrAndroidMessageToast {

    /**
     * 构造函数
     * 指定消息文字
     * 消息提示形式：提示信息，提示结束后退出APP
     */
    public YxrAndroidMessageToastExit(String message) {
        // With no type given, the message type defaults to "I".
        super(message,"I") ;
    }
    /**
     * 构造函数
     * 指定消息文字及消息类型
     * 消息提示形式：提示信息，提示结束后退出APP
     */
    public YxrAndroidMessageToastExit(String message ,String msgType) {
        super(message,msgType) ;
    }
    /*
     * 显示结束后，执行退出APP动作
     */
    @Override
    protected void afterToastDisppear() {
        YxrAndroidUIManager.getInstance().exitSystem() ;
    }
}
