/*
 * Describes an import step in which an export data interface with parameters supplies the data.
 * The field, cell, type and value lists say where each value lands in the target table.
 * createActionUnitCode writes all of this as one ImportData script call, getImportParaMap returns
 * the parameters as a map, and getActionMemo shows the interface name. The four field lists are
 * read in lockstep by index, as are the two parameter lists.
 */
package com.galvolor.permanent;

import java.util.HashMap;
import java.util.Map;

public class YxrPermanentActionUnitImportData extends
		YxrPermanentActionUnitValue {

	/**
	 * 是否前台请求数据
	 */
	public YxrPermanentBoolean requestFront = new YxrPermanentBoolean(true);

	/**
	 * 导入会话下的导出数据接口
	 */
	public YxrPermanentString moduleDataUuid = new YxrPermanentString();

	/**
	 * 导入会话下的导出数据接口名称
	 */
	public YxrPermanentString moduleDataName = new YxrPermanentString();

	/**
	 * 数据接口的参数名称列表
	 */
	public YxrPermanentList paramKeyList = new YxrPermanentList();

	/**
	 * 数据接口的参数值列表
	 */
	public YxrPermanentList paramValList = new YxrPermanentList();

	/**
	 * 要导入的表格数据接口
	 */
	public YxrPermanentString importTableUuid = new YxrPermanentString();

	/**
	 * 要导入的表格字段名列表
	 */
	public YxrPermanentList fieldCellList = new YxrPermanentList();

	/**
	 * 要导入的表格单元格坐标列表
	 */
	public YxrPermanentList dataCellList = new YxrPermanentList();

	/**
	 * 要导入的表格数据类型列表
	 */
	public YxrPermanentList dataTypeList = new YxrPermanentList();

	/**
	 * 要导入的表格数据值列表
	 */
	public YxrPermanentList dataValueList = new YxrPermanentList();

	public YxrPermanentActionUnitImportData() {
		saveKeyValue.elementValue = "importDataOk";
		actionName.elementValue = "导入数据";
	}

	/**
	 * The interface name is shown only once a uuid is chosen. With an empty uuid the plain action
	 * name is returned.
	 */
	public String getActionMemo() {
		String importStr = moduleDataUuid.toString();
		boolean hasImport = importStr.length() > 0;
		if (hasImport) {
			String exportStr = "导入数据[";
			exportStr += moduleDataName.toString();
			exportStr += "]";
			return exportStr;
		}
		return actionName.toString();
	}

	public String getActionEditorClassName() {
		return "com.galvolor.work.swing.action.editor.YxrActionEditorImportData";
	}

	/**
	 * Parameters are written in square brackets here, as [a:1,b:2], where ExportData uses braces.
	 * dataCellList, dataTypeList and dataValueList must be at least as long as fieldCellList, and
	 * paramValList at least as long as paramKeyList, or get throws.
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
		for (i = 0; i < fieldCellList.elementValue.size(); i++) {
			YxrPermanentString fieldCell = (YxrPermanentString) fieldCellList.elementValue
					.get(i);
			YxrPermanentString dataCell = (YxrPermanentString) dataCellList.elementValue
					.get(i);
			YxrPermanentString dataType = (YxrPermanentString) dataTypeList.elementValue
					.get(i);
			YxrPermanentString dataValue = (YxrPermanentString) dataValueList.elementValue
					.get(i);
			if (i > 0) {
				fieldsb.append(",");
			}
			// Each field becomes one quoted quadruple: field name, cell B2, type 0 and value x
			// give 'name,B2,0,x'.
			fieldsb.append("'" + fieldCell + "," + dataCell + "," + dataType
					+ "," + dataValue + "'");
		}
		StringBuffer sb = new StringBuffer();
		sb.append(headSpace);
		sb.append(saveKeyValue);
		sb.append("=ImportData");
		sb.append("(");
		// requestFront comes first and unquoted, ahead of the quoted interface uuid.
		sb.append(requestFront);
		sb.append(",'" + moduleDataUuid + "'");
		sb.append(",[" + parasb + "]");
		sb.append(",'" + importTableUuid + "'");
		sb.append(",[" + fieldsb + "]");
		sb.append(");");
		return sb.toString();
	}

	/**
	 * The loop stops at the shorter parameter list, so it does not index past either list. A
	 * repeated key keeps the value from its last position.
	 */
	public Map getImportParaMap() {
		Map paraMap = new HashMap();
		for (int i = 0; i < paramKeyList.elementValue.size()
				&& i < paramValList.elementValue.size(); i++) {
			paraMap.put(paramKeyList.elementValue.get(i),
					paramValList.elementValue.get(i));
		}
		return paraMap;
	}
}
