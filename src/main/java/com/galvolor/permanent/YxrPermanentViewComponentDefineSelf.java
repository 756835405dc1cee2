/*
 * A user-defined component that records the name of the Swing class to use, with
 * "YxrViewDefineDebugView" as the default.
 */
package com.galvolor.permanent;

/**
 * 自定义组件版
 * 
 * @see YxrPermanentViewComponent
 */
public class YxrPermanentViewComponentDefineSelf extends
		YxrPermanentViewComponent {

	/** 自定义版的Swing类 */
	public YxrPermanentString defineSwingClass = new YxrPermanentString();

	/**
	 * 构造方法
	 */
	public YxrPermanentViewComponentDefineSelf() {
		viewName.elementValue = "定义组件";
		// The default is a bare class name without a package.
		defineSwingClass.elementValue = "YxrViewDefineDebugView";
	}

	public String getViewEditorClassName() {
		return "com.galvolor.work.swing.editor.view.other.YxrWorkViewEditorComponentDefineSelf";
	}

}
