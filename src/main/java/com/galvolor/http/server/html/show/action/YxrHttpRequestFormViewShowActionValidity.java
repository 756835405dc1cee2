/*
 * Generates the browser script for a validity-check action. showActionUnitValidity resolves the
 * value and the parameter through getActionOperatorValue, then passes them with the numeric check
 * type to getActionValidityResult. It stores the returned string under saveKeyValue in paraMap. An
 * unknown type returns null, which leaves paraMap untouched. The action reports itself as
 * synchronous, so the runner goes straight on to the next unit.
 */
package com.galvolor.http.server.html.show.action;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;

/**
 * 有效检测动作:按检测类型检查值,结果1(有效)或0(无效)存入saveKeyValue,密码强度存入强度值
 */
public class YxrHttpRequestFormViewShowActionValidity extends AYxrHttpRequestFormViewShow {

	@Override
	public String getFormViewShowHtml() {
		StringBuffer scriptSb = new StringBuffer();
		scriptSb.append("function showActionUnitValidity(actionUnit,paraMap,actionUnitList){\n");
		scriptSb.append("    var valueStr=getActionOperatorValue(paraMap,actionUnit.validateValue);\n");
		scriptSb.append("    var exeParameter=getActionOperatorValue(paraMap,actionUnit.exeParameter);\n");
		// Multiplying by 1 turns a type stored as a string, such as "4", into the number 4 before
		// the comparisons.
		scriptSb.append("    var result=getActionValidityResult(actionUnit.validateType*1,valueStr,exeParameter);\n");
		scriptSb.append("    if(result!=null){\n");
		scriptSb.append("        paraMap.put(actionUnit.saveKeyValue,result);\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		scriptSb.append("function isAsynActionUnitValidity(actionUnit){\n");
		scriptSb.append("    return false;\n");
		scriptSb.append("}\n");
		// 0整数,1正整数,2负整数,3小数,4正小数,5负小数,6数字,7IP地址,8邮箱,9身份证号,
		// 10字母数字下划线,11数字范围(from,to),12字符范围,13密码强度;未知类型返回null
		scriptSb.append("function getActionValidityResult(typeIndex,valueStr,exeParameter){\n");
		scriptSb.append("    var isOk=false;\n");
		// An integer is an optional sign plus digits within the 32-bit signed range, so
		// "2147483648" matches the pattern but fails the upper bound and is rejected by types 0 to
		// 2.
		scriptSb.append("    var isInt=/^[-+]?\\d+$/.test(valueStr) && parseInt(valueStr,10)>=-2147483648 && parseInt(valueStr,10)<=2147483647;\n");
		// isFloat accepts every form isActionWhereNumber allows, including plain integers, "5.",
		// ".5" and "1e3", so type 3 also passes "12".
		scriptSb.append("    var isFloat=isActionWhereNumber(valueStr);\n");
		scriptSb.append("    if(typeIndex==0){\n");
		scriptSb.append("        isOk=isInt;\n");
		scriptSb.append("    }else if(typeIndex==1){\n");
		scriptSb.append("        isOk=isInt && parseInt(valueStr,10)>0;\n");
		scriptSb.append("    }else if(typeIndex==2){\n");
		scriptSb.append("        isOk=isInt && parseInt(valueStr,10)<0;\n");
		scriptSb.append("    }else if(typeIndex==3){\n");
		scriptSb.append("        isOk=isFloat;\n");
		scriptSb.append("    }else if(typeIndex==4){\n");
		scriptSb.append("        isOk=isFloat && parseFloat(valueStr)>0;\n");
		scriptSb.append("    }else if(typeIndex==5){\n");
		scriptSb.append("        isOk=isFloat && parseFloat(valueStr)<0;\n");
		scriptSb.append("    }else if(typeIndex==6){\n");
		// Only unsigned digits pass, so "-3" and "1.5" fail here although types 0 and 3 accept
		// them.
		scriptSb.append("        isOk=/^\\d+$/.test(valueStr);\n");
		scriptSb.append("    }else if(typeIndex==7){\n");
		// Apart from "localhost", the value must contain only digits and dots, whatever
		// validateIpAddress returns.
		scriptSb.append("        isOk=validateIpAddress(valueStr) && (valueStr=='localhost' || /^[\\d.]+$/.test(valueStr));\n");
		scriptSb.append("    }else if(typeIndex==8){\n");
		scriptSb.append("        isOk=validateIsMailBox(valueStr) && valueStr.indexOf('@')!=-1;\n");
		scriptSb.append("    }else if(typeIndex==9){\n");
		// The value needs at least 17 leading digits before validateSelfIdentify is consulted;
		// shorter values never reach it.
		scriptSb.append("        isOk=/^\\d{17}/.test(valueStr) && validateSelfIdentify(valueStr);\n");
		scriptSb.append("    }else if(typeIndex==10){\n");
		// An empty value skips the character check and counts as valid only when the parameter is
		// the string "true".
		scriptSb.append("        if(valueStr.length==0){\n");
		scriptSb.append("            isOk=(exeParameter=='true');\n");
		scriptSb.append("        }else{\n");
		scriptSb.append("            isOk=validateNumberCharLine(valueStr);\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }else if(typeIndex==11){\n");
		// The parameter must be exactly two numbers, "from,to", and both bounds are inclusive: 5
		// against "1,10" gives '1'. "1,10,20" or a non-numeric value leaves isOk false and gives
		// '0'.
		scriptSb.append("        var scopeArray=exeParameter.split(',');\n");
		scriptSb.append("        if(scopeArray.length==2 && isFloat && isActionWhereNumber(scopeArray[0]) && isActionWhereNumber(scopeArray[1])){\n");
		scriptSb.append("            var curd=parseFloat(valueStr);\n");
		scriptSb.append("            isOk=(curd>=parseFloat(scopeArray[0]) && curd<=parseFloat(scopeArray[1]));\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }else if(typeIndex==12){\n");
		scriptSb.append("        isOk=exeParameter.length>0 && validateCharatorScope(valueStr,exeParameter);\n");
		scriptSb.append("    }else if(typeIndex==13){\n");
		// Password strength bypasses the 1/0 mapping and returns the helper's result as a string.
		scriptSb.append("        return ''+validatePasswordStrength(valueStr);\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        return null;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    return isOk?'1':'0';\n");
		scriptSb.append("}\n");
		return scriptSb.toString();
	}

}
