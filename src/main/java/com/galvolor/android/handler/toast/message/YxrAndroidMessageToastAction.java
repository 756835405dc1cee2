/*
 * Shows a toast message and, once it has disappeared, runs a group of actions through
 * YxrAndroidActionContent.exeActionGroup. The action parameters, remaining action list and target
 * view come from the values last stored by setToastActionInfo, so that call has to happen before
 * the toast ends or the hook passes nulls.
 */
package com.galvolor.android.handler.toast.message;

import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.android.handler.toast.YxrAndroidMessageToast;
import com.galvolor.permanent.YxrPermanentView;

import java.util.List;
import java.util.Map;

public class YxrAndroidMessageToastAction extends YxrAndroidMessageToast {
    private Map paraMap ;
    private List remainActionList ;
    private YxrPermanentView actView ;
    
    /**
     * 构造函数
     * 指定消息文字
     * 消息提示形式：提示信息，提示结束后会执行Action动作块
     */
    public YxrAndroidMessageToastAction(String message) {
        // With no type given, the message type defaults to "I".
        super(message,"I") ;
    }
    /**
     * 构造函数
     * 指定消息文字及消息类型
     * 消息提示形式：提示信息，提示结束后会执行Action动作块
     */
    public YxrAndroidMessageToastAction(String message ,String msgType) {
        super(message,msgType) ;
    }
    /*
     * 显示结束后，执行Action动作块
     */
    @Override
    protected void afterToastDisppear() {
        // Called by the parent toast once it has disappeared, and hands over the three stored
        // values unchanged.
        YxrAndroidActionContent.exeActionGroup(paraMap ,remainActionList ,actView) ;
    }
    //设置需要执行Action的各种参数
    public void setToastActionInfo(Map paraMap ,List remainActionList ,YxrPermanentView actView) {
        // The three values are kept by reference until the hook runs, and a later call replaces
        // all of them.
        this.paraMap = paraMap ;
        this.remainActionList = remainActionList ;
        this.actView = actView ;
    }
}
