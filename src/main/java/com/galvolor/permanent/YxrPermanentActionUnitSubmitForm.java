/*
 * Models a submit-data action that emits target=SubmitForm(); with the default target
 * submitFormOk; its memo shows the target name or, when that is empty, the action name.
 */
package com.galvolor.permanent;

public class YxrPermanentActionUnitSubmitForm extends YxrPermanentActionUnitValue{

	public YxrPermanentActionUnitSubmitForm(){
		this.saveKeyValue.elementValue = "submitFormOk";
		this.actionName.elementValue = "提交数据";
	}
	
	public String getActionMemo(){
    String saveKeyValueStr = saveKeyValue.toString();
    if(saveKeyValueStr.length() > 0){
      return saveKeyValueStr+"=提交数据返回值";
    }
		return actionName.toString();
	}
	
	public String getActionEditorClassName(){
		return "com.galvolor.work.swing.action.editor.YxrActionEditorSubmitForm";
	}
	
	//创建动作代码
	public String createActionUnitCode(String headSpace){
		// The execution parameter from the base class is not used in the emitted call.
		return headSpace+saveKeyValue+"=SubmitForm();";
	}
	
}
