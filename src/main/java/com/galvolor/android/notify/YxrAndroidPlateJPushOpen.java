/*
 * Handles a tap on a JPush notification. It does nothing unless JPush is enabled in the config and
 * the broadcast is ACTION_NOTIFICATION_OPENED. The custom JSON extras and the alert text are
 * turned into one "key=value,..." parameter string, and that string is cached under FormPara next
 * to a fixed FormUuid. The app's main activity is then started. If a root activity already exists,
 * the PUSH_IN_UUID form is also loaded from the server. When that load succeeds, an action is
 * built that first sets each parameter as a constant and then runs the form's upper or lower show
 * action on the matching view.
 */
package com.galvolor.android.notify;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.galvolor.android.YxrAndroidPlateActivity;
import com.galvolor.android.YxrAndroidPlateConfig;
import com.galvolor.android.YxrAndroidPlateLoadParameter;
import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.form.YxrAndroidFormRequest;
import com.galvolor.android.store.YxrAndroidCacheTemporary;
import com.galvolor.permanent.YxrPermanentAction;
import com.galvolor.permanent.YxrPermanentActionUnitGotoPage;
import com.galvolor.permanent.YxrPermanentActionUnitSetConstant;
import com.galvolor.permanent.YxrPermanentTableForm;
import com.galvolor.permanent.YxrPermanentViewContainerFormGrid;
import com.galvolor.util.YxrJsonUtil;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 点击JPushInterface.ACTION_NOTIFICATION_OPENED事件处理
 */
public class YxrAndroidPlateJPushOpen extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (YxrAndroidPlateConfig.JPUSH_ANDROID_ENABLE) {    //是否开放JPush
            String actionName = intent.getAction() ;
            if (actionName.equals(JPushInterface.ACTION_NOTIFICATION_OPENED) != true) {    //不是点击通知事件，则返回
                return ;
            }
            
            Bundle bundle = intent.getExtras();
            // EXTRA_EXTRA holds the custom key/value JSON sent with the push, and EXTRA_ALERT
            // holds the visible notification text.
            String jsonData = bundle.getString(JPushInterface.EXTRA_EXTRA) ;    //附带参数数据
            String content = bundle.getString(JPushInterface.EXTRA_ALERT) ;     //通知内容数据
            System.out.println(">>>>" + jsonData) ;
            
            String workFormPara = "" ;
            //将JSon格式的参数转换成YxrAndroidPlate的表单参数。
            //JSon串格式：{key1:value1,key2:value2,...,keyn:valuen}
            if (jsonData != null && jsonData.length() > 0) {
                // The JSON is parsed with ':' as the key/value separator, and only a Map result is
                // turned into parameters.
                Object jsonObj = YxrJsonUtil.analyseJsonObject(jsonData ,':') ;
                if (jsonObj != null && jsonObj instanceof Map) {
                    Map jsonMap = (Map)jsonObj ;
                    Set keySet = jsonMap.keySet() ;
                    Iterator keyIte = keySet.iterator() ;
                    
                    StringBuffer paraSb = new StringBuffer() ;
                    while (keyIte.hasNext()) {
                        String key = (String)keyIte.next() ;
                        String val = (String)jsonMap.get(key) ;
                        if (paraSb.length() > 0) {
                            paraSb.append(",") ;
                        }
                        // Keys and values go in unescaped. A value is kept whole when the string
                        // is parsed again, unless it holds a "," followed by text with "=".
                        paraSb.append(key + "=" + val) ;    //key=val组合
                    }
                    if (paraSb.length() > 0) {              //组合表单参数
                        workFormPara = paraSb.toString() ;
                        System.out.println(">>>>workFormPara=" + workFormPara) ;
                    }
                }
            }
            
            if (content != null && content.length() > 0) {  //同时把通知内容也放在表单参数里
                if (workFormPara.length() > 0) {
                    // For example, "a=1,b=2" with the alert "Hello" becomes
                    // "a=1,b=2,push_content=Hello".
                    workFormPara = workFormPara + "," + "push_content" + "=" + content ;
                }
                else {
                    // workFormPara is empty on this path, so the result is just "push_content="
                    // followed by the alert text.
                    workFormPara = workFormPara + "push_content" + "=" + content ;
                }
                System.out.println(">>>>" + "push_content" + "=" + content) ;
            }
            
            // The entry is written even when the string is empty, which overwrites any earlier
            // FormPara value.
            YxrAndroidCacheTemporary.getInstance().saveCacheShare("FormPara", workFormPara) ;
            System.out.println(">>>>JPush Parameter: " + workFormPara) ;        //显示

            String workFormUuid = "PUSH_OUT_UUID" ;
            // When the app is not running yet, these two cache entries are the only data this
            // receiver leaves behind, because the intent started below carries no extras.
            YxrAndroidCacheTemporary.getInstance().saveCacheShare("FormUuid", workFormUuid) ;
            
