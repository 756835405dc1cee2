/*
 * Builds a ChinaPnr request from three parallel lists that give each field's key, its value, and
 * whether the value joins the check string. Values are resolved against parameterMap, MerPriv is
 * encoded, and ChkValue receives the concatenation of flagged values. The map and the resolved
 * server address go to YxrOpenSourceServer.getChinaPnrHttpForm through YxrAndroidCallServerFront.
 * Its success or failure callback writes under returnKey and runs remainActionList.
 */
package com.galvolor.android.action.analyse.device;

import com.galvolor.android.action.YxrAndroidActionContent;
import com.galvolor.android.handler.YxrAndroidHandler;
import com.galvolor.android.handler.calls.YxrAndroidCallServerFront;
import com.galvolor.opensrc.server.YxrOpenSourceServer;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentControlDeviceChinaPnr;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.util.YxrEncodeUtil;
import com.galvolor.util.action.YxrActionUtil;

import java.util.List;
import java.util.Map;

public class YxrAndroidControlDeviceChinaPnrRequest {

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static void callChinaPnr(YxrPermanentControlDeviceChinaPnr chinaPnr, YxrPermanentString returnKey, Map parameterMap,
			List remainActionList, YxrPermanentView actView) {
		
		List tmpPnrParam = chinaPnr.chinaPnrParam.elementValue;
		List tmpPnrValue = chinaPnr.chinaPnrValue.elementValue;
		List tmpPnrCheck = chinaPnr.chinaPnrCheck.elementValue;
		// The key list's size drives the loop, so the value and check lists need at least that
		// many entries or get(i) throws.
		int tmpPnrSize = tmpPnrParam.size();
		
		StringBuffer checkString = new StringBuffer();
		
		YxrPermanentMap dataMap = new YxrPermanentMap();
		
		for(int i=0;i<tmpPnrSize;i++){
			YxrPermanentString pnrParaKey = (YxrPermanentString)tmpPnrParam.get(i);
			YxrPermanentString pnrParaVal = (YxrPermanentString)tmpPnrValue.get(i);
			YxrPermanentString pnrCheckVal = (YxrPermanentString)tmpPnrCheck.get(i);
			
			pnrParaVal = YxrActionUtil.getOperatorString(pnrParaVal, parameterMap);
			
			if(pnrParaKey.toString().equals("MerPriv")){
				String valString = pnrParaVal.toString();
				byte[] valInfo = null;
				try {
					// UTF-8 bytes are used; if that encoding name were rejected, the platform
					// default charset is the fallback.
					valInfo = valString.getBytes("UTF-8");
				} catch (Exception e) {
					valInfo = valString.getBytes();
				}
				pnrParaVal.elementValue = YxrEncodeUtil.encodeBasePlate(valInfo);
			}
			
			// Flagged values are collected in list order, after MerPriv encoding. With A(flag
			// 1)="10", B(flag 1)="xy" and then ChkValue, ChkValue becomes "10xy". Fields after
			// ChkValue never reach it. A flagged ChkValue first appends its own incoming value.
			if(pnrCheckVal.toString().equals("1")){
				checkString.append(pnrParaVal.toString());
			}
			
			if(pnrParaKey.toString().equals("ChkValue")){
				pnrParaVal.elementValue = checkString.toString();
			}
			
			// Each field is stored under its key object, so the map holds one entry per key in the
			// list.
			dataMap.elementValue.put(pnrParaKey, pnrParaVal);
		}
		
		String className = YxrOpenSourceServer.class.getName();
		String methodName = "getChinaPnrHttpForm";
		
		YxrPermanentString httpUrls = YxrActionUtil.getOperatorString(chinaPnr.chinaPnrServer, parameterMap);
		
		AYxrPermanentObject[] paraObj = new AYxrPermanentObject[]{dataMap,httpUrls};
		
		// The two texts are the progress message "requesting the ChinaPnr interface" and a title.
		YxrAndroidCallServerFront callServer = new YxrAndroidCallServerFront("正在请求汇付接口","汇付",className,methodName,paraObj){

			@Override
			protected void callServerSuccess(AYxrPermanentObject result) {
				// A null result is stored as an empty string, so later actions always find a
				// string under returnKey.
				parameterMap.put(returnKey,new YxrPermanentString(result==null?"":result.toString()));
        		YxrAndroidActionContent.exeActionGroup(parameterMap, remainActionList, actView);
			}

			@Override
			protected void callServerFailure(AYxrPermanentObject result) {
				// With no result object, failure stores a message meaning "request failed".
				parameterMap.put(returnKey,new YxrPermanentString(result==null?"请求失败":result.toString()));
        		YxrAndroidActionContent.exeActionGroup(parameterMap, remainActionList, actView);
			}
			
		};
		// From here the flow continues only inside the two callbacks; nothing after this line runs
		// remainActionList.
		YxrAndroidHandler.getInstance().toldMessage(callServer);
	}
}
