/*
 * Abstract plate for text transformations driven by a string parameter; subclasses state the
 * parameter's format and apply it in analyseText, and the static list offers one new replace
 * analyser and one new substring analyser.
 */
package com.galvolor.permanent;

import java.util.ArrayList;
import java.util.List;

public abstract class AYxrPermanentTextAnalyse extends YxrPermanentPlate {	 
	
	public YxrPermanentString parameter = new YxrPermanentString();	
	
	public static List getTextAnalyseList() {
		
		List textList = new ArrayList();
 
		textList.add(new YxrPermanentTextAnalyseReplace());
		textList.add(new YxrPermanentTextAnalyseSubstring());		
		return textList;
	}
 
	public abstract String getParameterFormat();

	public abstract String analyseText(String text);
}
