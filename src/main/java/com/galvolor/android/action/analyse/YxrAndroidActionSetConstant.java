/*
 * Stores one value in the data container under the unit's save key, chosen by the execution
 * parameter. The screen-size token stores a width, height and density string, and the OS-name
 * token stores a fixed platform name. Any other parameter is resolved through
 * YxrActionUtil.getContentValue using the authorized user, the screen flag and the container
 * itself.
 */
package com.galvolor.android.action.analyse;

import com.galvolor.android.YxrAndroidPlateConfig;
import com.galvolor.android.action.AYxrAndroidActionAnalyse;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.view.YxrAndroidViewUtil;
import com.galvolor.permanent.YxrPermanentActionUnit;
import com.galvolor.permanent.YxrPermanentActionUnitSetConstant;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.size.YxrDimension;
import com.galvolor.util.action.YxrActionUtil;

import java.util.List;
import java.util.Map;

public class YxrAndroidActionSetConstant extends AYxrAndroidActionAnalyse {

	/**
	 * @Title: 设置常量
	 * @param actionUnit
	 * @param paraMap
	 * @param remainActionList
	 * @param actView
	 * @return
	 */
	@Override
	public String executeAndroidAction(YxrPermanentActionUnit actionUnit,
			Map paraMap,
			List remainActionList,
			YxrPermanentView actView) {
		
		// 0. 初始化数据
		YxrPermanentActionUnitSetConstant setConstant = (YxrPermanentActionUnitSetConstant) actionUnit;
		
		// 1. 获取执行参数
		String exeParameter = setConstant.exeParameter.toString();
		
		// 2. 解析通用执行参数
		if (exeParameter.equals("<SCREEN_SIZE>")) {
			
			YxrAndroidUIManager uiMgr = YxrAndroidUIManager.getInstance();
			
			YxrDimension screenSize = uiMgr.getScreenSize();
			
			int screenDensity = uiMgr.getScreenDesity();
			
			// Builds a comma-joined string such as "720,1280,320" for width, height and density.
			YxrPermanentString contentSet = new YxrPermanentString(screenSize.width + "," + screenSize.height + "," + screenDensity);
			
			paraMap.put(setConstant.saveKeyValue, contentSet);
			
		} else if (exeParameter.equals("<OS_NAME>")) {
			
			YxrPermanentString contentSet = new YxrPermanentString("ANDROID");
			
			paraMap.put(setConstant.saveKeyValue, contentSet);
			
		} else {
			
			// The container itself is passed in, so the value can be resolved from earlier
			// entries.
			YxrPermanentString contentSet = YxrActionUtil.getContentValue(setConstant.exeParameter, 
					YxrAndroidViewUtil.authorUser, 
					YxrAndroidPlateConfig.isUpperScreen(), 
					paraMap);
			
			paraMap.put(setConstant.saveKeyValue, contentSet);
			
		}
		
		// Success is returned for every branch; the outcome is visible only through the stored
		// value.
		return "EXECUTE_SUCCESS";
		
	}

}
