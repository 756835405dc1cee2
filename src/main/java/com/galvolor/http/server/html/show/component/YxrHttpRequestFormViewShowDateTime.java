/*
 * Produces, as one string, the browser-side JavaScript for a date-time form component.
 * showViewComponentDateTime emits a table whose ids all come from the component's uuid:
 * uuid+'Outer' on the table, uuid on the cell and uuid+'Div' on the inner div that holds the
 * formatted date. The setters, getters and show/hide helpers find those elements by the same ids,
 * so the render function must have run first. Dates travel as millisecond values and are shown
 * through showDateFormat, and the value getter parses the shown text back with that same format.
 */
package com.galvolor.http.server.html.show.component;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;

/**
 * Its script comes only from getFormViewShowHtml, and the empty constructor sets no state, so
 * every call returns the same text.
 */
public class YxrHttpRequestFormViewShowDateTime extends AYxrHttpRequestFormViewShow{
	public YxrHttpRequestFormViewShowDateTime(){
		
	}
	/**
	 * Appends each JavaScript function in turn to a StringBuffer and returns the joined text. The
	 * functions call helpers such as getViewBackground, getDateStringByFormat and
	 * popupSelectDateTimeDialog, which are not defined in this string.
	 */
	@Override
	public String getFormViewShowHtml(){
		StringBuffer scriptSb=new StringBuffer();
		
		scriptSb.append("function showViewComponentDateTime(formViewObject,viewRect){\n");
		scriptSb.append("    var tableStyle='';\n");
		scriptSb.append("    tableStyle=tableStyle+'position:absolute;border-spacing:0px;';\n");
		scriptSb.append("    tableStyle=tableStyle+'left:'+viewRect.x+'px;';\n");
		scriptSb.append("    tableStyle=tableStyle+'top:'+viewRect.y+'px;';\n");
		scriptSb.append("    tableStyle=tableStyle+'width:'+viewRect.width+'px;';\n");
		scriptSb.append("    tableStyle=tableStyle+'height:'+viewRect.height+'px;';\n");
		scriptSb.append("    if(formViewObject.visibleValue==false){\n");
		scriptSb.append("        tableStyle=tableStyle+'display:none;';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    tableStyle=tableStyle+'padding-left:'+formViewObject.paddingLeft+'px;';\n");
		scriptSb.append("    tableStyle=tableStyle+'padding-top:'+formViewObject.paddingTop+'px;';\n");
		scriptSb.append("    tableStyle=tableStyle+'padding-right:'+formViewObject.paddingRight+'px;';\n");
		scriptSb.append("    tableStyle=tableStyle+'padding-bottom:'+formViewObject.paddingBottom+'px;';\n");
		scriptSb.append("    if(formViewObject.backImageName.length>0){\n");
		scriptSb.append("        tableStyle=tableStyle+'background:url(/yxrresource/'+formViewObject.backImageName+');';\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        tableStyle=tableStyle+getViewBackground(formViewObject.backgroundColor);\n");
		scriptSb.append("    }\n");
		scriptSb.append("    tableStyle=tableStyle+'border:1px solid #cccccc;';\n");
		scriptSb.append("    tableStyle=tableStyle+'border-radius:6px;';\n");
		// CSS applies the last display declaration, so this check decides visibility. In
		// JavaScript, false==0 holds, so values equal to 0 under ==, such as false or 0, give
		// none, while true appends display:block after the earlier rule.
		scriptSb.append("    if(formViewObject.visibleValue==0){\n");
		scriptSb.append("        tableStyle=tableStyle+'display:none;';\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        tableStyle=tableStyle+'display:block;';\n");
		scriptSb.append("    }\n");
		
		scriptSb.append("    var tdStyle='overflow:hidden;white-space:nowrap;';\n");
		scriptSb.append("    var hasClickAction=false;\n");
		scriptSb.append("    var labelAction=formViewObject.clickAction;\n");
		// A click action is wired only when needActionExecute accepts it and noManEdit is truthy.
		// hasClickAction is read only inside the canManEditable branch, which also needs noManEdit
		// to be true.
		scriptSb.append("    if(needActionExecute(labelAction) && formViewObject.noManEdit){\n");
		scriptSb.append("        hasClickAction=true;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    var canManEditable=true;\n");
		// When noManEdit is true, the cell gets a pointer cursor and a popup on click. Any other
		// value gives a default cursor and a table with no onclick.
		scriptSb.append("    if(formViewObject.noManEdit==true){\n");
		scriptSb.append("        tdStyle=tdStyle+'cursor:pointer;';\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        tdStyle=tdStyle+'cursor:default;';\n");
		scriptSb.append("        canManEditable=false;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    tdStyle=tdStyle+'text-align:left;';\n");
		scriptSb.append("    tdStyle=tdStyle+getViewForeground(formViewObject.textForeground);\n");
		scriptSb.append("    var dateText=formViewObject.viewValue;\n");
		// With valueIsToday set, the current time replaces viewValue. Otherwise a non-empty
		// viewValue is taken as a millisecond count, which setTime converts from a numeric string,
		// and is then formatted. An empty value stays empty.
		scriptSb.append("    if(formViewObject.valueIsToday){\n");
		scriptSb.append("        var curDateObj=new Date();\n");
		scriptSb.append("        dateText=getDateStringByFormat(curDateObj,formViewObject.showDateFormat);\n");
		scriptSb.append("    }else if(dateText.length>0){\n");
		scriptSb.append("        var viewDateObj=new Date();\n");
		scriptSb.append("        viewDateObj.setTime(dateText);\n");
		scriptSb.append("        dateText=getDateStringByFormat(viewDateObj,formViewObject.showDateFormat);\n");
		scriptSb.append("    }\n");
		// The inner div is narrowed by both paddings plus 3px, so the nowrap text is clipped
		// inside the border. For example, width 200 with paddings 5 and 5 gives 187px.
		scriptSb.append("    var txtStyle='overflow:hidden;white-space:nowrap;width:'+(viewRect.width-formViewObject.paddingLeft-formViewObject.paddingRight-3)+'px;';\n");
		scriptSb.append("    if(formViewObject.textFontSize.length>0){\n");
		scriptSb.append("        txtStyle=txtStyle+'font-size:'+formViewObject.textFontSize+'px;';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    if(formViewObject.textFontBold){\n");
		scriptSb.append("        txtStyle=txtStyle+'font-weight:bold;';\n");
		scriptSb.append("    }\n");
		
		scriptSb.append("    var dateHtml='';\n");	
		scriptSb.append("    if(canManEditable){\n");	
		scriptSb.append("        var tmpDateFormatStr=formViewObject.showDateFormat;\n");
		// The onclick attribute value is written unquoted, so a space would end it. String replace
		// swaps only the first space: 'yyyy-MM-dd HH:mm' becomes 'yyyy-MM-dd-Y-HH:mm'.
		scriptSb.append("        tmpDateFormatStr=tmpDateFormatStr.replace(' ','-Y-');\n");
		// Both branches open the date popup for this uuid with the edited format. The first passes
		// the serialized click action and the second passes an empty string.
		scriptSb.append("        if(hasClickAction){\n");
		scriptSb.append("            var actionJsonStr=getJsonObjectToString(formViewObject.clickAction);\n");
		scriptSb.append("            dateHtml=dateHtml+'<table id=\"'+formViewObject.uuid+'Outer\" cellspacing=0 cellpadding=0 onclick=popupSelectDateTimeDialog(\"'+formViewObject.uuid+'\",\"'+tmpDateFormatStr+'\",\"'+actionJsonStr+'\",true) style=\"'+tableStyle+'\"><tr>';\n");	
		scriptSb.append("        }else{\n");
		scriptSb.append("            dateHtml=dateHtml+'<table id=\"'+formViewObject.uuid+'Outer\" cellspacing=0 cellpadding=0 onclick=popupSelectDateTimeDialog(\"'+formViewObject.uuid+'\",\"'+tmpDateFormatStr+'\",\"\",true) style=\"'+tableStyle+'\"><tr>';\n");	
		scriptSb.append("        }\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        dateHtml=dateHtml+'<table id=\"'+formViewObject.uuid+'Outer\" cellspacing=0 cellpadding=0 style=\"'+tableStyle+'\"><tr>';\n");
		scriptSb.append("    }\n");	
		// The text sits in the uuid+'Div' element because the value setter and both getters read
		// or write that element's innerHTML.
		scriptSb.append("    dateHtml=dateHtml+'<td id=\"'+formViewObject.uuid+'\" style=\"'+tdStyle+'\">';\n");
		scriptSb.append("    dateHtml=dateHtml+'<div id=\"'+formViewObject.uuid+'Div\" style=\"'+txtStyle+'\">';\n");
		scriptSb.append("    dateHtml=dateHtml+dateText;\n");
		scriptSb.append("    dateHtml=dateHtml+'</div>';\n");
		scriptSb.append("    dateHtml=dateHtml+'</td>';\n");
		scriptSb.append("    dateHtml=dateHtml+'</tr></table>';\n");
		scriptSb.append("    return dateHtml;\n");
		scriptSb.append("}\n");
		
		// Width and height default to the global rowHeight and are replaced only by a positive
		// viewWidth or viewHeight on the object, each side separately.
		scriptSb.append("function getViewComponentDateTimeSize(formViewObject,viewWidth,viewHeight){\n");
		scriptSb.append("    var viewSize=new viewSizeObject();\n");
		scriptSb.append("    viewSize.width=rowHeight;\n");
		scriptSb.append("    viewSize.height=rowHeight;\n");
		scriptSb.append("    if(formViewObject.viewWidth>0){\n");
		scriptSb.append("        viewSize.width=formViewObject.viewWidth;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    if(formViewObject.viewHeight>0){\n");
		scriptSb.append("        viewSize.height=formViewObject.viewHeight;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    return viewSize;\n");
		scriptSb.append("}\n");
		
		// Takes milliseconds, like the render path. An empty value is written as is, which blanks
		// the shown date.
		scriptSb.append("function setViewComponentDateTimeValue(compView,compValue){\n");
		scriptSb.append("    var viewObject=document.getElementById(compView.uuid+'Div');\n");
		scriptSb.append("    if(compValue.length>0){\n");
		scriptSb.append("        var compDate=new Date();\n");
		scriptSb.append("        compDate.setTime(compValue);\n");
		scriptSb.append("        compValue=getDateStringByFormat(compDate,compView.showDateFormat);\n");
		scriptSb.append("    }\n");
		scriptSb.append("    viewObject.innerHTML=compValue;\n");
		scriptSb.append("}\n");
		
		// Reverses the rendering: it parses the shown text with showDateFormat, then subtracts the
		// remainder mod 1000 to drop milliseconds, so 12345 becomes 12000. The result is stored
		// under the uuid key.
		scriptSb.append("function getViewComponentDateTimeValue(paraMap,formViewObject){\n");
		scriptSb.append("    var dateFieldObj=document.getElementById(formViewObject.uuid+'Div');\n");
		scriptSb.append("    var dateFieldVal=dateFieldObj.innerHTML;\n");
		scriptSb.append("    var dateObject=getDateObjectByFormat(dateFieldVal,formViewObject.showDateFormat);\n");
		scriptSb.append("    var dateFieldLng=dateObject.getTime();\n");
		scriptSb.append("    dateFieldLng=dateFieldLng-dateFieldLng%1000;\n");
		scriptSb.append("    paraMap.put(formViewObject.uuid,dateFieldLng);\n");
		scriptSb.append("}\n");

		
		// This and the next four helpers act on the uuid+'Outer' table and do nothing when it is
		// absent.
		scriptSb.append("function setViewComponentDateTimeBackColor(backgroundColor,compView){\n");
		scriptSb.append("    var viewObject=document.getElementById(compView.uuid+'Outer');\n");
		scriptSb.append("    if(viewObject){\n");
		scriptSb.append("        viewObject.style.backgroundColor=backgroundColor;\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		
		scriptSb.append("function setViewComponentDateTimeBackImage(backgroundImage,compView){\n");
		scriptSb.append("    var viewObject=document.getElementById(compView.uuid+'Outer');\n");
		scriptSb.append("    if(viewObject){\n");
		scriptSb.append("        viewObject.style.backgroundImage='url('+backgroundImage+')';\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		
		scriptSb.append("function setViewComponentDateTimeHide(compView){\n");
		scriptSb.append("    var viewObject=document.getElementById(compView.uuid+'Outer');\n");
		scriptSb.append("    if(viewObject){\n");
		scriptSb.append("        viewObject.style.display='none';\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		
		scriptSb.append("function setViewComponentDateTimeShow(compView){\n");
		scriptSb.append("    var viewObject=document.getElementById(compView.uuid+'Outer');\n");
		scriptSb.append("    if(viewObject){\n");
		scriptSb.append("        viewObject.style.display='block';\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		
		// Toggles the inline display. Any value other than 'none', including an unset one,
		// switches to none. The render writes display:block or none inline, so the first toggle
		// starts from that.
		scriptSb.append("function setViewComponentDateTimeShowHide(compView){\n");
		scriptSb.append("    var viewObject=document.getElementById(compView.uuid+'Outer');\n");
		scriptSb.append("    if(viewObject){\n");
		scriptSb.append("        var displayValue=viewObject.style.display;\n");
		scriptSb.append("        if(displayValue=='none'){\n");
		scriptSb.append("            displayValue='block';\n");
		scriptSb.append("        }else{\n");
		scriptSb.append("            displayValue='none';\n");
		scriptSb.append("        }\n");
		scriptSb.append("        viewObject.style.display=displayValue;\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		
		// Returns the formatted text as shown, not the millisecond value that
		// getViewComponentDateTimeValue stores.
		scriptSb.append("function getViewComponentDateTimeText(formViewObject){\n");
		scriptSb.append("    var viewObject=document.getElementById(formViewObject.uuid+'Div');\n");
		scriptSb.append("    var viewText=viewObject.innerHTML;\n");
		scriptSb.append("    return viewText;\n");
		scriptSb.append("}\n");
		
		return scriptSb.toString();
	}
}
