/*
 * Describes a plain message dialog step that returns no value. The generated DialogMessage call
 * passes the title and message as stored, and the memo appends the message in brackets only when
 * it is non-empty.
 */
package com.galvolor.permanent;

public class YxrPermanentActionUnitDialogMessage extends YxrPermanentActionUnit{
	public YxrPermanentString dialogTitle = new YxrPermanentString("'提示'");//对话框标题
	public YxrPermanentString dialogMessage = new YxrPermanentString("");//消息
	public YxrPermanentActionUnitDialogMessage(){
		this.actionName.elementValue = "信息对话框";//动作名称
	}
	public String getActionMemo(){
		String msg = this.dialogMessage.toString();
		return "信息对话框"+(msg.length()==0?"":"，显示["+this.dialogMessage.toString()+"]");
	}
	public String getActionEditorClassName(){
		return "com.galvolor.work.swing.action.editor.YxrActionEditorDialogMessage";
	}
	public String createActionUnitCode(String headSpace) {
		return headSpace+"DialogMessage("+this.dialogTitle+","+this.dialogMessage+")";
	}
}
