/*
 * Starts a server-side flow asynchronously and then resumes the remaining actions. The first
 * comma-separated field of the execution parameter names the flow, and the whole data container is
 * sent with it. Both the success and failure callbacks write a string under the unit's save key
 * and then run the remaining actions with the same container. Later actions therefore always run,
 * and they must read that key to tell the outcomes apart.
 */
package com.galvolor.android.action.analyse;

import com.galvolor.android.action.AYxrAndroidActionAnalyseAsyn;
import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.android.handler.YxrAndroidHandler;
import com.galvolor.android.handler.calls.YxrAndroidCallServerFront;
import com.galvolor.business.YxrPlateBusinessServer;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentActionUnit;
import com.galvolor.permanent.YxrPermanentActionUnitStartFlow;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentView;

import java.util.List;
import java.util.Map;

/**
 * @ClassName: YxrAndroidActionStartFlow
 * @Description: 启动流程动作
 *
 */
public class YxrAndroidActionStartFlow extends AYxrAndroidActionAnalyseAsyn {

	/**
	 * @Title: 启动流程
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
		YxrPermanentActionUnitStartFlow startFlow = (YxrPermanentActionUnitStartFlow) actionUnit;
		
		// 1. 解析执行参数字符串：流程编号和其他启动数据集
		String[] paraArr = startFlow.exeParameter.toString().split(",");
		
		// 2. 启动流程
		
		String message = "正在发起流程......";
		
		String title = "提示";
		
		String className = YxrPlateBusinessServer.class.getName();
		
		String methodName = "startRunFlow";
		
		// Only paraArr[0] is sent, for example "F01,abc" sends "F01"; an empty parameter splits to
		// a single empty string, so "" is sent.
		AYxrPermanentObject[] paraObj = new AYxrPermanentObject[]{
				new YxrPermanentString(paraArr[0]), 
				new YxrPermanentMap(paraMap)};
		
		YxrAndroidCallServerFront callServer = new YxrAndroidCallServerFront(message, title, className, methodName, paraObj) {

			@Override
			protected void callServerSuccess(AYxrPermanentObject result) {
				
				// A null server result is stored as an empty string rather than null.
				paraMap.put(startFlow.saveKeyValue, 
						new YxrPermanentString(result == null ? "" : result.toString()));

				YxrAndroidActionContent.exeActionGroup(paraMap, 
						remainActionList, 
						actView);
				
			}

			@Override
			protected void callServerFailure(AYxrPermanentObject result) {
				
				// A failure still stores a string and continues the chain, so later actions see a
				// fixed failure message under the same key.
				paraMap.put(startFlow.saveKeyValue, 
						new YxrPermanentString("发起流程失败"));

				YxrAndroidActionContent.exeActionGroup(paraMap, 
						remainActionList, 
						actView);
				
			}
		};
		
		// The call is queued on the shared handler, and the method returns before the server
		// responds.
		YxrAndroidHandler.getInstance().toldMessage(callServer);
		
		return "EXECUTE_SUCCESS";
		
	}

}
