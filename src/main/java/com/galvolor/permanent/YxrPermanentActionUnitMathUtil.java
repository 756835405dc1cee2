/*
 * Wraps one math function call whose whole argument list lives in exeParameter as a
 * comma-separated string. The first item is an index into TYPE_NAME_ARRAY. The memo turns that
 * index into its readable name, while createActionUnitCode passes the list through to a MathUtil
 * call.
 */
package com.galvolor.permanent;

/**
 * 数学函数
 */
public class YxrPermanentActionUnitMathUtil extends
		YxrPermanentActionUnitValue {
	/**
	 * 转换函数类型名称，下标对应参数中的类型序号
	 */
	public static final String[] TYPE_NAME_ARRAY = { "最大值", "最小值", "绝对值", "按小取整",
			"四舍五入", "按大取整", "随机数", "取整数", "转成日期", "格式输出" };

	public YxrPermanentActionUnitMathUtil() {
		saveKeyValue.elementValue = "mathValue";
		actionName.elementValue = "数学函数";
	}

	public String getActionMemo() {
		String saveKeyValueStr = saveKeyValue.toString();
		String exeParameterStr = exeParameter.toString();
		boolean hasSave = saveKeyValueStr.length() > 0;
		// Both a result variable and parameters are needed. With mathValue and 0,a,b-YXR-c the
		// memo is mathValue=MATH(最大值,a,b,c).
		if (hasSave && exeParameterStr.length() > 0) {
			String[] exeParaArr = exeParameterStr.split(",");
			StringBuffer exeSb = new StringBuffer();
			for (int i = 0; i < exeParaArr.length; i++) {
				if (i == 0) {
					// A non-numeric or out-of-range first item is caught and left out, so the text
					// then starts with a comma, as in MATH(,a).
					try {
						int typeIndex = Integer.parseInt(exeParaArr[i]);
						String typeName = TYPE_NAME_ARRAY[typeIndex];
						exeSb.append(typeName);
					} catch (Exception e) {
					}
				} else {
					exeSb.append(",");
					// -YXR- marks a comma inside one argument and is turned into a comma only in
					// this memo. The generated code keeps it as written.
					exeSb
							.append(exeParaArr[i].replaceAll(
									"-YXR-",
									","));
				}
			}
			String exportStr = "";
			exportStr += saveKeyValueStr + "=";
			exportStr += "MATH(";
			exportStr += exeSb + "";
			exportStr += ")";
			return exportStr;
		}
		return actionName.toString();
	}

	public String getActionEditorClassName() {
		return "com.galvolor.work.swing.action.editor.YxrActionEditorMathUtil";
	}

	public String createActionUnitCode(String headSpace) {
		StringBuffer sb = new StringBuffer();
		// Splitting and rejoining with commas keeps the text as it was, except that split drops
		// trailing empty items, so 1,2, becomes 1,2.
		String[] exeParaArr = exeParameter.toString().split(",");
		for (int i = 0; i < exeParaArr.length; i++) {
			if (i > 0) {
				sb.append(",");
			}
			sb.append(exeParaArr[i]);
		}
		StringBuffer codeSb = new StringBuffer();
		codeSb.append(headSpace);
		codeSb.append(saveKeyValue);
		codeSb.append("=MathUtil");
		codeSb.append("(");
		codeSb.append(sb);
		codeSb.append(");");
		return codeSb.toString();
	}
}
