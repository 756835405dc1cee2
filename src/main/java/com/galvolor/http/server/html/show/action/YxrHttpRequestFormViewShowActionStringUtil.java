/*
 * Builds, as one string, the JavaScript that the form page runs for string-utility action units;
 * the Java side only concatenates text. The generated showActionUnitStringUtil splits the unit's
 * exeParameter into fields and chooses an operation by the first field. It resolves operands from
 * paraMap through getVariableValue and always stores its result in paraMap under
 * actionUnit.saveKeyValue. The companion isAsynActionUnitStringUtil returns false, so the unit
 * reports itself as synchronous.
 */
package com.galvolor.http.server.html.show.action;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;

/**
* 此类负责显示输出用户表单界面内容的字符串工具动作的JavaScript逻辑代码。
*/
public class YxrHttpRequestFormViewShowActionStringUtil extends AYxrHttpRequestFormViewShow{
	/**
	 * Returns the script text for the string action. The function names it defines must match the
	 * ones the page's dispatcher calls.
	 */
	@Override
	public String getFormViewShowHtml(){
		StringBuffer scriptSb=new StringBuffer();
		scriptSb.append("function showActionUnitStringUtil(actionUnit,paraMap,actionUnitList){\n");
		// Splitting on commas comes before placeholder decoding, so an operand that holds a comma
		// must be written as _YXR_. For example, "3,a_YXR_b,c,d" gives field 1 as "a,b".
		scriptSb.append("    var parameterArray=actionUnit.exeParameter.split(',');\n");
		scriptSb.append("    for(var i=0;i<parameterArray.length;i++){\n");
		// A while loop is used because String.replace with a string pattern replaces only the
		// first occurrence.
		scriptSb.append("        while(parameterArray[i].indexOf('_YXR_')!=-1){\n");
		scriptSb.append("            parameterArray[i]=parameterArray[i].replace('_YXR_',',');\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }\n");
		scriptSb.append("    var result='';\n");
		// Loose equality lets the string field '0' match the number 0. A code outside 0 to 14
		// leaves result as the empty string.
		scriptSb.append("    if(parameterArray[0]==0){\n");
		scriptSb.append("        var str=getVariableValue(paraMap,parameterArray[1]);\n");
		scriptSb.append("        var sta=0;\n");
		// Empty index fields fall back to the whole string. For example, "0,s,,3" yields the first
		// three characters of s.
		scriptSb.append("        if(parameterArray[2].length>0){\n");
		scriptSb.append("            sta=getVariableValue(paraMap,parameterArray[2]);\n");
		scriptSb.append("        }\n");
		scriptSb.append("        var end=str.length;\n");
		scriptSb.append("        if(parameterArray[3].length>0){\n");
		scriptSb.append("            end=getVariableValue(paraMap,parameterArray[3]);\n");
		scriptSb.append("        }\n");
		scriptSb.append("        result=str.substring(sta,end);\n");
		scriptSb.append("    }else if(parameterArray[0]==1){\n");
		scriptSb.append("        var strA=getVariableValue(paraMap,parameterArray[1]);\n");
		scriptSb.append("        var strB=getVariableValue(paraMap,parameterArray[2]);\n");
		// The comparison yields the string '1' or '0', not a boolean.
		scriptSb.append("        if(strA==strB){\n");
		scriptSb.append("            result='1';\n");
		scriptSb.append("        }else{\n");
		scriptSb.append("            result='0';\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }else if(parameterArray[0]==2){\n");
		scriptSb.append("        var strA=getVariableValue(paraMap,parameterArray[1]);\n");
		scriptSb.append("        var strB=getVariableValue(paraMap,parameterArray[2]);\n");
		// Stores the position as a string, with "-1" when strB does not occur.
		scriptSb.append("        result=''+strA.indexOf(strB);\n");
		scriptSb.append("    }else if(parameterArray[0]==3){\n");
		scriptSb.append("        var strA=getVariableValue(paraMap,parameterArray[1]);\n");
		scriptSb.append("        var strB=getVariableValue(paraMap,parameterArray[2]);\n");
		scriptSb.append("        var strC=getVariableValue(paraMap,parameterArray[3]);\n");
		scriptSb.append("        var replaceCount=0;\n");
		scriptSb.append("        result=strA;\n");
		// Each pass rescans from the start, so if strC contains strB the loop would never end; the
		// cap of 100 stops it. For example, 'aaa' with 'a' replaced by 'b' takes three passes and
		// gives 'bbb'.
		scriptSb.append("        while(result.indexOf(strB)!=-1 && replaceCount<100){\n");
		scriptSb.append("            result=result.replace(strB,strC);\n");
		scriptSb.append("            replaceCount++;\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }else if(parameterArray[0]==4){\n");
		scriptSb.append("        var strA=getVariableValue(paraMap,parameterArray[1]);\n");
		scriptSb.append("        result=strA.toUpperCase();\n");
		scriptSb.append("    }else if(parameterArray[0]==5){\n");
		scriptSb.append("        var strA=getVariableValue(paraMap,parameterArray[1]);\n");
		scriptSb.append("        result=strA.toLowerCase();\n");
		scriptSb.append("    }else if(parameterArray[0]==6){\n");
		scriptSb.append("        var strA=getVariableValue(paraMap,parameterArray[1]);\n");
		scriptSb.append("        result=trimStringSpaceChar(strA);\n");
		scriptSb.append("    }else if(parameterArray[0]==7){\n");
		scriptSb.append("        var strA=getVariableValue(paraMap,parameterArray[1]);\n");
		scriptSb.append("        result=''+strA.length;\n");
		scriptSb.append("    }else if(parameterArray[0]==8){\n");
		scriptSb.append("        var strA='';\n");
		// Any of the three operands may be omitted; an empty field contributes '' to the
		// concatenation.
		scriptSb.append("        if(parameterArray[1].length>0){\n");
		scriptSb.append("            strA=getVariableValue(paraMap,parameterArray[1]);\n");
		scriptSb.append("        }\n");
		scriptSb.append("        var strB='';\n");
		scriptSb.append("        if(parameterArray[2].length>0){\n");
		scriptSb.append("            strB=getVariableValue(paraMap,parameterArray[2]);\n");
		scriptSb.append("        }\n");
		scriptSb.append("        var strC='';\n");
		scriptSb.append("        if(parameterArray[3].length>0){\n");
		scriptSb.append("            strC=getVariableValue(paraMap,parameterArray[3]);\n");
		scriptSb.append("        }\n");
		scriptSb.append("        result=strA+strB+strC;\n");
		scriptSb.append("    }else if(parameterArray[0]==9){\n");
		scriptSb.append("        var strA=getVariableValue(paraMap,parameterArray[1]);\n");
		scriptSb.append("        var strB=getVariableValue(paraMap,parameterArray[2]);\n");
		scriptSb.append("        var intC=getVariableValue(paraMap,parameterArray[3]);\n");
		// Splits strA on strB and takes element intC. An index past the end leaves result
		// undefined.
		scriptSb.append("        var rltArray=strA.split(strB);\n");
		scriptSb.append("        result=rltArray[intC];\n");
		scriptSb.append("    }else if(parameterArray[0]==10){\n");
		scriptSb.append("        var strA='ABCDEFGHIJKLMNOPQRSTUVWXYZ';\n");
		scriptSb.append("        var intA=getVariableValue(paraMap,parameterArray[1]);\n");
		// Produces intA random capital letters. parseInt truncates Math.random()*26 to an index
		// from 0 to 25.
		scriptSb.append("        for(var i=0;i<intA;i++){\n");
		scriptSb.append("            var intB=parseInt(Math.random()*strA.length);\n");
		scriptSb.append("            result=result+strA.charAt(intB);\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }else if(parameterArray[0]==11){\n");
		scriptSb.append("        var strA=getVariableValue(paraMap,parameterArray[1]);\n");
		// Unlike the other branches, this one stores a number rather than a string.
		scriptSb.append("        result=parseFloat(strA);\n");
		scriptSb.append("    }else if(parameterArray[0]==12){\n");
		scriptSb.append("        var strA=getVariableValue(paraMap,parameterArray[1]);\n");
		// The hex digest from hex_md5 is upper-cased, so the stored value contains only 0-9 and
		// A-F.
		scriptSb.append("        result=hex_md5(strA);\n");
		scriptSb.append("        result=result.toUpperCase();\n");
		scriptSb.append("    }else if(parameterArray[0]==13){\n");
		scriptSb.append("        var strA=getVariableValue(paraMap,parameterArray[1]);\n");
		scriptSb.append("        var base64=new Base64();\n");
		scriptSb.append("        result=base64.encode(strA);\n");
		scriptSb.append("    }else if(parameterArray[0]==14){ \n");
		scriptSb.append("        var strA=getVariableValue(paraMap,parameterArray[1]);\n");
		scriptSb.append("        var strB=getVariableValue(paraMap,parameterArray[2]) ;\n");
		// Parses strA using the format in strB, then converts it to epoch milliseconds.
		scriptSb.append("        var strDateObj=getDateObjectByFormat(strA,strB);\n");
		scriptSb.append("        result=strDateObj.getTime();\n");
		// Drops the sub-second part. For example, 1500123 becomes 1500000.
		scriptSb.append("        result=result-result%1000;\n");
		scriptSb.append("        result=''+result;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    paraMap.put(actionUnit.saveKeyValue,result);\n");
		scriptSb.append("}\n");
		scriptSb.append("function isAsynActionUnitStringUtil(actionUnit){\n");
		scriptSb.append("    return false;\n");
		scriptSb.append("}\n");
		return scriptSb.toString();
	}
}
