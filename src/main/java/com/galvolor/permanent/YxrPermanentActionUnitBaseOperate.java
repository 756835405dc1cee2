/*
 * Describes a data-operation action that collects insert, update and delete entries and emits them
 * as one BaseOperate call whose result is assigned to returnKeyValue. The memo shows only how many
 * entries there are, while the emitted code writes each entry's SQL inside braces.
 */
package com.galvolor.permanent;

public class YxrPermanentActionUnitBaseOperate extends YxrPermanentActionUnitValue {

	public YxrPermanentString returnKeyValue = new YxrPermanentString();
	public YxrPermanentList baseObjectList = new YxrPermanentList();
	
	public YxrPermanentActionUnitBaseOperate() {
		actionName.elementValue = "数据操作";
		saveKeyValue.elementValue = "baseOperateOk";
		// createActionUnitCode assigns to returnKeyValue, not to saveKeyValue.
		returnKeyValue.elementValue = "baseOperateOk";
	}

	public String getActionMemo() {
		return actionName.toString() + "(" + returnKeyValue + "=baseoperate(" + baseObjectList.elementValue.size() + "))";
	}
	
	public String getActionEditorClassName() {
		return "com.galvolor.work.swing.action.editor.YxrActionEditorBaseOperate";
	}
	
	public String createActionUnitCode(String headSpace) {
		StringBuffer sb = new StringBuffer();
		sb.append(returnKeyValue + "=BaseOperate(");
		
		for(int i=0;i<baseObjectList.elementValue.size();i++) {
			Object object = baseObjectList.elementValue.get(i);
			if(i>0) {
				sb.append(",");
			}
			
			// Each recognised entry becomes "{sql}", so an insert followed by a delete gives
			// "{ins},{del}". An entry of any other type adds no braces, but the comma before it is
			// still written.
			if(object instanceof YxrPermanentBaseInsert) {
				YxrPermanentBaseInsert baseInsert = (YxrPermanentBaseInsert)object;
				sb.append("{");
				sb.append(baseInsert.getInsertSql());
				sb.append("}");
			}else if(object instanceof YxrPermanentBaseUpdate) {
				YxrPermanentBaseUpdate baseUpdate = (YxrPermanentBaseUpdate)object;
				sb.append("{");
				sb.append(baseUpdate.getUpdateSql());
				sb.append("}");
			}else if(object instanceof YxrPermanentBaseDelete) {
				YxrPermanentBaseDelete baseDelete = (YxrPermanentBaseDelete)object;
				sb.append("{");
				sb.append(baseDelete.getDeleteSql());
				sb.append("}");
			}
		}
		
		sb.append(");");
		return headSpace + sb.toString();
	}
	
}
