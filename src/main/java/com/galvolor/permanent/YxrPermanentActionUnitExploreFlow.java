/*
 * Describes a step that opens a flow diagram, identified in the generated call by flowUuid
 * together with carryUuid.
 */
package com.galvolor.permanent;

public class YxrPermanentActionUnitExploreFlow extends YxrPermanentActionUnit{
	public YxrPermanentString flowUuid = new YxrPermanentString();
	public YxrPermanentString flowName = new YxrPermanentString();
	public YxrPermanentString carryUuid = new YxrPermanentString();
	public YxrPermanentActionUnitExploreFlow(){
		this.actionName.elementValue = "查看流程图";//动作名称
	}
	public String getActionMemo(){
		// The memo prefers flowName, falls back to flowUuid, and shows the action name when both
		// are empty. flowName never reaches the generated code.
		return (this.flowName.toString().length()>0?"查看流程["+this.flowName.toString()+"]图":(this.flowUuid.toString().length()>0?"查看流程["+this.flowUuid.toString()+"]图":this.actionName.toString()));
	}
	public String getActionEditorClassName(){
		return "com.galvolor.work.swing.action.editor.YxrActionEditorExploreFlow";
	}
	public String createActionUnitCode(String headSpace){
		return headSpace+"ExploreFlow('"+this.flowUuid+"','"+this.carryUuid+"');";
	}
}