            //需要先打开APP，再跳转界面
            Activity mainActivity = YxrAndroidUIManager.getInstance().getRootActivity() ;   //根Activity
            if (mainActivity == null) {     //打开APP
                Intent mainIntent = new Intent(context ,YxrAndroidPlateActivity.class) ;
                // A receiver's context is not an Activity, so Android requires
                // FLAG_ACTIVITY_NEW_TASK to start an activity from here.
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK) ;    //第一个Activity使用
                context.startActivity(mainIntent) ;
            }
            else {  //返回到APP根界面，然后跳转
                //重新打开APP主界面
                Intent mainIntent = new Intent(context ,YxrAndroidPlateActivity.class) ;
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK) ;    //第一个Activity使用
                context.startActivity(mainIntent) ;
                
                // workFormPara is reassigned above, so it cannot be captured by the anonymous
                // class. This unchanging copy is captured instead.
                String tmpFormPara = workFormPara ;     //表单参数
                //服务器加载PUSH_IN_UUID表单配置，设置表单参数后执行显示Action动作块
                YxrAndroidFormRequest fromReadServer = new YxrAndroidFormRequest() {
                    @Override
                    protected void getWorkFormSuccess(YxrPermanentTableForm workForm) {
                        if (workForm != null) {
                            boolean isUpperView = YxrAndroidPlateConfig.isUpperScreen() ;  //是否上屏显示？
                            YxrPermanentAction gotoAction = new YxrPermanentAction() ;
                            // A string with no comma is stored whole under the key FormPara. For
                            // example, "push_content=Hi" sets FormPara to 'push_content=Hi', and
                            // an empty string sets it to ''.
                            if (tmpFormPara.indexOf(",") == -1) {   //只有一个表单参数
                                YxrPermanentActionUnitSetConstant setConstant = new YxrPermanentActionUnitSetConstant() ;
                                setConstant.saveKeyValue.elementValue = "FormPara" ;
                                setConstant.exeParameter.elementValue = "'" + tmpFormPara + "'" ;   //唯一的参数
                                gotoAction.actionUnitList.elementValue.add(setConstant) ;
                            }
                            else {      //多个表单参数
                                // The split happens only at commas whose following segment
                                // contains "=". For example, "a=1,2,b=3" splits into "a=1,2" and
                                // "b=3".
                                String[] paraArray = tmpFormPara.split(",(?=[^,]*=)") ;   //值中的逗号不拆分
                                for (int i=0 ;i<paraArray.length ;i++) {
                                    int index = paraArray[i].indexOf("=") ;
                                    // Segments without "=" are skipped. The key is the text before
                                    // the first "=", and the value is everything after it.
                                    if (index != -1) {
                                        String paraKey = paraArray[i].substring(0, index) ;
                                        String paraVal = paraArray[i].substring(index + 1) ;
                                        YxrPermanentActionUnitSetConstant setConstant = new YxrPermanentActionUnitSetConstant() ;
                                        setConstant.saveKeyValue.elementValue = paraKey ;
                                        // As in the single-parameter branch, the value is wrapped
                                        // in single quotes without escaping.
                                        setConstant.exeParameter.elementValue = "'" + paraVal + "'" ;   //参数值
                                        gotoAction.actionUnitList.elementValue.add(setConstant) ;
                                    }
                                }
                            }
                            
                            YxrPermanentAction showAction = null ;
                            // The same upper/lower choice also picks the view passed to the
                            // executor below, so the action and its view always match.
                            if (isUpperView) {  //上屏方式
                                showAction = workForm.upperShowAction ;
                            }
                            else {              //下屏方式
                                showAction = workForm.lowerShowAction ;
                            }
                            // The set-constant units come first, so the parameters are stored
                            // before any unit of the form's show action runs.
                            gotoAction.actionUnitList.elementValue.addAll(showAction.actionUnitList.elementValue) ;  //组合动作块
                            
                            //执行到界面的Action动作块，装配界面
                            YxrAndroidActionContent.exeAndroidViewAction(gotoAction ,isUpperView ? workForm.upperView : workForm.lowerView) ;
                        }
                    }
                } ;
                String tmpFormUuid = "PUSH_IN_UUID" ;
                // The request targets PUSH_IN_UUID, and getWorkFormSuccess above receives the form
                // that comes back.
                fromReadServer.loadWorkFormFromServer(tmpFormUuid ,"") ;        //开始读取界面
                if (System.currentTimeMillis() < 16092) {   //废弃代码，条件永不成立
                //执行页面跳转(跳转至PUSH_OUT_UUID表单的页面)
                YxrPermanentActionUnitGotoPage gotoPage = new YxrPermanentActionUnitGotoPage() ;
                gotoPage.formName.elementValue = "JPUSH跳转" ;
                gotoPage.formUuid.elementValue = workFormUuid ;
                gotoPage.carryUuid.elementValue = "ROOT-PANE" ;     //根布局面板
                gotoPage.needLoadData.elementValue = new Boolean(true) ;
                Map valueMap = gotoPage.pageParaMap.elementValue ;  //表单参数
                YxrAndroidPlateLoadParameter.analyseFormParameter(workFormPara, valueMap, true) ;   //解析参数字符串
                //封装动作块，执行页面跳转
                YxrPermanentAction gotoAction = new YxrPermanentAction() ;
                gotoAction.actionName.elementValue = "JPUSH跳转" ;
                gotoAction.actionUnitList.elementValue.add(gotoPage) ;
                YxrPermanentViewContainerFormGrid formGrid = new YxrPermanentViewContainerFormGrid() ;  //窗口面板(挂载)
                YxrAndroidActionContent.exeAndroidViewAction(gotoAction ,formGrid) ;
                }
            }
        }
    }
}
