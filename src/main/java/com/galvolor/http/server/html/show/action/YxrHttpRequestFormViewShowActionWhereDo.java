/*
 * Generates the script for a loop action. While its condition holds, the unit puts its body and
 * then itself at the front of the pending action list, so the runner executes the body and then
 * evaluates the condition again. A counter stored on the action object limits the repetitions.
 */
package com.galvolor.http.server.html.show.action;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;

/**
 * 条件循环动作:条件成立时执行循环体,然后再次判断条件;条件不成立时执行余下的动作
 */
public class YxrHttpRequestFormViewShowActionWhereDo extends AYxrHttpRequestFormViewShow {

	@Override
	public String getFormViewShowHtml() {
		StringBuffer scriptSb = new StringBuffer();
		// 循环体和本动作本身插到待执行动作的最前面,这样循环体中的异步动作(如对话框)也能在
		// 完成后再判断条件;最多循环100次后强行跳出
		scriptSb.append("function showActionUnitWhereDo(actionUnit,paraMap,actionUnitList){\n");
		scriptSb.append("    var headValue=getActionOperatorValue(paraMap,actionUnit.headValue);\n");
		scriptSb.append("    var tailValue=getActionOperatorValue(paraMap,actionUnit.tailValue);\n");
		scriptSb.append("    var whereValue=checkActionWhereValue(headValue,actionUnit.headAndTail,tailValue);\n");
		scriptSb.append("    if(actionUnit.whereDoCount==undefined){\n");
		scriptSb.append("        actionUnit.whereDoCount=0;\n");
		scriptSb.append("    }\n");
		// Counts 0 through 100 pass, so the body is queued at most 101 times. On exit the counter
		// is reset, so a later run of the same unit starts again from zero.
		scriptSb.append("    if(whereValue==false || actionUnit.whereDoCount>100){\n");
		scriptSb.append("        actionUnit.whereDoCount=undefined;\n");
		scriptSb.append("        return;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    actionUnit.whereDoCount=actionUnit.whereDoCount+1;\n");
		// The unit is inserted first and then pushed behind the body by the splices below; walking
		// the body backwards keeps its original order.
		scriptSb.append("    actionUnitList.splice(0,0,actionUnit);\n");
		scriptSb.append("    var trueList=actionUnit.ifTrueList;\n");
		scriptSb.append("    for(var i=trueList.length-1;i>=0;i--){\n");
		scriptSb.append("        actionUnitList.splice(0,0,trueList[i]);\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		scriptSb.append("function isAsynActionUnitWhereDo(actionUnit){\n");
		scriptSb.append("    return false;\n");
		scriptSb.append("}\n");
		return scriptSb.toString();
	}

}
