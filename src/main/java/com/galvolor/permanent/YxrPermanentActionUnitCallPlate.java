/*
 * Describes a service-call action whose code assigns CallPlate('className') to callReturnKey.
 * callShowName affects only the memo, which gains "(key=name)" when the show name is not empty.
 */
package com.galvolor.permanent;

public class YxrPermanentActionUnitCallPlate extends YxrPermanentActionUnitValue {

	public YxrPermanentString callReturnKey = new YxrPermanentString();
	public YxrPermanentString callClassName = new YxrPermanentString();
	public YxrPermanentString callShowName = new YxrPermanentString();
	
	public YxrPermanentActionUnitCallPlate() {
		saveKeyValue.elementValue = "callPlateOk";
		// createActionUnitCode writes to callReturnKey, not to saveKeyValue.
		callReturnKey.elementValue = "callPlateOk";
		actionName.elementValue = "调用服务";
	}

	public String getActionMemo() {
		return actionName.toString() + (callShowName.toString().length()>0 ? ("(" + callReturnKey + "=" + callShowName + ")") : "");
	}
	
	public String getActionEditorClassName() {
		return "com.galvolor.work.swing.action.editor.YxrActionEditorCallPlate";
	}
	
	public String createActionUnitCode(String headSpace) {
		return headSpace + callReturnKey + "=CallPlate('" + callClassName + "');";
	}
	
}
