/*
 * Holds a date operation as a comma-separated exeParameter. Its first field is an index into
 * TYPE_NAME_ARRAY and the remaining fields are the operation's arguments. getActionMemo turns that
 * index into a readable name for display, while createActionUnitCode writes the fields back
 * unchanged as a DateUtil call assigned to saveKeyValue.
 */
package com.galvolor.permanent;

import java.text.SimpleDateFormat;

public class YxrPermanentActionUnitDateUtil extends YxrPermanentActionUnitValue{
	public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("/yyyy-MM-dd HH:mm:ss/");
	public static final String[] TYPE_NAME_ARRAY = {
		"当前时间","取出对应值","设置对应值","增加对应值","日期间隔值","转成字符串","转成数字","提取格式串"
	};
	public YxrPermanentActionUnitDateUtil(){
		this.saveKeyValue.elementValue = "dateValue";//保存结果的对应值名
		this.actionName.elementValue = "日期运算";//动作名称
	}
	public String getActionMemo(){
		String saveKeyValueStr = this.saveKeyValue.toString();
		String saveKeyValueMemo = null;
		String exeParameterStr = this.exeParameter.toString();
		if(saveKeyValueStr.length() > 0 && exeParameterStr.length() > 0){
			String[] exeParaArr = exeParameterStr.split(",");
			StringBuffer exeSb = new StringBuffer();
			for(int i=0;i<exeParaArr.length;i++){
				if(i == 0){
					// A non-numeric or out-of-range first field is silently skipped, so the memo
					// then shows only the arguments; for example "x,5" gives DATE(,5).
					try{
						int typeIndex = Integer.parseInt(exeParaArr[i]);
						String typeName = TYPE_NAME_ARRAY[typeIndex];
						exeSb.append(typeName);
					}catch(Exception ex){}
				}else{
					exeSb.append(",");
					exeSb.append(exeParaArr[i]);
				}
			}
			saveKeyValueMemo = saveKeyValueStr+"="+"DATE("+exeSb+")";
		}else{
			saveKeyValueMemo = this.actionName.toString();
		}
		return saveKeyValueMemo;
	}
	public String getActionEditorClassName(){
		return "com.galvolor.work.swing.action.editor.YxrActionEditorDateUtil";
	}
	public String createActionUnitCode(String headSpace){
		String[] exeParaArr = this.exeParameter.toString().split(",");
		// This branch runs only when an empty second field is followed by more fields, because
		// split drops trailing empty strings. For example "0,,3" yields DateUtil(0), while "0,"
		// splits to a single field and takes the loop branch.
		if(exeParaArr.length > 1 && exeParaArr[1].equals("")){
			return this.saveKeyValue+"=DateUtil("+exeParaArr[0]+");";
		}else{
			StringBuffer sb = new StringBuffer();
			sb.append(this.saveKeyValue+"=DateUtil(");
			for(int i=0;i<exeParaArr.length;i++){
				if(i > 0){
					sb.append(",");
				}
				sb.append(exeParaArr[i]);
			}
			sb.append(");");
			return headSpace+sb.toString();
		}
	}
}
