/*
 * Implements both hooks by appending the same fixed suffix to every map value and to the given
 * constant; dicField is ignored.
 */
package com.galvolor.permanent.shell;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class YxrShellPerformTest implements IYxrShellPerform {

	public void performFieldValueString(Map dataMap) {
		Set keySet = dataMap.keySet();
		Iterator keyIte = keySet.iterator();
		while (keyIte.hasNext()) {
			String key = (String) keyIte.next();
			String val = (String) dataMap.get(key);
			// Each value must be a String or the cast above throws; a null value becomes the text
			// null followed by the suffix.
			val = val + "YXR-YMD-SYQ";
			dataMap.put(key, val);
		}
	}

	public String performFieldConstant(String constant, String dicField) {
		return constant + "YXR-YMD-SYQ";
	}

}
