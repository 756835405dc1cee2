/*
 * Models a loop action with a left value, an operator defaulting to "=", a right value and a list
 * of body actions. It is emitted as a while block whose body is each child's own generated code.
 */
package com.galvolor.permanent;

public class YxrPermanentActionUnitWhereDo extends YxrPermanentActionUnit{

	public YxrPermanentString headValue             = new YxrPermanentString();   //头部值（数值，对象，变量）
	public YxrPermanentString headAndTail           = new YxrPermanentString("=");//头尾连接关系（> < == != ）
	public YxrPermanentString tailValue             = new YxrPermanentString();   //尾部值
	public YxrPermanentList   ifTrueList            = new YxrPermanentList();     //成立时的动作数列表

	public YxrPermanentActionUnitWhereDo(){
		this.actionName.elementValue = "条件循环";
	}
	
	public String getActionMemo(){
	  // With i, < and 3 the memo is while(i < 3); an empty left value gives the fixed label.
	  if(headValue != null && headValue.toString().length() > 0){
	    return "while("+headValue+" "+headAndTail+" "+tailValue+")";
	  }
		return "条件循环";
	}
	
	public String getActionEditorClassName(){
		return "com.galvolor.work.swing.action.editor.YxrActionEditorWhereDo";
	}
	
	//创建动作代码
	public String createActionUnitCode(String headSpace){
		StringBuffer sb = new StringBuffer();
		sb.append(headSpace+"while("+headValue+" "+headAndTail+" "+tailValue+"){\n");
		for(int i=0;i<ifTrueList.elementValue.size();i++){
			YxrPermanentActionUnit actionUnit = (YxrPermanentActionUnit)ifTrueList.elementValue.get(i);
			// Each child gets four more spaces of indent, so nested loops indent further; every
			// list entry must be a YxrPermanentActionUnit or the cast fails.
			sb.append(actionUnit.createActionUnitCode("    "+headSpace)+"\n");
		}
		sb.append(headSpace+"}");
		return sb.toString();
	}
	
}
