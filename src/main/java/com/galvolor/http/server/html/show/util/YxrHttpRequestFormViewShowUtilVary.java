/*
 * Builds, as one Java string, the JavaScript source for three helper functions that a form view
 * writes into its page. getVariableValue turns a token into a literal or a map value,
 * headAndTailWhere tests two values with a named comparison operator, and trimStringSpaceChar
 * strips blanks from both ends. The Java side keeps no state, so each call builds the same text
 * again. getVariableValue calls validateInputNumber, which this script does not define, so the
 * page must define it before that function runs.
 */
package com.galvolor.http.server.html.show.util;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;

public class YxrHttpRequestFormViewShowUtilVary extends AYxrHttpRequestFormViewShow {
	@Override
	public String getFormViewShowHtml() {
		StringBuffer scriptSb = new StringBuffer();
		scriptSb.append(            "function getVariableValue(paraMap,varyName){\n");
		scriptSb.append(            "    if(varyName.length==0)return '';\n");
		// A token that passes validateInputNumber(varyName,3) is taken as a number literal and
		// returned as the raw string, before any quote or map handling.
		scriptSb.append(            "    if(validateInputNumber(varyName,3)){\n");
		scriptSb.append(            "        return varyName;\n");
		scriptSb.append(            "    }\n");
		scriptSb.append(            "    var firstChar=varyName.charAt(0);\n");
		scriptSb.append(            "    var lastChar=varyName.charAt(varyName.length-1);\n");
		// The Java escape \\' writes \' into the script, so this checks for a single quote at both
		// ends; the token 'abc' yields abc.
		scriptSb.append(            "    if(firstChar=='\\'' && lastChar=='\\''){\n");
		scriptSb.append(            "        var varyResult=varyName.substring(1,varyName.length-1);\n");
		scriptSb.append(            "        return varyResult;\n");
		scriptSb.append(            "    }\n");
		scriptSb.append(            "    if(paraMap==null)return '';\n");
		scriptSb.append(            "    if(paraMap==undefined)return '';\n");
		// Any other token is a key into paraMap; a missing key gives undefined, which == null
		// treats like null, so the caller gets '' instead.
		scriptSb.append(            "    var varyResult=paraMap.get(varyName);\n");
		scriptSb.append(            "    if(varyResult==null)return '';\n");
		scriptSb.append(            "    return varyResult;\n");
		scriptSb.append(            "}\n");
		scriptSb.append(            "function headAndTailWhere(headValue,headAndTail,tailValue){\n");
		scriptSb.append(            "    var whereIsOk=false;\n");
		// Operator names must match exactly; an unlisted one, such as lowercase like, leaves
		// whereIsOk false. EQUAL and NOT EQUAL act like = and !=, with loose equality, so 5 and
		// '5' count as equal.
		scriptSb.append(            "    if(headAndTail=='='){\n");
		scriptSb.append(            "        whereIsOk=(headValue==tailValue);\n");
		scriptSb.append(            "    }else if(headAndTail=='>'){\n");
		scriptSb.append(            "        whereIsOk=(headValue>tailValue);\n");
		scriptSb.append(            "    }else if(headAndTail=='>='){\n");
		scriptSb.append(            "        whereIsOk=(headValue>=tailValue);\n");
		scriptSb.append(            "    }else if(headAndTail=='<'){\n");
		scriptSb.append(            "        whereIsOk=(headValue<tailValue);\n");
		scriptSb.append(            "    }else if(headAndTail=='<='){\n");
		scriptSb.append(            "        whereIsOk=(headValue<=tailValue);\n");
		scriptSb.append(            "    }else if(headAndTail=='!='){\n");
		scriptSb.append(            "        whereIsOk=(headValue!=tailValue);\n");
		scriptSb.append(            "    }else if(headAndTail=='EQUAL'){\n");
		scriptSb.append(            "        whereIsOk=(headValue==tailValue);\n");
		scriptSb.append(            "    }else if(headAndTail=='NOT EQUAL'){\n");
		scriptSb.append(            "        whereIsOk=(headValue!=tailValue);\n");
		// LIKE is plain substring containment with no wildcards: headValue 'abcd' with tailValue
		// 'bc' is true. headValue must have an indexOf method, such as a string.
		scriptSb.append(            "    }else if(headAndTail=='LIKE'){\n");
		scriptSb.append(            "        whereIsOk=(headValue.indexOf(tailValue)!=-1);\n");
		scriptSb.append(            "    }else if(headAndTail=='NOT LIKE'){\n");
		scriptSb.append(            "        whereIsOk=(headValue.indexOf(tailValue)==-1);\n");
		scriptSb.append(            "    }\n");
		scriptSb.append(            "    return whereIsOk;\n");
		scriptSb.append(            "}\n");
		scriptSb.append(            "function trimStringSpaceChar(result){\n");
		scriptSb.append(            "    if(result==null || result==undefined)return result;\n");
		// Prefixing '' turns numbers and other values into strings, so 12 becomes '12' before
		// trimming.
		scriptSb.append(            "    result=''+result;\n");
		scriptSb.append(            "    if(result.length>0){\n");
		scriptSb.append(            "        var tmpChar=result.charAt(0);\n");
		// Strips space, the full-width ideographic space, tab, CR and LF from the front one
		// character at a time; an all-blank input shrinks to '', where charAt(0) returns '' and
		// the loop stops.
		scriptSb.append(            "        while(tmpChar==' ' || tmpChar=='　' || tmpChar=='\\t' || tmpChar=='\\r' || tmpChar=='\\n'){\n");
		scriptSb.append(            "            result=result.substring(1);\n");
		scriptSb.append(            "            tmpChar=result.charAt(0);\n");
		scriptSb.append(            "        }\n");
		scriptSb.append(            "    }\n");
		scriptSb.append(            "    if(result.length>0){\n");
		scriptSb.append(            "        var tmpChar=result.charAt(result.length-1);\n");
		// Strips the same characters from the end, so ' \tab\n' ends as 'ab'; the length check
		// above skips this pass when the front pass left nothing.
		scriptSb.append(            "        while(tmpChar==' ' || tmpChar=='　' || tmpChar=='\\t' || tmpChar=='\\r' || tmpChar=='\\n'){\n");
		scriptSb.append(            "            result=result.substring(0,result.length-1);\n");
		scriptSb.append(            "            tmpChar=result.charAt(result.length-1);\n");
		scriptSb.append(            "        }\n");
		scriptSb.append(            "    }\n");
		scriptSb.append(            "    return result;\n");
		scriptSb.append(            "}\n");      
		return scriptSb.toString();
	}
}
