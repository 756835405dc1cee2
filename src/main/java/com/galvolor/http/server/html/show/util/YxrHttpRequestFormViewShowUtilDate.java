/*
 * Builds, as one JavaScript source string, a date-time picker that the page runs in the browser.
 * popupSelectDateTimeDialog has to run first: it stores the target view id, the format and the
 * action in shared page-level variables, then opens a dialog whose body comes from
 * getDateTimeSelectPane. showDatePaneValue then parses the view's current text into the
 * selectDate* variables and fills the selects and the 42-cell day grid. Clicks and select changes
 * update those variables, and selectDateAndTime writes them back into the view through the same
 * format. Besides its own functions, the script uses rowHeight, isMeieExplore, showDialogLayout
 * and executeClickAction from the page.
 */
package com.galvolor.http.server.html.show.util;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;

/**
 * Supplies the date-picker script through the AYxrHttpRequestFormViewShow contract; it holds no
 * fields, so each call builds the same text.
 */
public class YxrHttpRequestFormViewShowUtilDate extends AYxrHttpRequestFormViewShow{
	/**
	 * Returns JavaScript source rather than markup, even though the method name says Html. The
	 * Java escapes \" become plain double quotes inside the script's single-quoted HTML strings.
	 */
	@Override
	public String getFormViewShowHtml() {
		// Each appended chunk ends in a newline, so every script statement sits on its own line in
		// the output.
		StringBuffer scriptSb = new StringBuffer();
		// Formats a Date through the format's tokens. For example, 5 March 2024 09:07:03 with
		// 'yyyy-MM-dd HH:mm:ss' gives '2024-03-05 09:07:03'.
		scriptSb.append("function getDateStringByFormat(dateObj,format){\n");
		scriptSb.append("    var yearStr=''+dateObj.getFullYear();\n");
		scriptSb.append("    var monthInt=dateObj.getMonth()+1;\n");
		// Pads values below 10 to two digits: month 3 becomes '03', while 12 stays '12'.
		scriptSb.append("    var monthStr=(monthInt>9?'':'0')+monthInt;\n");
		scriptSb.append("    var dateInt=dateObj.getDate();\n");
		scriptSb.append("    var dateStr=(dateInt>9?'':'0')+dateInt;\n");
		scriptSb.append("    var hourInt=dateObj.getHours();\n");
		scriptSb.append("    var hourStr=(hourInt>9?'':'0')+hourInt;\n");
		scriptSb.append("    var minuteInt=dateObj.getMinutes();\n");
		scriptSb.append("    var minuteStr=(minuteInt>9?'':'0')+minuteInt;\n");
		scriptSb.append("    var secondInt=dateObj.getSeconds();\n");
		scriptSb.append("    var secondStr=(secondInt>9?'':'0')+secondInt;\n");
		scriptSb.append("    var dateResult=format;\n");
		// A string pattern in replace changes only its first match. Matching is case-sensitive, so
		// 'MM' (month) and 'mm' (minute) never take each other's place.
		scriptSb.append("    dateResult=dateResult.replace('yyyy',yearStr);\n");
		scriptSb.append("    dateResult=dateResult.replace('MM',monthStr);\n");
		scriptSb.append("    dateResult=dateResult.replace('dd',dateStr);\n");
		scriptSb.append("    dateResult=dateResult.replace('HH',hourStr);\n");
		scriptSb.append("    dateResult=dateResult.replace('mm',minuteStr);\n");
		scriptSb.append("    dateResult=dateResult.replace('ss',secondStr);\n");
		scriptSb.append("    return dateResult;\n");
		scriptSb.append("}\n");
		// Parses by position: each token's text is cut from the same offsets in dateTimeStr that
		// the token has in format. Day, month and year that are absent from the text keep today's
		// values.
		scriptSb.append("function getDateObjectByFormat(dateTimeStr,format){\n");
		scriptSb.append("    var dateObj=new Date();\n");
		// start from the first day so that setting year/month cannot overflow into the next month
		scriptSb.append("    dateObj.setDate(1);\n");
		scriptSb.append("    var yearStr=getTextFromFormat(dateTimeStr,format,'yyyy');\n");
		// setFullYear gets the cut text itself, '2024' for example, and Date turns it into a
		// number.
		scriptSb.append("    if(yearStr.length>0)dateObj.setFullYear(yearStr);\n");
		scriptSb.append("    var monthStr=getTextFromFormat(dateTimeStr,format,'MM');\n");
		// Date months count from zero, so '03' is passed as 2.
		scriptSb.append("    if(monthStr.length>0)dateObj.setMonth(parseInt(monthStr)-1);\n");
		scriptSb.append("    var dateStr=getTextFromFormat(dateTimeStr,format,'dd');\n");
		scriptSb.append("    if(dateStr.length>0)dateObj.setDate(dateStr);\n");
		scriptSb.append("    var hourStr=getTextFromFormat(dateTimeStr,format,'HH');\n");
		// A missing time field becomes 0 instead of keeping the current clock time from new
		// Date(), so a date-only format parses to midnight.
		scriptSb.append("    if(hourStr.length==0)hourStr='0';\n");
		scriptSb.append("    dateObj.setHours(hourStr);\n");
		scriptSb.append("    var minuteStr=getTextFromFormat(dateTimeStr,format,'mm');\n");
		scriptSb.append("    if(minuteStr.length==0)minuteStr='0';\n");
		scriptSb.append("    dateObj.setMinutes(minuteStr);\n");
		scriptSb.append("    var secondStr=getTextFromFormat(dateTimeStr,format,'ss');\n");
		scriptSb.append("    if(secondStr.length==0)secondStr='0';\n");
		scriptSb.append("    dateObj.setSeconds(secondStr);\n");
		scriptSb.append("    return dateObj;\n");
		scriptSb.append("}\n");
		// Returns the text at findStr's place in format. With format 'yyyy-MM-dd', dateStr
		// '2024-03-05' and 'MM', index is 5, endIndex is 7, and the result is '03'. A token absent
		// from format gives ''.
		scriptSb.append("function getTextFromFormat(dateStr,format,findStr){\n");
		scriptSb.append("    var index=format.indexOf(findStr);\n");
		scriptSb.append("    if(index==-1){\n");
		scriptSb.append("        return '';\n");
		scriptSb.append("    }\n");
		// A string shorter than the token's offset gives ''. For example, '2024' looked up with
		// 'MM' at offset 5 gives ''.
		scriptSb.append("    if(index>=dateStr.length){\n");
		scriptSb.append("        return '';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    var endIndex=index+findStr.length;\n");
		// Clips a token that runs past the end. '2024-0' looked up with 'MM' gives substring(5,6),
		// which is '0'.
		scriptSb.append("    if(endIndex>=dateStr.length){\n");
		scriptSb.append("        endIndex=dateStr.length;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    var resultStr=dateStr.substring(index,endIndex);\n");
		scriptSb.append("    return resultStr;\n");
		scriptSb.append("}\n");
		// Takes a month counted from zero. The 1* turns string values from the selects into
		// numbers before adding 1, so '1' becomes 2 (February).
		scriptSb.append("function getMaxDaysInMonth(yearInt,monthInt){\n");
		scriptSb.append("    monthInt=1*monthInt+1;\n");
		scriptSb.append("    var dateMaxInt=31;\n");
		scriptSb.append("    if(monthInt==4 || monthInt==6 || monthInt==9 || monthInt==11){\n");
		scriptSb.append("        dateMaxInt=30;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    if(monthInt==2){\n");
		// Gregorian leap rule, where && binds tighter than ||. 2024 and 2000 give 29 days; 1900
		// gives 28.
		scriptSb.append("        if(yearInt%400==0 || yearInt%100!=0 && yearInt%4==0){\n");
		scriptSb.append("            dateMaxInt=29;\n");
		scriptSb.append("        }else{\n");
		scriptSb.append("            dateMaxInt=28;\n");
		scriptSb.append("        };\n");
		scriptSb.append("    }\n");
		scriptSb.append("    return dateMaxInt;\n");
		scriptSb.append("}\n");

		// State shared by the picker functions, set for one dialog at a time: the format, the view
		// id, the action and the chosen parts of the date.
		scriptSb.append("var dateTimeFormatStr=null;\n");
		scriptSb.append("var selectViewUuid=null;\n");
		scriptSb.append("var selectActionJsonStr=null;\n");
		// The -1 values only mark "not yet read". showDatePaneValue overwrites all six before the
		// grid is drawn.
		scriptSb.append("var selectDateYear=-1;\n");
		scriptSb.append("var selectDateMonth=-1;\n");
		scriptSb.append("var selectDateDate=-1;\n");
		scriptSb.append("var selectDateHour=-1;\n");
		scriptSb.append("var selectDateMinute=-1;\n");
		scriptSb.append("var selectDateSecond=-1;\n");
		// When false, the pane leaves out the time row and creates hidden inputs in its place.
		scriptSb.append("var showTimeHour=true;\n");
		// Opens the picker for one view. A second call overwrites the shared state, so only the
		// latest dialog's target is written back.
		scriptSb.append("function popupSelectDateTimeDialog(viewUuid,dateFormat,actionJsonStr,timeHourShow){\n");
		// The first '-Y-' becomes a space, so 'yyyy-MM-dd-Y-HH:mm:ss' is used as 'yyyy-MM-dd
		// HH:mm:ss'.
		scriptSb.append("    dateFormat=dateFormat.replace('-Y-',' ');\n");
		scriptSb.append("    dateTimeFormatStr=dateFormat;\n");
		scriptSb.append("    selectViewUuid=viewUuid;\n");
		scriptSb.append("    selectActionJsonStr=actionJsonStr;\n");
		scriptSb.append("    showTimeHour=timeHourShow;\n");
		// Eight rows are the year/month row, the weekday header and six grid rows; the time row
		// makes nine. The number is multiplied by rowHeight for the showDialogLayout call.
		scriptSb.append("    var dateRowCount=(showTimeHour==true?9:8);\n");
		scriptSb.append("    showDialogLayout('选择',2,'getDateTimeSelectPane','selectDateAndTime',null,rowHeight*dateRowCount,280);\n");
		// The grid does not exist yet when the dialog opens, so filling it is deferred.
		// showDatePaneValue keeps polling if 240 ms is not enough.
		scriptSb.append("    setTimeout(showDatePaneValue,240);\n");
		scriptSb.append("}\n");
		// Returns the dialog body as one HTML string. Element ids fixed here (selectDateYearId,
		// selectDateMonthId, dateTdId0 to dateTdId41, selectTime*Id) are the ones the other
		// functions look up.
		scriptSb.append("function getDateTimeSelectPane(){\n");
		scriptSb.append("    var paneHtml='';\n");
		scriptSb.append("    paneHtml=paneHtml+'<table style=\"border:0px solid white;width:100%;height:100%;padding:0px;\">';\n");
		scriptSb.append("    paneHtml=paneHtml+'<tr><td style=\"background-color:white;\">';\n");// 年和月的选择
		scriptSb.append("    paneHtml=paneHtml+'<table style=\"border:0px solid white;width:100%;\"><tr>';\n");
		// When isMeieExplore is true, the cell gets no explicit height style; otherwise it is
		// rowHeight pixels high.
		scriptSb.append("    if(isMeieExplore){\n");
		scriptSb.append("        paneHtml=paneHtml+'<td width=50% valign=middle align=center>';\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("    \n");
		scriptSb.append("        paneHtml=paneHtml+'<td width=50% valign=middle align=center style=\"height:'+rowHeight+'px;\">';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    paneHtml=paneHtml+'<select id=\"selectDateYearId\" onchange=\"changeSelectDateYear()\" style=\"width:100%;height:100%;\">';\n");
		scriptSb.append("    var curYearInt=new Date().getFullYear();\n");
		// The options run from 100 years before to 99 years after the current year, because the
		// loop stops before curYearMax. In 2024 that is 1924 to 2123.
		scriptSb.append("    var curYearMin=curYearInt-100;\n");
		scriptSb.append("    var curYearMax=1*curYearInt+100;\n");
		scriptSb.append("    for(var i=curYearMin;i<curYearMax;i++){\n");
		scriptSb.append("        paneHtml=paneHtml+'<option value=\"'+i+'\">'+i+'年</option>';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    paneHtml=paneHtml+'</select>';\n");
		scriptSb.append("    paneHtml=paneHtml+'</td>';\n");
		scriptSb.append("    if(isMeieExplore){\n");
		scriptSb.append("        paneHtml=paneHtml+'<td width=50% valign=middle align=center>';\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        paneHtml=paneHtml+'<td width=50% valign=middle align=center style=\"height:'+rowHeight+'px;\">';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    paneHtml=paneHtml+'<select id=\"selectDateMonthId\" onchange=\"changeSelectDateMonth()\" style=\"width:100%;height:100%;\">';\n");
		scriptSb.append("    for(var i=0;i<12;i++){\n");
		// Option values count from zero (0 to 11) to match Date.getMonth, while the labels show 1
		// to 12.
		scriptSb.append("        paneHtml=paneHtml+'<option value=\"'+i+'\">'+(i+1)+'月</option>';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    paneHtml=paneHtml+'</select>';\n");
		scriptSb.append("    paneHtml=paneHtml+'</td>';\n");
		scriptSb.append("    paneHtml=paneHtml+'</tr></table>';\n");
		scriptSb.append("    paneHtml=paneHtml+'</td></tr>';\n");
		scriptSb.append("    paneHtml=paneHtml+'<tr><td style=\"width:100%;height:'+rowHeight+'px;\">';\n");//日期
		scriptSb.append("    paneHtml=paneHtml+'<table style=\"border:0px solid white;width:100%;\"><tr>';\n");
		// The header starts its week on Sunday, matching getDay() = 0, which showDatePaneDate uses
		// to offset the first day.
		scriptSb.append("    paneHtml=paneHtml+'<td align=center width=14.3% style=\"color:white;\">日</td>';\n");
		scriptSb.append("    paneHtml=paneHtml+'<td align=center width=14.3% style=\"color:white;\">一</td>';\n");
		scriptSb.append("    paneHtml=paneHtml+'<td align=center width=14.3% style=\"color:white;\">二</td>';\n");
		scriptSb.append("    paneHtml=paneHtml+'<td align=center width=14.3% style=\"color:white;\">三</td>';\n");
		scriptSb.append("    paneHtml=paneHtml+'<td align=center width=14.3% style=\"color:white;\">四</td>';\n");
		scriptSb.append("    paneHtml=paneHtml+'<td align=center width=14.3% style=\"color:white;\">五</td>';\n");
		scriptSb.append("    paneHtml=paneHtml+'<td align=center width=14.3% style=\"color:white;\">六</td>';\n");
		scriptSb.append("    paneHtml=paneHtml+'</tr></table>';\n");
		scriptSb.append("    paneHtml=paneHtml+'</td></tr>';\n");
		scriptSb.append("    paneHtml=paneHtml+'<tr><td style=\"background-color:white;\">';\n");
		scriptSb.append("    paneHtml=paneHtml+'<table style=\"border:0px solid white;width:100%;\">';\n");
		// Six rows of seven give 42 cells, enough for any month: at most 6 leading blanks plus 31
		// days.
		scriptSb.append("    for(var i=0;i<6;i++){\n");
		scriptSb.append("        paneHtml=paneHtml+'<tr>';\n");
		scriptSb.append("        for(var j=0;j<7;j++){\n");
		scriptSb.append("            var dateTdIndex=i*7+j;\n");
		// Each cell is numbered i*7+j and passes its own id to clickAtDatePaneTd. For example, row
		// 2, column 3 is dateTdId17.
		scriptSb.append("            paneHtml=paneHtml+'<td id=\"dateTdId'+dateTdIndex+'\" align=center onclick=clickAtDatePaneTd(\"dateTdId'+dateTdIndex+'\") style=\"cursor:pointer;border:1px solid #cccccc;width:14.3%;height:'+rowHeight+'px;\">&nbsp;</td>';\n");
		scriptSb.append("        }\n");
		scriptSb.append("        paneHtml=paneHtml+'</tr>';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    paneHtml=paneHtml+'</table>';\n");
		scriptSb.append("    paneHtml=paneHtml+'</td></tr>';\n");
		scriptSb.append("    if(showTimeHour==true){\n");
		scriptSb.append("        paneHtml=paneHtml+'<tr><td style=\"background-color:white;\">';\n");// 时间的选择
		scriptSb.append("        paneHtml=paneHtml+'<table style=\"border:0px solid white;width:100%;\"><tr>';\n");
		scriptSb.append("        if(isMeieExplore){\n");
		scriptSb.append("            paneHtml=paneHtml+'<td width=33.33% valign=middle align=center>';\n");
		scriptSb.append("        }else{\n");
		scriptSb.append("        \n");
		scriptSb.append("            paneHtml=paneHtml+'<td width=33.33% valign=middle align=center style=\"height:'+rowHeight+'px;\">';\n");
		scriptSb.append("        }\n");
		// Stores the option value as a string, such as '7'. Later steps cope with that through
		// numeric coercion.
		scriptSb.append("        paneHtml=paneHtml+'<select id=\"selectTimeHourId\" onchange=\"selectDateHour=this.value;\" style=\"width:100%;height:100%;\">';\n");
		scriptSb.append("        for(var i=0;i<24;i++){\n");
		scriptSb.append("            paneHtml=paneHtml+'<option value=\"'+i+'\">'+i+'时</option>';\n");
		scriptSb.append("        }\n");
		scriptSb.append("        paneHtml=paneHtml+'</select>';\n");
		scriptSb.append("        paneHtml=paneHtml+'</td>';\n");
		scriptSb.append("        if(isMeieExplore){\n");
		scriptSb.append("            paneHtml=paneHtml+'<td width=33.33% valign=middle align=center>';\n");
		scriptSb.append("        }else{\n");
		scriptSb.append("        \n");
		scriptSb.append("            paneHtml=paneHtml+'<td width=33.33% valign=middle align=center style=\"height:'+rowHeight+'px;\">';\n");
		scriptSb.append("        }\n");
		scriptSb.append("        paneHtml=paneHtml+'<select id=\"selectTimeMinuteId\" onchange=\"selectDateMinute=this.value;\" style=\"width:100%;height:100%;\">';\n");
		scriptSb.append("        for(var i=0;i<60;i++){\n");
		scriptSb.append("            paneHtml=paneHtml+'<option value=\"'+i+'\">'+i+'分</option>';\n");
		scriptSb.append("        }\n");
		scriptSb.append("        paneHtml=paneHtml+'</select>';\n");
		scriptSb.append("        paneHtml=paneHtml+'</td>';\n");
		scriptSb.append("        if(isMeieExplore){\n");
		scriptSb.append("            paneHtml=paneHtml+'<td width=33.33% valign=middle align=center>';\n");
		scriptSb.append("        }else{\n");
		scriptSb.append("        \n");
		scriptSb.append("            paneHtml=paneHtml+'<td width=33.33% valign=middle align=center style=\"height:'+rowHeight+'px;\">';\n");
		scriptSb.append("        }\n");
		scriptSb.append("        paneHtml=paneHtml+'<select id=\"selectTimeSecondId\" onchange=\"selectDateSecond=this.value;\" style=\"width:100%;height:100%;\">';\n");
		scriptSb.append("        for(var i=0;i<60;i++){\n");
		scriptSb.append("            paneHtml=paneHtml+'<option value=\"'+i+'\">'+i+'秒</option>';\n");
		scriptSb.append("        }\n");
		scriptSb.append("        paneHtml=paneHtml+'</select>';\n");
		scriptSb.append("        paneHtml=paneHtml+'</td>';\n");
		scriptSb.append("        paneHtml=paneHtml+'</tr></table>';\n");
		scriptSb.append("        paneHtml=paneHtml+'</td></tr>';\n");
		scriptSb.append("    }else{\n");
		// Without the time row, these hidden inputs still carry the three ids, so
		// showDatePaneValue's getElementById calls return elements instead of null.
		scriptSb.append("        paneHtml=paneHtml+'<input type=\"hidden\" id=\"selectTimeHourId\">';\n");
		scriptSb.append("        paneHtml=paneHtml+'<input type=\"hidden\" id=\"selectTimeMinuteId\">';\n");
		scriptSb.append("        paneHtml=paneHtml+'<input type=\"hidden\" id=\"selectTimeSecondId\">';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    paneHtml=paneHtml+'</table>';\n");
		scriptSb.append("    return paneHtml;\n");
		scriptSb.append("}\n");
		// Reads the target view's current text, turns it into the selectDate* variables and the
		// select values, then draws the grid.
		scriptSb.append("function showDatePaneValue(){\n");
		scriptSb.append("    var firstDateTdObj=document.getElementById('dateTdId0');\n");
		// Retries every 10 ms until the dialog's grid has been rendered.
		scriptSb.append("    if(firstDateTdObj==null || firstDateTdObj==undefined){\n");
		scriptSb.append("        setTimeout(showDatePaneValue,10);\n");
		scriptSb.append("        return;\n");
		scriptSb.append("    }\n");
		// The view's text is read from the element whose id is the view id plus 'Div';
		// selectDateAndTime writes the result back to the same element.
		scriptSb.append("    var dateField=document.getElementById(selectViewUuid+'Div');\n");
		scriptSb.append("    var dateStr=dateField.innerHTML;\n");
		// Empty text makes every lookup return ''. The result is then the current year and month,
		// day 1, at 00:00:00.
		scriptSb.append("    var dateObj=getDateObjectByFormat(dateStr,dateTimeFormatStr);\n");

		scriptSb.append("    selectDateYear=dateObj.getFullYear();\n");
		scriptSb.append("    selectDateMonth=dateObj.getMonth();\n");
		scriptSb.append("    selectDateDate=dateObj.getDate();\n");
		scriptSb.append("    selectDateHour=dateObj.getHours();\n");
		scriptSb.append("    selectDateMinute=dateObj.getMinutes();\n");
		scriptSb.append("    selectDateSecond=dateObj.getSeconds();\n");

		scriptSb.append("    var yearFieldObj=document.getElementById('selectDateYearId');\n");
		// Values are assigned as strings so they match the option values written by
		// getDateTimeSelectPane.
		scriptSb.append("    yearFieldObj.value=''+selectDateYear;\n");
		scriptSb.append("    var monthFieldObj=document.getElementById('selectDateMonthId');\n");
		scriptSb.append("    monthFieldObj.value=''+selectDateMonth;\n");
		scriptSb.append("    var hourFieldObj=document.getElementById('selectTimeHourId');\n");
		scriptSb.append("    hourFieldObj.value=''+selectDateHour;\n");
		scriptSb.append("    var minuteFieldObj=document.getElementById('selectTimeMinuteId');\n");
		scriptSb.append("    minuteFieldObj.value=''+selectDateMinute;\n");
		scriptSb.append("    var secondFieldObj=document.getElementById('selectTimeSecondId');\n");
		scriptSb.append("    secondFieldObj.value=''+selectDateSecond;\n");

		scriptSb.append("    showDatePaneDate();\n");
		scriptSb.append("}\n");
		// Redraws the day grid for selectDateYear and selectDateMonth and highlights
		// selectDateDate.
		scriptSb.append("function showDatePaneDate(){\n");
		scriptSb.append("    var dateMaxInt=getMaxDaysInMonth(selectDateYear,selectDateMonth);\n");
		scriptSb.append("    var dateObj=new Date();\n");
		// Setting the day to 1 first keeps the year and month changes from rolling over. Otherwise
		// the 31st of a month, moved to April, would become 1 May.
		scriptSb.append("    dateObj.setDate(1);\n");
		scriptSb.append("    dateObj.setFullYear(selectDateYear);\n");
		scriptSb.append("    dateObj.setMonth(selectDateMonth);\n");
		// Weekday of the first of the month. March 2024 starts on a Friday (5), so cells 0 to 4
		// stay blank and days 1 to 31 fill cells 5 to 35.
		scriptSb.append("    var weekInt=dateObj.getDay();\n");
		scriptSb.append("    var dateIndex=1;\n");
		scriptSb.append("    var foundDateDate=false;;\n");
		scriptSb.append("    for(var i=0;i<42;i++){\n");
		scriptSb.append("        var dateTdObj=document.getElementById('dateTdId'+i);\n");
		// A cell gets a number only from the first weekday onward and only while days remain;
		// every other cell is reset to a blank.
		scriptSb.append("        if(i>=weekInt && dateIndex<=dateMaxInt){\n"); //当前的日期的单元格
		scriptSb.append("            if(dateIndex==selectDateDate){\n");
		scriptSb.append("                dateTdObj.style.backgroundColor='#0096d5';\n");
		scriptSb.append("                dateTdObj.style.color='#ffffff';\n");
		scriptSb.append("                foundDateDate=true;\n");
		scriptSb.append("            }else{\n");
		scriptSb.append("                dateTdObj.style.backgroundColor='#ffffff';\n");
		scriptSb.append("                dateTdObj.style.color='#000000';\n");
		scriptSb.append("            }\n");
		scriptSb.append("            dateTdObj.innerHTML=''+dateIndex;\n");
		scriptSb.append("            dateIndex++;\n");
		scriptSb.append("        }else{\n");
		scriptSb.append("            dateTdObj.style.backgroundColor='#ffffff';\n");
		scriptSb.append("            dateTdObj.style.color='#000000';\n");
		scriptSb.append("            dateTdObj.innerHTML='&nbsp;';\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }\n");
		// If the stored day does not exist in the shown month, such as 31 after switching to
		// April, the chosen day falls back to 1.
		scriptSb.append("    if(foundDateDate==false){\n"); //如果未找到相等的日期，则设置日期为1号
		scriptSb.append("        selectDateDate=1;\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		// Handles a click on a grid cell: it takes the day from the cell text and highlights only
		// that cell.
		scriptSb.append("function clickAtDatePaneTd(datePaneId){\n");
		scriptSb.append("    var dateFieldObj=document.getElementById(datePaneId);\n");
		scriptSb.append("    var dateFieldStr=dateFieldObj.innerHTML;\n");
		// Blank cells hold '&nbsp;', which innerHTML returns as written, so clicks on them are
		// ignored.
		scriptSb.append("    if(dateFieldStr=='&nbsp;')return;\n");
		// The cell text is the plain day number written by showDatePaneDate, so parseInt('12')
		// gives 12.
		scriptSb.append("    selectDateDate=parseInt(dateFieldStr);\n");
		// Scans all 42 cells so that any earlier highlight is cleared.
		scriptSb.append("    for(var i=0;i<42;i++){\n");
		scriptSb.append("        var dateTdObj=document.getElementById('dateTdId'+i);\n");
		scriptSb.append("        if('dateTdId'+i==datePaneId){\n");
		scriptSb.append("            dateTdObj.style.backgroundColor='#0096d5';\n");
		scriptSb.append("            dateTdObj.style.color='#ffffff';\n");
		scriptSb.append("        }else{\n");
		scriptSb.append("            dateTdObj.style.backgroundColor='#ffffff';\n");
		scriptSb.append("            dateTdObj.style.color='#000000';\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");

		// Named in the showDialogLayout call. It fills the stored format with the chosen parts,
		// writes the result into the view's Div, and runs the view's action if there is one.
		scriptSb.append("function selectDateAndTime(){\n");
		scriptSb.append("    var dateResult=''+dateTimeFormatStr;\n");
		scriptSb.append("    dateResult=dateResult.replace('yyyy',selectDateYear);\n");
		// 1* converts a month string taken from the select, so '2' becomes 3 rather than '21'.
		scriptSb.append("    var dateMonthInt=1*selectDateMonth+1;\n");
		scriptSb.append("    var dateMonthStr=(dateMonthInt>9?'':'0')+dateMonthInt;\n");
		scriptSb.append("    dateResult=dateResult.replace('MM',dateMonthStr);\n");
		scriptSb.append("    var dateDateStr=(selectDateDate>9?'':'0')+selectDateDate;\n");
		scriptSb.append("    dateResult=dateResult.replace('dd',dateDateStr);\n");
		// A string such as '7' compared with 9 is compared as a number, so it still pads to '07'.
		scriptSb.append("    var dateHourStr=(selectDateHour>9?'':'0')+selectDateHour;\n");
		scriptSb.append("    dateResult=dateResult.replace('HH',dateHourStr);\n");
		scriptSb.append("    var dateMinuteStr=(selectDateMinute>9?'':'0')+selectDateMinute;\n");
		scriptSb.append("    dateResult=dateResult.replace('mm',dateMinuteStr);\n");
		scriptSb.append("    var dateSecondStr=(selectDateSecond>9?'':'0')+selectDateSecond;\n");
		scriptSb.append("    dateResult=dateResult.replace('ss',dateSecondStr);\n");
		scriptSb.append("    var dateTimeObj=document.getElementById(selectViewUuid+'Div');\n");
		scriptSb.append("    dateTimeObj.innerHTML=dateResult;\n");
		// The action runs only when the JSON text is non-empty; it is passed the element id made
		// of the view id plus 'Outer'.
		scriptSb.append("    if(selectActionJsonStr!=null && selectActionJsonStr.length>0){\n");
		scriptSb.append("        executeClickAction(selectActionJsonStr,selectViewUuid+'Outer');\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		// Keeps the year as the select's string. getMaxDaysInMonth and setFullYear convert it to a
		// number when the grid is redrawn.
		scriptSb.append("function changeSelectDateYear(){\n");
		scriptSb.append("    var yearFieldObj=document.getElementById('selectDateYearId');\n");
		scriptSb.append("    selectDateYear=yearFieldObj.value;\n");
		scriptSb.append("    showDatePaneDate();\n");
		scriptSb.append("}\n");
		// The option value is already counted from zero, so it is stored as it is, and the grid
		// redraws for the new month.
		scriptSb.append("function changeSelectDateMonth(){\n");
		scriptSb.append("    var monthFieldObj=document.getElementById('selectDateMonthId');\n");
		scriptSb.append("    selectDateMonth=monthFieldObj.value;\n");
		scriptSb.append("    showDatePaneDate();\n");
		scriptSb.append("}\n");
		// Returns all the script text; the method has no inputs, so each call gives the same
		// string.
		return scriptSb.toString();
	}
}
