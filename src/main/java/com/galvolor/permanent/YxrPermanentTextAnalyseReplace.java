/*
 * Text step that replaces matches using a comma-separated pair given in the parameter.
 */
package com.galvolor.permanent;

public class YxrPermanentTextAnalyseReplace extends AYxrPermanentTextAnalyse {
	
	@Override
	public String toString() {
		return "字符替换处理";
	}
	@Override
	public String analyseText(String txt) {
		String paraArr[] = parameter.toString().split(",");
		if( paraArr.length == 2 ) {
			// The first part is used as a regular expression and the second as a replacement,
			// where $ and backslash are special. A parameter with more or fewer than two parts
			// leaves the text unchanged.
			return txt.replaceAll(paraArr[0], paraArr[1]);
		} else {
			return txt;
		}
	}
	@Override
	public String getParameterFormat() {
		return "原来字符串,替换字符串";
	}

}
