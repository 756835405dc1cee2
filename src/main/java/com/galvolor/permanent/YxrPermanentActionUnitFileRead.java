/*
 * Describes a file-read step whose memo and script line are built from saveKeyValue, exeParameter
 * and readFilePath. The default path already carries its own single quotes, so
 * createActionUnitCode emits it without adding any.
 */
package com.galvolor.permanent;

public class YxrPermanentActionUnitFileRead extends YxrPermanentActionUnitValue {

	/**
	 * 读取文件路径
	 */
	public YxrPermanentString readFilePath = new YxrPermanentString(
			"'yxrPlateFile.yxr'");

	public YxrPermanentActionUnitFileRead() {
		saveKeyValue.elementValue = "readFileOk";
		actionName.elementValue = "读取文件";
	}

	/**
	 * With an empty result variable the memo is the action name. Otherwise, with readFileOk and
	 * parameter p, it reads readFileOk=读取文件(readFileOk=p<-'yxrPlateFile.yxr').
	 */
	public String getActionMemo() {
		String saveKeyValueStr = saveKeyValue.toString();
		String exeParameterStr = exeParameter.toString();
		boolean hasSave = saveKeyValueStr.length() > 0;
		if (hasSave) {
			String saveStr = saveKeyValueStr + "=读取文件(";
			saveStr += saveKeyValueStr + "=";
			saveStr += exeParameterStr;
			saveStr += "<-";
			saveStr += readFilePath;
			saveStr += ")";
			return saveStr;
		}
		return actionName.toString();
	}

	public String getActionEditorClassName() {
		return "com.galvolor.work.swing.action.editor.YxrActionEditorFileRead";
	}

	/**
	 * Emits result=FileRead(path,parameter). With the defaults and parameter p this gives
	 * readFileOk=FileRead('yxrPlateFile.yxr',p);
	 */
	public String createActionUnitCode(String headSpace) {
		StringBuffer sb = new StringBuffer();
		sb.append(headSpace);
		sb.append(saveKeyValue);
		sb.append("=FileRead");
		sb.append("(");
		sb.append(readFilePath);
		sb.append(",");
		sb.append(exeParameter);
		sb.append(");");
		return sb.toString();
	}
}
