/*
 * Builds, as one string, the browser script for a search action. showActionUnitSearchData lays out
 * a label and an input or select for each entry of actionUnit.searchViewList, fills the popup and
 * overlay elements, and slides the pane in with moveSearchPane. It sets the globals
 * currentActUnit, actUnitList and parameterMap, which the hide, combo-loading and reload functions
 * read later, so it must run first. Confirming goes through toSearchPaneData and hideSearchPane:
 * the pane slides out, the field values are kept in tempHideValueMap, loadSearchViewData reloads
 * the target view and executeActionUnitList resumes. Cancelling slides the pane out with no reload
 * and no resuming.
 */
package com.galvolor.http.server.html.show.action;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;
import com.galvolor.http.server.html.show.content.YxrHttpDialogContent;

public class YxrHttpRequestFormViewShowActionSearchData extends AYxrHttpRequestFormViewShow {

	@Override
	public String getFormViewShowHtml() {
		StringBuffer scriptSb = new StringBuffer();
		// moveSearchPaneStep is the signed pixel offset per animation tick and
		// moveSearchPaneHeight is the pane height; each show overwrites both. The pane moves in
		// moveSearchPaneCount ticks, each moveSearchPaneDelay ms apart.
		scriptSb.append("var moveSearchPaneStep=1;\n");
		scriptSb.append("var moveSearchPaneHeight=1;\n");
		scriptSb.append("var moveSearchPaneDelay=20;\n");
		scriptSb.append("var moveSearchPaneCount=16;\n");
		scriptSb.append("function showActionUnitSearchData(actionUnit,paraMap,actionUnitList){\n");
		scriptSb.append("    currentActUnit=actionUnit;\n");
		scriptSb.append("    actUnitList=actionUnitList;\n");
		scriptSb.append("    parameterMap=paraMap;\n");
		scriptSb.append("    var subViewCount=actionUnit.searchViewList.length;\n");
		scriptSb.append("    var rowViewCount=subViewCount;\n");
		// With no search fields the pane is skipped and the target view reloads at once; the
		// action list then resumes from here.
		scriptSb.append("    if(rowViewCount==0){\n");
		scriptSb.append("        loadSearchViewData();\n");
		scriptSb.append("        executeActionUnitList(actUnitList,parameterMap);\n");
		scriptSb.append("        return;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    var rowGrapInt=5;\n");
		scriptSb.append("    var colViewCount=1;\n");
		scriptSb.append("    if(isUpperView){\n");
		scriptSb.append("        colViewCount=4;\n");
		// With isUpperView, fields go four to a row and the row count is rounded up: 6 fields give
		// (6+4-1)/4 = 2.25, which parseInt below truncates to 2. Otherwise there is one field per
		// row.
		scriptSb.append("        rowViewCount=(rowViewCount*1+colViewCount*1-1)/colViewCount;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    rowViewCount=parseInt(rowViewCount);\n");
		scriptSb.append("    var cellColWidth=windowWidth/colViewCount;\n");
		// One extra row holds the buttons, and each row plus the top gets a 5 px gap: with
		// rowHeight 30 and 2 rows, (30+5)*3+5 = 110 px.
		scriptSb.append("    moveSearchPaneHeight=(rowHeight*1+rowGrapInt*1)*(rowViewCount+1)+rowGrapInt*1;\n");
		scriptSb.append("    var popDivHtml='';\n");
		// The dialog colour from YxrHttpDialogContent is inserted into the script text when the
		// string is built on the server, not when the script runs.
		scriptSb.append("    var popTextColor=getViewRGBAColor(" + YxrHttpDialogContent.getDialogBorderColor() + ");\n");
		scriptSb.append("    popDivHtml=popDivHtml+'<table style=\"width:100%;\">';\n");
		scriptSb.append("    popDivHtml=popDivHtml+'<tr><td style=\"height:'+rowGrapInt+'px;\"></td><td></td></tr>';\n");
		scriptSb.append("    for(var i=0;i<rowViewCount;i++){\n");
		scriptSb.append("        popDivHtml=popDivHtml+'<tr>';\n");
		scriptSb.append("        for(var j=0;j<colViewCount;j++){\n");
		scriptSb.append("            var curViewIndex=i*colViewCount+j;\n");
		// When the field count is not a multiple of colViewCount, these cells pad out the last row
		// so every row has the same number of cells.
		scriptSb.append("            if(curViewIndex>=subViewCount){\n");
		scriptSb.append("                popDivHtml=popDivHtml+'<td style=\"width:80px;color:red;height:'+rowHeight+'px;\">&nbsp;</td>';\n");
		scriptSb.append("                popDivHtml=popDivHtml+'<td style=\"width:'+(cellColWidth-80)+'px;\">&nbsp;</td>';\n");
		scriptSb.append("                continue;\n");
		scriptSb.append("            }\n");
		scriptSb.append("            var subViewModel=actionUnit.searchViewList[curViewIndex];\n");
		scriptSb.append("            popDivHtml=popDivHtml+'<td align=right style=\"width:80px;color:'+popTextColor+';height:'+rowHeight+'px;padding-right:3px;\">'+subViewModel.viewName+'</td>';\n");
		scriptSb.append("            popDivHtml=popDivHtml+'<td style=\"width:'+cellColWidth+'px;\">';\n");
		// Only these two cnObj kinds get a control; any other kind leaves the value cell empty.
		// Each control's id is the field's uuid, and hideSearchPane uses that id later to read the
		// value.
		scriptSb.append("            if(subViewModel.cnObj=='ViewComponentTextField'){\n");
		scriptSb.append("                popDivHtml=popDivHtml+'<input id=\"'+subViewModel.uuid+'\" type=\"text\" style=\"width:100%;height:'+rowHeight+'px;padding-left:3px;padding-right:3px;border:1px solid #cccccc;border-radius:6px;\" value=\"'+subViewModel.viewValue+'\">';\n");
		scriptSb.append("            }else if(subViewModel.cnObj=='ViewComponentComboBox'){\n");
		scriptSb.append("                popDivHtml=popDivHtml+'<select id=\"'+subViewModel.uuid+'\" onchange=selectDialogComboBoxValue(\"'+subViewModel.uuid+'\") style=\"width:100%;height:'+rowHeight+'px;border:1px solid #cccccc;border-radius:6px;color:#cccccc;\">';\n");
		// The select starts with a single placeholder option, which loadSearchComboBoxData
		// replaces later.
		scriptSb.append("                popDivHtml=popDivHtml+'<option value=\"\">正在加载</option>';\n");
		scriptSb.append("                popDivHtml=popDivHtml+'</select>';\n");
		scriptSb.append("            }\n");
		scriptSb.append("            popDivHtml=popDivHtml+'</td>';\n");
		scriptSb.append("        }\n");
		scriptSb.append("        popDivHtml=popDivHtml+'</tr>';\n");
		scriptSb.append("    }\n");
		// In the button row, colViewCount-1 pairs of empty cells push the two buttons into the
		// rightmost label and value pair.
		scriptSb.append("    popDivHtml=popDivHtml+'<tr>';\n");
		scriptSb.append("    for(var i=0;i<colViewCount-1;i++){\n");
		scriptSb.append("        popDivHtml=popDivHtml+'<td>&nbsp;</td>';\n");
		scriptSb.append("        popDivHtml=popDivHtml+'<td>&nbsp;</td>';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    popDivHtml=popDivHtml+'<td>&nbsp;</td>';\n");
		scriptSb.append("    popDivHtml=popDivHtml+'<td align=right style=\"padding-right:3px;\">';\n");
		scriptSb.append("    popDivHtml=popDivHtml+'<input type=button onclick=\"toSearchPaneData();\" value=\"确定\" style=\"width:50px;height:'+(rowHeight-4)+'px;border:1px solid #cccccc;border-radius:6px;cursor:pointer;\">&nbsp;';\n");
		scriptSb.append("    popDivHtml=popDivHtml+'<input type=button onclick=\"toHideSearchPane();\" value=\"取消\" style=\"width:50px;height:'+(rowHeight-4)+'px;border:1px solid #cccccc;border-radius:6px;cursor:pointer;\">';\n");
		scriptSb.append("    popDivHtml=popDivHtml+'</td>';\n");
		scriptSb.append("    popDivHtml=popDivHtml+'</tr>';\n");
		scriptSb.append("    popDivHtml=popDivHtml+'<tr><td style=\"height:'+rowGrapInt+'px;\"></td><td></td></tr>';\n");
		scriptSb.append("    popDivHtml=popDivHtml+'</table>';\n");
		scriptSb.append("    var popBackColor=getViewRGBAColor(" + YxrHttpDialogContent.getDialogBackColor() + ");\n");
		scriptSb.append("    var popSearchLeft=0;\n");
		scriptSb.append("    var popSearchTop=0;\n");
		scriptSb.append("    var popSearchWidth=windowWidth;\n");
		scriptSb.append("    var popSearchHeight=moveSearchPaneHeight;\n");
		// With popupDirect the pane slides up from just below the window; otherwise it slides down
		// from just above it, and the sign of the step matches the direction. A 110 px pane moves
		// 110/16 = 6.875 px per tick.
		scriptSb.append("    if(actionUnit.popupDirect){\n");
		scriptSb.append("        popSearchTop=1*windowHeight;\n");
		scriptSb.append("        moveSearchPaneStep=0-popSearchHeight/moveSearchPaneCount;\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        popSearchTop=0-popSearchHeight;\n");
		scriptSb.append("        moveSearchPaneStep=popSearchHeight/moveSearchPaneCount;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    var popupDivObj=document.getElementById('popupShowDivId');\n");
		scriptSb.append("    popupDivObj.style.backgroundColor=popBackColor;\n");
		scriptSb.append("    popupDivObj.style.left=popSearchLeft+'px';\n");
		scriptSb.append("    popupDivObj.style.top=popSearchTop+'px';\n");
		scriptSb.append("    popupDivObj.style.width=popSearchWidth+'px';\n");
		scriptSb.append("    popupDivObj.style.height=popSearchHeight+'px';\n");
		scriptSb.append("    popupDivObj.style.display='block';\n");
		// The pane's z-index is above the overlay's, so the full-window overlay only gets clicks
		// outside the pane, and those cancel.
		scriptSb.append("    popupDivObj.style.zIndex=690099;\n");
		scriptSb.append("    popupDivObj.innerHTML=popDivHtml;\n");
		scriptSb.append("    var overDivHtml='';\n");
		scriptSb.append("    overDivHtml=overDivHtml+'<div style=\"width:100%;height:100%\" onclick=\"toHideSearchPane();\"></div>';\n");
		scriptSb.append("    var overDivObj=document.getElementById('popupOverDivId');\n");
		scriptSb.append("    overDivObj.style.left=0+'px';\n");
		scriptSb.append("    overDivObj.style.top=0+'px';\n");
		scriptSb.append("    overDivObj.style.width=windowWidth+'px';\n");
		scriptSb.append("    overDivObj.style.height=windowHeight+'px';\n");
		scriptSb.append("    overDivObj.style.display='block';\n");
		scriptSb.append("    overDivObj.style.zIndex=690000;\n");
		scriptSb.append("    overDivObj.innerHTML=overDivHtml;\n");
		scriptSb.append("    moveSearchPane();\n");
		// Combo boxes are filled 300 ms after the pane is drawn, by calling loadComboBoxData for
		// each combo field.
		scriptSb.append("    setTimeout(loadSearchComboBoxData,300);\n");
		scriptSb.append("}\n");
		scriptSb.append("function isAsynActionUnitSearchData(actionUnit){\n");
		// Asynchronous because the rest of the action list resumes from hideSearchPane after
		// confirm, or at once when there are no search fields.
		scriptSb.append("    return true;\n");
		scriptSb.append("}\n");
		scriptSb.append("function loadSearchComboBoxData(){\n");
		scriptSb.append("    var subViewCount=currentActUnit.searchViewList.length;\n");
		scriptSb.append("    for(var i=0;i<subViewCount;i++){\n");
		scriptSb.append("        var subViewModel=currentActUnit.searchViewList[i];\n");
		scriptSb.append("        if(subViewModel.cnObj=='ViewComponentComboBox'){\n");
		scriptSb.append("            loadComboBoxData(subViewModel);\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		scriptSb.append("function moveSearchPane(){\n");
		scriptSb.append("    var popupDivObj=document.getElementById('popupShowDivId');\n");
		// parseInt drops both the px suffix and any fraction, so the distance moved per tick can
		// differ slightly from the step.
		scriptSb.append("    var popupDivTop=parseInt(popupDivObj.style.top);\n");
		scriptSb.append("    if(currentActUnit.popupDirect){\n");
		// Once the pane passes its resting top it snaps there and the timer chain stops:
		// windowHeight-moveSearchPaneHeight for a bottom pane, 0 for a top pane.
		scriptSb.append("        if(popupDivTop<windowHeight-moveSearchPaneHeight){\n");
		scriptSb.append("            popupDivObj.style.top=(windowHeight-moveSearchPaneHeight)+'px';\n");
		scriptSb.append("            return;\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        if(popupDivTop>0){\n");
		scriptSb.append("            popupDivObj.style.top='0px';\n");
		scriptSb.append("            return;\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }\n");
		scriptSb.append("    popupDivObj.style.top=(popupDivTop+moveSearchPaneStep)+'px';\n");
		scriptSb.append("    setTimeout(moveSearchPane,moveSearchPaneDelay);\n");
		scriptSb.append("}\n");
		// The two buttons set this before hiding: true for confirm, false for cancel.
		scriptSb.append("var searchPaneHideLoad=false;\n");
		scriptSb.append("function hideSearchPane(){\n");
		scriptSb.append("    var popupDivObj=document.getElementById('popupShowDivId');\n");
		// If the pane is already hidden, a repeated call ends here, so there is no second reload
		// and the action list is not resumed again.
		scriptSb.append("    if(popupDivObj.style.display=='none'){\n");
		scriptSb.append("        return;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    var popupDivTop=parseInt(popupDivObj.style.top);\n");
		scriptSb.append("    var isHidden=false;\n");
		// The pane counts as hidden once it is fully past the window edge it came from. Until then
		// the step is subtracted each tick, so the pane retraces its entry path.
		scriptSb.append("    if(currentActUnit.popupDirect){\n");
		scriptSb.append("        if(popupDivTop>windowHeight){\n");
		scriptSb.append("            isHidden=true;\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        if(popupDivTop<0-moveSearchPaneHeight){\n");
		scriptSb.append("            isHidden=true;\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }\n");
		scriptSb.append("    if(isHidden){\n");
		scriptSb.append("        if(searchPaneHideLoad){\n");
		// Field values are copied before innerHTML is cleared below, because clearing removes the
		// elements that hold them.
		scriptSb.append("            tempHideValueMap.clear();\n");
		scriptSb.append("            for(var i=0;i<currentActUnit.searchViewList.length;i++){\n");
		scriptSb.append("                var subSearchView=currentActUnit.searchViewList[i];\n");
		scriptSb.append("                var subSearchField=document.getElementById(subSearchView.uuid);\n");
		scriptSb.append("                if(subSearchField){\n");
		scriptSb.append("                    tempHideValueMap.put(subSearchView.uuid,subSearchField.value);\n");
		scriptSb.append("                }\n");
		scriptSb.append("            }\n");
		scriptSb.append("        }\n");
		scriptSb.append("        popupDivObj.innerHTML='';\n");
		scriptSb.append("        popupDivObj.style.display='none';\n");
		scriptSb.append("        var overDivObj=document.getElementById('popupOverDivId');\n");
		scriptSb.append("        overDivObj.innerHTML='';\n");
		scriptSb.append("        overDivObj.style.display='none';\n");
		// Only a confirm reloads the view and resumes the action list; after a cancel the list
		// does not continue from here.
		scriptSb.append("        if(searchPaneHideLoad){\n");
		scriptSb.append("            loadSearchViewData();\n");
		scriptSb.append("            tempHideValueMap.clear();\n");
		scriptSb.append("            executeActionUnitList(actUnitList,parameterMap);\n");
		scriptSb.append("        }\n");
		scriptSb.append("        return;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    popupDivObj.style.top=(popupDivTop-moveSearchPaneStep)+'px';\n");
		scriptSb.append("    setTimeout(hideSearchPane,moveSearchPaneDelay);\n");
		scriptSb.append("}\n");
		scriptSb.append("function toSearchPaneData(){\n");
		scriptSb.append("    searchPaneHideLoad=true;\n");
		scriptSb.append("    hideSearchPane();\n");
		scriptSb.append("}\n");
		scriptSb.append("function toHideSearchPane(){\n");
		scriptSb.append("    searchPaneHideLoad=false;\n");
		scriptSb.append("    hideSearchPane();\n");
		scriptSb.append("}\n");
		scriptSb.append("function loadSearchViewData(){\n");
		// An empty distinctUuid means there is no view to reload. Otherwise the first child view
		// with that uuid gets its loader called by name, so cnObj 'ViewComponentTextField' calls
		// loadViewComponentTextFieldData(compView). Any error thrown by eval, including one for a
		// missing loader, is caught and dropped.
		scriptSb.append("    if(currentActUnit.distinctUuid.length>0){\n");
		scriptSb.append("        var compUuid=currentActUnit.distinctUuid;\n");
		scriptSb.append("        var compList=getAllChildrenView();\n");
		scriptSb.append("        var compView=null;\n");
		scriptSb.append("        for(var i=0;i<compList.length;i++){\n");
		scriptSb.append("            if(compList[i].uuid==compUuid){\n");
		scriptSb.append("                compView=compList[i];\n");
		scriptSb.append("                break;\n");
		scriptSb.append("            }\n");
		scriptSb.append("        }\n");
		scriptSb.append("        if(compView==null){\n");
		scriptSb.append("            return;\n");
		scriptSb.append("        }\n");
		scriptSb.append("        var cnObj=compView.cnObj;\n");
		scriptSb.append("        try{\n");
		scriptSb.append("            eval('load'+cnObj+'Data(compView)');\n");
		scriptSb.append("        }catch(err){}\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		return scriptSb.toString();
	}

}
