/*
 * Describes a text-input dialog step whose entered text is assigned to the variable named by
 * inputValue. The memo shows that variable and the message only when they are non-empty.
 */
package com.galvolor.permanent;

public class YxrPermanentActionUnitDialogInput extends YxrPermanentActionUnitValue{
	public YxrPermanentString inputValue = new YxrPermanentString();//返回值名称
	public YxrPermanentString dialogTitle = new YxrPermanentString("'输入'");//对话框标题
	public YxrPermanentString dialogMessage = new YxrPermanentString("");//消息
	public YxrPermanentString inputDefault = new YxrPermanentString("");//初始默认值
	public YxrPermanentActionUnitDialogInput(){
		this.saveKeyValue.elementValue = "inputValue";//保存结果的对应值名
		this.inputValue.elementValue = "inputValue";
		this.actionName.elementValue = "输入对话框";//动作名称
	}
	public String getActionMemo(){
		String msg = this.dialogMessage.toString();
		String resultStr = this.inputValue.toString();
		return (resultStr.length()==0?"":resultStr+"=")+"输入对话框"+(msg.length()==0?"":"，显示["+this.dialogMessage.toString()+"]");
	}
	public String getActionEditorClassName(){
		return "com.galvolor.work.swing.action.editor.YxrActionEditorDialogInput";
	}
	public String createActionUnitCode(String headSpace) {
		// Title, message and inputDefault are written as stored. inputValue, not saveKeyValue,
		// names the assignment target.
		return headSpace+this.inputValue+"=DialogInput("+this.dialogTitle+","+this.dialogMessage+","+this.inputDefault+")";
	}
}
