/*
 * Form strategy that returns the form id chosen beforehand and ignores every argument.
 */
package com.galvolor.permanent;

/**
 * 直接选择展现
 *
 */
public class YxrPermanentNodeFormSelect extends AYxrPermanentNodeForm {
	
	public YxrPermanentString			workFormUuid		= new YxrPermanentString();		/* 表单id	*/

	@Override
	public String toString(){
		return "直接选择展现";
	}
	
	@Override
	public YxrPermanentString getNodeExplorer(
			YxrPermanentTableFlowInstance flowInstance,
			YxrPermanentTableFlow workFlow,
			YxrPermanentNodeAction actionNode,
			YxrPermanentTableAuthorUser currentUser,
			YxrPermanentTableAuthorUser startUser){
		
		// Returns the field object itself, so a caller that changes it changes this setting.
		return workFormUuid;
		
	}

	@Override
	public String getNodeEditPaneName(){
		return "com.galvolor.work.swing.nodeform.YxrNodeFormEditorPaneSelect";
	}

}
