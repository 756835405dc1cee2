/*
 * Describes a file-write step whose memo and script line are built from saveKeyValue, exeParameter
 * and writeFilePath. The default path already carries its own single quotes, so
 * createActionUnitCode emits it without adding any.
 */
package com.galvolor.permanent;

public class YxrPermanentActionUnitFileSave extends YxrPermanentActionUnitValue {

	/**
	 * 写入文件路径
	 */
	public YxrPermanentString writeFilePath = new YxrPermanentString(
			"'yxrPlateFile.yxr'");

	public YxrPermanentActionUnitFileSave() {
		saveKeyValue.elementValue = "writeFileOk";
		actionName.elementValue = "写入文件";
	}

	/**
	 * With an empty result variable the memo is the action name. Otherwise, with writeFileOk and
	 * parameter p, it reads writeFileOk=写入文件(writeFileOk=p->'yxrPlateFile.yxr').
	 */
	public String getActionMemo() {
		String saveKeyValueStr = saveKeyValue.toString();
		String exeParameterStr = exeParameter.toString();
		boolean hasSave = saveKeyValueStr.length() > 0;
		if (hasSave) {
			String saveStr = saveKeyValueStr + "=写入文件(";
			saveStr += saveKeyValueStr + "=";
			saveStr += exeParameterStr;
			saveStr += "->";
			saveStr += writeFilePath;
			saveStr += ")";
			return saveStr;
		}
		return actionName.toString();
	}

	public String getActionEditorClassName() {
		return "com.galvolor.work.swing.action.editor.YxrActionEditorFileSave";
	}

	/**
	 * Emits result=FileSave(path,parameter). With the defaults and parameter p this gives
	 * writeFileOk=FileSave('yxrPlateFile.yxr',p);
	 */
	public String createActionUnitCode(String headSpace) {
		StringBuffer sb = new StringBuffer();
		sb.append(headSpace);
		sb.append(saveKeyValue);
		sb.append("=FileSave");
		sb.append("(");
		sb.append(writeFilePath);
		sb.append(",");
		sb.append(exeParameter);
		sb.append(");");
		return sb.toString();
	}
}
