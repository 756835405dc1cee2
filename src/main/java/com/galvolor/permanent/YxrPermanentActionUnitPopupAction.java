/*
 * Holds a popup menu of sub-actions together with its direction, style and colours. The memo lists
 * the sub-action names after the menu name. createActionUnitCode embeds each sub-action's own
 * persisted XML, quoted, inside a PopupAction call. Every element of popupActionList must be a
 * YxrPermanentAction.
 */
package com.galvolor.permanent;

/**
 * 弹出菜单
 */
public class YxrPermanentActionUnitPopupAction extends YxrPermanentActionUnit {
	/**
	 * 菜单的子动作列表
	 */
	public YxrPermanentList popupActionList = new YxrPermanentList();

	/**
	 * 弹出方向
	 */
	public YxrPermanentNumber popupDirection = new YxrPermanentNumber();

	/**
	 * 菜单的显示样式
	 */
	public YxrPermanentNumber popupShowStyle = new YxrPermanentNumber(0L);

	/**
	 * 菜单的背景色
	 */
	public YxrPermanentNumber popupBackColor = new YxrPermanentNumber(-1L);

	/**
	 * 菜单的前景色
	 */
	public YxrPermanentNumber popupTextColor = new YxrPermanentNumber(-16777216L);

	public YxrPermanentActionUnitPopupAction() {
		actionName.elementValue = "弹出菜单";
	}

	/**
	 * Sub-actions 保存 and 关闭 give 弹出菜单[保存,关闭]. An empty list leaves only the menu name, with no
	 * brackets.
	 */
	public String getActionMemo() {
		StringBuffer sb = new StringBuffer();
		sb.append(actionName.toString());
		if (popupActionList.elementValue.size() > 0) {
			sb.append("[");
			for (int i = 0; i < popupActionList.elementValue.size(); i++) {
				if (i > 0) {
					sb.append(",");
				}
				YxrPermanentAction subAction = (YxrPermanentAction) popupActionList.elementValue
						.get(i);
				sb.append(subAction.actionName.toString());
			}
			sb.append("]");
		}
		return sb.toString();
	}

	public String getActionEditorClassName() {
		return "com.galvolor.work.swing.action.editor.YxrActionEditorPopupAction";
	}

	public String createActionUnitCode(String headSpace) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < popupActionList.elementValue.size(); i++) {
			YxrPermanentAction action = (YxrPermanentAction) popupActionList.elementValue
					.get(i);
			if (i>0){
				sb.append(",");
			}
			// The XML text is placed between single quotes as it stands, one entry per sub-action.
			sb.append("'"+action.getPermanentXml() + "'");
		}
		StringBuffer codeSb = new StringBuffer();
		codeSb.append(headSpace);
		codeSb.append("PopupAction");
		codeSb.append("(");
		// The argument order differs from the field order: direction, style, text colour, then
		// background colour, followed by the bracketed sub-action list.
		codeSb.append(""+popupDirection + ",");
		codeSb.append(""+popupShowStyle + ",");
		codeSb.append(""+popupTextColor + ",");
		codeSb.append(""+popupBackColor + "");
		codeSb.append(",[" + sb + "]");
		codeSb.append(");");
		return codeSb.toString();
	}
}
