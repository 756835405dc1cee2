/*
 * Models one conditional action unit: a left value, a comparison operator defaulting to "=", a
 * right value, and two lists of nested action units for the true and false branches. The memo text
 * and the generated code are built from these same three condition fields. Code generation
 * recurses into each nested unit, and each nesting level indents four spaces deeper.
 */
package com.galvolor.permanent;

public class YxrPermanentActionUnitWhereIf extends YxrPermanentActionUnit {
	
	public YxrPermanentString			headValue;
	
	public YxrPermanentString			headAndTail = new YxrPermanentString("=");
	
	public YxrPermanentString			tailValue;
	
	public YxrPermanentList				ifTrueList = new YxrPermanentList();
	
	public YxrPermanentList				ifFalseList = new YxrPermanentList();
	
	public YxrPermanentActionUnitWhereIf() {
		this.actionName.elementValue = "条件处理";
	}

	public String getActionMemo() {
		// An absent or empty left value means no condition is set yet, so the fixed action name is
		// shown instead of an incomplete if-expression.
		if(this.headValue == null || this.headValue.toString().length() <= 0) {
			return "条件处理";
		}
		return "if(" + this.headValue + " " + this.headAndTail + " " + this.tailValue + ")";
	}

	public String getActionEditorClassName() {
		return "com.galvolor.work.swing.action.editor.YxrActionEditorWhereIf";
	}
	
	/**
	 * Example: headSpace "", condition a = 1, one true unit and an empty false list gives "if(a =
	 * 1){\n" + child + "\n}". The else block appears only when the false list has units.
	 */
	public String createActionUnitCode(String headSpace) {
		StringBuffer sb = new StringBuffer();
		sb.append(headSpace + "if(" + this.headValue + " " + this.headAndTail + " " + this.tailValue + "){\n");
		for(int i = 0; i < this.ifTrueList.elementValue.size(); i++) {
			// Both lists must hold only action units; any other element fails this cast.
			YxrPermanentActionUnit actionUnit = (YxrPermanentActionUnit)this.ifTrueList.elementValue.get(i);
			sb.append(actionUnit.createActionUnitCode("    " + headSpace) + "\n");
		}
		if(this.ifFalseList.elementValue.size() > 0) {
			sb.append(headSpace + "}else{\n");
			for(int i = 0; i < this.ifFalseList.elementValue.size(); i++) {
				YxrPermanentActionUnit actionUnit = (YxrPermanentActionUnit)this.ifFalseList.elementValue.get(i);
				sb.append("    " + actionUnit.createActionUnitCode("    " + headSpace) + "\n");
			}
		}
		sb.append(headSpace + "}");
		return sb.toString();
	}

}
