/*
 * Dispatches a system-utility action unit to one of sixteen handlers chosen by the integer code in
 * sysActInt, 0 to 15. Most handlers resolve operands with YxrActionUtil.getOperatorString against
 * paraMap. Several write their result back into paraMap, using the unit's parameter itself as the
 * key. The toast (3), delay (5) and stop (9) codes set isActionAsy, so actionIsAsyn is only
 * meaningful after executeAndroidAction, which resets the flag on entry. Shared state lives in a
 * static notification counter persisted through YxrAndroidCacheShare, and in login and server
 * fields held by YxrAndroidViewUtil and the YxrAndroidCallServer singleton.
 */
package com.galvolor.android.action.analyse;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;

import com.example.diyou.R;
import com.galvolor.android.YxrAndroidPlateConfig;
import com.galvolor.android.action.AYxrAndroidActionAnalyse;
import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.android.content.YxrAndroidCallServer;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.form.YxrAndroidFormCache;
import com.galvolor.android.handler.YxrAndroidHandler;
import com.galvolor.android.handler.dialog.message.YxrAndroidDialogMessageDownload;
import com.galvolor.android.handler.plate.YxrAndroidPlatePageShow;
import com.galvolor.android.handler.toast.message.YxrAndroidMessageToastAction;
import com.galvolor.android.notify.YxrAndroidPlateLocalNotify;
import com.galvolor.android.store.YxrAndroidCacheShare;
import com.galvolor.android.view.YxrAndroidViewUtil;
import com.galvolor.permanent.YxrPermanentActionUnit;
import com.galvolor.permanent.YxrPermanentActionUnitGotoPage;
import com.galvolor.permanent.YxrPermanentActionUnitSystemUtil;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentTableAuthorUser;
import com.galvolor.permanent.YxrPermanentTableForm;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.util.YxrVersionUtil;
import com.galvolor.util.action.YxrActionUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Title: YxrAndroidActionSystemUtil.java
 * @Description: 系统功能动作解析类
 */
public class YxrAndroidActionSystemUtil extends AYxrAndroidActionAnalyse {

    /**
     * Next notification id; -1 means it has not yet been loaded from the shared cache in this
     * process, after which it only grows by one per notification.
     */
    private static int NOTIFY_ID_NUMBER = -1;
    /**
     * Per-call result read by actionIsAsyn; true only for codes 3, 5 and 9.
     */
    private boolean isActionAsy = false;
    
    /**
     * 根据动作类型来判断动作执行是否为异步执行
     */
    public boolean actionIsAsyn() {
        // Reflects only the most recent executeAndroidAction call on this instance.
        return this.isActionAsy;
    }

