/*
 * Builds JavaScript source for reading key presses and checking form input, returned as one string
 * for embedding. The helpers are independent and return booleans, except getPressKeyCode,
 * getCharFromNumber and validatePasswordStrength, which return a key code, a one-character string
 * and a level from 0 to 4. Most validators convert their argument to a string first, and
 * validateIpAddress calls validateAllIsNumber on each part.
 */
package com.galvolor.http.server.html.show.util;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;

public class YxrHttpRequestFormViewShowUtilValidate extends AYxrHttpRequestFormViewShow {
	
	public String getFormViewShowHtml(){
		StringBuffer scriptSb = new StringBuffer();
		scriptSb.append("function getPressKeyCode(event){\n");
		// Falls back to window.event for handlers that receive no event argument, and falls back
		// to which when keyCode is 0 or missing.
		scriptSb.append("    var e=(event || window.event);\n");
		scriptSb.append("    var keyCode=(e.keyCode || e.which);\n");
		scriptSb.append("    return keyCode;\n");
		scriptSb.append("}\n");
		scriptSb.append("function getCharFromNumber(num){\n");
		scriptSb.append("    if(num>=32 && num<=127){\n");
		// Emits one if-statement per code from 32 to 126, so the JavaScript maps each printable
		// ASCII code to its character; any other number, including 127, returns undefined.
		for(int i=32;i<127;i++){
			// The quote and the backslash are escaped so the emitted single-quoted literal stays
			// valid JavaScript.
			if(i==39){
				scriptSb.append("        if(num==39)return '\\'';\n");
			}else if(i==92){
				scriptSb.append("        if(num==92)return '\\\\';\n");
			}else{
				scriptSb.append("        if(num=="+(i)+")return '"+((char)i)+"';\n");
			}
		}
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		scriptSb.append("function validateInputNumber(valueStr,valueType){\n"); //valueType:0-Int,1-PositiveInt,2-NegativeInt,3-Number,4-PositiveNumber,5-NegativeNumber
		// These checks run before the value is turned into a string, so a number argument has no
		// length, skips the third test and is converted afterwards.
		scriptSb.append("    if(valueStr==undefined)return false;\n");
		scriptSb.append("    if(valueStr==null)return false;\n");
		scriptSb.append("    if(valueStr.length==0)return false;\n");
		scriptSb.append("    valueStr=''+valueStr;\n");
		scriptSb.append("    var strLen=valueStr.length;\n");
		// A final non-digit rejects values such as '5.' or '-' before any other check runs.
		scriptSb.append("    var lastChar=valueStr.charAt(strLen-1);\n");
		scriptSb.append("    if(lastChar<'0' || lastChar>'9'){\n");
		scriptSb.append("        return false;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    var docCount=0;\n");
		scriptSb.append("    for(var i=0;i<strLen;i++){\n");
		scriptSb.append("        var ch=valueStr.charAt(i);\n");
		scriptSb.append("        if(ch=='.'){\n");
		scriptSb.append("            docCount++;\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }\n");
		scriptSb.append("    if(docCount>1){\n");
		scriptSb.append("        return false;\n");
		scriptSb.append("    }\n");
		// A single dot is allowed only for the decimal types 3, 4 and 5.
		scriptSb.append("    if(docCount==1){\n");
		scriptSb.append("        if(valueType==0 || valueType==1 || valueType==2){\n");
		scriptSb.append("            return false;\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }\n");
		scriptSb.append("    for(var i=0;i<strLen;i++){\n");
		scriptSb.append("        var ch=valueStr.charAt(i);\n");
		scriptSb.append("        if(ch<'0' || ch>'9'){\n");
		// After the first position, only digits and one dot may appear; the first position may
		// also hold a sign that the type allows. For example, '-3.5' passes for type 3 and fails
		// for type 4 at the '-', while '+.5' passes for type 4.
		scriptSb.append("            if(i>0){\n");
		scriptSb.append("                if(ch!='.'){\n");
		scriptSb.append("                    return false;\n");
		scriptSb.append("                }\n");
		scriptSb.append("            }else{\n");
		scriptSb.append("                if(valueType==0 ||valueType==3){\n");
		scriptSb.append("                    if(ch!='-' && ch!='+' && ch!='.'){\n");
		scriptSb.append("                        return false;\n");
		scriptSb.append("                    }\n");
		scriptSb.append("                }else if(valueType==1 ||valueType==4){\n");
		scriptSb.append("                    if(ch!='+' && ch!='.'){\n");
		scriptSb.append("                        return false;\n");
		scriptSb.append("                    }\n");
		scriptSb.append("                }else if(valueType==2 ||valueType==5){\n");
		scriptSb.append("                    if(ch!='-' && ch!='.'){\n");
		scriptSb.append("                        return false;\n");
		scriptSb.append("                    }\n");
		scriptSb.append("                }\n");
		scriptSb.append("            }\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }\n");
		scriptSb.append("    return true;\n");
		scriptSb.append("}\n");
		
		scriptSb.append("function validateAllIsNumber(valueStr){\n");
		scriptSb.append("    var checkStr=''+valueStr;\n");
		scriptSb.append("    var strLen=checkStr.length;\n");
		scriptSb.append("    for(var i=0;i<strLen;i++){\n");
		scriptSb.append("        var ch=checkStr.charAt(i);\n");
		scriptSb.append("        if(ch<'0' || ch>'9'){\n");
		scriptSb.append("            return false;\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }\n");
		scriptSb.append("    return true;\n");
		scriptSb.append("}\n");
		
		scriptSb.append("function validateIpAddress(valueStr){\n");
		scriptSb.append("    var checkStr=''+valueStr;\n");
		// 'localhost' is accepted before any splitting. A part such as '01' passes, since parseInt
		// reads it as 1.
		scriptSb.append("    if(checkStr=='localhost'){\n");
		scriptSb.append("        return true;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    var ipAddrArray=checkStr.split('.');\n");
		// Accepts four or six dot-separated parts, each 0 to 255; empty parts pass the digit check
		// but then parseInt gives NaN, which is rejected.
		scriptSb.append("    if(ipAddrArray.length!=4 && ipAddrArray.length!=6){\n");
		scriptSb.append("        return false;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    for(var i=0;i<ipAddrArray.length;i++){\n");
		scriptSb.append("        if(validateAllIsNumber(ipAddrArray[i])==false){\n");
		scriptSb.append("            return false;\n");
		scriptSb.append("        }\n");
		scriptSb.append("        var subIpAddr=parseInt(ipAddrArray[i]);\n");
		scriptSb.append("        if(isNaN(subIpAddr) || subIpAddr<0 || subIpAddr>255){\n");
		scriptSb.append("            return false;\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }\n");
		scriptSb.append("    return true;\n");
		scriptSb.append("}\n");
		
		scriptSb.append("function validateIsMailBox(valueStr){\n");
		scriptSb.append("    var checkStr=''+valueStr;\n");
		scriptSb.append("    var strLen=checkStr.length;\n");
		// Only the position and count of '@' are checked: 'a@b' passes, while '@b' and 'b@' fail.
		// A string without '@' gets index -1 and a count of 0, so it fails too.
		scriptSb.append("    var index=checkStr.indexOf('@');\n");
		scriptSb.append("    if(index==0 || index==strLen-1){\n");
		scriptSb.append("        return false;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    var atCount=0;\n");
		scriptSb.append("    for(var i=0;i<strLen;i++){\n");
		scriptSb.append("        var ch=checkStr.charAt(i);\n");
		scriptSb.append("        if(ch=='@'){\n");
		scriptSb.append("            atCount++;\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }\n");
		scriptSb.append("    return atCount==1;\n");
		scriptSb.append("}\n");
		
		scriptSb.append("function validateSelfIdentify(valueStr){\n");
		scriptSb.append("    var checkStr=''+valueStr;\n");
		scriptSb.append("    var strLen=checkStr.length;\n");
		scriptSb.append("    if(strLen!=18){\n");
		scriptSb.append("        return false;\n");
		scriptSb.append("    }\n");
		// Each of the first 17 characters is coerced to a number and multiplied by its weight, and
		// the sum modulo 11 picks the expected final character. If all 17 are '0', the sum is 0
		// and the last character must be '1'.
		scriptSb.append("    var multiArray=new Array(7,9,10,5,8,4,2,1,6,3,7,9,10,5,8,4,2);\n");
		scriptSb.append("    var sumInt=0;\n");
		scriptSb.append("    for(var i=0;i<17;i++){\n");
		scriptSb.append("        var tmpCh=checkStr.charAt(i);\n");
		// A non-digit here makes the sum NaN; lastArray[NaN] is then undefined, so the comparison
		// fails.
		scriptSb.append("        sumInt=sumInt+tmpCh*multiArray[i];\n");
		scriptSb.append("    }\n");
		scriptSb.append("    sumInt=sumInt%11;\n");
		scriptSb.append("    var lastArray=new Array('1','0','X','9','8','7','6','5','4','3','2');\n");
		// The last character is compared as is, so a lowercase 'x' does not match 'X'.
		scriptSb.append("    var lastChar=checkStr.charAt(17);\n");
		scriptSb.append("    var checkChar=lastArray[sumInt];\n");
		scriptSb.append("    return lastChar==checkChar;\n");
		scriptSb.append("}\n");
		
		scriptSb.append("function validateNumberCharLine(valueStr){\n");
		scriptSb.append("    var checkStr=''+valueStr;\n");
		scriptSb.append("    var strLen=checkStr.length;\n");
		scriptSb.append("    for(var i=0;i<strLen;i++){\n");
		scriptSb.append("        var ch=checkStr.charAt(i);\n");
		// Only ASCII letters, digits and underscore pass, and an empty string returns true.
		scriptSb.append("        if(ch>='0' && ch<='9' || ch>='a' && ch<='z' || ch>='A' && ch<='Z' || ch=='_'){\n");
		scriptSb.append("            continue;\n");
		scriptSb.append("        }else{\n");
		scriptSb.append("            return false;\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }\n");
		scriptSb.append("    return true;\n");
		scriptSb.append("}\n");
		
		scriptSb.append("function validateNumberScope(valueStr,minValue,maxValue){\n");
		scriptSb.append("    var checkStr=''+valueStr;\n");
		scriptSb.append("    var strLen=checkStr.length;\n");
		// Only digits are allowed, so signs and decimals fail. An empty string passes the loop and
		// converts to 0, so it counts as in range whenever 0 is; '15' with 10 and 20 returns true.
		scriptSb.append("    for(var i=0;i<strLen;i++){\n");
		scriptSb.append("        var ch=checkStr.charAt(i);\n");
		scriptSb.append("        if(ch<'0' || ch>'9'){\n");
		scriptSb.append("            return false;\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }\n");
		scriptSb.append("    return valueStr*1>=minValue && valueStr*1<=maxValue;\n");
		scriptSb.append("}\n");
		
		scriptSb.append("function validateCharatorScope(valueStr,checkChar){\n");
		scriptSb.append("    var checkStr=''+valueStr;\n");
		scriptSb.append("    var strLen=checkStr.length;\n");
		scriptSb.append("    for(var i=0;i<strLen;i++){\n");
		scriptSb.append("        var ch=checkStr.charAt(i);\n");
		// checkChar is treated as the set of allowed characters: each character of the value must
		// occur in it, and an empty value returns true.
		scriptSb.append("        if(checkChar.indexOf(ch)==-1){\n");
		scriptSb.append("            return false;\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }\n");
		scriptSb.append("    return true;\n");
		scriptSb.append("}\n");
		scriptSb.append("function validatePasswordStrength(valueStr){\n");
		// Lengths 1 to 4 return 1 whatever the characters. Longer values score one point per
		// character class found, and non-ASCII letters count as symbols.
		scriptSb.append("    if(valueStr.length==0)return 0;\n");
		scriptSb.append("    if(valueStr.length<=4)return 1;\n");
		scriptSb.append("    var hasNum=false;\n");
		scriptSb.append("    var hasLower=false;\n");
		scriptSb.append("    var hasUpper=false;\n");
		scriptSb.append("    var hasSymbol=false;\n");
		scriptSb.append("    for(var i=0;i<valueStr.length;i++){\n");
		scriptSb.append("        var chInt=valueStr.charCodeAt(i);\n");
		scriptSb.append("        if (chInt>=48 && chInt <=57){\n"); // 0~9
		scriptSb.append("            hasNum=true;\n");
		scriptSb.append("        }else if(chInt>=65 && chInt <=90){\n"); // A~Z
		scriptSb.append("            hasUpper=true;\n");
		scriptSb.append("        }else if(chInt>=97 && chInt <=122){\n"); // a~z
		scriptSb.append("            hasLower=true;\n");
		scriptSb.append("        }else{\n"); //其他字符
		scriptSb.append("            hasSymbol=true;\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }\n");
		scriptSb.append("    var strengthInt=0;\n");
		scriptSb.append("    if(hasNum)strengthInt++;\n");
		scriptSb.append("    if(hasUpper)strengthInt++;\n");
		scriptSb.append("    if(hasLower)strengthInt++;\n");
		scriptSb.append("    if(hasSymbol)strengthInt++;\n");
		// For example, 'Abc12345' has three classes but only 8 characters and returns 2, while
		// 'Abc123456' returns 3.
		scriptSb.append("    if(strengthInt>=3){\n");
		scriptSb.append("        if(valueStr.length<=8){\n");
		scriptSb.append("            strengthInt=2;\n"); //大于等于3种类字符，如长度不超过8，则返回2
		scriptSb.append("        }\n");
		scriptSb.append("    }\n");
		scriptSb.append("    return strengthInt;\n");
		scriptSb.append("}\n");
		return scriptSb.toString();
	}

}
