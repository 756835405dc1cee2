/*
 * Builds the JavaScript for system-utility action units. showActionUnitSystemUtil dispatches on
 * actionUnit.sysActInt from 0 to 14 to helper functions emitted in the same string; any other
 * value does nothing. Helpers read their inputs from sysParameter0 to sysParameter2, mostly
 * through getVariableValue, and several write results back into paraMap. The delay action parks
 * the action list and the map in the globals actUnitList and parameterMap, and a timer later
 * resumes them. isAsynActionUnitSystemUtil returns true for codes 0, 1, 2 and 5.
 */
package com.galvolor.http.server.html.show.action;

import com.galvolor.http.server.html.YxrHttpRequestHtmlResource;
import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;

/**
* 此类负责显示输出用户表单界面内容的系统工具动作的JavaScript逻辑代码。
*/
public class YxrHttpRequestFormViewShowActionSystemUtil extends AYxrHttpRequestFormViewShow{
	/**
	 * Returns the script text. The download resource prefix is computed here in Java and embedded
	 * as a literal.
	 */
	@Override
	public String getFormViewShowHtml(){
		StringBuffer scriptSb=new StringBuffer();
		scriptSb.append("function showActionUnitSystemUtil(actionUnit,paraMap,actionUnitList){\n");
		scriptSb.append("    if(actionUnit.sysActInt==0){\n");
		scriptSb.append("        systemUtilExitPlate(actionUnit,paraMap);\n");
		scriptSb.append("    }else if(actionUnit.sysActInt==1){\n");
		scriptSb.append("        systemUtilCallPhone(actionUnit,paraMap);\n");
		scriptSb.append("    }else if(actionUnit.sysActInt==2){\n");
		scriptSb.append("        systemUtilSendSms(actionUnit,paraMap);\n");
		scriptSb.append("    }else if(actionUnit.sysActInt==3){\n");
		scriptSb.append("        systemUtilShowToast(actionUnit,paraMap);\n");
		scriptSb.append("    }else if(actionUnit.sysActInt==4){\n");
		scriptSb.append("        systemUtilShowNotice(actionUnit,paraMap);\n");
		scriptSb.append("    }else if(actionUnit.sysActInt==5){\n");
		// A null, undefined or empty delay falls back to 3000 milliseconds.
		scriptSb.append("        var systemDelayTime=getVariableValue(paraMap,actionUnit.sysParameter0);\n");
		scriptSb.append("        if(systemDelayTime==null || systemDelayTime==undefined || systemDelayTime.length==0){\n");
		scriptSb.append("            systemDelayTime=3000;\n");
		scriptSb.append("        }\n");
		// These globals are shared, so a second delay started before the first fires overwrites
		// them, and both timers then resume the later list.
		scriptSb.append("        actUnitList=actionUnitList;\n");
		scriptSb.append("        parameterMap=paraMap;\n");
		scriptSb.append("        setTimeout(systemUtilDelayTime,systemDelayTime);\n");
		scriptSb.append("    }else if(actionUnit.sysActInt==6){\n");
		scriptSb.append("        systemUtilLoginStatus(actionUnit,paraMap);\n");
		scriptSb.append("    }else if(actionUnit.sysActInt==7){\n");
		scriptSb.append("        systemUtilMapLocate(actionUnit,paraMap);\n");
		scriptSb.append("    }else if(actionUnit.sysActInt==8){\n");
		scriptSb.append("        systemUtilDownloadFile(actionUnit,paraMap);\n");
		scriptSb.append("    }else if(actionUnit.sysActInt==9){\n");
		scriptSb.append("        systemUtilStopRunning(actionUnit,paraMap,actionUnitList);\n");
		scriptSb.append("    }else if(actionUnit.sysActInt==10){\n");
		scriptSb.append("        systemUtilRotateScreen(actionUnit,paraMap);\n");
		scriptSb.append("    }else if(actionUnit.sysActInt==11){\n");
		scriptSb.append("        systemUtilGobackDirect(actionUnit,paraMap);\n");
		scriptSb.append("    }else if(actionUnit.sysActInt==12){\n");
		scriptSb.append("        systemUtilDebugPrint(actionUnit,paraMap);\n");
		scriptSb.append("    }else if(actionUnit.sysActInt==13){\n");
		scriptSb.append("        systemUtilWeiXinShare(actionUnit,paraMap);\n");
		scriptSb.append("    }else if(actionUnit.sysActInt==14){\n");
		scriptSb.append("        systemUtilPlateVersion(actionUnit,paraMap);\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		scriptSb.append("function isAsynActionUnitSystemUtil(actionUnit){\n");
		// For code 5, the timer callback resumes the list, which is why it must report itself as
		// asynchronous.
		scriptSb.append("    if(actionUnit.sysActInt==0 || actionUnit.sysActInt==1 || actionUnit.sysActInt==2 || actionUnit.sysActInt==5){\n");
		scriptSb.append("        return true;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    return false;\n");
		scriptSb.append("}\n");
		// Exit, phone call and SMS are not performed here; each only shows a "not supported"
		// dialog.
		scriptSb.append("function systemUtilExitPlate(actionUnit,paraMap){\n");
		scriptSb.append("    showDialogMessage('不支持','不支持退出操作');\n");
		scriptSb.append("}\n");
		scriptSb.append("function systemUtilCallPhone(actionUnit,paraMap){\n");
		scriptSb.append("    showDialogMessage('不支持','不支持打电话');\n");
		scriptSb.append("}\n");
		scriptSb.append("function systemUtilSendSms(actionUnit,paraMap){\n");
		scriptSb.append("    showDialogMessage('不支持','不支持发短信');\n");
		scriptSb.append("}\n");
		scriptSb.append("function systemUtilShowToast(actionUnit,paraMap){\n");
		scriptSb.append("    var systemToastMessage=getVariableValue(paraMap,actionUnit.sysParameter0);\n");
		scriptSb.append("    var systemToastType=getVariableValue(paraMap,actionUnit.sysParameter1);\n");
		scriptSb.append("    showPopupToast(systemToastMessage,systemToastType);\n");
		scriptSb.append("}\n");
		scriptSb.append("function systemUtilShowNotice(actionUnit,paraMap){\n");
		scriptSb.append("    var systemNoticeTitle=getVariableValue(paraMap,actionUnit.sysParameter0);\n");
		scriptSb.append("    var systemNoticeContent=getVariableValue(paraMap,actionUnit.sysParameter1);\n");
		scriptSb.append("    var systemNoticeParameter=getVariableValue(paraMap,actionUnit.sysParameter2);\n");
		scriptSb.append("    showPopupNotice(systemNoticeTitle,systemNoticeContent,systemNoticeParameter);\n");
		scriptSb.append("}\n");
		scriptSb.append("function systemUtilDelayTime(){\n");
		scriptSb.append("    executeActionUnitList(actUnitList,parameterMap);\n");
		scriptSb.append("}\n");
		scriptSb.append("function systemUtilLoginStatus(actionUnit,paraMap){\n");
		scriptSb.append("    var loginOperateFlag=getVariableValue(paraMap,actionUnit.sysParameter1);\n");
		// Mode 'S' first clears user-info slots 1 to 6. If the status is '1', it then fills slots
		// 1 to 5 from the comma-separated sysParameter2 and copies them into paraMap under fixed
		// keys. Slot 6 is only cleared.
		scriptSb.append("    if(loginOperateFlag=='S'){\n");
		scriptSb.append("        var loginStatusValue=getVariableValue(paraMap,actionUnit.sysParameter0);\n");
		scriptSb.append("        top.window.setCurrentUserInfo(1,'');\n");
		scriptSb.append("        top.window.setCurrentUserInfo(2,'');\n");
		scriptSb.append("        top.window.setCurrentUserInfo(3,'');\n");
		scriptSb.append("        top.window.setCurrentUserInfo(4,'');\n");
		scriptSb.append("        top.window.setCurrentUserInfo(5,'');\n");
		scriptSb.append("        top.window.setCurrentUserInfo(6,'');\n");
		scriptSb.append("        if(loginStatusValue=='1'){\n");
		scriptSb.append("            var loginUserValue=getVariableValue(paraMap,actionUnit.sysParameter2);\n");
		scriptSb.append("            var loginUserArray=loginUserValue.split(',');\n");
		scriptSb.append("            if(loginUserArray.length>0)top.window.setCurrentUserInfo(1,loginUserArray[0]);\n");
		scriptSb.append("            if(loginUserArray.length>1)top.window.setCurrentUserInfo(2,loginUserArray[1]);\n");
		scriptSb.append("            if(loginUserArray.length>2)top.window.setCurrentUserInfo(3,loginUserArray[2]);\n");
		scriptSb.append("            if(loginUserArray.length>3)top.window.setCurrentUserInfo(4,loginUserArray[3]);\n");
		scriptSb.append("            if(loginUserArray.length>4)top.window.setCurrentUserInfo(5,loginUserArray[4]);\n");
		scriptSb.append("            paraMap.put('CREATEUSER',top.getCurrentUserInfo(1));\n");
		scriptSb.append("            paraMap.put('CURRENTUSERACCOUNT',top.getCurrentUserInfo(2));\n");
		scriptSb.append("            paraMap.put('CURRENTUSERNAME',top.getCurrentUserInfo(3));\n");
		scriptSb.append("            paraMap.put('CURRENTUSERDEPT',top.getCurrentUserInfo(4));\n");
		scriptSb.append("            paraMap.put('CURRENTUSERROLE',top.getCurrentUserInfo(5));\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }else{\n");
		// In any other mode, sysParameter0 is used directly as the target key and receives '1' if
		// slot 1 is non-empty, otherwise '0'.
		scriptSb.append("        var loginUserUuid=top.window.getCurrentUserInfo(1);\n");
		scriptSb.append("        if(loginUserUuid.length>0){\n");
		scriptSb.append("            paraMap.put(actionUnit.sysParameter0,'1');\n");
		scriptSb.append("        }else{\n");
		scriptSb.append("            paraMap.put(actionUnit.sysParameter0,'0');\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		scriptSb.append("function systemUtilMapLocate(actionUnit,paraMap){\n");
		scriptSb.append("    var mapLocate=top.getMapLocationInfo();\n");
		// The coordinates are stored as strings.
		scriptSb.append("    paraMap.put(actionUnit.sysParameter0,''+mapLocate.x);\n");
		scriptSb.append("    paraMap.put(actionUnit.sysParameter1,''+mapLocate.y);\n");
		scriptSb.append("}\n");
		scriptSb.append("function systemUtilDownloadFile(actionUnit,paraMap){\n");
		scriptSb.append("    var fileName=getVariableValue(paraMap,actionUnit.sysParameter0);\n");
		scriptSb.append("    var downName=getVariableValue(paraMap,actionUnit.sysParameter1);\n");
		scriptSb.append("    var httpUrls=downName;\n");
		scriptSb.append("    var index=downName.indexOf('http://');\n");
		scriptSb.append("    if(index==-1){\n");
		scriptSb.append("        index=downName.indexOf('https://');\n");
		scriptSb.append("        if(index==-1){\n");
		scriptSb.append("            index=downName.indexOf('/');\n");
		scriptSb.append("            if(index==-1){\n");
		scriptSb.append("                httpUrls='/yxrresource/'+downName;\n");
		scriptSb.append("            }else{\n");
		// Takes the first REQUEST_PLATE_LENGTH-1 characters of REQUEST_PLATE_RESOURCE once, when
		// the script is generated.
		String resourceName=YxrHttpRequestHtmlResource.REQUEST_PLATE_RESOURCE.substring(0,YxrHttpRequestHtmlResource.REQUEST_PLATE_LENGTH-1);
		scriptSb.append("                httpUrls='"+resourceName+"'+downName;\n");
		scriptSb.append("            }\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }\n");
		scriptSb.append("    window.open(httpUrls);\n");
		scriptSb.append("}\n");
		scriptSb.append("function systemUtilStopRunning(actionUnit,paraMap,actionUnitList){\n");
		// splice empties the caller's array in place, so every unit still waiting in it is
		// dropped.
		scriptSb.append("    actionUnitList.splice(0,actionUnitList.length);\n");
		scriptSb.append("}\n");
		scriptSb.append("function systemUtilRotateScreen(actionUnit,paraMap){\n");
		scriptSb.append("    \n");
		scriptSb.append("}\n");
		scriptSb.append("function systemUtilGobackDirect(actionUnit,paraMap){\n");
		scriptSb.append("    \n");
		scriptSb.append("}\n");
		scriptSb.append("function systemUtilDebugPrint(actionUnit,paraMap){\n");
		// Builds name=value pairs joined by '; ' for each non-empty parameter name, reading raw
		// paraMap.get values. For example, names 'A', '' and 'B' give "A=1; B=x" and show it as an
		// 'I' toast.
		scriptSb.append("    var messageInfo='';\n");
		scriptSb.append("    if(actionUnit.sysParameter0.length>0){\n");
		scriptSb.append("        if(messageInfo.length>0)messageInfo=messageInfo+'; ';\n");
		scriptSb.append("        messageInfo=messageInfo+actionUnit.sysParameter0+'='+paraMap.get(actionUnit.sysParameter0);\n");
		scriptSb.append("    }\n");
		scriptSb.append("    if(actionUnit.sysParameter1.length>0){\n");
		scriptSb.append("        if(messageInfo.length>0)messageInfo=messageInfo+'; ';\n");
		scriptSb.append("        messageInfo=messageInfo+actionUnit.sysParameter1+'='+paraMap.get(actionUnit.sysParameter1);\n");
		scriptSb.append("    }\n");
		scriptSb.append("    if(actionUnit.sysParameter2.length>0){\n");
		scriptSb.append("        if(messageInfo.length>0)messageInfo=messageInfo+'; ';\n");
		scriptSb.append("        messageInfo=messageInfo+actionUnit.sysParameter2+'='+paraMap.get(actionUnit.sysParameter2);\n");
		scriptSb.append("    }\n");
		scriptSb.append("    showPopupToast(messageInfo,'I');\n");
		scriptSb.append("}\n");
		scriptSb.append("function systemUtilWeiXinShare(actionUnit,paraMap){\n");
		scriptSb.append("    \n");
		scriptSb.append("}\n");
		scriptSb.append("function systemUtilPlateVersion(actionUnit,paraMap){\n");
		// The stored value is a fixed prefix, then '.PAD' when the global isUpperView is truthy or
		// '.PHONE' otherwise, then a fixed version suffix.
		scriptSb.append("    var plateVersion='';\n");
		scriptSb.append("    plateVersion=plateVersion+'EXPLOREOS';\n");
		scriptSb.append("    if(isUpperView){\n");
		scriptSb.append("        plateVersion=plateVersion+'.PAD';\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        plateVersion=plateVersion+'.PHONE';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    plateVersion=plateVersion+'.3.0';\n");
		scriptSb.append("    paraMap.put(actionUnit.sysParameter0,plateVersion);\n");
		scriptSb.append("}\n");
		return scriptSb.toString();
	}
}
