/*
 * Activity opened from a local notification. It reads the notification id, target form and form
 * parameters from the intent extras and caches all three. It then always starts the app's main
 * activity. If a root activity already existed, it also jumps straight to the given form by
 * running a goto-page action into the root pane, skipping the start screen, and then closes
 * itself. If the app was not running, it closes at once and leaves the cached values for the main
 * activity.
 */
package com.galvolor.android.notify;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.galvolor.android.YxrAndroidPlateActivity;
import com.galvolor.android.YxrAndroidPlateLoadParameter;
import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.store.YxrAndroidCacheTemporary;
import com.galvolor.permanent.YxrPermanentAction;
import com.galvolor.permanent.YxrPermanentActionUnitGotoPage;
import com.galvolor.permanent.YxrPermanentViewContainerFormGrid;

import java.util.Map;

//接受本机通知，打开指定界面，跳过启动界面
public class YxrAndroidPlateLocalNotify extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState) ;
        System.out.println(">>>>notify from local device") ;
        
        Intent curIntent = getIntent() ;
        String notifyId = curIntent.getStringExtra("NOTIFY_ID") ;       //通知ID
        String workFormUuid = curIntent.getStringExtra("NOTIFY_FORM") ; //表单编码
        String workFormPara = curIntent.getStringExtra("NOTIFY_PARA") ; //表单参数
        // A missing parameter extra becomes "", so the cache and the parser below always get a
        // string.
        if (workFormPara == null) {
            workFormPara = "" ;
        }
        // The id and form uuid are cached as received, which can be null.
        YxrAndroidCacheTemporary.getInstance().saveCacheShare("NoteUuid", notifyId) ;
        YxrAndroidCacheTemporary.getInstance().saveCacheShare("FormUuid", workFormUuid) ;
        YxrAndroidCacheTemporary.getInstance().saveCacheShare("FormPara", workFormPara) ;
        //参数显示
        System.out.println(">>>>notify id: " + notifyId) ;
        System.out.println(">>>>notify form uuid: " + workFormUuid) ;
        System.out.println(">>>>notify form parameter: " + workFormPara) ;

        // The root activity is read before the main activity is started, so a null here means the
        // app was not running when the notification was tapped.
        Activity mainActivity = YxrAndroidUIManager.getInstance().getRootActivity() ;   //根Activity
        
        //重新打开APP主界面
        Intent mainIntent = new Intent(YxrAndroidPlateLocalNotify.this ,YxrAndroidPlateActivity.class) ;
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK) ;    //第一个Activity使用
        // The main activity is started on both branches below, and the goto-page action runs only
        // when the app was already running.
        startActivity(mainIntent) ;
        
        if (mainActivity == null) {     //APP尚未启动
            finish() ;      //直接退出，等主界面打开
        }
        else {  //返回到APP根界面，然后跳转
            // With no target form there is nothing to jump to, so only the main activity start
            // above takes effect.
            if (workFormUuid != null && workFormUuid.length() > 0) {
                //执行页面跳转(跳转至指定表单的页面)
                YxrPermanentActionUnitGotoPage gotoPage = new YxrPermanentActionUnitGotoPage() ;
                gotoPage.formName.elementValue = "由通知跳转" ;
                gotoPage.formUuid.elementValue = workFormUuid ;
                gotoPage.carryUuid.elementValue = "ROOT-PANE" ;     //根布局面板
                gotoPage.needLoadData.elementValue = new Boolean(true) ;
                Map valueMap = gotoPage.pageParaMap.elementValue ;  //表单参数
                // Fills the page parameter map straight from the "key=value,..." string.
                YxrAndroidPlateLoadParameter.analyseFormParameter(workFormPara, valueMap, true) ;   //解析参数字符串
                //封装动作块，执行页面跳转
                YxrPermanentAction gotoAction = new YxrPermanentAction() ;
                gotoAction.actionName.elementValue = "由通知跳转" ;
                gotoAction.actionUnitList.elementValue.add(gotoPage) ;
                // A new, empty form grid is passed as the view to mount the action on.
                YxrPermanentViewContainerFormGrid formGrid = new YxrPermanentViewContainerFormGrid() ;  //窗口面板(挂载)
                YxrAndroidActionContent.exeAndroidViewAction(gotoAction ,formGrid) ;
                
                // The activity only routes the notification, so it is closed once the jump has
                // been issued.
                finish() ;  //退出新启动的LocalNotify界面
            }
        }
    }
}
