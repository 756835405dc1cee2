/*
 * Describes a step that displays an image. Two flags, both off by default, choose display in the
 * web view or in a separate dialog.
 */
package com.galvolor.permanent;

public class YxrPermanentActionUnitExploreImage extends YxrPermanentActionUnit{
	public YxrPermanentString showImageName = new YxrPermanentString();//要显示的图片ID
	public YxrPermanentBoolean showInWebView = new YxrPermanentBoolean(false);//是否在WEB视图上显示图片
	public YxrPermanentBoolean showInExplore = new YxrPermanentBoolean(false);//是否在独立对话框显示
	public YxrPermanentActionUnitExploreImage(){
		this.actionName.elementValue = "查看图片";//动作名称
	}
	public String getActionMemo() {
		String imgNameStr = this.showImageName.toString();
		return "查看图片"+(imgNameStr.length()>0?"["+imgNameStr+"]":"");
	}
	public String getActionEditorClassName(){
		return "com.galvolor.work.swing.action.editor.YxrActionEditorExploreImage";
	}
	public String createActionUnitCode(String headSpace){
		// The image name is inserted without added quotes, followed by the web-view flag and then
		// the dialog flag.
		return headSpace+"ExploreImage("+this.showImageName+","+this.showInWebView+","+this.showInExplore+");";
	}
}
