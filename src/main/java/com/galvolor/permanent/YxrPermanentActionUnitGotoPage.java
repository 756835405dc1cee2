/*
 * Stores the target of a page switch: module, form, search key, load flag, switch direction and
 * the variables carried to the next page. It renders these as a memo and as a GotoPage script
 * call. The variables in pageParaMap are flattened into a key:value list in the map's iteration
 * order, and entries whose key or value is null are left out.
 */
package com.galvolor.permanent;

import java.util.Iterator;
import java.util.Set;

/**
 * 转向指定页面
 */
public class YxrPermanentActionUnitGotoPage extends YxrPermanentActionUnit {
	/**
	 * 主界面面板的模块名称
	 */
	public static final String ROOT_PANE_NAME = "ROOT-PANE";
	
	/**
	 * 表单需要加载数据的标识
	 */
	public static final YxrPermanentString FORM_NEED_LOAD_DATA = new YxrPermanentString("FORM_NEED_LOAD_DATA");
	
	/**
	 * 转向模块的Uuid
	 */
	public YxrPermanentString moduleUuid = new YxrPermanentString();

	/**
	 * 转向模块的名称
	 */
	public YxrPermanentString moduleName = new YxrPermanentString();

	/**
	 * 转向的表单的Uuid
	 */
	public YxrPermanentString formUuid = new YxrPermanentString();

	/**
	 * 转向的表单的名称
	 */
	public YxrPermanentString formName = new YxrPermanentString();

	/**
	 * 搜索的关键字
	 */
	public YxrPermanentString carryUuid = new YxrPermanentString();

	/**
	 * 需要赋值到下一页面的过程变量Map
	 */
	public YxrPermanentMap pageParaMap = new YxrPermanentMap();

	/**
	 * 数据加载标识，默认false
	 */
	public YxrPermanentBoolean needLoadData = new YxrPermanentBoolean(false);

	/**
	 * 切换方向，默认2
	 */
	public YxrPermanentNumber moveDirection = new YxrPermanentNumber(2L);

	public YxrPermanentActionUnitGotoPage() {
		actionName.elementValue = "页面转向";
	}

	/**
	 * The module name only decides whether a detailed text is shown. With module 客户 and form 列表
	 * the memo reads 转到[客户_列表]页面, and an empty form name still leaves the underscore.
	 */
	public String getActionMemo() {
		String memo;
		if (moduleName.toString().length() == 0) {
			memo = "页面跳转";
		} else {
			String pageName = "[" + moduleName + "_" + formName + "]";
			memo = "转到" + pageName + "页面";
		}
		return memo;
	}

	public String getActionEditorClassName() {
		return "com.galvolor.work.swing.action.editor.YxrActionEditorGotoPage";
	}

	public String createActionUnitCode(String headSpace) {
		StringBuffer sb = new StringBuffer();
		Set keySet = pageParaMap.elementValue.keySet();
		Iterator keyIte = keySet.iterator();
		while (keyIte.hasNext()) {
			Object key = keyIte.next();
			if (key != null) {
				Object val = pageParaMap.elementValue.get(key);
				if (val != null) {
					// A comma goes before every kept entry except the first, so skipped null
					// entries never leave empty slots.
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
		codeSb.append("GotoPage");
		codeSb.append("(");
		// The uuids are wrapped in single quotes while needLoadData and moveDirection are written
		// bare. The call reads GotoPage('module','form','carry',flag,direction,{k:v});
		codeSb.append("'" + moduleUuid + "'");
		codeSb.append(",'" + formUuid + "'");
		codeSb.append(",'" + carryUuid + "'");
		codeSb.append(","+needLoadData);
		codeSb.append(","+moveDirection);
		codeSb.append(",{" + sb + "}");
		codeSb.append(");");
		return codeSb.toString();
	}

}
