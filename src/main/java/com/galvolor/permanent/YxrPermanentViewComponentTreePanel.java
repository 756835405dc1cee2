/*
 * Tree panel view holding a tree data model, which stays null until some code assigns it.
 */
package com.galvolor.permanent;

public class YxrPermanentViewComponentTreePanel extends
		YxrPermanentViewComponent {

	{
		viewName.elementValue = "树面版";
	}

	public YxrPermanentTreeDataModel treeDataModel;

	public String getViewEditorClassName() {
		return "com.galvolor.work.swing.editor.view.complex.YxrWorkViewEditorComponentTreePanel";
	}
}
