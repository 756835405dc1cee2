/*
 * Describes a start-workflow action whose parameter packs a workflow UUID and a name, separated by
 * a comma. The memo shows the name and getWorkFlowUuid extracts the UUID, while the generated call
 * passes only the request-front flag.
 */
package com.galvolor.permanent;

public class YxrPermanentActionUnitStartFlow extends YxrPermanentActionUnitValue{

	public YxrPermanentBoolean requestFront = new YxrPermanentBoolean(true);//是否请求前处理

	public YxrPermanentActionUnitStartFlow(){
		this.saveKeyValue.elementValue = "startFlowOk";
		this.actionName.elementValue = "发起流程";
	}
	
	public String getActionMemo(){
	  String saveKeyValueStr = saveKeyValue.toString();
    if(saveKeyValueStr.length() > 0){
      String paraStr = exeParameter.toString();
      if(paraStr.length() > 0){
        // For the parameter "id1,请假" with the default target, the memo is startFlowOk=发起[请假]流程;
        // without a second part it falls back to the action name.
        String[] paraArr = paraStr.split(",");
        if(paraArr.length > 1){
          return saveKeyValueStr+"=发起["+paraArr[1]+"]流程";
        }
      }
    }
		return actionName.toString();
	}
	
	public String getWorkFlowUuid(){
    String paraStr = exeParameter.toString();
    if(paraStr.length() > 0){
      // Returns the text before the first comma, or null when the parameter is empty or has no
      // comma.
      int index = paraStr.indexOf(",");
      if(index != -1){
        return paraStr.substring(0, index);
      }
    }
    return null;
	}
	
	public String getActionEditorClassName(){
		return "com.galvolor.work.swing.action.editor.YxrActionEditorStartFlow";
	}
	
	//创建动作代码
	public String createActionUnitCode(String headSpace){
		StringBuilder sb = new StringBuilder(String.valueOf(headSpace));
		sb.append(saveKeyValue).append("=StartFlow(");
		sb.append(requestFront).append(");");
		return sb.toString();
	}
	
}
