package com.galvolor.android.action.analyse.device;

import android.app.Activity;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.permanent.YxrPermanentControlDeviceSpeechInput;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.util.YxrJsonUtil;

import java.util.List;
import java.util.Map;

/**
 * 语音输入控件
 */
public class YxrAndroidControlDeviceSpeechInput {

	/**
	 * 收集语音识别的值。
	 */
	public static void speechInputMethod(
			final YxrPermanentControlDeviceSpeechInput speechInput,
			final YxrPermanentString returnKey,
			final Map paraMap,final List remainActionList,final YxrPermanentView actView){

		// The recognizer dialog is bound to the root activity.
		Activity activity = YxrAndroidUIManager.getInstance().getRootActivity();

		RecognizerDialog recDialog = new RecognizerDialog(activity,null);
		recDialog.setListener(new RecognizerDialogListener() {

			private String speachAll = "";

			//识别后的回调
			@Override
			public void onResult(RecognizerResult results,boolean isLast){
				String resultText = results.getResultString();
				String speachText = "";
					// Each "ws" entry adds only the first "cw" candidate's "w" text, in order.
					// Missing levels are skipped, so unexpected JSON yields an empty string rather
					// than an exception.
					Map speachMap = (Map)YxrJsonUtil.analyseJsonObject(resultText,(char)58);
					if(speachMap != null){
						List speachList = (List)speachMap.get("ws");
						if(speachList != null){
							for(int i=0;i<speachList.size();i++){
								Map charMap = (Map)speachList.get(i);
								if(charMap != null){
									List subCharList = (List)charMap.get("cw");
									if(subCharList != null &&
											subCharList.size() > 0){
										String subCharTxt = (String)
												((Map)subCharList.get(0)).get("w");
										if(subCharTxt != null){
											speachText += subCharTxt;
										}
									}
								}
							}
						}
					}

				// Partial results are collected; the return key is written and the remaining actions
				// continue once, on the last result.
				speachAll += speachText;
				if(isLast){
					paraMap.put(returnKey,new YxrPermanentString(speachAll));
					YxrAndroidActionContent.exeActionGroup(paraMap, remainActionList, actView);
				}

			}

			@Override
			public void onError(SpeechError error) {
				// As with the other devices, the error goes under the return key and the remaining
				// actions go on.
				paraMap.put(returnKey,new YxrPermanentString("错误："+error.getMessage()));
				YxrAndroidActionContent.exeActionGroup(paraMap, remainActionList, actView);
			}

		});

		// This method returns right after showing the dialog; the action chain resumes only from
		// onResult or onError.
		recDialog.show();

	}
}
