/*
 * Holds the settings of a data-export action and turns them into a display memo, a line of script
 * code and a parameter map. The lists paramKeyList and paramValList pair parameter names with
 * values by index. The lists dataTitleList, cellResultList and formatTypeList describe one output
 * column per index. Both createActionUnitCode and getExportParaMap read these lists position by
 * position. The memo and the file name fall back to other fields when the uuid or file name is
 * empty.
 */
package com.galvolor.permanent;

import java.util.HashMap;
import java.util.Map;

public class YxrPermanentActionUnitExportData extends YxrPermanentActionUnit {

	/**
	 * 要导出的模板数据接口
	 */
	public YxrPermanentString moduleDataUuid = new YxrPermanentString();

	/**
	 * 要导出的模板数据接口名称
	 */
	public YxrPermanentString moduleDataName = new YxrPermanentString();
	/**
	 * excel导出文件名
	 */
	public YxrPermanentString exportFileName = new YxrPermanentString();
	/**
	 * 数据接口的参数名称列表
	 */
	public YxrPermanentList paramKeyList = new YxrPermanentList();

	/**
	 * 数据接口的参数值列表
	 */
	public YxrPermanentList paramValList = new YxrPermanentList();

	/**
	 * excel表头名称列表
	 */
	public YxrPermanentList dataTitleList = new YxrPermanentList();

	/**
	 * excel单元格坐标列表
	 */
	public YxrPermanentList cellResultList = new YxrPermanentList();

	/**
	 * excel单元格格式类型列表
	 */
	public YxrPermanentList formatTypeList = new YxrPermanentList();

	public YxrPermanentActionUnitExportData() {
		actionName.elementValue = "导出数据";
	}

	/**
	 * The interface name is shown only once a uuid is chosen. With an empty uuid the plain action
	 * name is returned, even if a name was stored.
	 */
	public String getActionMemo() {
		String importStr = moduleDataUuid.toString();
		boolean hasImport = importStr.length() > 0;
		if (hasImport) {
			String exportStr = "导出数据[";
			exportStr += moduleDataName.toString();
			exportStr += "]";
			return exportStr;
		}
		return actionName.toString();
	}

	public String getActionEditorClassName() {
		return "com.galvolor.work.swing.action.editor.YxrActionEditorExportData";
	}

	/**
	 * Builds ExportData('uuid','file',{k1:v1,k2:v2},['title,cell,type',...]); prefixed by
	 * headSpace. Every list element must be a YxrPermanentString. paramValList must be at least as
	 * long as paramKeyList, and cellResultList and formatTypeList at least as long as
	 * dataTitleList, or get throws.
	 */
	public String createActionUnitCode(String headSpace) {
		StringBuffer parasb = new StringBuffer();
		int i;
		for (i = 0; i < paramKeyList.elementValue.size(); i++) {
			YxrPermanentString keyPer = (YxrPermanentString) paramKeyList.elementValue
					.get(i);
			YxrPermanentString valPer = (YxrPermanentString) paramValList.elementValue
					.get(i);
			if (i > 0) {
				parasb.append(",");
			}
			parasb.append(keyPer + ":" + valPer);
		}
		StringBuffer fieldsb = new StringBuffer();
		for (i = 0; i < dataTitleList.elementValue.size(); i++) {
			YxrPermanentString fieldCell = (YxrPermanentString) dataTitleList.elementValue
					.get(i);
			YxrPermanentString dataCell = (YxrPermanentString) cellResultList.elementValue
					.get(i);
			YxrPermanentString dataType = (YxrPermanentString) formatTypeList.elementValue
					.get(i);
			if (i > 0) {
				fieldsb.append(",");
			}
			// Each column becomes one quoted triple: title Name, cell A1 and type 0 give
			// 'Name,A1,0'.
			fieldsb.append("'" + fieldCell + "," + dataCell + "," + dataType
					+ "'");
		}
		StringBuffer sb = new StringBuffer();
		sb.append(headSpace);
		sb.append("ExportData");
		sb.append("(");
		sb.append("'" + moduleDataUuid + "'");
		sb.append(",'" + exportFileName + "'");
		sb.append(",{" + parasb + "}");
		sb.append(",[" + fieldsb + "]");
		sb.append(");");
		return sb.toString();
	}

	/**
	 * Unlike createActionUnitCode, this stops at the shorter of the two lists, so unmatched keys
	 * or values are dropped. A repeated key keeps the value from its last position. The map holds
	 * the list elements themselves, not their strings.
	 */
	public Map getExportParaMap() {
		Map paraMap = new HashMap();
		for (int i = 0; i < paramKeyList.elementValue.size()
				&& i < paramValList.elementValue.size(); i++) {
			paraMap.put(paramKeyList.elementValue.get(i),
					paramValList.elementValue.get(i));
		}
		return paraMap;
	}

	/**
	 * 获取导出文件名，未设置时依次使用数据接口名称和默认名称
	 */
	public String getExportFileName() {
		String fileName = exportFileName.toString();
		// With an empty file name and interface name 订单 the result is 订单. With both empty it is
		// 数据导出.
		if (fileName.length() == 0) {
			fileName = moduleDataName.toString();
		}
		if (fileName.length() == 0) {
			fileName = "数据导出";
		}
		return fileName;
	}

}
