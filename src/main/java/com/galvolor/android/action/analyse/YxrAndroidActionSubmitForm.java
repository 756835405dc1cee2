/*
 * Submits the whole data container to the server asynchronously and then resumes the remaining
 * actions. On success, a non-empty string result is stored under the unit's save key, and a null
 * or empty result stores "1" instead. On failure, a fixed failure message is stored. Every outcome
 * continues the remaining action chain with the same container.
 */
package com.galvolor.android.action.analyse;

import com.galvolor.android.action.AYxrAndroidActionAnalyseAsyn;
import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.android.handler.YxrAndroidHandler;
import com.galvolor.android.handler.calls.YxrAndroidCallServerFront;
import com.galvolor.business.YxrPlateBusinessServer;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentActionUnit;
import com.galvolor.permanent.YxrPermanentActionUnitSubmitForm;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentView;

import java.util.List;
import java.util.Map;

/**
 * @ClassName: YxrAndroidActionSubmitForm
 * @Description: 解析提交表单动作
 *
 */
public class YxrAndroidActionSubmitForm extends AYxrAndroidActionAnalyseAsyn {

	/**
	 * @Title: 提交表单数据
	 * @param actionUnit
	 * @param paraMap
	 * @param remainActionList
	 * @param actView
	 * @return
	 */
	@Override
	public String executeAndroidAction(
			YxrPermanentActionUnit actionUnit,
			Map paraMap,
			List remainActionList,
			YxrPermanentView actView) {
		
		// 0. 初始化数据
		YxrPermanentActionUnitSubmitForm submitForm = (YxrPermanentActionUnitSubmitForm) actionUnit;
		
		// 1. 提交表单
		
		// 1.1 设置显示的提示信息
		
		String message = "正在提交数据......";
		
		String title = "提示";
		
		String className = YxrPlateBusinessServer.class.getName();
		
		String methodName = "submitFormData";
		
		AYxrPermanentObject[] paraObj = new AYxrPermanentObject[]{
				new YxrPermanentMap(paraMap)};
		
		YxrAndroidCallServerFront callServer = new YxrAndroidCallServerFront(message, title, className, methodName, paraObj) {

			@Override
			protected void callServerSuccess(AYxrPermanentObject result) {
				
				// The cast assumes the server returns a string object or null; any other type
				// would throw here.
				YxrPermanentString resultStr = (YxrPermanentString) result;
				
				// Null and empty results are treated alike and both fall through to the default
				// "1" value.
				if (resultStr != null && resultStr.toString().length() != 0) {
					
					// The raw server reply is also printed to standard output.
					System.out.println(resultStr.toString());
					
					paraMap.put(submitForm.saveKeyValue, new YxrPermanentString(resultStr.toString()));
					
					YxrAndroidActionContent.exeActionGroup(paraMap, 
							remainActionList, 
							actView);
					
				} else {
					
					paraMap.put(submitForm.saveKeyValue, new YxrPermanentString("1"));
					
					YxrAndroidActionContent.exeActionGroup(paraMap, 
							remainActionList, 
							actView);
					
				}
				
			}

			@Override
			protected void callServerFailure(AYxrPermanentObject result) {
				
				// The chain continues after a failure, so later actions must read this key to
				// notice it.
				paraMap.put(submitForm.saveKeyValue, new YxrPermanentString("调用服务失败"));
				
				YxrAndroidActionContent.exeActionGroup(paraMap, 
						remainActionList, 
						actView);
				
			}
		};
		
		// The call is queued on the shared handler, and success is reported before the server
		// replies.
		YxrAndroidHandler.getInstance().toldMessage(callServer);
		
		return "EXECUTE_SUCCESS";
		
	}

}
