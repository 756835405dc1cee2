/*
 * Describes a selection dialog whose chosen item is stored under saveKeyValue. The items are
 * described by selectMuster, which starts as an input-style muster.
 */
package com.galvolor.permanent;

public class YxrPermanentActionUnitDialogSelect extends YxrPermanentActionUnitValue {
	public YxrPermanentString dialogTitle = new YxrPermanentString("'选择'");//对话框标题
	public YxrPermanentString columnName = new YxrPermanentString("'名称'");//列标题
	public YxrPermanentKeyTxtPntMuster selectMuster = new YxrPermanentKeyTxtPntMusterInput();//下拉选择样式对象
	
	public YxrPermanentString selectDefaultValue = new YxrPermanentString();//默认选择项
	public YxrPermanentBoolean singleSelectItem = new YxrPermanentBoolean(true);//是否单选
	public YxrPermanentActionUnitDialogSelect() {
		this.saveKeyValue.elementValue = "selectValue";//保存选择的结果到对应值名
		this.actionName.elementValue = "选择对话框";//动作名称
	}
	public String getActionMemo() {
		// With an empty saveKeyValue the memo falls back to the bare action name.
		return this.saveKeyValue.toString().length()>0?this.saveKeyValue+"="+this.actionName:this.actionName.toString();
	}
	public String getActionEditorClassName() {
		return "com.galvolor.work.swing.action.editor.YxrActionEditorDialogSelect";
	}
	public String createActionUnitCode(String headSpace) {
		// Title, column name, default item and the single-select flag are written as stored. The
		// muster is serialized to XML and wrapped in single quotes as the final argument.
		return headSpace+this.saveKeyValue+"=DialogSelect("+this.dialogTitle+","+this.columnName+","+this.selectDefaultValue+","+
		this.singleSelectItem+",'"+this.selectMuster.getPermanentXml()+"');";
	}
}
