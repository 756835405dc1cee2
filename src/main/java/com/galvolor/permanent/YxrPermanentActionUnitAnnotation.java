/*
 * Describes a code-comment action: it keeps the comment text, shows that text as the memo, and
 * emits it indented and wrapped in block-comment markers.
 */
package com.galvolor.permanent;

public class YxrPermanentActionUnitAnnotation extends YxrPermanentActionUnit {

	public YxrPermanentString codeAnnotation = new YxrPermanentString();
	
	public YxrPermanentActionUnitAnnotation() {
		codeAnnotation.elementValue = "/**======[]======**/";
		actionName.elementValue = "代码注释";
	}

	public String getActionMemo() {
		return codeAnnotation.toString();
	}
	
	public String getActionEditorClassName() {
		return "com.galvolor.work.swing.action.editor.YxrActionEditorAnnotation";
	}
	
	public String createActionUnitCode(String headSpace) {
		String codeAnnoteStr = codeAnnotation.toString().trim();
		if(!codeAnnoteStr.startsWith("/*")) {
			codeAnnoteStr = "/*" + codeAnnoteStr;
		}
		
		if(!codeAnnoteStr.endsWith("*/")) {
			codeAnnoteStr += "*/";
		}
		
		return headSpace + codeAnnoteStr;
	}
}
