/*
 * Describes a dialog built from several view cells, with a nested action that runs on confirm.
 */
package com.galvolor.permanent;

public class YxrPermanentActionUnitDialogMultiply extends YxrPermanentActionUnit{
	public YxrPermanentString dialogTitle = new YxrPermanentString("'输入'");//对话框标题
	public YxrPermanentList viewCellList = new YxrPermanentList();//组件视图单元列表
	public YxrPermanentAction okBtnAction = new YxrPermanentAction();//确认按钮动作
	public YxrPermanentActionUnitDialogMultiply(){
		this.actionName.elementValue = "多元对话框";//动作名称
	}
	public String getActionEditorClassName(){
		return "com.galvolor.work.swing.action.editor.YxrActionEditorDialogMultiply";
	}
	/**
	 * Each view is serialized to XML and wrapped in single quotes inside a bracketed list. The
	 * confirm action's code is generated with four extra spaces and placed between braces, so the
	 * nested units sit one indent level deeper than this call.
	 */
	public String createActionUnitCode(String headSpace) {
		StringBuffer viewsb = new StringBuffer();
		for(int i=0;i<this.viewCellList.elementValue.size();i++){
			if(i > 0){
				viewsb.append(",");
			}
			YxrPermanentView viewModel = (YxrPermanentView)this.viewCellList.elementValue.get(i);
			viewsb.append("'"+viewModel.getPermanentXml()+"'");
		}
		StringBuffer sb = new StringBuffer();
		sb.append(headSpace+"DialogMultiply("+this.dialogTitle+",["+viewsb+"]){\n");
		sb.append(this.okBtnAction.createActionUnitCode(headSpace+"    "));
		sb.append(headSpace+"}");
		return sb.toString();
	}
}
