/*
 * Builds a block of browser JavaScript with helpers for hex conversion, for rounding a number to
 * the decimal places of a format string, and for formatting a millisecond timestamp with yyyy, MM,
 * dd, HH, mm and ss placeholders. The hex helpers rest on getOne16NumberFromHex and
 * getOneHexNumberFrom16, which map a single digit each way; the rounding and date functions stand
 * alone.
 */
package com.galvolor.http.server.html.show.util;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;

public class YxrHttpRequestFormViewShowUtilNumber extends AYxrHttpRequestFormViewShow{

	/**
	 * Returns plain script text with no script tag, built in a new buffer on each call.
	 */
	@Override
	public String getFormViewShowHtml() {
		StringBuffer scriptSb=new StringBuffer();
		//16进制字符串转换成10进制整数
		scriptSb.append("function getNumberValueFromHex(numberHex){\n");
		scriptSb.append("    var numberInt=0;\n");
		//循环处理各位
		scriptSb.append("    for(var i=0;i<numberHex.length;i++){\n");
		// Digits 0-9 come back from getOne16NumberFromHex as one-character strings, and the *1
		// below makes them numbers so + adds instead of joining text; "1F" gives 0*16+1=1, then
		// 1*16+15=31.
		scriptSb.append("        var hexString=numberHex.substring(i,i+1);\n");
		//转换成整数
		scriptSb.append("        var hexNumber=getOne16NumberFromHex(hexString);\n");
		//乘16计算
		scriptSb.append("        numberInt=numberInt*16+hexNumber*1;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    return numberInt;\n");
		scriptSb.append("}\n");
		//10进制的数字转换成16进制字符串，占两位
		scriptSb.append("function getTwoHexNumberFrom256(number256){\n");
		// For 0 to 255 this yields two digits: 255 gives "FF" and 10 gives "0A".
		scriptSb.append("    var high=parseInt(number256/16);\n");
		scriptSb.append("    var highChar=getOneHexNumberFrom16(high);\n");
		scriptSb.append("    var lower=number256%16;\n");
		scriptSb.append("    var lowerChar=getOneHexNumberFrom16(lower);\n");
		scriptSb.append("    return highChar+lowerChar;\n");
		scriptSb.append("}\n");
		//两位16进制字符串转换成10进制整数
		scriptSb.append("function getTwo256NumberFromHex(numberHex){\n");
		// Only the first two characters are read; "A5" gives 10*16+5=165.
		scriptSb.append("    var high=numberHex.substring(0,1);\n");
		scriptSb.append("    var hightInt=getOne16NumberFromHex(high);\n");
		scriptSb.append("    var lower=numberHex.substring(1,2);\n");
		scriptSb.append("    var lowerInt=getOne16NumberFromHex(lower);\n");
		scriptSb.append("    var numInt=hightInt*16+lowerInt*1;\n");
		scriptSb.append("    return numInt;\n");
		scriptSb.append("}\n");
		//10进制整数转换成16进制的字符，字符是一位
		scriptSb.append("function getOneHexNumberFrom16(number16){\n");
		// A value above 15 falls through to '0', so from 256 upward the high digit comes out as
		// '0'.
		scriptSb.append("    if(number16>9){\n");
		scriptSb.append("        if(number16==10)return 'A';\n");
		scriptSb.append("        if(number16==11)return 'B';\n");
		scriptSb.append("        if(number16==12)return 'C';\n");
		scriptSb.append("        if(number16==13)return 'D';\n");
		scriptSb.append("        if(number16==14)return 'E';\n");
		scriptSb.append("        if(number16==15)return 'F';\n");
		scriptSb.append("        return '0';\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        return ''+number16;\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		//字符转换成10进制数字
		//A=>10,B=>11,C=>12,D=>13,E=>14,F=>15，其余字符原样返回
		scriptSb.append("function getOne16NumberFromHex(numberHex){\n");
		scriptSb.append("    if(numberHex=='A')return 10;\n");
		scriptSb.append("    if(numberHex=='B')return 11;\n");
		scriptSb.append("    if(numberHex=='C')return 12;\n");
		scriptSb.append("    if(numberHex=='D')return 13;\n");
		scriptSb.append("    if(numberHex=='E')return 14;\n");
		scriptSb.append("    if(numberHex=='F')return 15;\n");
		// Anything other than uppercase A to F is returned unchanged as a string, which is why
		// callers multiply the result by 1.
		scriptSb.append("    return numberHex;\n");
		scriptSb.append("}\n");
		//按格式中小数点后的位数对数字四舍五入并补0
		scriptSb.append("function getNumberFormatString(number,format){\n");
		//是否有小数
		scriptSb.append("    var dotIndex=format.indexOf('.');\n");
		//设置中没有小数，就是整数
		scriptSb.append("    if(dotIndex==-1){\n");
		//因为没有小数点，直接四舍五入成整数即可
		scriptSb.append("        number=Math.round(number);\n");
		// With no dot in the format the result is a rounded number, not a string; Math.round
		// rounds halves upward, so 2.5 gives 3 and -2.5 gives -2.
		scriptSb.append("        return number;\n");
		scriptSb.append("    }\n");
		//如果有小数点，就是获取小数点后的位数
		scriptSb.append("    var dotLength=format.length-dotIndex-1;\n");
		//乘数，10的dotLength次方
		scriptSb.append("    var multiInt=1;\n");
		// Only the count of characters after the dot matters, so "0.00" and "#.##" both give
		// dotLength 2 and multiInt 100.
		scriptSb.append("    for(var i=0;i<dotLength;i++){\n");
		scriptSb.append("        multiInt=multiInt*10;\n");
		scriptSb.append("    }\n");
		//先乘一个系数，计算四舍五入之后的结果
		scriptSb.append("    number=number*multiInt;\n");
		// With format "0.00", 3.14159 becomes 314.159, rounds to 314, and dividing back gives
		// 3.14.
		scriptSb.append("    number=Math.round(number);\n");
		//之后除系数，获取小数
		scriptSb.append("    number=number/multiInt;\n");
		//判断最后获取到的值是否需要补位0
		scriptSb.append("    var numIndex=(''+number).indexOf('.');\n");
		//如果没有小数，那就直接添加规定的补位个数即可
		scriptSb.append("    if(numIndex==-1){\n");
		// A whole result is padded as text, so 3 with two places becomes "3.00".
		scriptSb.append("        number=number+'.';\n");
		scriptSb.append("        for(var i=0;i<dotLength;i++){\n");
		scriptSb.append("            number=number+'0';\n");
		scriptSb.append("        }\n");
		scriptSb.append("        return number;\n");
		scriptSb.append("    }\n");
		//如果有小数点，就要计算小数点后数字的个数
		scriptSb.append("    var numLength=(''+number).length-numIndex-1;\n");
		//补充额外的位数
		scriptSb.append("    for(var i=0;i<dotLength-numLength;i++){\n");
		// Pads the missing places, so 2.5 with two places (numLength 1) becomes "2.50", while 3.14
		// needs none and is returned as a number.
		scriptSb.append("        number=number+'0';\n");
		scriptSb.append("    }\n");
		//最后返回结果
		scriptSb.append("    return number;\n");
		scriptSb.append("}\n");

		//将毫秒数转换成展示
		scriptSb.append("function getDateStringFromNumber(number,format){\n");
		//先将其转换成浮点数
		scriptSb.append("    var timeLng=parseFloat(number);\n");
		//新建date对象，将毫秒数存入
		scriptSb.append("    var theDate=new Date();\n");
		// setTime takes milliseconds since the epoch, and the getters below read the browser's
		// local time, so the same number can print differently in different time zones.
		scriptSb.append("    theDate.setTime(timeLng);\n");
		//之后从date对象中获取想要的时间，直接获取所有
		//首先是年份
		scriptSb.append("    var yearInt=theDate.getFullYear();\n");
		//最终的年份字符串
		scriptSb.append("    var yearStr=yearInt+'';\n");
		//之后是月份，getMonth从0开始表示，需要加1
		scriptSb.append("    var monthInt=theDate.getMonth()+1;\n");
		//最终的月份字符串，文本形式，保证是两位显示方式
		scriptSb.append("    var monthStr=(monthInt>9?'':'0')+monthInt;\n");
		//然后是天数
		scriptSb.append("    var dateInt=theDate.getDate();\n");
		//最终文本，只显示两位
		scriptSb.append("    var dateStr=(dateInt>9?'':'0')+dateInt;\n");
		//然后是小时，24小时制，返回0-23
		scriptSb.append("    var hourInt=theDate.getHours();\n");
		//文本，只展示两位
		scriptSb.append("    var hourStr=(hourInt>9?'':'0')+hourInt;\n");
		//然后是分钟
		scriptSb.append("    var minuteInt=theDate.getMinutes();\n");
		//文本，展示两位
		scriptSb.append("    var minuteStr=(minuteInt>9?'':'0')+minuteInt;\n");
		//然后是秒数
		scriptSb.append("    var secondInt=theDate.getSeconds();\n");
		//文本
		scriptSb.append("    var secondStr=(secondInt>9?'':'0')+secondInt;\n");

		//页面传过来的显示格式
		scriptSb.append("    var result=''+format;\n");
		//替换年份
		scriptSb.append("    result=result.replace('yyyy',yearStr);\n");
		//替换月份
		scriptSb.append("    result=result.replace('MM',monthStr);\n");
		//替换天数
		scriptSb.append("    result=result.replace('dd',dateStr);\n");
		//替换小时
		scriptSb.append("    result=result.replace('HH',hourStr);\n");
		//替换分钟
		scriptSb.append("    result=result.replace('mm',minuteStr);\n");
		//替换秒
		scriptSb.append("    result=result.replace('ss',secondStr);\n");

		// Each replace with a string pattern changes only the first occurrence and is
		// case-sensitive, so MM is the month and mm the minute; a placeholder missing from the
		// format is skipped.
		scriptSb.append("    return result;\n");
		scriptSb.append("}\n");
		return scriptSb.toString();
	}

}
