/*
 * Describes an arithmetic action: exeParameter holds the expression, the memo shows
 * "key=expression", and the code assigns Calculate(expression) to saveKeyValue.
 */
package com.galvolor.permanent;

public class YxrPermanentActionUnitCalculate extends YxrPermanentActionUnitValue {

	public YxrPermanentActionUnitCalculate() {
		saveKeyValue.elementValue = "calculateValue";
		actionName.elementValue = "加减乘除";
	}

	public String getActionMemo() {
		String saveKeyValueStr = saveKeyValue.toString();
		String exeParameterStr = exeParameter.toString();
		String s;
		
		// An empty key makes the memo fall back to the action name.
		if(saveKeyValueStr.length()>0) {
			s = saveKeyValueStr + "=" + exeParameterStr;
		}else {
			s = actionName.toString();
		}
		
		return s;
	}
	
	public String getActionEditorClassName() {
		return "com.galvolor.work.swing.action.editor.YxrActionEditorCalculate";
	}
	
	public String createActionUnitCode(String headSpace) {
		return headSpace + saveKeyValue + "=Calculate(" + exeParameter + ");";
	}
	
}
