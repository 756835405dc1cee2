/*
 * Stores a system-operation action as an index into SYSTEM_ACT_ARRAY plus three optional string
 * parameters. The memo shows the operation label with only the non-empty parameters. The generated
 * SystemUtil(...) call always passes the index and all three parameters by position.
 */
package com.galvolor.permanent;

public class YxrPermanentActionUnitSystemUtil extends YxrPermanentActionUnit{

  public static final String[] SYSTEM_ACT_ARRAY = { 
    "退出系统","拨打电话","发送短信","信息提醒","通知提醒",
    "延时处理","登录状态","当前定位","下载文档","中止调用",
    "屏幕尺寸","直接返回","调试打印","产品版本","设备型号",
    "服务地址"
  };

  public YxrPermanentNumber sysActInt = new YxrPermanentNumber();
  public YxrPermanentString sysParameter0 = new YxrPermanentString();
  public YxrPermanentString sysParameter1 = new YxrPermanentString();
  public YxrPermanentString sysParameter2 = new YxrPermanentString();
  
  public YxrPermanentActionUnitSystemUtil(){
    this.actionName.elementValue = "系统操作";
  }
  
  public String getActionMemo(){
    String s;
    // -1 is the fallback passed in; an index of -1, or one at or past the array length, shows the
    // action name instead.
    int sysInt = sysActInt.getNumberIntValue(-1);
    if(sysInt != -1 && sysInt < SYSTEM_ACT_ARRAY.length){
      s = SYSTEM_ACT_ARRAY[sysInt];
      
      String param0 = sysParameter0.toString();
      String param1 = sysParameter1.toString();
      String param2 = sysParameter2.toString();
      if(param0.length() > 0 || param1.length() > 0 || param2.length() > 0){
        // Empty parameters are skipped and commas go only between kept values: index 1 with the
        // parameters "123", "" and "x" reads 拨打电话(123,x).
        String tailStr = "";
        
        if(param0.length() > 0){
          if(tailStr.length() > 0)tailStr+=",";
          tailStr += param0;
        }
        if(param1.length() > 0){
          if(tailStr.length() > 0)tailStr+=",";
          tailStr += param1;
        }
        if(param2.length() > 0){
          if(tailStr.length() > 0)tailStr+=",";
          tailStr += param2;
        }
        
        s = s + "("+tailStr+")";
      }
      
    }else{
      s = actionName.toString();
    }
    return s;
  }
  
  public String getActionEditorClassName(){
    return "com.galvolor.work.swing.action.editor.YxrActionEditorSystemUtil";
  }
  
  //创建动作代码
  public String createActionUnitCode(String headSpace){
    StringBuilder sb = new StringBuilder(String.valueOf(headSpace));
    sb.append("SystemUtil(");
    // Every parameter slot is written, even an empty one, so each argument keeps its position.
    sb.append(sysActInt).append(",");
    sb.append(sysParameter0).append(",");
    sb.append(sysParameter1).append(",");
    sb.append(sysParameter2).append(");");
    return sb.toString();
  }
  
}
