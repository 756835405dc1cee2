/*
 * Represents a string-operation action whose comma-separated parameter begins with an index into
 * TYPE_NAME_ARRAY, followed by the operation's arguments. The memo swaps the index for its label
 * and turns _YXR_ back into real commas. The generated StringUtil(...) call keeps the raw
 * parameter, index included.
 */
package com.galvolor.permanent;

public class YxrPermanentActionUnitStringUtil extends YxrPermanentActionUnitValue{

  public static final String YXR_DOUHAO_STRING = "_YXR_";//页面逗号显示成_YXR_代表真正逗号
  public static final String[] TYPE_NAME_ARRAY = {
    "截取字符串","比较字符串","查找字符串","替换字符串",   // 0,1,2,3
    "字符串大写","字符串小写","清除首尾空字符","字符串长度", // 4,5,6,7
    "连接字符串","分隔取串值","随机字符","转换成数字",    // 8,9,10,11
    "字符MD5加密","字符BASE64加密", "转换成日期","中文符号转英文",  // 12,13,14,15
    "英文符号转中文","提取网页文本","银行信息"      // 16,17,18
  };

  public YxrPermanentActionUnitStringUtil(){
    this.saveKeyValue.elementValue = "stringValue";
    this.actionName.elementValue = "字符串操作";
  }

  public String getActionMemo(){
    String saveKeyValueStr = saveKeyValue.toString();
    String exeParameterStr = exeParameter.toString();
    if(saveKeyValueStr.length() > 0 && exeParameterStr.length() > 0){
      String[] exeParaArr = exeParameterStr.split(",");
      StringBuffer exeSb = new StringBuffer();
      for(int i=0;i<exeParaArr.length;i++){
        if(i == 0){
          // A non-numeric or out-of-range first token is swallowed and no label is added, so "x,a"
          // yields ",a".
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
      // For "3,a_YXR_b" this gives 替换字符串,a,b, and the memo becomes stringValue=STRING(替换字符串,a,b).
      String exeSbString = exeSb.toString().replaceAll(YXR_DOUHAO_STRING, ",");
      return saveKeyValueStr+"="+"STRING("+exeSbString+")";
    }
    return actionName.toString();
  }
  
  public String getActionEditorClassName(){
    return "com.galvolor.work.swing.action.editor.YxrActionEditorStringUtil";
  }

  //创建动作代码
  public String createActionUnitCode(String headSpace){
    StringBuffer sb = new StringBuffer();
    // Splitting and rejoining on commas keeps the tokens in order, so the call carries the same
    // index-first list, e.g. stringValue=StringUtil(3,a_YXR_b);
    String[] exeParaArr = exeParameter.toString().split(",");
    for(int i=0;i<exeParaArr.length;i++){
      if(i > 0)sb.append(",");
      sb.append(exeParaArr[i]);
    }
    
    return headSpace+saveKeyValue+"=StringUtil("+sb+");";
  }
  
}
