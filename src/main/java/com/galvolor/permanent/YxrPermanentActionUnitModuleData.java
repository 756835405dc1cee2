/*
 * Describes a fetch from a dynamic-value data interface whose interface and result cell are chosen
 * by uuid. dataParameterMap maps parameter names to values, and the outcome is assigned to
 * returnKeyValue rather than saveKeyValue. The constructor sets both to moduleDataValue.
 * createActionUnitCode flattens the map into a ModuleData script call, while the memo shows the
 * interface and cell names instead of uuids.
 */
package com.galvolor.permanent;

import java.util.Iterator;
import java.util.Set;

public class YxrPermanentActionUnitModuleData extends
		YxrPermanentActionUnitValue {

	/**
	 * 返回值的变量名
	 */
	public YxrPermanentString returnKeyValue = new YxrPermanentString();

	/**
	 * 动态值接口的Uuid
	 */
	public YxrPermanentString moduleDataUuid = new YxrPermanentString();

	/**
	 * 动态值接口的名称
	 */
	public YxrPermanentString moduleDataName = new YxrPermanentString();

	/**
	 * 动态值接口的单元格Uuid
	 */
	public YxrPermanentString resultCellUuid = new YxrPermanentString();

	/**
	 * 动态值接口的单元格名称
	 */
	public YxrPermanentString resultCellName = new YxrPermanentString();

	/**
	 * 参数的变量名和相应参数对照
	 */
	public YxrPermanentMap dataParameterMap = new YxrPermanentMap();

	/**
	 * 是否前台请求数据
	 */
	public YxrPermanentBoolean requestFront = new YxrPermanentBoolean(true);

	/**
	 * 请求数据名称
	 */
	public YxrPermanentString requestTitle = new YxrPermanentString();

	/**
	 * 是否保存数据接口返回值
	 */
	public YxrPermanentBoolean saveModuleData = new YxrPermanentBoolean(true);

	public YxrPermanentActionUnitModuleData() {
		saveKeyValue.elementValue = "moduleDataValue";
		returnKeyValue.elementValue = "moduleDataValue";
		actionName.elementValue = "数据来源";
	}

	/**
	 * With interface 订单 and cell 合计 the memo reads 数据来源[moduleDataValue=订单.合计]. Without an
	 * interface name it is just the action name.
	 */
	public String getActionMemo() {
		String toStr = actionName.toString();
		boolean hasData = moduleDataName.toString().length() > 0;
		if (hasData) {
			toStr += "[" + returnKeyValue + "=";
			toStr += moduleDataName + "." + resultCellName;
			toStr += "]";
		}
		return toStr;
	}

	public String getActionEditorClassName() {
		return "com.galvolor.work.swing.action.editor.YxrActionEditorModuleData";
	}

	public String createActionUnitCode(String headSpace) {
		StringBuffer sb = new StringBuffer();
		Set keySet = dataParameterMap.elementValue.keySet();
		Iterator keyIte = keySet.iterator();
		while (keyIte.hasNext()) {
			Object key = keyIte.next();
			if (key != null) {
				Object val = dataParameterMap.elementValue.get(key);
				if (val != null) {
					// A comma goes before every kept entry except the first, so entries with a
					// null key or value leave no empty slot.
					if (sb.length() > 0) {
						sb.append(",");
					}
					String keyStr = key.toString();
					String valStr = val.toString();
					sb.append(keyStr + ":" + valStr);
				}
			}
		}
		StringBuffer codeSb = new StringBuffer();
		codeSb.append(headSpace);
		// The target variable is returnKeyValue, and requestFront is the bare last argument:
		// moduleDataValue=ModuleData('d','c',{k:v},flag);
		codeSb.append(returnKeyValue);
		codeSb.append("=ModuleData");
		codeSb.append("(");
		codeSb.append("'" + moduleDataUuid + "'");
		codeSb.append(",'" + resultCellUuid + "'");
		codeSb.append(",{" + sb + "}");
		codeSb.append("," + requestFront + "");
		codeSb.append(");");
		return codeSb.toString();
	}
}
