/*
 * Fills the value strings of a batch of insert, update and delete models from the action's
 * parameter map, then sends the batch to the plate business server in one updateBaseOperate call.
 * The values are resolved on a copy returned by YxrCloneUtil rather than on the unit passed in.
 * The server's reply decides whether this step reports success or returns the reply as its error.
 */
package com.galvolor.java.server.action.analyse;

import com.galvolor.business.YxrPlateBusinessServer;
import com.galvolor.java.server.action.IYxrServerActionAnalyse;
import com.galvolor.permanent.YxrPermanentActionUnit;
import com.galvolor.permanent.YxrPermanentActionUnitBaseOperate;
import com.galvolor.permanent.YxrPermanentBaseDelete;
import com.galvolor.permanent.YxrPermanentBaseInsert;
import com.galvolor.permanent.YxrPermanentBaseUpdate;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.util.YxrCloneUtil;
import com.galvolor.util.action.YxrActionUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 基础操作
 */
public class YxrServerActionBaseOperate implements IYxrServerActionAnalyse{
	public String analyseExecuteAction(YxrPermanentActionUnit actionUnit,Map paraMap){
		YxrPermanentActionUnitBaseOperate baseOperate = (YxrPermanentActionUnitBaseOperate)actionUnit;
		// The loop below writes resolved text into the strings reached through operateCopy, not
		// through baseOperate.
		YxrPermanentActionUnitBaseOperate operateCopy = (YxrPermanentActionUnitBaseOperate)YxrCloneUtil.cloneObject(baseOperate);
		// Gathers, per model in list order, an insert's values, an update's set values followed by
		// its where values, or a delete's where values; objects of any other type add nothing.
		List replaceList = new ArrayList();
		int i;
		for(i=0;i<operateCopy.baseObjectList.elementValue.size();i++){
			Object baseObject = operateCopy.baseObjectList.elementValue.get(i);
			if(baseObject instanceof YxrPermanentBaseInsert){
				YxrPermanentBaseInsert insertModel = (YxrPermanentBaseInsert)baseObject;
				replaceList.addAll(insertModel.insertValueList.elementValue);
			}
			else if(baseObject instanceof YxrPermanentBaseUpdate){
				YxrPermanentBaseUpdate updateModel = (YxrPermanentBaseUpdate)baseObject;
				replaceList.addAll(updateModel.updateValueList.elementValue);
				replaceList.addAll(updateModel.whereValueList.elementValue);
			}
			else if(baseObject instanceof YxrPermanentBaseDelete){
				YxrPermanentBaseDelete deleteModel = (YxrPermanentBaseDelete)baseObject;
				replaceList.addAll(deleteModel.whereValueList.elementValue);
			}
		}
		for(i=0;i<replaceList.size();i++){
			// Each collected element is cast to YxrPermanentString, so a value list holding
			// another type throws ClassCastException here.
			YxrPermanentString paraValPer = (YxrPermanentString)(replaceList.get(i));
			YxrPermanentString contentSet = YxrActionUtil.getContentValue(paraValPer,null,true,paraMap);
			// The resolved content replaces the string's value in place, and a null result becomes
			// an empty string.
			paraValPer.elementValue = (contentSet==null ? "" : contentSet.elementValue);
		}
		YxrPlateBusinessServer plateServer = YxrPlateBusinessServer.getInstance();
		YxrPermanentString resultString = plateServer.updateBaseOperate(operateCopy);
		// A null reply is reported as 未知错误; otherwise its toString form is what gets compared with
		// "1".
		String resultMessage = (resultString==null ? "未知错误" : resultString.toString());
		// Anything other than "1" is printed and returned as the result, so the rest of the action
		// stops at this unit.
		if(!resultMessage.equals("1")){
			System.out.println(">>>>base operate error: "+resultMessage);
			return resultMessage;
		}
		return "EXECUTE_SUCCESS";
	}
}
