/*
 * Maps a numeric command index onto JPush client calls, or for index 10 onto a server call that
 * sends a push message. The parameter is resolved through paraMap once; commands 8 to 10 instead
 * parse the command's own parameter text as semicolon-separated name=value pairs. When the config
 * flag disables JPush, no call is made and returnKey is left unset.
 */
package com.galvolor.android.action.analyse.device;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.galvolor.android.YxrAndroidPlateConfig;
import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.handler.calls.YxrAndroidCallServerBack;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentControlDeviceJPushInfo;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.util.action.YxrActionUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Runs a JPush command chosen by index 0 to 10, stores the result under returnKey and then
 * continues with remainActionList; commands 3, 4 and 10 do so once their answer has come.
 */
public class YxrAndroidControlDeviceJPushInformation {

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static void callJPushAPI(YxrPermanentControlDeviceJPushInfo jpushInfo,YxrPermanentString returnKey,
			Map paraMap,List remainActionList,YxrPermanentView actView){
		int commandIndex = jpushInfo.jpushCommandIndex.getNumberIntValue(0);
		YxrPermanentString jpushParameter = YxrActionUtil.getOperatorString(jpushInfo.jpushCmdParameter,paraMap);
		String jpushParaStr = jpushParameter.toString();
		
		if(!YxrAndroidPlateConfig.JPUSH_ANDROID_ENABLE){
			System.out.println(">>>>系统禁用JPUSH推送");
			// Remaining actions still run here, but they see whatever value returnKey held before.
			YxrAndroidActionContent.exeActionGroup(paraMap, remainActionList, actView);
		}else{
			Context context = YxrAndroidUIManager.getInstance().getRootActivity();
			// Alias and tag answers are also passed to this shared object, so its stored code
			// reflects the latest answer.
			final YxrAndroidControlDeviceJPushCallBack jpushBack = YxrAndroidControlDeviceJPushCallBack.getInstance();
			// Alias and tag requests are answered later: only then does the answer's code go
			// under returnKey, and the remaining actions go on.
			TagAliasCallback tagAliasBack = new TagAliasCallback(){
				public void gotResult(int code, String alias, Set<String> tags){
					jpushBack.gotResult(code, alias, tags);
					paraMap.put(returnKey, new YxrPermanentString("" + code));
					YxrAndroidActionContent.exeActionGroup(paraMap, remainActionList, actView);
				}
			};
			
			// Commands with nothing to report leave "1" as their result. For 3, 4 and 10 the
			// logged result also stays "1", because the real answer is written later.
			String result = "1";
			
			if(commandIndex == 0){
				JPushInterface.stopPush(context);
				paraMap.put(returnKey, new YxrPermanentString(result));
			}else if(commandIndex == 1){
				JPushInterface.resumePush(context);
				paraMap.put(returnKey, new YxrPermanentString(result));
			}else if(commandIndex == 2){
				// Index 2 reports "1" when push is stopped and "0" when it is running.
				boolean isStop = JPushInterface.isPushStopped(context);
				if(isStop){
					result = "1";
				}else{
					result = "0";
				}
				paraMap.put(returnKey, new YxrPermanentString(result));
			}else if(commandIndex == 3){
				JPushInterface.setAlias(context, jpushParaStr, tagAliasBack);
			}else if(commandIndex == 4){
				Set<String> set = new HashSet<String>();
				set.add(jpushParaStr);
				// The tag set holds exactly one tag, the whole parameter string; no splitting on
				// commas happens here.
				JPushInterface.setTags(context, set, tagAliasBack);
			}else if(commandIndex == 5){
				result = JPushInterface.getRegistrationID(context);
				
				paraMap.put(returnKey, new YxrPermanentString(result));
			}else if(commandIndex == 6){
				JPushInterface.clearAllNotifications(context);
				paraMap.put(returnKey, new YxrPermanentString(result));
			}else if(commandIndex == 7){
				try{
					// A non-numeric parameter skips the clear without notice, yet "1" is still
					// reported.
					int nid = Integer.parseInt(jpushParaStr);
					JPushInterface.clearNotificationById(context, nid);
				}catch(Exception ex){}
				paraMap.put(returnKey, new YxrPermanentString(result));
			}else if(commandIndex == 8){
				// For example, "wd=1,3,5;sh=8;eh=22" gives days {1,3,5} and hours 8 to 22. Without
				// entries, the day set is empty and the hours span 0 to 23. Parts without "=" and
				// numbers that fail to parse leave the defaults in place.
				String pushInfo = jpushInfo.jpushCmdParameter.toString();
				String[] strArr = pushInfo.split(";");
				
				Set<Integer> set = new HashSet<Integer>();
				int startHour = 0;
				int endHour = 23;
				
				for(int i=0;i<strArr.length;i++){
					int index = strArr[i].indexOf("=");
					if(index == -1) continue;
					
					String name = strArr[i].substring(0,index);
					String value = strArr[i].substring(index+1);
					
					if(name.equals("wd")){
						String[] valArr = value.split(",");
						for(int j=0;j<valArr.length;j++){
							if(valArr[j].length() == 0) continue;
							try{
								// Bad day entries are dropped one by one, so "wd=1,x,3" yields
								// {1,3}; empty entries such as in "1,,3" are skipped before
								// parsing.
								set.add(new Integer(valArr[j]));
							}catch(Exception ex){}
						}
					}else if(name.equals("sh")){
						try{
							startHour = Integer.parseInt(value);
						}catch(Exception ex){}
					}else if(name.equals("eh")){
						try{
							endHour = Integer.parseInt(value);
						}catch(Exception ex){}
					}
				}
				
				JPushInterface.setPushTime(context, set, startHour, endHour);
				paraMap.put(returnKey, new YxrPermanentString(result));
			}else if(commandIndex == 9){
				// For example, "sh=22;sm=30;eh=7;em=0" sets the silence period from 22:30 to
				// 07:00. Missing parts default to 00:00 and 23:59, and no range check is made
				// here.
				String pushInfo = jpushInfo.jpushCmdParameter.toString();
				String[] strArr = pushInfo.split(";");
				
				int startHour = 0;int startMinute = 0;
				int endHour = 23;int endMinute = 59;
				
				for(int i=0;i<strArr.length;i++){
					int index = strArr[i].indexOf("=");
					if(index == -1) continue;
					
					String name = strArr[i].substring(0,index);
					String value = strArr[i].substring(index+1);
					
					if(name.equals("sh")){
						try{
							startHour = Integer.parseInt(value);
						}catch(Exception ex){}
					}else if(name.equals("sm")){
						try{
							startMinute = Integer.parseInt(value);
						}catch(Exception ex){}
					}else if(name.equals("eh")){
						try{
							endHour = Integer.parseInt(value);
						}catch(Exception ex){}
					}else if(name.equals("em")){
						try{
							endMinute = Integer.parseInt(value);
						}catch(Exception ex){}
					}
				}
				
				JPushInterface.setSilenceTime(context, startHour, startMinute, endHour, endMinute);
				paraMap.put(returnKey, new YxrPermanentString(result));
			}else if(commandIndex == 10){
				// Recognised names are title, content, formuuid and formpara. Only the first "="
				// splits, so "content=a=b" gives content "a=b". A value cannot contain ";" because
				// the text is cut on it first.
				String pushInfo = jpushInfo.jpushCmdParameter.toString();
				String[] strArr = pushInfo.split(";");
				
				String titleInfo = null;
				String contentInfo = null;
				String formUuid = null;
				String formPara = null;
				
				for(int i=0;i<strArr.length;i++){
					int index = strArr[i].indexOf("=");
					if(index == -1) continue;
					
					String name = strArr[i].substring(0,index);
					String value = strArr[i].substring(index+1);
					
					if(name.equals("title")){
						titleInfo = value;
					}else if(name.equals("content")){
						contentInfo = value;
					}else if(name.equals("formuuid")){
						formUuid = value;
					}else if(name.equals("formpara")){
						formPara = value;
					}
				}
				
				// Only title and content get fallback text. formUuid and formPara may stay null
				// and are wrapped as they are.
				if(titleInfo == null) titleInfo = "no title";
				if(contentInfo == null) contentInfo = "no content";
				
				// The target server class is named by a string because it is invoked remotely
				// rather than linked here.
				String className = "com.galvolor.http.server.jpush.YxrHttpJPushServer";
				String methodName = "sendJPushMessage";
				AYxrPermanentObject[] paraObj = new AYxrPermanentObject[4];
				paraObj[0] = new YxrPermanentString(titleInfo);
				paraObj[1] = new YxrPermanentString(contentInfo);
				paraObj[2] = new YxrPermanentString(formUuid);
				paraObj[3] = new YxrPermanentString(formPara);
				
				YxrAndroidCallServerBack callBack = new YxrAndroidCallServerBack(className,methodName,paraObj){

					@Override
					protected void callServerSuccess(AYxrPermanentObject result) {
						String s = result==null?"":result.toString();
						paraMap.put(returnKey, new YxrPermanentString(s));
						YxrAndroidActionContent.exeActionGroup(paraMap, remainActionList, actView);
					}

					@Override
					protected void callServerFailure(AYxrPermanentObject result) {
						// Every failure stores "ERROR", whatever the result object holds, so later
						// actions cannot tell failure causes apart.
						paraMap.put(returnKey, new YxrPermanentString("ERROR"));
						YxrAndroidActionContent.exeActionGroup(paraMap, remainActionList, actView);
					}
					
				};
				// The method goes on without waiting for this call, so the log line below shows
				// the initial "1".
				callBack.execute("");
			}
			
			// The log looks up the command's display name by the same index used above.
			System.out.println(">>>>调用JPUSH的API："+YxrPermanentControlDeviceJPushInfo.JPUSH_API_NAME[commandIndex]+"；参数："+jpushParaStr+"；结果："+result);
			// Commands 3, 4 and 10 go on from their callbacks.
			if(commandIndex != 3 && commandIndex != 4 && commandIndex != 10){
				YxrAndroidActionContent.exeActionGroup(paraMap, remainActionList, actView);
			}
		}
	}
}
