/*
 * Abstract base for actions that carry a result variable name and an execution parameter; its memo
 * appends (返回name) when the name is non-empty.
 */
package com.galvolor.permanent;

//有返回值和有执行参数的动作 
public abstract class YxrPermanentActionUnitValue extends YxrPermanentActionUnit{

	public YxrPermanentString saveKeyValue = new YxrPermanentString();
	public YxrPermanentString exeParameter = new YxrPermanentString();

	public String getActionMemo(){
	  String memoStr = saveKeyValue.toString();
	  if(memoStr.length() > 0){
	    return actionName.toString()+"(返回"+memoStr+")";
	  }
		return actionName.toString();
	}
	
}
