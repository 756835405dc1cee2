/*
 * Generates the script for a branch action together with the helpers that resolve operands and
 * compare them, which the loop and validity actions also call. The branch resolves both operands,
 * evaluates the operator, and splices the chosen list ahead of the remaining units.
 */
package com.galvolor.http.server.html.show.action;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;

/**
 * 条件处理动作:条件成立时执行真分支,否则执行假分支,然后执行余下的动作
 */
public class YxrHttpRequestFormViewShowActionWhereIf extends AYxrHttpRequestFormViewShow {

	@Override
	public String getFormViewShowHtml() {
		StringBuffer scriptSb = new StringBuffer();
		// 选中的分支插到待执行动作的最前面,执行完分支后接着执行余下的动作
		scriptSb.append("function showActionUnitWhereIf(actionUnit,paraMap,actionUnitList){\n");
		scriptSb.append("    var headValue=getActionOperatorValue(paraMap,actionUnit.headValue);\n");
		scriptSb.append("    var tailValue=getActionOperatorValue(paraMap,actionUnit.tailValue);\n");
		scriptSb.append("    var whereValue=checkActionWhereValue(headValue,actionUnit.headAndTail,tailValue);\n");
		// The false list is the default, so any falsy result selects ifFalseList, including the
		// false returned for an unknown operator.
		scriptSb.append("    var whereList=actionUnit.ifFalseList;\n");
		scriptSb.append("    if(whereValue){\n");
		scriptSb.append("        whereList=actionUnit.ifTrueList;\n");
		scriptSb.append("    }\n");
		// A missing branch list adds nothing, and the runner continues with the remaining units.
		scriptSb.append("    if(whereList==null || whereList==undefined)return;\n");
		// Inserting at index 0 while walking backwards leaves the branch at the head of the queue
		// in its original order.
		scriptSb.append("    for(var i=whereList.length-1;i>=0;i--){\n");
		scriptSb.append("        actionUnitList.splice(0,0,whereList[i]);\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		scriptSb.append("function isAsynActionUnitWhereIf(actionUnit){\n");
		scriptSb.append("    return false;\n");
		scriptSb.append("}\n");
		// 取运算值:去空格后,引号内为字符串,数字为数字,其它为变量
		scriptSb.append("function getActionOperatorValue(paraMap,operatorValue){\n");
		// Null or undefined operands and unresolved variables both become '', so callers always
		// receive a string.
		scriptSb.append("    if(operatorValue==null || operatorValue==undefined)return '';\n");
		scriptSb.append("    var varyName=trimStringSpaceChar(''+operatorValue);\n");
		scriptSb.append("    var varyValue=getVariableValue(paraMap,varyName);\n");
		scriptSb.append("    if(varyValue==null || varyValue==undefined)return '';\n");
		scriptSb.append("    return ''+varyValue;\n");
		scriptSb.append("}\n");
		scriptSb.append("function isActionWhereNumber(valueStr){\n");
		// Surrounding whitespace, a sign, "5.", ".5" and exponents such as "2E-3" are accepted.
		// The empty string and "1.2.3" are not.
		scriptSb.append("    return /^\\s*[-+]?(\\d+\\.?\\d*|\\.\\d+)([eE][-+]?\\d+)?\\s*$/.test(valueStr);\n");
		scriptSb.append("}\n");
		// 与服务端一致:=和!=两边都是数字时按数字比较,否则按字符串;>,>=,<,<=只按数字比较;
		// EQUAL,NOT EQUAL按字符串;LIKE,NOT LIKE为包含关系
		scriptSb.append("function checkActionWhereValue(headStr,headTailStr,tailStr){\n");
		// The operator is trimmed but compared case-sensitively, so "like" matches no branch and
		// yields false.
		scriptSb.append("    var s=trimStringSpaceChar(''+headTailStr);\n");
		scriptSb.append("    headStr=''+headStr;\n");
		scriptSb.append("    tailStr=''+tailStr;\n");
		scriptSb.append("    var bothNumber=isActionWhereNumber(headStr) && isActionWhereNumber(tailStr);\n");
		scriptSb.append("    if(s=='=' || s=='!='){\n");
		scriptSb.append("        var isEqual=false;\n");
		scriptSb.append("        if(bothNumber){\n");
		// "10" = "10.0" is true here because both parse to 10, whereas EQUAL compares the raw
		// strings and returns false.
		scriptSb.append("            isEqual=(parseFloat(headStr)==parseFloat(tailStr));\n");
		scriptSb.append("        }else{\n");
		scriptSb.append("            isEqual=(headStr==tailStr);\n");
		scriptSb.append("        }\n");
		scriptSb.append("        return s=='='?isEqual:!isEqual;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    if(s=='EQUAL')return headStr==tailStr;\n");
		scriptSb.append("    if(s=='NOT EQUAL')return headStr!=tailStr;\n");
		scriptSb.append("    if(s=='LIKE')return headStr.indexOf(tailStr)!=-1;\n");
		scriptSb.append("    if(s=='NOT LIKE')return headStr.indexOf(tailStr)==-1;\n");
		// Ordering operators need two numbers: "abc" > "1" returns false instead of comparing the
		// strings.
		scriptSb.append("    if(!bothNumber)return false;\n");
		scriptSb.append("    var headDbl=parseFloat(headStr);\n");
		scriptSb.append("    var tailDbl=parseFloat(tailStr);\n");
		scriptSb.append("    if(s=='>')return headDbl>tailDbl;\n");
		scriptSb.append("    if(s=='>=')return headDbl>=tailDbl;\n");
		scriptSb.append("    if(s=='<')return headDbl<tailDbl;\n");
		scriptSb.append("    if(s=='<=')return headDbl<=tailDbl;\n");
		scriptSb.append("    return false;\n");
		scriptSb.append("}\n");
		return scriptSb.toString();
	}

}
