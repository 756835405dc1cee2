/*
 * Text step that cuts a substring, with start and end indices given in the parameter.
 */
package com.galvolor.permanent;

public class YxrPermanentTextAnalyseSubstring extends AYxrPermanentTextAnalyse {
	
	@Override
	public String toString() {
		return "截取字符串";
	}
	@Override
	public String analyseText(String txt) {
		String paraArr[] = parameter.toString().split(",");
		int startIndex = 0;
		// A part that is missing or not a number falls back to 0 or to the full length. For
		// "hello" with 1,3, the result is "el". Indices out of range make substring throw.
		int endIndex   = txt.length();
		if( paraArr.length > 0 ) {
			try {
				startIndex = Integer.parseInt(paraArr[0]);
			} catch( Exception err ) {}
		}
		if( paraArr.length > 1 ) {
			try {
				endIndex = Integer.parseInt(paraArr[1]);
			} catch( Exception err ) {}
		}
		return txt.substring(startIndex, endIndex);
	}
	@Override
	public String getParameterFormat() {
		return "起始（从0计数）,结束（不含结束位）";
	}

}
