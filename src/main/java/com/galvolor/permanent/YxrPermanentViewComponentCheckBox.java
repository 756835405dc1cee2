/*
 * A check box whose value is shared with the other views listed in checkGroup. When form data is
 * applied, the first group entry that has a value in the form map becomes this box's value. That
 * value is then written back under every group key, so all members of the group hold the same
 * string object.
 */
package com.galvolor.permanent;

import java.util.Map;

/**
 * 多选按钮
 * 
 * @see YxrPermanentViewComponent
 */
public class YxrPermanentViewComponentCheckBox extends YxrPermanentViewComponent {

	/** 按钮文字 */
	public YxrPermanentString checkText = new YxrPermanentString("多选按钮");

	/** 选择按下的值 */
	public YxrPermanentString checkValue = new YxrPermanentString();

	/** 默认是否选择 */
	public YxrPermanentBoolean checkIsSelect = new YxrPermanentBoolean(false);
	
	/** 多选按钮组里面的版ID */
	public YxrPermanentList checkGroup = new YxrPermanentList();

	/** 选择的值是否相互合并 */
	public YxrPermanentBoolean mergeCheckValue = new YxrPermanentBoolean(false);

	/**
	 * 构造方法
	 */
	public YxrPermanentViewComponentCheckBox() {
		viewName.elementValue = "多选按钮";
	}

	public void setFormViewValue(Map formDataMap) {
		// It stays null when the group is empty or no group key is found in the map.
		YxrPermanentString checkGroupValue = null;

		// 查找同组中第一个已有的值
		if (checkGroup.elementValue.size() > 0) {
			// The loop stops at the first key that maps to a non-null value, even if that value is
			// empty. For example, with the group [a,b] where a maps to "" and b maps to "x", it
			// stops at a and then returns at the next check.
			for (int i = 0; i < checkGroup.elementValue.size(); i++) {
				YxrPermanentString checkViewUuid = (YxrPermanentString)checkGroup.elementValue.get(i);
				checkGroupValue = (YxrPermanentString) formDataMap.get(checkViewUuid);
				if (checkGroupValue != null) {
					break;
				}
			}
		}
		
		// When no value is found, or the value is empty, viewValue and the map are left as they
		// were.
		if (checkGroupValue == null || checkGroupValue.toString().length() <= 0) {
			return;
		}

		viewValue = checkGroupValue;
		
		// 把数值传给同组的Map
		if (checkGroup.elementValue.size() > 0) {
			// Example: for the group [a,b,c] with only b mapped to "x", a, b and c all map to the
			// same "x" afterwards.
			for (int i = 0; i < checkGroup.elementValue.size(); i++) {
				YxrPermanentString checkViewUuid = (YxrPermanentString)checkGroup.elementValue.get(i);
				formDataMap.put(checkViewUuid, checkGroupValue);
			}
		}
	}
	
	public String getViewEditorClassName() {
		return "com.galvolor.work.swing.editor.view.component.YxrWorkViewEditorComponentCheck";
	}

}
