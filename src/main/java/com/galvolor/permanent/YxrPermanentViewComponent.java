/*
 * Base for built-in components, filling viewValue from a form map keyed by the component's uuid.
 */
package com.galvolor.permanent;

import java.util.Map;

/**
 * 可视化内建界面类
 *
 */
public abstract class YxrPermanentViewComponent extends YxrPermanentView {

	public void setFormViewValue(Map formDataMap) {
		YxrPermanentString tmpViewValue = (YxrPermanentString) formDataMap.get(uuid);
		// A missing map entry leaves the current value unchanged.
		if (tmpViewValue != null) {
			viewValue.elementValue = (tmpViewValue == null) ? "" : tmpViewValue.toString();
		}
	}

}
