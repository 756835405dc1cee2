/*
 * Finds a node's form id from a value. For a base value it reads one field of the table row that
 * belongs to the flow instance; for other value types it evaluates the value against the instance
 * parameters plus the current and start users.
 */
package com.galvolor.permanent;

import com.galvolor.connect.server.YxrBaseOperateServer;

import java.util.HashMap;
import java.util.Map;

/**
 * 根据值获取展现
 *
 */
public class YxrPermanentNodeFormCalculate extends AYxrPermanentNodeForm {
	
	public YxrPermanentWhereValue		executerValue		= new YxrPermanentWhereValueBase();	/* 表单取值	*/

	@Override
	public String toString(){
		return "根据值获取展现";
	}
	
	@Override
	public YxrPermanentString getNodeExplorer(
			YxrPermanentTableFlowInstance flowInstance,
			YxrPermanentTableFlow workFlow,
			YxrPermanentNodeAction actionNode,
			YxrPermanentTableAuthorUser currentUser,
			YxrPermanentTableAuthorUser startUser){
		
		// Parameters are the flow instance map entries plus the current and start users under the
		// keys CURRENTUSER and STARTUSER; getWhereValue reads them.
		Map paraMap							= new HashMap();
		YxrPermanentMap instanceMap			= flowInstance.getPermanentMap();
		paraMap.putAll(instanceMap.elementValue);
		paraMap.put(new YxrPermanentString("CURRENTUSER"),currentUser);
		paraMap.put(new YxrPermanentString("STARTUSER"),startUser);

		String formUuid		= null;
		
		if(executerValue instanceof YxrPermanentWhereValueBase){
			
			YxrPermanentWhereValueBase baseWhere	= (YxrPermanentWhereValueBase)executerValue;
			YxrPermanentTableTableMgr tableModel	= baseWhere.getTableModel();
			
			// If the table model or the field is not found, formUuid stays null.
			if(tableModel != null){
				
				YxrPermanentTableFieldMgr fieldModel	= tableModel.getFieldModelByUuid(baseWhere.fieldUuid);
				
				if(fieldModel != null){
					
					// Selects the row whose FLOWINSTANCE column equals this instance's uuid, built
					// by plain string concatenation.
					YxrPermanentString wherePer	= new YxrPermanentString("FLOWINSTANCE='"+flowInstance.uuid+"'");
					
					AYxrPermanentObject formUuidObj	= YxrBaseOperateServer.getInstance().selectFieldValue(
							tableModel.tableName,
							fieldModel.fieldName,
							wherePer,
							tableModel.connectUuid
							);
					
					formUuid	= (formUuidObj==null)?null:formUuidObj.toString();
					
				}
				
			}
			
		}else{
			formUuid	= executerValue.getWhereValue(paraMap);
		}
		
		// Always returns a wrapper, even when no form id was found and it wraps null.
		return new YxrPermanentString(formUuid);
		
	}

	@Override
	public String getNodeEditPaneName(){
		// Class name of the editor pane for this strategy.
		return "com.galvolor.work.swing.nodeform.YxrNodeFormEditorPaneCalculate";
	}

}
