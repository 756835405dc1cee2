/*
 * Produces, as one string of browser JavaScript, an action-unit handler for date arithmetic on
 * epoch-millisecond values, plus its async flag function. showActionUnitDateUtil reads an
 * operation code and operands from the comma-separated exeParameter. It resolves the operands
 * through getVariableValue against paraMap, computes a string or number, and writes it into
 * paraMap under actionUnit.saveKeyValue, where later units can read it. In operations 1 to 4, unit
 * codes 0 to 5 mean year, month, day, hour, minute and second.
 */
package com.galvolor.http.server.html.show.action;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;

public class YxrHttpRequestFormViewShowActionDateUtil extends AYxrHttpRequestFormViewShow {

	@Override
	public String getFormViewShowHtml() {
		// A new buffer is built on every call, so the generated script never depends on earlier
		// calls.
		StringBuffer scriptSb=new StringBuffer();
		//show
		scriptSb.append("function showActionUnitDateUtil(actionUnit,paraMap,actionUnitList){\n");
		// Split yields strings, and the branches below compare index 0 with ==, so '3' matches 3
		// by type coercion. Fields from index 1 onward are operands passed to getVariableValue, so
		// a three-operand operation needs four fields.
		scriptSb.append("    var parameterArray=actionUnit.exeParameter.split(',');\n");
		scriptSb.append("    var result='';\n");
		//get time
		scriptSb.append("    if(parameterArray[0]==0){\n");
		scriptSb.append("        var dateA=new Date();\n");
		scriptSb.append("        result=''+dateA.getTime();\n");
		//get time unit
		scriptSb.append("    }else if(parameterArray[0]==1){\n");
		// Operation 1 reads one calendar field in the browser's local time zone, and the month is
		// shifted from JavaScript's 0-based value, so March gives '3'. A unit code outside 0 to 5
		// leaves result as ''.
		scriptSb.append("        var dateA=getVariableValue(paraMap,parameterArray[1]);\n");
		scriptSb.append("        var dateB=getVariableValue(paraMap,parameterArray[2]);\n");
		scriptSb.append("        var dateObj=new Date();\n");
		scriptSb.append("        dateObj.setTime(dateA);\n");
		scriptSb.append("        if(dateB==0){\n");
		scriptSb.append("            result=''+dateObj.getFullYear();\n");
		scriptSb.append("        }else if(dateB==1){\n");
		scriptSb.append("            result=''+(dateObj.getMonth()+1);\n");
		scriptSb.append("        }else if(dateB==2){\n");
		scriptSb.append("            result=''+dateObj.getDate();\n");
		scriptSb.append("        }else if(dateB==3){\n");
		scriptSb.append("            result=''+dateObj.getHours();\n");
		scriptSb.append("        }else if(dateB==4){\n");
		scriptSb.append("            result=''+dateObj.getMinutes();\n");
		scriptSb.append("        }else if(dateB==5){\n");
		scriptSb.append("            result=''+dateObj.getSeconds();\n");
		scriptSb.append("        }\n");
		//set time unit
		scriptSb.append("    }else if(parameterArray[0]==2){\n");
		scriptSb.append("        var dateA=getVariableValue(paraMap,parameterArray[1]);\n");
		scriptSb.append("        var dateB=getVariableValue(paraMap,parameterArray[2]);\n");
		scriptSb.append("        var dateC=getVariableValue(paraMap,parameterArray[3]);\n");
		scriptSb.append("        var dateObj=new Date();\n");
		scriptSb.append("        dateObj.setTime(dateA);\n");
		scriptSb.append("        if(dateB==0){\n");
		scriptSb.append("            dateObj.setFullYear(dateC);\n");
		scriptSb.append("        }else if(dateB==1){\n");
		// setMonth takes a 0-based month, so subtracting 1 lets callers pass 1 to 12. Date setters
		// roll out-of-range values over, so setting day 31 on an April date yields May 1.
		scriptSb.append("            dateObj.setMonth(dateC-1);\n");
		scriptSb.append("        }else if(dateB==2){\n");
		scriptSb.append("            dateObj.setDate(dateC);\n");
		scriptSb.append("        }else if(dateB==3){\n");
		scriptSb.append("            dateObj.setHours(dateC);\n");
		scriptSb.append("        }else if(dateB==4){\n");
		scriptSb.append("            dateObj.setMinutes(dateC);\n");
		scriptSb.append("        }else if(dateB==5){\n");
		scriptSb.append("            dateObj.setSeconds(dateC);\n");
		scriptSb.append("        }\n");
		// The new time is returned as epoch milliseconds; an unknown unit code returns the input
		// time unchanged.
		scriptSb.append("        result=''+dateObj.getTime();\n");
		//add time unit
		scriptSb.append("    }else if(parameterArray[0]==3){\n");
		scriptSb.append("        var dateA=getVariableValue(paraMap,parameterArray[1]);\n");
		scriptSb.append("        var dateB=getVariableValue(paraMap,parameterArray[2]);\n");
		scriptSb.append("        var dateC=getVariableValue(paraMap,parameterArray[3]);\n");
		scriptSb.append("        var dateObj=new Date();\n");
		scriptSb.append("        dateObj.setTime(dateA);\n");
		scriptSb.append("        if(dateB==0){\n");
		// 1*dateC forces a number. If the amount resolves to the string '3', getDate()+'3' on the
		// 15th would concatenate to '153', while 15+1*'3' gives 18. Negative amounts subtract, and
		// overflow rolls over, so adding one month to January 31 lands in early March.
		scriptSb.append("            dateObj.setFullYear(dateObj.getFullYear()+1*dateC);\n");
		scriptSb.append("        }else if(dateB==1){\n");
		scriptSb.append("            dateObj.setMonth(dateObj.getMonth()+1*dateC);\n");
		scriptSb.append("        }else if(dateB==2){\n");
		scriptSb.append("            dateObj.setDate(dateObj.getDate()+1*dateC);\n");
		scriptSb.append("        }else if(dateB==3){\n");
		scriptSb.append("            dateObj.setHours(dateObj.getHours()+1*dateC);\n");
		scriptSb.append("        }else if(dateB==4){\n");
		scriptSb.append("            dateObj.setMinutes(dateObj.getMinutes()+1*dateC);\n");
		scriptSb.append("        }else if(dateB==5){\n");
		scriptSb.append("            dateObj.setSeconds(dateObj.getSeconds()+1*dateC);\n");
		scriptSb.append("        }\n");
		scriptSb.append("        result=''+dateObj.getTime();\n");
		//distance unit
		scriptSb.append("    }else if(parameterArray[0]==4){\n");
		scriptSb.append("        var dateA=getVariableValue(paraMap,parameterArray[1]);\n");
		scriptSb.append("        var dateB=getVariableValue(paraMap,parameterArray[2]);\n");
		scriptSb.append("        var dateC=getVariableValue(paraMap,parameterArray[3]);\n");
		// The distance runs from dateA to dateC, so it is negative when dateC is earlier. Years
		// and months have fixed lengths: 31536000000 ms is 365 days and 2592000000 ms is 30 days,
		// so real calendar lengths are ignored.
		scriptSb.append("        var dateDis=dateC-dateA;\n");
		scriptSb.append("        if(dateB==0){\n");
		scriptSb.append("            result=dateDis/31536000000\n");
		scriptSb.append("        }else if(dateB==1){\n");
		scriptSb.append("            result=dateDis/2592000000\n");
		scriptSb.append("        }else if(dateB==2){\n");
		scriptSb.append("            result=dateDis/86400000\n");
		scriptSb.append("        }else if(dateB==3){\n");
		scriptSb.append("            result=dateDis/3600000\n");
		scriptSb.append("        }else if(dateB==4){\n");
		scriptSb.append("            result=dateDis/60000\n");
		scriptSb.append("        }else if(dateB==5){\n");
		scriptSb.append("            result=dateDis/1000\n");
		scriptSb.append("        }\n");
		// Rounds to two decimals: 5400000 ms with unit 3 gives 1.5 hours, and 100000 ms with unit
		// 4 gives 1.6667, stored as 1.67. An unknown unit leaves result as '', which ''*100 turns
		// into 0. This branch stores a number, not a string.
		scriptSb.append("        result=Math.round(result*100);\n");
		scriptSb.append("        result=result/100;\n");
		//mstime2date
		scriptSb.append("    }else if(parameterArray[0]==5){\n");
		scriptSb.append("        var dateA=getVariableValue(paraMap,parameterArray[1]);\n");
		scriptSb.append("        var dateObj=new Date();\n");
		scriptSb.append("        dateObj.setTime(dateA);\n");
		// Builds 'year-month-day hour:minute:second' without zero padding, e.g. 2024-3-5 9:7:2;
		// operation 7 gives padded output.
		scriptSb.append("        result=''+dateObj.getFullYear();\n");
		scriptSb.append("        result=result+'-'+(dateObj.getMonth()+1);\n");
		scriptSb.append("        result=result+'-'+dateObj.getDate();\n");
		scriptSb.append("        result=result+' '+dateObj.getHours();\n");
		scriptSb.append("        result=result+':'+dateObj.getMinutes();\n");
		scriptSb.append("        result=result+':'+dateObj.getSeconds();\n");
		//value as string
		scriptSb.append("    }else if(parameterArray[0]==6){\n");
		scriptSb.append("        var dateA=getVariableValue(paraMap,parameterArray[1]);\n");
		// Operation 6 only converts the resolved value to its string form.
		scriptSb.append("        result=''+dateA;\n");
		//format
		scriptSb.append("    }else if(parameterArray[0]==7){\n");
		scriptSb.append("        var dateA=getVariableValue(paraMap,parameterArray[1]);\n");
		scriptSb.append("        var dateB=getVariableValue(paraMap,parameterArray[2]);\n");
		scriptSb.append("        var dateObj=new Date();\n");
		scriptSb.append("        dateObj.setTime(dateA);\n");
		// The format code picks a template, and codes 3 to 5 put Chinese unit characters between
		// the fields. An unknown code leaves result as '', so every replace below finds nothing
		// and the stored value is empty.
		scriptSb.append("        if(dateB==0){\n");
		scriptSb.append("            result='yyyy-MM-dd';\n");
		scriptSb.append("        }else if(dateB==1){\n");
		scriptSb.append("            result='HH:mm:ss';\n");
		scriptSb.append("        }else if(dateB==2){\n");
		scriptSb.append("            result='yyyy-MM-dd HH:mm:ss';\n");
		scriptSb.append("        }else if(dateB==3){\n");
		scriptSb.append("            result='yyyy年MM月dd日';\n");
		scriptSb.append("        }else if(dateB==4){\n");
		scriptSb.append("            result='HH时mm分ss秒';\n");
		scriptSb.append("        }else if(dateB==5){\n");
		scriptSb.append("            result='yyyy年MM月dd日HH时mm分ss秒';\n");
		scriptSb.append("        }\n");
		scriptSb.append("        var yearInt=dateObj.getFullYear();\n");
		// replace with a string pattern changes only the first match, which is enough because each
		// template holds each token at most once. Matching is case-sensitive, so 'MM' for month
		// and 'mm' for minute never collide.
		scriptSb.append("        result=result.replace('yyyy',''+yearInt);\n");
		scriptSb.append("        var monthInt=dateObj.getMonth()+1;\n");
		// Values below 10 get a leading zero, e.g. month 3 becomes '03'.
		scriptSb.append("        result=result.replace('MM',(monthInt>9?'':'0')+monthInt);\n");
		scriptSb.append("        var dateInt=dateObj.getDate();\n");
		scriptSb.append("        result=result.replace('dd',(dateInt>9?'':'0')+dateInt);\n");
		scriptSb.append("        var hourInt=dateObj.getHours();\n");
		scriptSb.append("        result=result.replace('HH',(hourInt>9?'':'0')+hourInt);\n");
		scriptSb.append("        var minuteInt=dateObj.getMinutes();\n");
		scriptSb.append("        result=result.replace('mm',(minuteInt>9?'':'0')+minuteInt);\n");
		scriptSb.append("        var secondInt=dateObj.getSeconds();\n");
		scriptSb.append("        result=result.replace('ss',(secondInt>9?'':'0')+secondInt);\n");
		scriptSb.append("    }\n");
		// Every branch falls through to here, so the key is written even when no operation code
		// matched, in which case '' is stored.
		scriptSb.append("    paraMap.put(actionUnit.saveKeyValue,result);\n");
		scriptSb.append("}\n");
		//isAsyn
		scriptSb.append("function isAsynActionUnitDateUtil(actionUnit){\n");
		// Returns false because the result is already in paraMap when the show function returns.
		scriptSb.append("    return false;\n");
		scriptSb.append("}\n");
		return scriptSb.toString();
	}

}
