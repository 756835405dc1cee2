/*
 * Builds the JavaScript for a math action that reads operands from paraMap variables. It applies
 * one of nine operations chosen by a code and stores the result under actionUnit.saveKeyValue. The
 * action is synchronous: the function returns after storing and does not run any further actions
 * itself.
 */
package com.galvolor.http.server.html.show.action;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;

/**
 * @Title: YxrHttpRequestFormViewShowActionMathUtil
 * @Package com.galvolor.http.server.html.show.action
 * @Description: 数学公式
 */
public class YxrHttpRequestFormViewShowActionMathUtil extends AYxrHttpRequestFormViewShow {

    @Override
    public String getFormViewShowHtml() {
        StringBuffer scriptSb = new StringBuffer();
        scriptSb.append("function showActionUnitMathUtil(actionUnit,paraMap,actionUnitList){\n");
        // exeParameter is comma-separated. Element 0 is the operation code (0–8), and the
        // following elements name variables that are resolved through getVariableValue.
        scriptSb.append("    var parameterArray=actionUnit.exeParameter.split(',');\n");
        scriptSb.append("    var result='';\n");
        // Codes 0 and 1 take the maximum and minimum of up to three operands. Any of operands 1–3
        // may be left empty.
        scriptSb.append("    if(parameterArray[0]==0 || parameterArray[0]==1){\n");
        // -93452879 marks an operand that was left empty, so it can be told apart from a real
        // value.
        scriptSb.append("        var numA=-93452879;\n");
        scriptSb.append("        if(parameterArray[1].length>0){\n");
        scriptSb.append("            numA=getVariableValue(paraMap,parameterArray[1]);\n");
        scriptSb.append("        }\n");
        scriptSb.append("        var numB=-93452879;\n");
        scriptSb.append("        if(parameterArray[2].length>0){\n");
        scriptSb.append("            numB=getVariableValue(paraMap,parameterArray[2]);\n");
        scriptSb.append("        }\n");
        scriptSb.append("        var numC=-93452879;\n");
        scriptSb.append("        if(parameterArray[3].length>0){\n");
        scriptSb.append("            numC=getVariableValue(paraMap,parameterArray[3]);\n");
        scriptSb.append("        }\n");
        scriptSb.append("        if(parameterArray[0]==0){\n");
        // Max needs no special case for the marker when it is smaller than the real operands. For
        // example, A=5, B empty, C=3 gives 5 from the first comparison, then 5 again.
        scriptSb.append("            result=(numA>numB?numA:numB);\n");
        scriptSb.append("            result=(result>numC?result:numC);\n");
        scriptSb.append("        }else{\n");
        // Min must skip the marker explicitly. For A=5, B empty, C=3: numB is the marker, so the
        // result is 5; then 5<3 is false, so the result is 3.
        scriptSb.append("            result=((numB==-93452879 || (numA!=-93452879 && numA<numB))?numA:numB);\n");
        scriptSb.append("            result=((numC==-93452879 || (result!=-93452879 && result<numC))?result:numC);\n");
        scriptSb.append("        }\n");
        // When all three operands are empty, the marker survives and is turned into an empty
        // string.
        scriptSb.append("        if(result==-93452879){\n");
        scriptSb.append("            result='';\n");
        scriptSb.append("        }\n");
        // Codes 2–5 apply abs, floor, round or ceil to one operand and store the result as a
        // string.
        scriptSb.append("    }else if(parameterArray[0]==2){\n");
        scriptSb.append("        var numA=getVariableValue(paraMap,parameterArray[1]);\n");
        scriptSb.append("        result=''+Math.abs(numA);\n");
        scriptSb.append("    }else if(parameterArray[0]==3){\n");
        scriptSb.append("        var numA=getVariableValue(paraMap,parameterArray[1]);\n");
        scriptSb.append("        result=''+Math.floor(numA);\n");
        scriptSb.append("    }else if(parameterArray[0]==4){\n");
        scriptSb.append("        var numA=getVariableValue(paraMap,parameterArray[1]);\n");
        scriptSb.append("        result=''+Math.round(numA);\n");
        scriptSb.append("    }else if(parameterArray[0]==5){\n");
        scriptSb.append("        var numA=getVariableValue(paraMap,parameterArray[1]);\n");
        scriptSb.append("        result=''+Math.ceil(numA);\n");
        scriptSb.append("    }else if(parameterArray[0]==6){\n");
        scriptSb.append("        var numA=getVariableValue(paraMap,parameterArray[1]);\n");
        scriptSb.append("        var numB=getVariableValue(paraMap,parameterArray[2]);\n");
        // Code 6 yields an integer from numA up to but not including numB, and it is stored as a
        // number. numA*1 forces numeric addition rather than string joining. For A=10 and B=20,
        // random*10 is truncated to 0–9, giving 10–19.
        scriptSb.append("        result=parseInt(Math.random()*(numB-numA))+numA*1;\n");
        scriptSb.append("    }else if(parameterArray[0]==7){\n");
        scriptSb.append("        var numA=getVariableValue(paraMap,parameterArray[1]);\n");
        // Code 7 truncates with parseInt, and code 8 takes the absolute value of that truncation.
        scriptSb.append("        result=''+parseInt(numA);\n");
        scriptSb.append("    }else if(parameterArray[0]==8){\n");
        scriptSb.append("        var numA=getVariableValue(paraMap,parameterArray[1]);\n");
        scriptSb.append("        result=''+Math.abs(parseInt(numA));\n");
        scriptSb.append("    }\n");
        // Any code outside 0–8 leaves result empty, so an empty string is stored.
        scriptSb.append("    paraMap.put(actionUnit.saveKeyValue,result);\n");
        scriptSb.append("}\n");
        // Returns false, unlike the login and module-data actions.
        scriptSb.append("function isAsynActionUnitMathUtil(actionUnit){\n");
        scriptSb.append("    return false;\n");
        scriptSb.append("}\n");
        return scriptSb.toString();
    }
}
