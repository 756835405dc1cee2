/*
 * Describes a yes/no dialog step whose answer is assigned to the variable named by confirmValue.
 * The memo shows that variable and the message only when each is non-empty.
 */
package com.galvolor.permanent;

public class YxrPermanentActionUnitDialogConfirm extends YxrPermanentActionUnitValue{
	public YxrPermanentString confirmValue = new YxrPermanentString();//返回值名称
	/**
	 * The default title carries its own single quotes because the generated call inserts the title
	 * without adding quotes.
	 */
	public YxrPermanentString dialogTitle = new YxrPermanentString("'提示'");//对话框标题
	public YxrPermanentString dialogMessage = new YxrPermanentString("");//消息
	
	public YxrPermanentActionUnitDialogConfirm(){
		this.saveKeyValue.elementValue = "confirmValue";//保存结果的对应值名
		this.confirmValue.elementValue = "confirmValue";
		this.actionName.elementValue = "确认对话框";//动作名称
	}
	public String getActionMemo(){
		String msg = this.dialogMessage.toString();
		String resultStr = this.confirmValue.toString();
		return (resultStr.length()==0?"":resultStr+"=")+"确认对话框"+(msg.length()==0?"":"，显示["+this.dialogMessage.toString()+"]");
	}
	public String getActionEditorClassName(){
		return "com.galvolor.work.swing.action.editor.YxrActionEditorDialogConfirm";
	}
	public String createActionUnitCode(String headSpace) {
		// The target variable comes from confirmValue, not the inherited saveKeyValue, so changing
		// only saveKeyValue leaves the generated assignment unchanged.
		return headSpace+this.confirmValue+"=DialogConfirm("+this.dialogTitle+","+this.dialogMessage+")";
	}
}
