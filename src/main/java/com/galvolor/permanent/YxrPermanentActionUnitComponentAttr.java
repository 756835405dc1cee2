/*
 * Describes a component-attribute action: compType indexes COMPONENT_ATTR_TYPE to pick the
 * operation, compValue is that operation's argument, and compUuid names the target in the emitted
 * code while compName appears only in the memo.
 */
package com.galvolor.permanent;

public class YxrPermanentActionUnitComponentAttr extends YxrPermanentActionUnit {

	/**
	 * compType must stay within 0 to 16, the indexes of these labels, or getActionMemo throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final String[] COMPONENT_ATTR_TYPE = {"设置组件值","获取组件值","设置背景色","设置背景图","设置前景色","设置字体大小","隐藏组件","显示组件",
		"隐藏显示切换","使组件有效","使组件无效","有效无效切换","获取组件文本","设置组件父值","重载数据","调用动作","获取焦点"};
	
	public YxrPermanentString compUuid = new YxrPermanentString();
	public YxrPermanentString compName = new YxrPermanentString();
	public YxrPermanentNumber compType = new YxrPermanentNumber();
	public YxrPermanentString compValue = new YxrPermanentString();
	
	public YxrPermanentActionUnitComponentAttr() {
		actionName.elementValue = "组件属性";
	}

	public String getActionMemo() {
		String s;
		// An unset type shows only the action name. Otherwise the memo is the operation label
		// followed by "(name=value)" when a value is set, "(name)" when only a name is set, or
		// nothing else.
		if(compType.toString().length()==0) {
			s = actionName.elementValue;
		}else {
			int changeType = compType.getNumberIntValue(0);
			String changeValue = compValue.toString();
			
			if(changeValue.length()>0) {
				s = COMPONENT_ATTR_TYPE[changeType] + (changeValue.length()>0 ? ("(" + compName + "=" + compValue + ")") : "");
			}else {
				if(compName.toString().length()>0) {
					s = COMPONENT_ATTR_TYPE[changeType] + "(" + compName + ")";
				}else {
					s = COMPONENT_ATTR_TYPE[changeType];
				}
			}
		}

		return s;
	}
	
	public String getActionEditorClassName() {
		return "com.galvolor.work.swing.action.editor.YxrActionEditorComponentAttr";
	}
	
	public String createActionUnitCode(String headSpace) {
		return headSpace + "ComponentAttr('" + compUuid + "'," + compType + ",'" + compValue + "');";
	}
	
}
