/*
 * Sends a batch of insert, update and delete models to the server and resumes the action chain
 * when the answer arrives. executeAndroidAction clones the action unit, resolves every dynamic
 * value string in the clone against actionDataMap, and then hands a server call for
 * YxrPlateBusinessServer's updateBaseOperate to YxrAndroidHandler. The method returns before the
 * server answers. Both callbacks store the string result under the unit's return key and then pass
 * the remaining actions to YxrAndroidActionContent.exeActionGroup, so later actions run only from
 * a callback.
 */
package com.galvolor.android.action.analyse;

import com.galvolor.android.YxrAndroidPlateConfig;
import com.galvolor.android.action.AYxrAndroidActionAnalyseAsyn;
import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.android.handler.YxrAndroidHandler;
import com.galvolor.android.handler.calls.YxrAndroidCallServerFront;
import com.galvolor.android.view.YxrAndroidViewUtil;
import com.galvolor.business.YxrPlateBusinessServer;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentActionUnit;
import com.galvolor.permanent.YxrPermanentActionUnitBaseOperate;
import com.galvolor.permanent.YxrPermanentBaseDelete;
import com.galvolor.permanent.YxrPermanentBaseInsert;
import com.galvolor.permanent.YxrPermanentBaseUpdate;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.util.YxrCloneUtil;
import com.galvolor.util.action.YxrActionUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class YxrAndroidActionBaseOperate extends AYxrAndroidActionAnalyseAsyn {

	@Override
	public String executeAndroidAction(YxrPermanentActionUnit actionUnit,final Map actionDataMap, final List remainActionList, final YxrPermanentView actView) {
		YxrPermanentActionUnitBaseOperate baseOperate = (YxrPermanentActionUnitBaseOperate) actionUnit;
		// The resolved values below are written into this clone's objects rather than through
		// baseOperate; a null clone ends the action without any server call.
		YxrPermanentActionUnitBaseOperate tempBaseOperate = (YxrPermanentActionUnitBaseOperate)YxrCloneUtil.cloneObject(baseOperate);
		if(tempBaseOperate != null){
			// Captured as a final local so that both anonymous callbacks can use it as the key for
			// the server's result.
			final YxrPermanentString returnKeyValue = tempBaseOperate.returnKeyValue;
			
			//处理动态字符串
			List replaceList = new ArrayList();
			// Gathers every value string that may hold dynamic content: inserts give their insert
			// values, updates give both update and where values, and deletes give their where
			// values. Elements of any other type are skipped.
			for(int i = 0; i < tempBaseOperate.baseObjectList.elementValue.size(); i++){
				Object baseObject = tempBaseOperate.baseObjectList.elementValue.get(i);
				if(baseObject instanceof YxrPermanentBaseInsert){
					YxrPermanentBaseInsert insertModel = (YxrPermanentBaseInsert)baseObject;
					replaceList.addAll(insertModel.insertValueList.elementValue);
				}else if(baseObject instanceof YxrPermanentBaseUpdate){
					YxrPermanentBaseUpdate updateModel = (YxrPermanentBaseUpdate)baseObject;
					replaceList.addAll(updateModel.updateValueList.elementValue);
					replaceList.addAll(updateModel.whereValueList.elementValue);
				}else if(baseObject instanceof YxrPermanentBaseDelete){
					YxrPermanentBaseDelete deleteModel = (YxrPermanentBaseDelete)baseObject;
					replaceList.addAll(deleteModel.whereValueList.elementValue);
				}
			}
			
			// Each string is overwritten in place with its resolved content for the current user
			// and screen mode, looked up through actionDataMap. A null resolution becomes an empty
			// string, so no value is left unresolved when it is sent.
			for(int i = 0; i < replaceList.size(); i++){
				YxrPermanentString paraValPer = (YxrPermanentString)replaceList.get(i);
				YxrPermanentString contentSet = YxrActionUtil.getContentValue(paraValPer,YxrAndroidViewUtil.authorUser,YxrAndroidPlateConfig.isUpperScreen(),actionDataMap);
				paraValPer.elementValue = (( contentSet == null)?"":contentSet.elementValue);
			}
	  	
			String message = "正在处理.........";
			String title = "处理中";
			String serviceClass = YxrPlateBusinessServer.class.getName();
			String callMethod = "updateBaseOperate";
			AYxrPermanentObject[] methodPara = { tempBaseOperate };
			// Success and failure are handled the same way. The result is cast to
			// YxrPermanentString, stored under returnKeyValue, and the remaining actions continue,
			// so a result of any other type would throw ClassCastException.
			YxrAndroidCallServerFront callServer = new YxrAndroidCallServerFront(message, title, serviceClass,callMethod, methodPara) {
				@Override
				protected void callServerSuccess(AYxrPermanentObject result) {
					YxrPermanentString  resultStr =(YxrPermanentString)result;
					actionDataMap.put(returnKeyValue,resultStr);
					YxrAndroidActionContent.exeActionGroup(actionDataMap, remainActionList, actView);
				}  
				@Override
				protected void callServerFailure(AYxrPermanentObject result) {
					YxrPermanentString  resultStr =(YxrPermanentString)result;
					actionDataMap.put(returnKeyValue,resultStr);
					YxrAndroidActionContent.exeActionGroup(actionDataMap, remainActionList, actView);
				}
			};
			
			// This only hands the call over; the success marker below is returned before either
			// callback has run.
			YxrAndroidHandler.getInstance().toldMessage(callServer);
		}else{
			// This error text is returned instead of the success marker, and remainActionList is
			// not continued from here.
			return "clone unit failure";
		}
		return "EXECUTE_SUCCESS";
	}

}
