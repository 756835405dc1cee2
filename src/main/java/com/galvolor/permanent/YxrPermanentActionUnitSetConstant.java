/*
 * Defines a variable-assignment action whose parameter may hold one of the placeholder constants
 * declared here. It also translates between each placeholder and its Chinese display label.
 * getConstantName and getConstantValue mirror each other, mapping one side of the same eleven
 * pairs to the other. The action renders as a plain assignment statement and, when a target name
 * exists, as a name=value memo.
 */
package com.galvolor.permanent;

public class YxrPermanentActionUnitSetConstant extends YxrPermanentActionUnitValue{

	public static final String CURRENT_DATE = "<CURRENT_DATE>";
	public static final String CURRENT_TIME = "<CURRENT_TIME>";
	public static final String CURRENT_USER_ACCOUNT = "<CURRENT_USER_ACCOUNT>";
	public static final String CURRENT_USER_DEPT = "<CURRENT_USER_DEPT>";
	public static final String CURRENT_USER_NAME = "<CURRENT_USER_NAME>";
	public static final String CURRENT_USER_ROLE = "<CURRENT_USER_ROLE>";
	public static final String CURRENT_USER_UUID = "<CURRENT_USER_UUID>";
	public static final String DEVICE_TYPE = "<DEVICE_TYPE>";
	public static final String OBJECT_UUID = "<OBJECT_UUID>";
	public static final String OS_NAME = "<OS_NAME>";
	public static final String SCREEN_SIZE = "<SCREEN_SIZE>";
	/**
	 * Lists all eleven placeholders with the user fields first, then date, time, object ID and
	 * device details; this order differs from the declaration order above.
	 */
	public static final String[] CONSTANT_ARRAY = {
	  CURRENT_USER_UUID,
	  CURRENT_USER_NAME,
	  CURRENT_USER_ACCOUNT,
	  CURRENT_USER_DEPT,
	  CURRENT_USER_ROLE,
	  CURRENT_DATE,
	  CURRENT_TIME,
	  OBJECT_UUID,
	  OS_NAME,
	  DEVICE_TYPE,
	  SCREEN_SIZE
	};

	public YxrPermanentActionUnitSetConstant(){
		this.saveKeyValue.elementValue = "yxrContent";
		this.actionName.elementValue = "变量定义";
	}

	public String getActionMemo(){
	  String saveKeyValueStr = saveKeyValue.toString();
	  String exeParameterStr = exeParameter.toString();
	  // With the default target yxrContent and the parameter <CURRENT_DATE>, the memo reads
	  // yxrContent=<CURRENT_DATE>; an empty target falls back to the action name.
	  if(saveKeyValueStr.length() > 0){
	    return saveKeyValueStr+"="+exeParameterStr;
	  }
		return actionName.toString();
	}
	
	public String getActionEditorClassName(){
		return "com.galvolor.work.swing.action.editor.YxrActionEditorSetConstant";
	}

	//创建动作代码
	public String createActionUnitCode(String headSpace){
		// The parameter is inserted verbatim with no quoting, e.g. the indent followed by
		// yxrContent=<CURRENT_DATE>;
		return headSpace+saveKeyValue+"="+exeParameter+";";
	}
	
	//根据常量动作的执行参数获得提示文本
	public static String getConstantName(String conStr){
    // A null or unrecognised input is returned unchanged, so "<OS_NAME>" becomes "操作系统" while any
    // other text passes through as is.
    if(conStr != null){
      if(conStr.equals(CURRENT_USER_UUID)){
        conStr = "当前人ID";
      }else if(conStr.equals(CURRENT_USER_NAME)){
        conStr = "当前人姓名";
      }else if(conStr.equals(CURRENT_USER_ACCOUNT)){
        conStr = "当前人帐号";
      }else if(conStr.equals(CURRENT_USER_DEPT)){
        conStr = "当前人部门";
      }else if(conStr.equals(CURRENT_USER_ROLE)){
        conStr = "当前人角色";
      }else if(conStr.equals(CURRENT_DATE)){
        conStr = "当前日期";
      }else if(conStr.equals(CURRENT_TIME)){
        conStr = "当前时间";
      }else if(conStr.equals(OBJECT_UUID)){
        conStr = "产生对象ID";
      }else if(conStr.equals(OS_NAME)){
        conStr = "操作系统";
      }else if(conStr.equals(DEVICE_TYPE)){
        conStr = "设备类型";
      }else if(conStr.equals(SCREEN_SIZE)){
        conStr = "屏幕参数";
      }
    }
	  return conStr;
	}
  //根据常量动作的显示文本获得执行参数
  public static String getConstantValue(String conStr){
    // Inverse of getConstantName over the same pairs: "当前日期" gives "<CURRENT_DATE>", and null or
    // unknown labels come back unchanged, so a round trip restores any placeholder.
    if(conStr != null){
      if(conStr.equals("当前人ID")){
        conStr = CURRENT_USER_UUID;
      }else if(conStr.equals("当前人姓名")){
        conStr = CURRENT_USER_NAME;
      }else if(conStr.equals("当前人帐号")){
        conStr = CURRENT_USER_ACCOUNT;
      }else if(conStr.equals("当前人部门")){
        conStr = CURRENT_USER_DEPT;
      }else if(conStr.equals("当前人角色")){
        conStr = CURRENT_USER_ROLE;
      }else if(conStr.equals("当前日期")){
        conStr = CURRENT_DATE;
      }else if(conStr.equals("当前时间")){
        conStr = CURRENT_TIME;
      }else if(conStr.equals("产生对象ID")){
        conStr = OBJECT_UUID;
      }else if(conStr.equals("操作系统")){
        conStr = OS_NAME;
      }else if(conStr.equals("设备类型")){
        conStr = DEVICE_TYPE;
      }else if(conStr.equals("屏幕参数")){
        conStr = SCREEN_SIZE;
      }
    }
    return conStr;
  }

}
