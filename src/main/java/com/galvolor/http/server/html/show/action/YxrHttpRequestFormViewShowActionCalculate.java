/*
 * Emits JavaScript for a synchronous unit that evaluates an arithmetic formula from exeParameter
 * and stores the number under saveKeyValue. It scans the formula once. Spaces, + - * / % and
 * parentheses act as delimiters, and every other run of characters is treated as a variable name.
 * Each name is replaced with its numeric value from paraMap, and the rebuilt expression is then
 * evaluated.
 */
package com.galvolor.http.server.html.show.action;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;

/**
 * 视图显示HTML JS Calculate Action
 *
 */
public class YxrHttpRequestFormViewShowActionCalculate extends AYxrHttpRequestFormViewShow {
	
	public String getFormViewShowHtml(){
		StringBuffer scriptSb=new StringBuffer();
		scriptSb.append("function showActionUnitCalculate(actionUnit,paraMap,actionUnitList){\n");
		scriptSb.append("    var exeParameter=actionUnit.exeParameter;\n");
		//exeParameter是公式,需要获得公式中的变量，并获得变量的值
		scriptSb.append("    var varyName='';\n");
		scriptSb.append("    var formulas='';\n");
		scriptSb.append("    for(var i=0;i<exeParameter.length;i++){\n");
		scriptSb.append("        var tmpChar=exeParameter.charAt(i);\n");
		// Every character outside this set, including digits and '.', joins the current name, so a
		// token such as 2 is also looked up through getVariableValue.
		scriptSb.append("        if(tmpChar==' ' || tmpChar=='+' || tmpChar=='-' || tmpChar=='*' || tmpChar=='/' || tmpChar=='%' || tmpChar=='(' || tmpChar==')'){\n");
		scriptSb.append("            if(varyName.length>0){\n");
		scriptSb.append("                varyName=getVariableValue(paraMap,varyName);\n");
		// A variable that resolves to an empty string counts as 0, instead of leaving () in the
		// formula.
		scriptSb.append("                if(varyName==''){\n");
		scriptSb.append("                    varyName='0';\n");
		scriptSb.append("                }\n");
		// Number then String turns non-numeric text into NaN, so only numbers reach eval; each
		// value is parenthesised so a negative keeps its sign, e.g. a-b with a=5, b=-2 becomes
		// (5)-(-2), giving 7.
		scriptSb.append("                varyName=String(Number(varyName));\n");
		scriptSb.append("                formulas=formulas+'('+varyName+')';\n");
		scriptSb.append("                varyName='';\n");
		scriptSb.append("            }\n");
		scriptSb.append("            formulas=formulas+tmpChar;\n");
		scriptSb.append("        }else{\n");
		scriptSb.append("            varyName=varyName+tmpChar;\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }\n");
		// A formula ending in a name has no trailing delimiter, so this final flush is needed; a+b
		// with a=3 and b empty gives (3)+(0), which evaluates to 3.
		scriptSb.append("    if(varyName.length>0){\n");
		scriptSb.append("        varyName=getVariableValue(paraMap,varyName);\n");
		scriptSb.append("        if(varyName==''){\n");
		scriptSb.append("            varyName='0';\n");
		scriptSb.append("        }\n");
		scriptSb.append("        varyName=String(Number(varyName));\n");
		scriptSb.append("        formulas=formulas+'('+varyName+')';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    var calResult=eval('('+formulas+')');\n");
		scriptSb.append("    paraMap.put(actionUnit.saveKeyValue,calResult);\n");
		scriptSb.append("}\n");
		scriptSb.append("function isAsynActionUnitCalculate(actionUnit){\n");
		scriptSb.append("    return false;\n");
		scriptSb.append("}\n");
		return scriptSb.toString();
	}
	
}
