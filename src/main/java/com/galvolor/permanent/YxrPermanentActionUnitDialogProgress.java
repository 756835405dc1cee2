/*
 * Describes a step that shows or hides a progress dialog, depending on dialogShowing, which
 * defaults to true.
 */
package com.galvolor.permanent;

public class YxrPermanentActionUnitDialogProgress extends YxrPermanentActionUnit{
	public YxrPermanentString dialogTitle = new YxrPermanentString("'提示'");//对话框标题
	public YxrPermanentString dialogMessage = new YxrPermanentString("");//消息
	public YxrPermanentBoolean dialogShowing = new YxrPermanentBoolean(true);//是否显示
	public YxrPermanentActionUnitDialogProgress(){
		this.actionName.elementValue = "进度对话框";//动作名称
	}
	public String getActionMemo(){
		// When dialogShowing is false the memo only reports hiding and omits the message, although
		// the generated call still passes the title and message.
		boolean isShow = this.dialogShowing.getBooleanValue();
		return (isShow?"显示进度对话框"+"["+this.dialogMessage.toString()+"]":"隐藏进度对话框");
	}
	public String getActionEditorClassName(){
		return "com.galvolor.work.swing.action.editor.YxrActionEditorDialogProgress";
	}
	public String createActionUnitCode(String headSpace) {
		return headSpace+"DialogProgress("+this.dialogTitle+","+this.dialogMessage+","+this.dialogShowing+");";
	}
}
