/*
 * Holds a validation action as a type index into VALIDATE_TYPE_NAME plus the value to check,
 * rendered as target=Validity(type,value); with the default target validateResult.
 */
package com.galvolor.permanent;

public class YxrPermanentActionUnitValidity extends YxrPermanentActionUnitValue{
  
  //以下顺序不能变化,这是存放在模型中编号
  public static final String[] VALIDATE_TYPE_NAME = { 
    "整数检测","正整数检测","负整数检测","小数检测","正小数检测","负小数检测",    //0-5
    "数字检测","IP地址检测","邮箱检测","身份证号检测","字母数字下划线","数字范围检测",
    "字符范围检测","密码强度检测"
  };

  public YxrPermanentNumber validateType = new YxrPermanentNumber(0L);
  public YxrPermanentString validateValue = new YxrPermanentString();
  
  public YxrPermanentActionUnitValidity() {
    this.saveKeyValue.elementValue = "validateResult";
    this.actionName.elementValue = "有效检测";
  }
  
  public String getActionMemo(){
    String validateValueStr = validateValue.toString();
    String s;
    if(validateValueStr.length() > 0){
      // 0 is the fallback passed in; the index selects the label, e.g. type 7 with the value ip
      // gives validateResult=有效检测[IP地址检测(ip)], while an empty value shows just the action name.
      int validateIndex = validateType.getNumberIntValue(0);
      s = saveKeyValue+"="+actionName+"["+VALIDATE_TYPE_NAME[validateIndex]+"("+validateValueStr+")]";
    }else{
      s = actionName.toString();
    }
    return s;
  }
  
  public String getActionEditorClassName(){
    return "com.galvolor.work.swing.action.editor.YxrActionEditorValidity";
  }
  
  //创建动作代码
  public String createActionUnitCode(String headSpace){
    StringBuilder sb = new StringBuilder(String.valueOf(headSpace));
    sb.append(saveKeyValue).append("=Validity(");
    sb.append(validateType).append(",");
    // The value is appended without quotes, right after the numeric type.
    sb.append(validateValue).append(");");
    return sb.toString();
  }
  
}
