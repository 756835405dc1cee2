/*
 * Generates the browser-side JavaScript for a search-field form component and returns it as one
 * string. The script renders the field as a table with a text cell and a trigger cell, and
 * provides size, value, text, colour and visibility accessors that find its parts by the component
 * uuid plus a suffix. Clicking the trigger cell stores that uuid in the page global tmpViewUuid
 * and opens a dialog built by getSearchFieldHtml. The dialog's query and paging buttons post the
 * filter values to the server, and showSearchPageData fills the result grid from the reply. Row
 * clicks collect the chosen keys and texts, and clickOkSearchField writes them back into the
 * component and runs its click action. The script relies on page globals and helpers it does not
 * declare, such as tmpViewMap, rowHeight, showDialogLayout and getHttpAjaxObject.
 */
package com.galvolor.http.server.html.show.complex;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;
import com.galvolor.http.server.html.show.content.YxrHttpDialogContent;

/**
 * Provides the search-field variant of the form view script through its one override; the class
 * has no fields, so every instance yields the same text.
 */
public class YxrHttpRequestFormViewShowSearchField extends AYxrHttpRequestFormViewShow {

	@Override
	public String getFormViewShowHtml() {
		// Each append ends with a newline, so the emitted script keeps one statement per line.
		StringBuffer scriptSb=new StringBuffer();
		scriptSb.append("function showViewComponentSearchField(formViewObject,viewRect){\n");
		// Registers the view object under its uuid. getSearchFieldHtml, searchDataForSearchField,
		// showSearchPageData, clickAtSearchSelect and clickOkSearchField all fetch it again
		// through tmpViewUuid, so a field must be rendered before its dialog can open.
		scriptSb.append("    tmpViewMap.put(formViewObject.uuid,formViewObject);\n");
		
		scriptSb.append("    var tableStyle='';\n");
		// The outer table is absolutely positioned from viewRect, and the padding values from the
		// view object are added as pixel offsets inside it.
		scriptSb.append("    tableStyle=tableStyle+'position:absolute;border-spacing:0px;';\n");
		scriptSb.append("    if(formViewObject.visibleValue==false){\n");
		scriptSb.append("        tableStyle=tableStyle+'display:none;';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    tableStyle=tableStyle+'left:'+viewRect.x+'px;';\n");
		scriptSb.append("    tableStyle=tableStyle+'top:'+viewRect.y+'px;';\n");
		scriptSb.append("    tableStyle=tableStyle+'width:'+viewRect.width+'px;';\n");
		scriptSb.append("    tableStyle=tableStyle+'height:'+viewRect.height+'px;';\n");
		scriptSb.append("    tableStyle=tableStyle+'padding-left:'+formViewObject.paddingLeft+'px;';\n");
		scriptSb.append("    tableStyle=tableStyle+'padding-top:'+formViewObject.paddingTop+'px;';\n");
		scriptSb.append("    tableStyle=tableStyle+'padding-right:'+formViewObject.paddingRight+'px;';\n");
		scriptSb.append("    tableStyle=tableStyle+'padding-bottom:'+formViewObject.paddingBottom+'px;';\n");
		// A non-empty backImageName becomes a background URL under /yxrresource/; otherwise the
		// background colour passes through getViewBorderColor. For example, backImageName 'a.png'
		// gives 'background:url(/yxrresource/a.png);'.
		scriptSb.append("    if(formViewObject.backImageName.length>0){\n");
		scriptSb.append("        tableStyle=tableStyle+'background:url(/yxrresource/'+formViewObject.backImageName+');';\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        tableStyle=tableStyle+'background-color:'+getViewBorderColor(formViewObject.backgroundColor)+';';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    tableStyle=tableStyle+'border:1px solid #cccccc;';\n");
		scriptSb.append("    tableStyle=tableStyle+'border-radius:6px;';\n");
		// The test uses loose equality, so false, 0 and '0' all hide the field and any other value
		// gives display:block. That explicit value is the starting state that
		// setViewComponentSearchFieldShowHide toggles.
		scriptSb.append("    if(formViewObject.visibleValue==0){\n");
		scriptSb.append("        tableStyle=tableStyle+'display:none;';\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        tableStyle=tableStyle+'display:block;';\n");
		scriptSb.append("    }\n");
		
		scriptSb.append("    var tdStyle='';\n");
		
		// hasClickAction is true only when needActionExecute accepts the click action and
		// noManEdit is truthy.
		scriptSb.append("    var hasClickAction=false;\n");
		scriptSb.append("    var labelAction=formViewObject.clickAction;\n");
		scriptSb.append("    if(needActionExecute(labelAction) && formViewObject.noManEdit){\n");
		scriptSb.append("        hasClickAction=true;\n");
		scriptSb.append("    }\n");
		// canManEditable ends up equal to noManEdit being exactly true, and it decides whether the
		// trigger cell gets a click handler.
		scriptSb.append("    var canManEditable=true;\n");
		scriptSb.append("    if(formViewObject.noManEdit==true){\n");
		scriptSb.append("        canManEditable=true;\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        canManEditable=false;\n");
		scriptSb.append("    }\n");
		
		scriptSb.append("    tdStyle=tdStyle+'text-align:left;';\n");
		
		scriptSb.append("    var foreTextColor=getViewForeground(formViewObject.textForeground);\n");
		scriptSb.append("    tdStyle=tdStyle+foreTextColor;\n");
		
		scriptSb.append("    var dateText=formViewObject.viewValue;\n");
		
		// The text cell gets the view width minus the square trigger cell (rowHeight wide) and the
		// horizontal padding. For example, width 200, rowHeight 24 and padding 5 on each side give
		// 166px.
		scriptSb.append("    var textTdWidth=viewRect.width-rowHeight-formViewObject.paddingLeft-formViewObject.paddingRight;\n");
		
		scriptSb.append("    var searcbHtml='';\n");
		// Other functions locate the parts by these ids: uuid+'Outer' for the table, the bare uuid
		// for the text div, uuid+'Text' for the trigger cell and uuid+'Value' for the hidden
		// input.
		scriptSb.append("    searcbHtml=searcbHtml+'<table id=\"'+formViewObject.uuid+'Outer\" cellspacing=0 cellpadding=0 style=\"'+tableStyle+'\"><tr>';\n");
		scriptSb.append("    searcbHtml=searcbHtml+'<td style=\"'+tdStyle+'\">';\n");
		// The text div starts as a non-breaking space and clips overflow without wrapping, so long
		// selected text is cut off at textTdWidth.
		scriptSb.append("    searcbHtml=searcbHtml+'<div id=\"'+formViewObject.uuid+'\" style=\"overflow:hidden;white-space:nowrap;width:'+textTdWidth+'px;\">&nbsp;</div>';\n");
		scriptSb.append("    searcbHtml=searcbHtml+'</td>';\n");
		// When editable, the trigger cell calls clickToSearchField with the uuid and the click
		// action serialised as JSON. Otherwise the cell gets a default cursor and no handler.
		scriptSb.append("    if(canManEditable){\n");
		scriptSb.append("        if(hasClickAction){\n");
		scriptSb.append("            var actionJsonStr=getJsonObjectToString(formViewObject.clickAction);\n");
		scriptSb.append("            searcbHtml=searcbHtml+'<td id=\"'+formViewObject.uuid+'Text\" onclick=clickToSearchField(\"'+formViewObject.uuid+'\",\"'+actionJsonStr+'\") align=center style=\"width:'+rowHeight+'px;cursor:pointer;border-left:1px solid #cccccc;'+foreTextColor+'\">';\n");
		scriptSb.append("        }else{\n");
		scriptSb.append("            searcbHtml=searcbHtml+'<td id=\"'+formViewObject.uuid+'Text\" onclick=clickToSearchField(\"'+formViewObject.uuid+'\",\"'+actionJsonStr+'\") align=center style=\"width:'+rowHeight+'px;cursor:pointer;border-left:1px solid #cccccc;'+foreTextColor+'\">';\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        searcbHtml=searcbHtml+'<td id=\"'+formViewObject.uuid+'Text\" align=center style=\"width:'+rowHeight+'px;cursor:default;border-left:1px solid #cccccc;'+foreTextColor+'\">';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    searcbHtml=searcbHtml+'选';\n");
		scriptSb.append("    searcbHtml=searcbHtml+'</td>';\n");
		scriptSb.append("    searcbHtml=searcbHtml+'</tr></table>';\n");
		// The hidden input holds the selected key or comma-joined keys and starts empty.
		// clickOkSearchField and setViewComponentSearchFieldValue write it, and
		// getViewComponentSearchFieldValue reads it.
		scriptSb.append("    searcbHtml=searcbHtml+'<input type=\"hidden\" id=\"'+formViewObject.uuid+'Value\" value=\"\">';\n");
		scriptSb.append("    return searcbHtml;\n");
		scriptSb.append("}\n");
		
		// The size defaults to a rowHeight square, and each dimension is replaced only by a
		// positive value on the view object. For example, viewWidth 0, viewHeight 30 and rowHeight
		// 24 give 24 by 30.
		scriptSb.append("function getViewComponentSearchFieldSize(formViewObject,viewWidth,viewHeight){\n");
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
		
		// Stores the key in the hidden input at once, then fetches the display text from the
		// server asynchronously. Until that reply arrives, the text div still shows its previous
		// content.
		scriptSb.append("function setViewComponentSearchFieldValue(compView,compValue){\n");
		scriptSb.append("    var viewValueObj=document.getElementById(compView.uuid+'Value');\n");
		scriptSb.append("    viewValueObj.value=compValue;\n");
		
		// The body sends the module data uuid, the key and the uuids of the key and text result
		// columns, which the server needs to look up the display text.
		scriptSb.append("    var dataPost='';\n");
		scriptSb.append("    dataPost=dataPost+'moduleDataUuid='+compView.moduleDataUuid;\n");
		scriptSb.append("    dataPost=dataPost+'&uuidValue='+compValue;\n");
		scriptSb.append("    dataPost=dataPost+'&resultKeyUuid='+compView.resultKeyUuid;\n");
		scriptSb.append("    dataPost=dataPost+'&resultTxtUuid='+compView.resultTxtUuid;\n");
		scriptSb.append("    var dataUrls='/yxrdevelop/YxrHttpDeveloperSearchField';\n");
		scriptSb.append("    var dataAjax=getHttpAjaxObject();\n");
		scriptSb.append("    dataAjax.onreadystatechange=function(){\n");
		scriptSb.append("        if(dataAjax.readyState==4){\n");
		scriptSb.append("            var responseText=dataAjax.responseText;\n");
		// Whatever body arrives at readyState 4 becomes the inner HTML of the text div.
		scriptSb.append("            var viewTextObj=document.getElementById(compView.uuid);\n");
		scriptSb.append("            viewTextObj.innerHTML=responseText;\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }\n");
		scriptSb.append("    dataAjax.open('POST',dataUrls,true);\n");
		scriptSb.append("    dataAjax.send(dataPost);\n");
		scriptSb.append("}\n");
		
		// Adds this field's value to paraMap under its uuid. In multiple-selection mode the value
		// is a comma-joined list of keys.
		scriptSb.append("function getViewComponentSearchFieldValue(paraMap,formViewObject){\n");
		scriptSb.append("    var viewValueObj=document.getElementById(formViewObject.uuid+'Value');\n");
		scriptSb.append("    var viewValue=viewValueObj.value;\n");
		scriptSb.append("    paraMap.put(formViewObject.uuid,viewValue);\n");
		scriptSb.append("}\n");
		
		
		// This setter and the background image, hide and show setters below all target the Outer
		// table, and each does nothing when that element is not in the page.
		scriptSb.append("function setViewComponentSearchFieldBackColor(backgroundColor,compView){\n");
		scriptSb.append("    var viewObject=document.getElementById(compView.uuid+'Outer');\n");
		scriptSb.append("    if(viewObject){\n");
		scriptSb.append("        viewObject.style.backgroundColor=backgroundColor;\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		
		
		scriptSb.append("function setViewComponentSearchFieldBackImage(backgroundImage,compView){\n");
		scriptSb.append("    var viewObject=document.getElementById(compView.uuid+'Outer');\n");
		scriptSb.append("    if(viewObject){\n");
		scriptSb.append("        viewObject.style.backgroundImage='url('+backgroundImage+')';\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		
		scriptSb.append("function setViewComponentSearchFieldHide(compView){\n");
		scriptSb.append("    var viewObject=document.getElementById(compView.uuid+'Outer');\n");
		scriptSb.append("    if(viewObject){\n");
		scriptSb.append("        viewObject.style.display='none';\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		scriptSb.append("function setViewComponentSearchFieldShow(compView){\n");
		scriptSb.append("    var viewObject=document.getElementById(compView.uuid+'Outer');\n");
		scriptSb.append("    if(viewObject){\n");
		scriptSb.append("        viewObject.style.display='block';\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		// Any display value other than 'none', including an empty one, counts as visible and is
		// switched to 'none'. Rendering always writes display explicitly, so the first toggle goes
		// from the rendered state.
		scriptSb.append("function setViewComponentSearchFieldShowHide(compView){\n");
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
		// Returns the div's innerHTML, so escaped characters come back as entities; displayed text
		// 'A&B' is returned as 'A&amp;B'.
		scriptSb.append("function getViewComponentSearchFieldText(formViewObject){\n");
		scriptSb.append("    var viewObject=document.getElementById(formViewObject.uuid);\n");
		scriptSb.append("    var viewText=viewObject.innerHTML;\n");
		scriptSb.append("    return viewText;\n");
		scriptSb.append("}\n");
		// These paging globals are shared by every search field on the page, and each opening of a
		// dialog resets the page number and count. The default page size of 12 is replaced
		// whenever getSearchFieldHtml runs.
		scriptSb.append("var searchFieldPageNo=0;\n");
		scriptSb.append("var searchFieldPageSize=12;\n");
		scriptSb.append("var searchFieldPageCount=1;\n");
		scriptSb.append("var searchFieldDataCount=0;\n");
		// Resets paging and records which field opened the dialog. The dialog builder and the OK
		// handler are passed to showDialogLayout by name, together with the sizes 480 and 640.
		scriptSb.append("function clickToSearchField(viewUuid,actionJsonStr){\n");
		scriptSb.append("    searchFieldPageNo=0;\n");
		// Setting the page count to 0 stops nextDataForSearchField from paging until the first
		// reply sets a real count.
		scriptSb.append("    searchFieldPageCount=0;\n");
		scriptSb.append("    tmpViewUuid=viewUuid;\n");
		scriptSb.append("    showDialogLayout('提示',2,'getSearchFieldHtml','clickOkSearchField',null,480,640);\n");
		scriptSb.append("}\n");
		scriptSb.append("function getSearchFieldHtml(){\n");
		scriptSb.append("    var formViewObject=tmpViewMap.get(tmpViewUuid);\n");
		// The Java call's result is concatenated into the script text as the argument of
		// getViewRGBAColor, so it is fixed when the script is generated.
		scriptSb.append("    var searchTextColor=getViewRGBAColor("+YxrHttpDialogContent.getDialogMessageColor()+");\n");
		
		scriptSb.append("    var searchHtml='';\n");
		scriptSb.append("    searchHtml=searchHtml+'<table cellpadding=0 cellspacing=0 style=\"width:100%;height:100%;\">';\n");
		scriptSb.append("    var searchViewList=formViewObject.searchViewList;\n");
		scriptSb.append("    var searchViewCount=searchViewList.length;\n");
		scriptSb.append("    var searchRowCount=0;\n");
		scriptSb.append("    if(searchViewCount>0){\n");
		// Filters are laid out three per row, so the row count is the ceiling of count/3. Four
		// filters give parseInt(6/3)=2 rows, three give parseInt(5/3)=1, and each row is
		// rowHeight+6 pixels high.
		scriptSb.append("        searchRowCount=parseInt((1*searchViewCount+2)/3);\n");
		scriptSb.append("        var searchRowHeight=parseInt((1*rowHeight+6)*searchRowCount);\n");
		scriptSb.append("        searchHtml=searchHtml+'<tr><td valign=middle style=\"width:100%;height:'+searchRowHeight+'px;border-bottom:1px solid #cccccc;padding-right:5px;\">';\n");
		scriptSb.append("        searchHtml=searchHtml+'<table cellpadding=0 cellspacing=0 style=\"border:0px solid #ffffff;width:100%;height:100%;\">';\n");
		scriptSb.append("        for(var i=0;i<searchRowCount;i++){\n");
		scriptSb.append("            searchHtml=searchHtml+'<tr>';\n");
		scriptSb.append("            for(var j=0;j<3;j++){\n");
		// Indexes run row by row, and positions past the last filter get placeholder cells, so
		// every row keeps six cells.
		scriptSb.append("                var curViewIndex=i*3+j;\n");
		scriptSb.append("                if(curViewIndex<searchViewCount){\n");
		scriptSb.append("                    var curSearchView=searchViewList[curViewIndex];\n");
		scriptSb.append("                    searchHtml=searchHtml+'<td align=right style=\"padding-right:3px;width:60px;color:'+searchTextColor+';\">';\n");
		scriptSb.append("                    searchHtml=searchHtml+curSearchView.viewName;\n");
		scriptSb.append("                    searchHtml=searchHtml+'</td>';\n");
		
		scriptSb.append("                    searchHtml=searchHtml+'<td align=left style=\"padding-left:3px;width:116px;\">';\n");
		scriptSb.append("                    var subViewCnObj=curSearchView.cnObj;\n");
		// Only text fields and combo boxes get an input; any other cnObj produces an empty cell.
		// The combo box starts with a single placeholder option, and loadComboBoxData is called
		// while this HTML is still a string, before it is placed in the page.
		scriptSb.append("                    if(subViewCnObj=='ViewComponentTextField'){;\n");
		scriptSb.append("                        searchHtml=searchHtml+'<input type=\"text\" id=\"'+curSearchView.uuid+'\" style=\"width:100%;height:'+rowHeight+'px;\">';\n");
		scriptSb.append("                    }else if(subViewCnObj=='ViewComponentComboBox'){\n");
		scriptSb.append("                        searchHtml=searchHtml+'<select id=\"'+curSearchView.uuid+'\" style=\"width:100%;height:'+rowHeight+'px;\">';\n");
		scriptSb.append("                        searchHtml=searchHtml+'<option value=\"\">正在加载</option>';\n");
		scriptSb.append("                        searchHtml=searchHtml+'</select>';\n");
		scriptSb.append("                        loadComboBoxData(curSearchView);\n");
		scriptSb.append("                    }\n");
		
		
		scriptSb.append("                    searchHtml=searchHtml+'</td>';\n");
		scriptSb.append("                }else{\n");
		scriptSb.append("                    searchHtml=searchHtml+'<td align=left style=\"padding-left:3px;width:60px;\">';\n");
		scriptSb.append("                    searchHtml=searchHtml+'&nbsp;';\n");
		scriptSb.append("                    searchHtml=searchHtml+'</td>';\n");
		scriptSb.append("                    searchHtml=searchHtml+'<td align=left style=\"padding-left:3px;width:116px;\">';\n");
		scriptSb.append("                    searchHtml=searchHtml+'&nbsp;';\n");
		scriptSb.append("                    searchHtml=searchHtml+'</td>';\n");
		scriptSb.append("                }\n");
		scriptSb.append("            }\n");
		scriptSb.append("            searchHtml=searchHtml+'</tr>';\n");
		scriptSb.append("        }\n");
		scriptSb.append("        searchHtml=searchHtml+'</table>';\n");
		scriptSb.append("        searchHtml=searchHtml+'</td></tr>';\n");
		scriptSb.append("    }\n");
		
		// The toolbar row is rowHeight+6 pixels high, or rowHeight+2 when isMeieExplore is set.
		scriptSb.append("    var searchRowHeight=rowHeight+6;\n");
		scriptSb.append("    if(isMeieExplore){\n");
		scriptSb.append("        searchRowHeight=rowHeight+2;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    searchHtml=searchHtml+'<tr><td style=\"width:100%;height:'+searchRowHeight+'px;border-bottom:1px solid #cccccc;\">';\n");
		
		scriptSb.append("    searchHtml=searchHtml+'<table cellpadding=0 cellspacing=0 style=\"border:0px solid #ffffff;width:100%;height:100%;\"><tr>';\n");
		// The toolbar has a query button that restarts at page 0, the page indicator cell
		// searchFieldValue_Page, and previous and next page buttons.
		scriptSb.append("    searchHtml=searchHtml+'<td style=\"width:60px;padding-left:3px;\"><input type=\"button\" onclick=\"currDataForSearchField();\" style=\"width:100%;height:100%;border-radius:6px;\" value=\"查询\"></td>';\n");
		scriptSb.append("    searchHtml=searchHtml+'<td id=\"searchFieldValue_Page\" align=center style=\"color:#ffffff;\">&nbsp;</td>';\n");
		scriptSb.append("    searchHtml=searchHtml+'<td style=\"width:60px;padding-right:3px;\"><input type=\"button\" onclick=\"prevDataForSearchField();\" style=\"width:100%;height:100%;border-radius:6px;\" value=\"上页\"></td>';\n");
		scriptSb.append("    searchHtml=searchHtml+'<td style=\"width:60px;padding-right:3px;\"><input type=\"button\" onclick=\"nextDataForSearchField();\" style=\"width:100%;height:100%;border-radius:6px;\" value=\"下页\"></td>';\n");
		scriptSb.append("    searchHtml=searchHtml+'</tr></table>';\n");
		
		scriptSb.append("    searchHtml=searchHtml+'</td></tr>';\n");
		
		scriptSb.append("    var tableRowHeight=rowHeight+6;\n");
		scriptSb.append("    searchHtml=searchHtml+'<tr><td valign=top style=\"width:100%;\">';\n");
		scriptSb.append("    searchHtml=searchHtml+'<table cellpadding=0 cellspacing=0 style=\"width:100%;border-left:1px solid #cccccc;border-top:1px solid #cccccc;\">';\n");
		scriptSb.append("    searchHtml=searchHtml+'<tr style=\"height:'+tableRowHeight+'px;\">';\n");
		// The first header cell is a square tableRowHeight wide and heads the selector column.
		scriptSb.append("    searchHtml=searchHtml+'<td align=center style=\"width:'+tableRowHeight+'px;border-right:1px solid #cccccc;border-bottom:1px solid #cccccc;background-color:#ffffff;color:#000000;\">';\n");
		scriptSb.append("    searchHtml=searchHtml+'选';\n");
		scriptSb.append("    searchHtml=searchHtml+'</td>';\n");
		scriptSb.append("    for(var i=0;i<formViewObject.searchTitleList.length;i++){\n");
		scriptSb.append("        var titleName=formViewObject.searchTitleList[i];\n");
		// An empty title falls back to the txt of the searchResultList entry at the same index, so
		// the title, result, width and align lists are read in parallel.
		scriptSb.append("        if(titleName.length==0){\n");
		scriptSb.append("            titleName=formViewObject.searchResultList[i].txt;\n");
		scriptSb.append("        }\n");
		scriptSb.append("        var titleWidth=formViewObject.searchWidthList[i];\n");
		// A width is applied only when the entry is non-empty and greater than zero. For example,
		// '80' gives 80px, while '' or '0' leaves the width to the table layout.
		scriptSb.append("        if(titleWidth.length>0 && titleWidth>0){\n");
		scriptSb.append("            searchHtml=searchHtml+'<td align=center style=\"border-right:1px solid #cccccc;border-bottom:1px solid #cccccc;background-color:#ffffff;width:'+titleWidth+'px;color:#000000;\">';\n");
		scriptSb.append("        }else{\n");
		scriptSb.append("            searchHtml=searchHtml+'<td align=center style=\"border-right:1px solid #cccccc;border-bottom:1px solid #cccccc;background-color:#ffffff;color:#000000;\">';\n");
		scriptSb.append("        }\n");
		scriptSb.append("        searchHtml=searchHtml+titleName;\n");
		scriptSb.append("        searchHtml=searchHtml+'</td>';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    searchHtml=searchHtml+'</tr>';\n");
		
		// Each filter row takes away one result row, which keeps the dialog body height roughly
		// fixed. Four filters (2 rows) leave 11 rows per page, and no filters leave 13; this size
		// is also the page size sent to the server.
		scriptSb.append("    searchFieldPageSize=13-searchRowCount;\n");
		scriptSb.append("    for(var i=0;i<searchFieldPageSize;i++){\n");
		scriptSb.append("        searchHtml=searchHtml+'<tr style=\"height:'+tableRowHeight+'px;\">';\n");
		// The selector cell is searchFieldValue_i and data cells are searchFieldValue_i_j;
		// showSearchPageData fills these cells by id.
		scriptSb.append("        searchHtml=searchHtml+'<td id=\"searchFieldValue_'+i+'\" align=center style=\"border-right:1px solid #cccccc;border-bottom:1px solid #cccccc;\">&nbsp;</td>';\n");
		
		scriptSb.append("        for(var j=0;j<formViewObject.searchTitleList.length;j++){\n");
		scriptSb.append("            var searchAlign=formViewObject.searchAlignList[j];\n");
		scriptSb.append("            var searchAlignStr=' align=center';\n");
		// Align code 0 means left, 2 means right, and any other value means centre.
		scriptSb.append("            if(searchAlign==0){\n");
		scriptSb.append("                searchAlignStr=' align=left';\n");
		scriptSb.append("            }else if(searchAlign==2){\n");
		scriptSb.append("                searchAlignStr=' align=right';\n");
		scriptSb.append("            }\n");
		scriptSb.append("            searchHtml=searchHtml+'<td id=\"searchFieldValue_'+i+'_'+j+'\"'+searchAlignStr+' style=\"padding-left:3px;padding-right:3px;color:#ffffff;border-right:1px solid #cccccc;border-bottom:1px solid #cccccc;\">&nbsp;</td>';\n");
		scriptSb.append("        }\n");
		
		scriptSb.append("        searchHtml=searchHtml+'</tr>';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    searchHtml=searchHtml+'</table>';\n");
		scriptSb.append("    searchHtml=searchHtml+'</td></tr>';\n");
		scriptSb.append("    searchHtml=searchHtml+'</table>';\n");
		
		scriptSb.append("    return searchHtml;\n");
		scriptSb.append("}\n");
		
		// currDataForSearchField always reloads from page 0, while the previous and next functions
		// reload only when the new page stays within 0 to pageCount-1.
		scriptSb.append("function currDataForSearchField(){\n");
		scriptSb.append("    searchFieldPageNo=0;\n");
		scriptSb.append("    searchDataForSearchField();\n");
		scriptSb.append("}\n");
		scriptSb.append("function prevDataForSearchField(){\n");
		scriptSb.append("    if(searchFieldPageNo>0){\n");
		scriptSb.append("        searchFieldPageNo--;\n");
		scriptSb.append("        searchDataForSearchField();\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		scriptSb.append("function nextDataForSearchField(){\n");
		scriptSb.append("    if(searchFieldPageNo<searchFieldPageCount-1){\n");
		scriptSb.append("        searchFieldPageNo++;\n");
		scriptSb.append("        searchDataForSearchField();\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		
		// Shows a loading message in the page indicator, then posts the page number, the page
		// size, every form parameter and the current filter values.
		scriptSb.append("function searchDataForSearchField(){\n");
		scriptSb.append("    var formViewObject=tmpViewMap.get(tmpViewUuid);\n");
		scriptSb.append("    var showPageObject=document.getElementById('searchFieldValue_Page');\n");
		scriptSb.append("    showPageObject.innerHTML='正在查询数据';\n");
		
		scriptSb.append("    var dataPost='';\n");
		scriptSb.append("    dataPost=dataPost+'moduleDataUuid='+formViewObject.moduleDataUuid;\n");
		scriptSb.append("    dataPost=dataPost+'&searchDataPageNo='+searchFieldPageNo;\n");
		scriptSb.append("    dataPost=dataPost+'&searchDataPageSize='+searchFieldPageSize;\n");
		
		// Filter values are put into the same map as the other form parameters, under the filter
		// view uuids, and the map's parallel keyArray and valArray are then serialised as
		// key=value pairs.
		scriptSb.append("    var searchParaMap=getAllFormViewParameters();\n");
		scriptSb.append("    var searchViewList=formViewObject.searchViewList;\n");
		scriptSb.append("    for(var i=0;i<searchViewList.length;i++){\n");
		scriptSb.append("        var searchViewObject=document.getElementById(searchViewList[i].uuid);\n");
		scriptSb.append("        var searchViewValue=searchViewObject.value;\n");
		scriptSb.append("        searchParaMap.put(searchViewList[i].uuid,searchViewValue);\n");
		scriptSb.append("    }\n");
		scriptSb.append("    for(var i=0;i<searchParaMap.keyArray.length;i++){\n");
		scriptSb.append("        dataPost=dataPost+'&';\n");
		scriptSb.append("        dataPost=dataPost+searchParaMap.keyArray[i];\n");
		scriptSb.append("        dataPost=dataPost+'=';\n");
		// Values pass through escape(), which percent-encodes them; keys are appended unchanged.
		scriptSb.append("        dataPost=dataPost+escape(searchParaMap.valArray[i]);\n");
		scriptSb.append("    }\n");
		
		scriptSb.append("    var dataUrls='/yxrdevelop/YxrHttpDeveloperAllRecord';\n");
		scriptSb.append("    var dataAjax=getHttpAjaxObject();\n");
		scriptSb.append("    dataAjax.onreadystatechange=function(){\n");
		scriptSb.append("        if(dataAjax.readyState==4){\n");
		scriptSb.append("            var responseText=dataAjax.responseText;\n");
		// The reply is evaluated as a JavaScript expression and must give an object with
		// dataCount, pageSize, pageNo and dataList.
		scriptSb.append("            var responsePageData=eval('('+responseText+')');\n");
		scriptSb.append("            showSearchPageData(responsePageData);\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }\n");
		scriptSb.append("    dataAjax.open('POST',dataUrls,true);\n");
		scriptSb.append("    dataAjax.send(dataPost);\n");
		scriptSb.append("}\n");
		
		// Replaces the five HTML-significant characters with entities; loose equality maps both
		// null and undefined to ''. For example, '<b>' becomes '&lt;b&gt;'.
		scriptSb.append("function escapeSearchFieldText(text){\n");
		scriptSb.append("    if(text==null)return '';\n");
		scriptSb.append("    return String(text).replace(/&/g,'&amp;').replace(/</g,'&lt;').replace(/>/g,'&gt;').replace(/\"/g,'&quot;').replace(/'/g,'&#39;');\n");
		scriptSb.append("}\n");
		
		scriptSb.append("var currentSearchDataList=null;\n");
		scriptSb.append("function showSearchPageData(responsePageData){\n");
		scriptSb.append("    var formViewObject=tmpViewMap.get(tmpViewUuid);\n");
		// Ceiling division: dataCount 25 with pageSize 11 gives parseInt(35/11)=3 pages. With
		// dataCount 0 the count is 0 and the indicator shows 1/0.
		scriptSb.append("    var searchPageCount=(1*responsePageData.dataCount+1*responsePageData.pageSize-1)/responsePageData.pageSize;\n");
		scriptSb.append("    searchPageCount=parseInt(searchPageCount);\n");
		scriptSb.append("    searchFieldPageCount=searchPageCount;\n");
		scriptSb.append("    var showPageObject=document.getElementById('searchFieldValue_Page');\n");
		scriptSb.append("    showPageObject.innerHTML=(1*responsePageData.pageNo+1)+'/'+searchPageCount;\n");
		
		// Every cell is cleared before filling, so a short last page shows no rows left over from
		// the previous page.
		scriptSb.append("    for(var i=0;i<searchFieldPageSize;i++){\n");
		scriptSb.append("        var resultSelectObject=document.getElementById('searchFieldValue_'+i);\n");
		scriptSb.append("        if(resultSelectObject){\n");
		scriptSb.append("            resultSelectObject.innerHTML='';\n");
		scriptSb.append("        }\n");
		scriptSb.append("        for(var j=0;j<formViewObject.searchTitleList.length;j++){\n");
		scriptSb.append("            var resultDataObject=document.getElementById('searchFieldValue_'+i+'_'+j);\n");
		scriptSb.append("            if(resultDataObject){\n");
		scriptSb.append("                resultDataObject.innerHTML='';\n");
		scriptSb.append("            }\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }\n");
		
		// The page's rows are kept so clickAtSearchSelect can read the key and text of a selected
		// row by its index.
		scriptSb.append("    currentSearchDataList=responsePageData.dataList;\n");
		
		scriptSb.append("    var selectSingle=formViewObject.searchSingle;\n");
		// Row i fills cell row i, so dataList must be no longer than searchFieldPageSize. Each row
		// is an array of {MK, MV} pairs.
		scriptSb.append("    for(var i=0;i<currentSearchDataList.length;i++){\n");
		scriptSb.append("        var curRowDataMap=currentSearchDataList[i];\n");
		scriptSb.append("        var resultSelectObject=document.getElementById('searchFieldValue_'+i);\n");
		// searchSingle gives radio buttons and otherwise checkboxes; both report the row index to
		// clickAtSearchSelect.
		scriptSb.append("        if(selectSingle){\n");
		scriptSb.append("            resultSelectObject.innerHTML='<input type=\"radio\" id=\"searchFieldSelect_'+i+'\" onclick=clickAtSearchSelect('+i+')>';\n");
		scriptSb.append("        }else{\n");
		scriptSb.append("            resultSelectObject.innerHTML='<input type=\"checkbox\" id=\"searchFieldSelect_'+i+'\" onclick=clickAtSearchSelect('+i+')>';\n");
		scriptSb.append("        }\n");
		
		scriptSb.append("        for(var j=0;j<formViewObject.searchResultList.length;j++){\n");
		scriptSb.append("            var curColTdHtml='&nbsp;';\n");
		scriptSb.append("            var curColKeyTxt=formViewObject.searchResultList[j];\n");
		// Scans the row's pairs for the first MK equal to the column key. A missing pair, or a
		// null or empty value, leaves a non-breaking space.
		scriptSb.append("            for(var k=0;k<curRowDataMap.length;k++){\n");
		scriptSb.append("                var subRowDataMap=curRowDataMap[k];\n");
		scriptSb.append("                if(subRowDataMap.MK==curColKeyTxt.key){\n");
		scriptSb.append("                    var curColValue=subRowDataMap.MV;\n");
		scriptSb.append("                    if(curColValue==null || String(curColValue).length==0){\n");
		scriptSb.append("                        curColTdHtml='&nbsp;';\n");
		scriptSb.append("                    }else{\n");
		scriptSb.append("                        curColTdHtml=escapeSearchFieldText(curColValue);\n");
		scriptSb.append("                    }\n");
		scriptSb.append("                    break;\n");
		scriptSb.append("                }\n");
		scriptSb.append("            }\n");
		
		// Cells were created per searchTitleList entry, so searchResultList must not be longer
		// than searchTitleList.
		scriptSb.append("            var resultValueObject=document.getElementById('searchFieldValue_'+i+'_'+j);\n");
		scriptSb.append("            resultValueObject.innerHTML=curColTdHtml;\n");
		
		scriptSb.append("        }\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		
		// These hold the current selection between row clicks and the OK handler. They stay null
		// until the first row click after the page loads.
		scriptSb.append("var searchFieldSelectValue=null;\n");
		scriptSb.append("var searchFieldSelectText=null;\n");
		scriptSb.append("function clickAtSearchSelect(rowIndex){\n");
		scriptSb.append("    var formViewObject=tmpViewMap.get(tmpViewUuid);\n");
		scriptSb.append("    var selectSingle=formViewObject.searchSingle;\n");
		// Reset on every click, so the values describe the current selection only.
		scriptSb.append("    searchFieldSelectValue='';\n");
		scriptSb.append("    searchFieldSelectText='';\n");
		
		// Single mode takes the key and text of the clicked row alone and returns.
		scriptSb.append("    if(selectSingle){\n");
		scriptSb.append("        var curRowDataMap=currentSearchDataList[rowIndex];\n");
		scriptSb.append("        var resultSelectObject=document.getElementById('searchFieldSelect_'+rowIndex);\n");
		scriptSb.append("        for(var i=0;i<curRowDataMap.length;i++){\n");
		scriptSb.append("            var subRowDataMap=curRowDataMap[i];\n");
		scriptSb.append("            if(subRowDataMap.MK==formViewObject.resultKeyUuid){\n");
		scriptSb.append("                searchFieldSelectValue=subRowDataMap.MV;\n");
		scriptSb.append("            }else if(subRowDataMap.MK==formViewObject.resultTxtUuid){\n");
		scriptSb.append("                searchFieldSelectText=subRowDataMap.MV;\n");
		scriptSb.append("            }\n");
		scriptSb.append("        }\n");
		scriptSb.append("        return;\n");
		scriptSb.append("    }\n");
		
		// Multiple mode rescans every checkbox on the current page and rebuilds comma-joined
		// strings. Checked rows 0 and 2 with keys 7 and 9 and texts A and C give '7,9' and 'A,C';
		// only boxes on the page now shown are counted.
		scriptSb.append("    for(var i=0;i<searchFieldPageSize;i++){\n");
		scriptSb.append("        var resultSelectObject=document.getElementById('searchFieldSelect_'+i);\n");
		scriptSb.append("        if(resultSelectObject && resultSelectObject.checked){\n");
		scriptSb.append("            var curRowDataMap=currentSearchDataList[i];\n");
		scriptSb.append("            var tmpSelectValue='';\n");
		scriptSb.append("            var tmpSelectText='';\n");
		scriptSb.append("            for(var j=0;j<curRowDataMap.length;j++){\n");
		scriptSb.append("                var subRowDataMap=curRowDataMap[j];\n");
		scriptSb.append("                if(subRowDataMap.MK==formViewObject.resultKeyUuid){\n");
		scriptSb.append("                    tmpSelectValue=subRowDataMap.MV;\n");
		scriptSb.append("                }else if(subRowDataMap.MK==formViewObject.resultTxtUuid){\n");
		scriptSb.append("                    tmpSelectText=subRowDataMap.MV;\n");
		scriptSb.append("                }\n");
		scriptSb.append("            }\n");
		// A comma is added only when the keys collected so far are non-empty, so an empty key on
		// an earlier row leaves no separator.
		scriptSb.append("            if(searchFieldSelectValue.length>0){\n");
		scriptSb.append("                searchFieldSelectValue=searchFieldSelectValue+',';\n");
		scriptSb.append("                searchFieldSelectText=searchFieldSelectText+',';\n");
		scriptSb.append("            }\n");
		scriptSb.append("            searchFieldSelectValue=searchFieldSelectValue+tmpSelectValue;\n");
		scriptSb.append("            searchFieldSelectText=searchFieldSelectText+tmpSelectText;\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		// Runs when the dialog is confirmed. It writes the selected keys to the hidden input and
		// the escaped text to the text div, then runs the field's click action with its uuid.
		scriptSb.append("function clickOkSearchField(){\n");
		scriptSb.append("    var searchFieldValueObject=document.getElementById(tmpViewUuid+'Value');\n");
		scriptSb.append("    searchFieldValueObject.value=searchFieldSelectValue;\n");
		scriptSb.append("    var searchFieldTextObject=document.getElementById(tmpViewUuid);\n");
		scriptSb.append("    searchFieldTextObject.innerHTML=escapeSearchFieldText(searchFieldSelectText);\n");
		scriptSb.append("    var formViewObject=tmpViewMap.get(tmpViewUuid);\n");
		scriptSb.append("    var jsonActionStr=getJsonObjectToString(formViewObject.clickAction);\n");
		scriptSb.append("    executeClickAction(jsonActionStr,formViewObject.uuid);\n");
		scriptSb.append("}\n");
		// The script is returned as one string for the page to embed.
		return scriptSb.toString();
	}
	
}
