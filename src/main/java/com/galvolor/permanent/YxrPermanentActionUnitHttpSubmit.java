/*
 * Keeps an HTTP submission step (target address, parameter names and values, method and character
 * set). It writes the step as a HttpSubmit script call whose result goes to saveKeyValue.
 */
package com.galvolor.permanent;

public class YxrPermanentActionUnitHttpSubmit extends
		YxrPermanentActionUnitValue {

	/**
	 * 提交网页的地址
	 */
	public YxrPermanentString httpSubmitUrl = new YxrPermanentString();

	/**
	 * Cgi参数名称列表
	 */
	public YxrPermanentList httpKeyList = new YxrPermanentList();

	/**
	 * Cgi参数值列表
	 */
	public YxrPermanentList httpValList = new YxrPermanentList();

	/**
	 * http提交方式：POST GET
	 */
	public YxrPermanentString httpMethod = new YxrPermanentString("POST");

	/**
	 * http提交编码格式：UTF-8；
	 */
	public YxrPermanentString httpCharSet = new YxrPermanentString("UTF-8");

	public YxrPermanentActionUnitHttpSubmit() {
		saveKeyValue.elementValue = "httpSubmit";
		actionName.elementValue = "网页提交";
	}

	/**
	 * There is no branch here, so this memo is built even when the result variable is empty. With
	 * the defaults and address url it reads 网页提交(httpSubmit=url).
	 */
	public String getActionMemo() {
		String saveKeyValueStr = saveKeyValue.toString();
		String saveStr = actionName.elementValue + "(";
		saveStr += saveKeyValueStr + "=";
		saveStr += httpSubmitUrl;
		saveStr += ")";
		return saveStr;
	}

	public String getActionEditorClassName() {
		return "com.galvolor.work.swing.action.editor.YxrActionEditorHttpSubmit";
	}

	/**
	 * Names and values are paired by index. httpValList must be at least as long as httpKeyList,
	 * and both must hold YxrPermanentString elements. With keys a,b, values 1,2 and the default
	 * method and charset the call reads httpSubmit=HttpSubmit('url','POST','UTF-8',{a:1,b:2});
	 */
	public String createActionUnitCode(String headSpace) {
		StringBuffer parasb = new StringBuffer();
		for (int i = 0; i < httpKeyList.elementValue.size(); i++) {
			YxrPermanentString keyPer = (YxrPermanentString) httpKeyList.elementValue
					.get(i);
			YxrPermanentString valPer = (YxrPermanentString) httpValList.elementValue
					.get(i);
			if (i > 0) {
				parasb.append(",");
			}
			parasb.append(keyPer + ":" + valPer);
		}
		StringBuffer sb = new StringBuffer();
		sb.append(headSpace);
		sb.append(saveKeyValue);
		sb.append("=HttpSubmit(");
		sb.append("'" + httpSubmitUrl + "'");
		sb.append(",'" + httpMethod + "'");
		sb.append(",'" + httpCharSet + "'");
		sb.append(",{" + parasb + "}");
		sb.append(");");
		return sb.toString();
	}
}
