/*
 * Resolves the operand text used by actions into plain string values. getOperatorString turns
 * slash-delimited dates into epoch milliseconds, strips single quotes, passes numbers through and
 * otherwise looks the text up as a variable in paraMap. getContentValue checks a fixed set of
 * angle-bracket tokens first and falls back to getOperatorString for anything else.
 */
package com.galvolor.util.action;

import com.galvolor.permanent.YxrPermanentActionUnitDateUtil;
import com.galvolor.permanent.YxrPermanentDate;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentTableAuthorUser;

import java.util.Date;
import java.util.Map;

public class YxrActionUtil {
	
	// 解析操作数的值
	public static YxrPermanentString getOperatorString(YxrPermanentString perValue,Map paraMap){
		// Starts empty, so an unparseable date or a variable absent from paraMap yields "" rather
		// than null.
		YxrPermanentString varyValue = new YxrPermanentString("");
		String strValue = perValue.toString();
		strValue = strValue.trim();
		// The trimmed text is written back into the caller's object, which is also the map key
		// used below.
		perValue.elementValue = strValue;
		if(strValue.startsWith("/") && strValue.endsWith("/")){ // 时区时间
			try {
				java.util.Date dateObj;
				// DATE_FORMAT is one static object reached by all callers, so parsing holds its
				// lock.
				synchronized (YxrPermanentActionUnitDateUtil.DATE_FORMAT) {
					dateObj = YxrPermanentActionUnitDateUtil.DATE_FORMAT.parse(strValue);
				}
				varyValue.elementValue = ""+dateObj.getTime();
			} catch (Exception e) {
			}
		} else if(strValue.startsWith("'") && strValue.endsWith("'")){
			// 去除引号
			varyValue.elementValue = strValue.substring(1, strValue.length()-1);
		} else {
			boolean isNumber = false;
			try {
				Double.parseDouble(strValue);
				isNumber = true;
			} catch (Exception e) {
			}
			// E.g. "12.5" stays "12.5"; any other text becomes the toString of paraMap's value for
			// perValue, or stays empty when there is none.
			if(isNumber){
				// 数字即为数字
				varyValue.elementValue = strValue;
			} else {
				// 变量
				Object perObject = paraMap.get(perValue);
				if(perObject != null){
					varyValue.elementValue = perObject.toString();
				}
			}
		}
		return varyValue;
	}
	
	/**
	 * True only when the text is neither wrapped in quotes or slashes nor parseable as a long or
	 * double: "total" is a variable, while "'total'" and "2.5" are not.
	 */
	public static boolean valueIsVary(YxrPermanentString perValue){
		boolean isVary = false;
		String strValue = null;
		if(perValue == null){
			
		} else {
			strValue = perValue.toString();
		}
		if((strValue.startsWith("'") && strValue.endsWith("'"))
				||(strValue.startsWith("/") && strValue.endsWith("/"))){
			isVary = false;
		} else {
			try {
				Long.parseLong(strValue);
				isVary = false;
			} catch (Exception e) {
				try {
					Double.parseDouble(strValue);
					isVary = false;
				} catch (Exception e1) {
					isVary = true;
				}
			}
		}
		return isVary;
	}
	
	public static YxrPermanentString getContentValue(YxrPermanentString contentVary,
			YxrPermanentTableAuthorUser authorUser,boolean isUpper,Map paraMap){
		YxrPermanentString contentValue = null;
		String exeParameter = contentVary.toString();
		// User tokens yield null when authorUser is null; no other branch reads it.
		if(exeParameter.equals("<CURRENT_USER_UUID>")){// 当前用户uuid
			if(authorUser != null)
				contentValue = authorUser.uuid;
		} else if(exeParameter.equals("<CURRENT_USER_NAME>")){ // 当前用户名称
			if(authorUser != null)
				contentValue = authorUser.authorName;
		} else if(exeParameter.equals("<CURRENT_USER_ACCOUNT>")){ // 当前用户账号
			if(authorUser != null)
				contentValue = authorUser.userAccount;
		} else if(exeParameter.equals("<CURRENT_USER_DEPT>")){ // 当前用户部门
			if(authorUser != null)
				contentValue = authorUser.deptUuid;
		} else if(exeParameter.equals("<CURRENT_USER_ROLE>")){ // 当前用户角色
			if(authorUser != null)
				contentValue = authorUser.roleUuid;
		} else if(exeParameter.equals("<CURRENT_DATE>")){ // 当前日期
			// Date and time tokens both give the current instant in epoch milliseconds.
			contentValue = new YxrPermanentString(""+new Date().getTime());
		} else if(exeParameter.equals("<CURRENT_TIME>")){ // 当前时间
			contentValue = new YxrPermanentString(""+new Date().getTime());
		} else if(exeParameter.equals("<OBJECT_UUID>")){ // 生成唯一序列
			contentValue = new YxrPermanentString(YxrPermanentDate.getPermanentUuid());
		} else if(exeParameter.equals("<OS_NAME>")){ // 操作系统
			contentValue = new YxrPermanentString("UNKNOWN");
		} else if(exeParameter.equals("<DEVICE_TYPE>")){ // 设备类型
			contentValue = new YxrPermanentString(isUpper?"PAD":"PHONE");
		} else {
			contentValue = YxrActionUtil.getOperatorString(contentVary, paraMap);
		}
		return contentValue;
	}

}