    public String executeAndroidAction(YxrPermanentActionUnit actionUnit, Map paraMap, List remainActionList, YxrPermanentView actView) {
        YxrPermanentActionUnitSystemUtil sysUtil = (YxrPermanentActionUnitSystemUtil) actionUnit;
        int sysInt = sysUtil.sysActInt.getNumberIntValue(0);
        Activity activity = YxrAndroidUIManager.getInstance().getRootActivity();
        // Reset before dispatch so a true left by an earlier toast, delay or stop call does not
        // leak into a synchronous code.
        this.isActionAsy = false;
        if (sysInt == 0) { // 退出系统
            exitSystemPlate(sysUtil, activity, paraMap);
        } else if (sysInt == 1) { // 拨打电话
            callFriendPhone(sysUtil, activity, paraMap);
        } else if (sysInt == 2) { // 发送短信
            sendShortMessage(sysUtil, activity, paraMap);
        } else if (sysInt == 3) { // 显示Toast消息
            this.isActionAsy = true;
            showToastMessage(sysUtil, activity, paraMap, remainActionList, actView);
        } else if (sysInt == 4) { // 通知栏提示信息
            notifySystemInfo(sysUtil, activity, paraMap);
        } else if (sysInt == 5) { // 延时执行后续动作
            this.isActionAsy = true;
            delaySystemTime(sysUtil, activity, paraMap, remainActionList, actView);
        } else if (sysInt == 6) { // 检查登录状态
            checkLoginStatus(sysUtil, activity, paraMap, remainActionList);
        } else if (sysInt == 7) { // 定位当前位置
            locateYourPosition(sysUtil, activity, paraMap, remainActionList);
        } else if (sysInt == 8) { // 下载文件
            downloadFileInfo(sysUtil, activity, paraMap, remainActionList);
        } else if (sysInt == 9) { // 结束当前动作组执行
            this.isActionAsy = true;
            // Emptying the caller's list drops every later action in the current group; the list
            // object itself is shared, so the caller sees it empty.
            remainActionList.clear();
        } else if (sysInt == 10) { // 获取手机屏幕信息
            // Screen size in pixels is stored as "width,height", e.g. "1080,1920", under
            // sysParameter0 used directly as the key.
            DisplayMetrics dispMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dispMetrics);
            int screenWidth = dispMetrics.widthPixels;
            int screenHeight = dispMetrics.heightPixels;
            paraMap.put(sysUtil.sysParameter0, new YxrPermanentString(screenWidth + "," + screenHeight));
        } else if (sysInt == 11) { // 回退页面跳转
            goBackRedirect(sysUtil, activity, paraMap, remainActionList, actView);
        } else if (sysInt == 12) { // 系统调试信息
            systemDebugInfo(sysUtil, activity, paraMap, remainActionList);
        } else if (sysInt == 13) { // 获取系统版本信息
            getProductVersion(sysUtil, activity, paraMap, remainActionList);
        } else if (sysInt == 14) { // 获取手机型号信息
            getAndroidDeviceModel(sysUtil, activity, paraMap, remainActionList);
        } else if (sysInt == 15) { // 动态修改服务IP和端口信息
            changePlateServer(sysUtil, activity, paraMap, remainActionList);
        }
        // Returned for every code; a code outside 0 to 15 matches no branch and does nothing.
        return "EXECUTE_SUCCESS";
    }

    /**
     * 退出系统，或者是退到后台
     */
    private void exitSystemPlate(YxrPermanentActionUnitSystemUtil sysUtil, Activity activity, Map paraMap) {
        // 如果退出参数值为N，则退到后台，否则退出系统
        YxrPermanentString exeParameter = YxrActionUtil.getOperatorString(sysUtil.sysParameter0, paraMap);
        String exeParameterStr = exeParameter.toString();
        // Only the exact value "N" sends the task to the back; any other value, including an empty
        // one, exits the system.
        if (exeParameterStr != null && exeParameterStr.equals("N")) {
            activity.moveTaskToBack(true); // 表示退到后台
        } else {
            YxrAndroidUIManager.getInstance().exitSystem(); // 退出系统
        }
    }

    /**
     * 拨打电话
     */
    private void callFriendPhone(YxrPermanentActionUnitSystemUtil sysUtil, Activity activity, Map paraMap) {
        YxrPermanentString exeParameter = YxrActionUtil.getOperatorString(sysUtil.sysParameter0, paraMap);
        String exeParameterStr = exeParameter.toString();
        // An empty number skips the call entirely, so no intent is started.
        if (exeParameterStr.length() > 0) {
            Intent intent; // 开启的Intent
            // sysParameter1 is read raw rather than resolved through paraMap, so only a literal Y
            // or 'Y' places the call directly. Any other value opens the dialer pre-filled.
            // ACTION_CALL needs the CALL_PHONE permission.
            String directCall = sysUtil.sysParameter1.toString(); // 表示执行参数1的内容
            if (directCall.equals("Y") || directCall.equals("'Y'")) { // 直接拨打电话
                intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + exeParameterStr));
            } else { // 跳转到拨打电话的页面
                intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + exeParameterStr));
            }
            // setFlags replaces every flag on the intent rather than adding to them.
            intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            activity.startActivity(intent);
        }
    }

    /**
     * 发送短信
     */
    private void sendShortMessage(YxrPermanentActionUnitSystemUtil sysUtil, Activity activity, Map paraMap) {
        YxrPermanentString phoneNumber = YxrActionUtil.getOperatorString(sysUtil.sysParameter0, paraMap);
        // A null resolution becomes an empty string. An empty number still opens the composer,
        // just with no recipient filled in.
        String phoneNumberStr = (phoneNumber == null) ? "" : phoneNumber.toString();
        YxrPermanentString shortMessage = YxrActionUtil.getOperatorString(sysUtil.sysParameter1, paraMap);
        String smsBody = (shortMessage == null) ? "" : shortMessage.toString();
        Uri smsToUri = Uri.parse("smsto:" + phoneNumberStr);
        Intent intent = new Intent(android.content.Intent.ACTION_SENDTO, smsToUri);
        // The "sms_body" extra is the standard key messaging apps read to pre-fill the text.
        intent.putExtra("sms_body", smsBody);
        activity.startActivity(intent);
    }

    /**
     * 显示Toast提示信息
     */
    private void showToastMessage(YxrPermanentActionUnitSystemUtil sysUtil, Activity activity, Map paraMap, List remainActionList, YxrPermanentView actView) {
        YxrPermanentString toastMsg = YxrActionUtil.getOperatorString(sysUtil.sysParameter0, paraMap);
        String toastMsgStr = toastMsg.toString();
        YxrPermanentString toastType = YxrActionUtil.getOperatorString(sysUtil.sysParameter1, paraMap);
        String toastTypeStr = toastType.toString();
        // The toast object carries the remaining actions and view and is posted to the handler
        // singleton, which is why code 3 is marked asynchronous.
        YxrAndroidMessageToastAction msgToast = new YxrAndroidMessageToastAction(toastMsgStr, toastTypeStr);
        msgToast.setToastActionInfo(paraMap, remainActionList, actView);
        YxrAndroidHandler.getInstance().toldMessage(msgToast);
    }

    /**
     * 系统消息通知
     */
    private void notifySystemInfo(YxrPermanentActionUnitSystemUtil sysUtil, Activity activity, Map paraMap) {
        YxrPermanentString msgTitle = YxrActionUtil.getOperatorString(sysUtil.sysParameter0, paraMap);
        YxrPermanentString msgContent = YxrActionUtil.getOperatorString(sysUtil.sysParameter1, paraMap);
        YxrPermanentString msgParameter = YxrActionUtil.getOperatorString(sysUtil.sysParameter2, paraMap);
        
        Activity rootActivity = YxrAndroidUIManager.getInstance().getRootActivity();
        // Loaded lazily once per process. A missing or empty cache value starts at "0". A parse
        // failure leaves -1, which the clamp below turns into 0.
        if (NOTIFY_ID_NUMBER == -1) {
        	String notifyIDStr = YxrAndroidCacheShare.readCacheShare(rootActivity, "NOTIFY_ID_NUMBER");
        	if (notifyIDStr == null || notifyIDStr.length() == 0) {
        		notifyIDStr = "0";
        	} 
        	try {
        		NOTIFY_ID_NUMBER = Integer.parseInt(notifyIDStr);
			} catch (Exception e) {
			}
        	if (NOTIFY_ID_NUMBER < 0) {
        		NOTIFY_ID_NUMBER = 0;
        	}
        }
        // Captured before the increment; for example, cache "7" gives id 7 here and "8" saved
        // afterwards.
        int notifyId = NOTIFY_ID_NUMBER;
        Notification notification = new Notification();
        // 通知栏上显示的图标，通知信息到来时显示
        notification.icon = R.drawable.yxrplateicon; 
        // 通知信息到来时通知栏提示字样
        notification.tickerText = msgTitle.elementValue;
        // 通知信息到来时默认采用提示音作为提醒
        notification.defaults = Notification.DEFAULT_SOUND; 
        // 通知后点击一次自动清除
		notification.flags = Notification.FLAG_AUTO_CANCEL; 
        
        // 点击通知时打开的界面
        Intent notifyIntent = new Intent(activity, YxrAndroidPlateLocalNotify.class);
        // 解析路由到具体的表单页面打开
        String workFormUuid = "";
        // sysParameter2 has the form "formUuid,params", split at the first comma. For example
        // "F1,a=1,b=2" gives uuid "F1" and params "a=1,b=2"; with no comma the whole string is the
        // uuid.
        String workFormPara = "";
        if (msgParameter != null) {
        	String msgParameterStr = msgParameter.toString();
        	if (msgParameterStr.length() > 0) {
        		workFormUuid = msgParameterStr;
        		int indexForm = msgParameterStr.indexOf(",");
        		if (indexForm != -1) {
        			workFormUuid = msgParameterStr.substring(0, indexForm);
        			workFormPara = msgParameterStr.substring(indexForm + 1);
        		}
        	}
        }
        // All three extras are passed as strings, the id included.
        notifyIntent.putExtra("NOTIFY_FORM", workFormUuid + "");
        notifyIntent.putExtra("NOTIFY_PARA", workFormPara + "");
        notifyIntent.putExtra("NOTIFY_ID", notifyId + "");
        // Using the id as request code gives each notification its own PendingIntent;
        // FLAG_CANCEL_CURRENT replaces any existing one with the same code.
        PendingIntent pendIntent = PendingIntent.getActivity(activity, notifyId, notifyIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        
        // 下面需设置通知的具体参数
        notification.setLatestEventInfo(activity, msgTitle.elementValue, msgContent.elementValue, pendIntent);
        NotificationManager notifyMgr = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // 执行通知信息
        notifyMgr.notify(notifyId, notification);
        
        // Incremented and saved after notifying, so ids keep rising across restarts instead of
        // reusing one already shown.
        NOTIFY_ID_NUMBER ++;
        YxrAndroidCacheShare.saveCacheShare(rootActivity, "NOTIFY_ID_NUMBER", "" + NOTIFY_ID_NUMBER);
    }

    /**
     * 使用异步线程进行延时操作，以避免阻塞主线程调度
     */
    private void delaySystemTime(YxrPermanentActionUnitSystemUtil sysUtil, Activity activity, final Map paraMap, final List remainActionList, final YxrPermanentView actView) {
        YxrPermanentString delayTime = YxrActionUtil.getOperatorString(sysUtil.sysParameter0, paraMap);
        String delayTimeStr = delayTime.toString();
        // Default delay of 1000 ms when the value does not parse; "500" gives 500, "abc" gives
        // 1000.
        long delayTimeLng = 1000;
        try {
            delayTimeLng = Long.parseLong(delayTimeStr);
        } catch (Exception e) {
        }
        // The task is posted to the handler singleton with the delay. When it runs, the remaining
        // actions continue through exeActionGroup with the same paraMap and view, which is why
        // code 5 is marked asynchronous.
        YxrAndroidHandler.getInstance().postDelayed(new Thread() {
            public void run() {
                YxrAndroidActionContent.exeActionGroup(paraMap, remainActionList, actView);
            }
        }, delayTimeLng);
    }

    /**
     * 检查是否登录，或者是设置登录状态
     */
    private void checkLoginStatus(YxrPermanentActionUnitSystemUtil sysUtil, Activity activity, Map paraMap, List remainActionList) {
        YxrPermanentString getOrSetPer = YxrActionUtil.getOperatorString(sysUtil.sysParameter1, paraMap);
        // "S" in sysParameter1 selects set mode; any other value reads the current status.
        if (getOrSetPer.toString().equals("S")) { // 设置登录状态
            YxrPermanentString loginStatus = YxrActionUtil.getOperatorString(sysUtil.sysParameter0, paraMap);
            // Only "1" marks the user logged in; any other value, or a null resolution, takes the
            // logout branch.
            if (loginStatus != null && loginStatus.toString().equals("1")) { // 登录成功
                YxrAndroidViewUtil.userHasLoginned = true;
                // 如果登录成功之后有登录的相关信息，则附加到动作环境参数中去
                YxrPermanentString loginUserId = YxrActionUtil.getOperatorString(sysUtil.sysParameter2, paraMap);
                if (loginUserId != null) { // 得到用户主键值等信息，并保存用户的信息在移动端
                    // Expected as "uuid,account,name,dept,role" with trailing fields optional. For
                    // "u1,alice" only uuid and account are set, and the other paraMap keys keep
                    // their old values. split always yields at least one element, so index 0 is
                    // safe.
                    String[] loginUserArr = loginUserId.toString().split(",");
                    // A fresh user object is created so fields from a previous login do not
                    // survive a shorter list.
                    YxrAndroidViewUtil.authorUser = new YxrPermanentTableAuthorUser();
                    YxrAndroidViewUtil.authorUser.uuid.elementValue = loginUserArr[0];
                    paraMap.put(new YxrPermanentString("CREATEUSER"), new YxrPermanentString(loginUserArr[0])); // 表示登录用户的主键值
                    if (loginUserArr.length > 1) {
                        YxrAndroidViewUtil.authorUser.userAccount.elementValue = loginUserArr[1];
                        paraMap.put(new YxrPermanentString("CURRENTUSERACCOUNT"), new YxrPermanentString(loginUserArr[1])); // 表示登录用户的账号
                    }
                    if (loginUserArr.length > 2) {
                        YxrAndroidViewUtil.authorUser.authorName.elementValue = loginUserArr[2];
                        paraMap.put(new YxrPermanentString("CURRENTUSERNAME"), new YxrPermanentString(loginUserArr[2])); // 表示登录用户的用户姓名
                    }
                    if (loginUserArr.length > 3) {
                        YxrAndroidViewUtil.authorUser.deptUuid.elementValue = loginUserArr[3];
                        paraMap.put(new YxrPermanentString("CURRENTUSERDEPT"), new YxrPermanentString(loginUserArr[3])); // 表示登录用户的部门主键
                    }
                    if (loginUserArr.length > 4) {
                        YxrAndroidViewUtil.authorUser.roleUuid.elementValue = loginUserArr[4];
                        paraMap.put(new YxrPermanentString("CURRENTUSERROLE"), new YxrPermanentString(loginUserArr[4])); // 表示登录用户的角色主键
                    }
                }
            } else {
                // Logout replaces the user with an empty one and blanks the four current-user keys
                // in paraMap.
                YxrAndroidViewUtil.userHasLoginned = false;
                YxrAndroidViewUtil.authorUser = new YxrPermanentTableAuthorUser();
                YxrAndroidViewUtil.authorUser.uuid.elementValue = "";
                paraMap.put(new YxrPermanentString("CURRENTUSERACCOUNT"), new YxrPermanentString("")); // 表示登录用户的账号
                paraMap.put(new YxrPermanentString("CURRENTUSERNAME"), new YxrPermanentString(""));    // 表示登录用户的用户姓名
                paraMap.put(new YxrPermanentString("CURRENTUSERDEPT"), new YxrPermanentString(""));    // 表示登录用户的部门主键
                paraMap.put(new YxrPermanentString("CURRENTUSERROLE"), new YxrPermanentString(""));    // 表示登录用户的角色主键
            }
        } else { // 获取登录状态
            boolean hasLogin = YxrAndroidViewUtil.userHasLoginned;
            // Get mode writes "1" or "0" under sysParameter0.
            paraMap.put(sysUtil.sysParameter0, new YxrPermanentString(hasLogin ? "1" : "0"));
        }
    }

    /**
     * 定位当前位置，并返回经纬度信息
     */
    private void locateYourPosition(YxrPermanentActionUnitSystemUtil sysUtil, Activity activity, Map paraMap, List remainActionList) {
    	// Copies the coordinates already held in YxrAndroidPlateConfig; no location request is
    	// made here.
    	paraMap.put(sysUtil.sysParameter0, new YxrPermanentString(YxrAndroidPlateConfig.MAP_LONGITUDE + ""));
    	paraMap.put(sysUtil.sysParameter1, new YxrPermanentString(YxrAndroidPlateConfig.MAP_LATITUDE + ""));
    }

	/**
     * 弹出一对话框，进行文件的下载过程
     */
    private void downloadFileInfo(YxrPermanentActionUnitSystemUtil sysUtil, Activity activity, Map paraMap, List remainActionList) {
    	YxrPermanentString fileName = YxrActionUtil.getOperatorString(sysUtil.sysParameter0, paraMap);
        // sysParameter0 only forms the progress text; the resolved sysParameter1 is passed as the
        // dialog's first argument.
        String fileNameStr = "正在下载" + fileName.toString() + "......";
        YxrPermanentString downName = YxrActionUtil.getOperatorString(sysUtil.sysParameter1, paraMap);
        String downNameStr = downName.toString();
        YxrAndroidDialogMessageDownload downloadFile = new YxrAndroidDialogMessageDownload(downNameStr, fileNameStr, false, false);
        downloadFile.execute("");
    }

	/**
     * 回退到上一个表单页面
     */
    private void goBackRedirect(YxrPermanentActionUnitSystemUtil sysUtil, Activity activity, Map paraMap, List remainActionList, YxrPermanentView actView) {
    	String prevFormUuid = YxrAndroidViewUtil.getGobackUuid();
    	// A null uuid means there is no page to go back to, so nothing happens.
    	if (prevFormUuid != null) {
    		YxrPermanentTableForm workForm = YxrAndroidFormCache.readWorkFormShow(prevFormUuid);
        	YxrPermanentActionUnitGotoPage gotoPageAction = new YxrPermanentActionUnitGotoPage();
    		// A goto-page unit is built in memory with no carry uuid, the cached form's module and
    		// uuid, and moveDirection 1. It is posted with an empty parameter map.
    		gotoPageAction.carryUuid.elementValue = null;
    		gotoPageAction.moduleUuid.elementValue = workForm.moduleUuid.elementValue;
    		gotoPageAction.formUuid.elementValue = workForm.uuid.elementValue;
    		gotoPageAction.moveDirection.elementValue = new Long(1);
    		YxrAndroidPlatePageShow gotoPage = new YxrAndroidPlatePageShow(workForm, gotoPageAction, new HashMap<String, YxrPermanentString>(), actView);
    		YxrAndroidHandler.getInstance().toldMessage(gotoPage);
    	}
    }

    /**
     * 系统调试信息，将相关调试信息打印输出
     */
    private void systemDebugInfo(YxrPermanentActionUnitSystemUtil sysUtil, Activity activity, Map paraMap, List remainActionList) {
        YxrPermanentString exeParameter;
        // Each non-empty parameter name is resolved and printed as "name: value" to standard
        // output; empty names and null results are skipped.
        if (sysUtil.sysParameter0.toString().length() > 0) {
            exeParameter = YxrActionUtil.getOperatorString(sysUtil.sysParameter0, paraMap);
            if (exeParameter != null) {
                System.out.println(sysUtil.sysParameter0 + ": " + exeParameter);
            }
        }
        if (sysUtil.sysParameter1.toString().length() > 0) {
            exeParameter = YxrActionUtil.getOperatorString(sysUtil.sysParameter1, paraMap);
            if (exeParameter != null) {
                System.out.println(sysUtil.sysParameter1 + ": " + exeParameter);
            }
        }
        if (sysUtil.sysParameter2.toString().length() > 0) {
            exeParameter = YxrActionUtil.getOperatorString(sysUtil.sysParameter2, paraMap);
            if (exeParameter != null) {
                System.out.println(sysUtil.sysParameter2 + ": " + exeParameter);
            }
        }
    }
    
    

    /**
     * 产生移动设备的操作系统版本信息
     */
    private void getProductVersion(YxrPermanentActionUnitSystemUtil sysUtil, Activity activity, Map paraMap, List remainActionList) {
    	// The platform name, the configured device type and the fixed "4.0" go to
    	// createMobileVersion, whose string is stored under sysParameter0.
    	String androidVersion = YxrVersionUtil.createMobileVersion("ANDROID", YxrAndroidPlateConfig.DEVICE_TYPE_NAME, "4.0"); // 获取操作系统的版本
    	paraMap.put(sysUtil.sysParameter0, new YxrPermanentString(androidVersion));
    }

    /**
     * 获取移动设备的型号
     */
    private void getAndroidDeviceModel(YxrPermanentActionUnitSystemUtil sysUtil, Activity activity, Map paraMap, List remainActionList) {
    	// Build.MODEL is the device model string reported by the system.
    	paraMap.put(sysUtil.sysParameter0, new YxrPermanentString(Build.MODEL));
    }
    
    /**
     * 动态修改服务IP和端口信息
     */
    private void changePlateServer(YxrPermanentActionUnitSystemUtil sysUtil, Activity activity, Map paraMap, List remainActionList) {
    	YxrPermanentString getOrSetPer = YxrActionUtil.getOperatorString(sysUtil.sysParameter1, paraMap);
        // "S" in sysParameter1 selects set mode; any other value reads the current server.
        if (getOrSetPer.toString().equals("S")) { // 设置服务IP和端口
        	YxrPermanentString ipPortPer = YxrActionUtil.getOperatorString(sysUtil.sysParameter2, paraMap);
        	String ipPortStr = ipPortPer.toString();
        	String ipAddr = ipPortStr;
        	int portInt = 16902;
        	int index = ipPortStr.indexOf(":");
        	if (index != -1) {
        		ipAddr = ipPortStr.substring(0, index);
        		String portStr = ipPortStr.substring(index + 1);
        		try {
        			portInt = Integer.parseInt(portStr);
				} catch (Exception e) {
				}
        	}
        	// Only the singleton's fields change, so the new server applies to later reads of
        	// serverIp and serverPort; nothing is persisted here.
        	YxrAndroidCallServer.getInstance().serverIp = ipAddr;
        	YxrAndroidCallServer.getInstance().serverPort = portInt;
        	// The applied "ip:port" is echoed back under sysParameter0, so a bad port shows the
        	// default actually used.
        	paraMap.put(sysUtil.sysParameter0, new YxrPermanentString(ipAddr + ":" + portInt));
        } else { // 获取当前的IP和端口值
        	String serverIp = YxrAndroidCallServer.getInstance().serverIp;
        	int serverPort = YxrAndroidCallServer.getInstance().serverPort;
        	paraMap.put(sysUtil.sysParameter0, new YxrPermanentString(serverIp + ":" + serverPort));
        }
    }
}
