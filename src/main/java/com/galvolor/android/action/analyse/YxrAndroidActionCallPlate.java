/*
 * Asks the server to run a plate call and resumes the action chain from its callback. The unit's
 * callClassName and the current user's uuid are sent to YxrPlateBusinessServer's
 * callPlateCallQuartz method through YxrAndroidHandler, and the method returns at once. The
 * outcome is stored under callReturnKey before the remaining actions continue.
 */
package com.galvolor.android.action.analyse;

import com.galvolor.android.action.AYxrAndroidActionAnalyseAsyn;
import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.android.handler.YxrAndroidHandler;
import com.galvolor.android.handler.calls.YxrAndroidCallServerFront;
import com.galvolor.android.view.YxrAndroidViewUtil;
import com.galvolor.business.YxrPlateBusinessServer;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentActionUnit;
import com.galvolor.permanent.YxrPermanentActionUnitCallPlate;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentView;

import java.util.List;
import java.util.Map;

public class YxrAndroidActionCallPlate extends AYxrAndroidActionAnalyseAsyn {

	@Override
	public String executeAndroidAction(YxrPermanentActionUnit actionUnit,final Map paraMap, final List remainActionList,final YxrPermanentView actView) {
		final YxrPermanentActionUnitCallPlate callPlate = (YxrPermanentActionUnitCallPlate) actionUnit;
		
		String message = "正在调用，请稍后......";
		String title = "提示";
		String classPiece = YxrPlateBusinessServer.class.getName();
		String callMethod = "callPlateCallQuartz";
		// When no user is set, the uuid is sent as a string made with the no-argument constructor,
		// whose value is never assigned here.
		YxrPermanentString curUserUuidPer = new YxrPermanentString();
		if(YxrAndroidViewUtil.authorUser != null){
			curUserUuidPer.elementValue = YxrAndroidViewUtil.authorUser.uuid.toString();
		}
		
		final AYxrPermanentObject[] methodPara = { callPlate.callClassName,curUserUuidPer};
		YxrAndroidCallServerFront callServer = new YxrAndroidCallServerFront(message, title, classPiece,callMethod, methodPara) {
			@Override
			protected void callServerSuccess(AYxrPermanentObject result) {
				 YxrPermanentString  resultStr =(YxrPermanentString)result;
				 paraMap.put(callPlate.callReturnKey,resultStr);
				 YxrAndroidActionContent.exeActionGroup(paraMap, remainActionList, actView);
			}  
			
			// On failure the literal "ERROR" is stored instead of the server's result. As on
			// success, the remaining actions still run afterwards.
			@Override
			protected void callServerFailure(AYxrPermanentObject result) {
				 paraMap.put(callPlate.callReturnKey,new YxrPermanentString("ERROR"));
				 YxrAndroidActionContent.exeActionGroup(paraMap, remainActionList, actView);
			}
		};
		// The success marker returned here means only that the call was handed over, not that the
		// server succeeded.
		YxrAndroidHandler.getInstance().toldMessage(callServer);
	    return "EXECUTE_SUCCESS";
	}

}
