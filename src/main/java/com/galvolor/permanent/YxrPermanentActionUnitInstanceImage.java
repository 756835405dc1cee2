/*
 * Holds the settings for viewing a flow instance diagram and emits them as an InstanceImage script
 * call. No getActionMemo is defined here, so the memo is inherited.
 */
package com.galvolor.permanent;

public class YxrPermanentActionUnitInstanceImage extends
		YxrPermanentActionUnit {

	/**
	 * 查看实例流程图的实例Uuid
	 */
	public YxrPermanentString flowUuid = new YxrPermanentString();

	/**
	 * 实例Uuid的类型
	 */
	public YxrPermanentNumber uuidType = new YxrPermanentNumber(0L);

	/**
	 * 搜索标识Uuid
	 */
	public YxrPermanentString carryUuid = new YxrPermanentString();

	/**
	 * 是否显示流程数据
	 */
	public YxrPermanentBoolean showFlowData = new YxrPermanentBoolean(true);

	/**
	 * 是否显示所有数据
	 */
	public YxrPermanentBoolean showAllData = new YxrPermanentBoolean(true);

	public YxrPermanentActionUnitInstanceImage() {
		actionName.elementValue = "查看实例图";
	}

	public String getActionEditorClassName() {
		return "com.galvolor.work.swing.action.editor.YxrActionEditorInstanceImage";
	}

	/**
	 * The arguments keep a fixed order: quoted flowUuid, bare uuidType, quoted carryUuid, then the
	 * two bare flags. With the default type this reads InstanceImage('f',0,'c',flowFlag,allFlag);
	 */
	public String createActionUnitCode(String headSpace) {
		StringBuffer sb = new StringBuffer();
		sb.append(headSpace);
		sb.append("InstanceImage");
		sb.append("(");
		sb.append("'" + flowUuid + "'");
		sb.append("," + uuidType + "");
		sb.append(",'" + carryUuid + "'");
		sb.append("," + showFlowData + "");
		sb.append("," + showAllData + "");
		sb.append(");");
		return sb.toString();
	}

}
