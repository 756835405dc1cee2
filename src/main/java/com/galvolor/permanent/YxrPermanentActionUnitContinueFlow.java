package com.galvolor.permanent;

/**
 * Action unit that emits a ContinueFlow call moving the workflow to a chosen node and handler.
 */
public class YxrPermanentActionUnitContinueFlow extends YxrPermanentActionUnitValue{
	/**
	 * Indexed by the first comma-separated field of exeParameter; order must stay fixed or stored
	 * indexes show the wrong name.
	 */
	public static final String[] FLOW_TYPE_NAME = {
		"继续流转","选择节点流转","选择下节点流转","选择处理人流转",
		"选择下节点的处理人流转","选择下节点和处理人流转","回退至上节点（保留痕迹）",
		"回溯到处理点（保留痕迹）","回退至上节点（清除痕迹）","直接回溯处理（清除痕迹）",
		"强行停止流程","当前事务委托处理"
	};
	
	public YxrPermanentString nextNodeUuid = new YxrPermanentString();//流转的节点UUID
	public YxrPermanentString nextUserUuid = new YxrPermanentString();//流转的当前唯一处理人UUID
	public YxrPermanentActionUnitContinueFlow(){
		this.saveKeyValue.elementValue = "flowOk";//保存结果的对应值名
		this.actionName.elementValue = "流程流转";//动作名称
	}
	public String getActionMemo(){
		String saveKeyValueStr = this.saveKeyValue.toString();
		String saveKeyValueMemo = null;
		if(saveKeyValueStr.length() > 0){
			// Expects exeParameter like "2,xyz": the index, then an optional detail shown in
			// brackets. A non-numeric or out-of-range index throws here.
			String[] exeParaArr = this.exeParameter.toString().split(",");
			int actIndex = Integer.parseInt(exeParaArr[0]);
			saveKeyValueMemo = saveKeyValueStr+"="+FLOW_TYPE_NAME[actIndex]+(exeParaArr.length>1?"("+exeParaArr[1]+")":"");
		}else{
			saveKeyValueMemo = this.actionName.toString();
		}
		return saveKeyValueMemo;
	}
	public String getActionEditorClassName(){
		return "com.galvolor.work.swing.action.editor.YxrActionEditorContinueFlow";
	}
	public String createActionUnitCode(String headSpace){
		// The flow type (with its detail) is written raw, as exeParameter holds it; both UUIDs are
		// wrapped in single quotes, so an empty field still emits ''.
		return headSpace+saveKeyValue+"=ContinueFlow("+exeParameter+",'"+nextNodeUuid+"','"+nextUserUuid+"');";
	}
}
