/*
 * Declares hooks that rewrite a map's values in place and transform one constant value.
 */
package com.galvolor.permanent.shell;

import java.util.Map;

public interface IYxrShellPerform {

	public void performFieldValueString(Map dataMap);

	public String performFieldConstant(String constant, String dicField);
}
