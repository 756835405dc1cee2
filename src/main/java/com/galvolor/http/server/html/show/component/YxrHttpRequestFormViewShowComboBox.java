/*
 * Builds, as one Java string, the browser script that draws and runs a combo-box form component.
 * On the Java side the method only joins text, except that the dialog width and message colour are
 * read from YxrHttpDialogContent while the string is built. In the browser,
 * showViewComponentComboBox returns the component's HTML and starts loadDataForComboBox, which
 * fills comboDataList from inline data or from a POST and then shows the text for the current key.
 * Clicking the component opens a dialog built by getComboBoxSelectHtml. Item clicks update the
 * shared currComboBox variables, and pressOkButtonComboBox copies them back into the component and
 * runs its click action.
 */
package com.galvolor.http.server.html.show.component;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;
import com.galvolor.http.server.html.show.content.YxrHttpDialogContent;

/**
 * Has no fields, so each call of getFormViewShowHtml produces the same script apart from the two
 * dialog values read from YxrHttpDialogContent.
 */
public class YxrHttpRequestFormViewShowComboBox extends AYxrHttpRequestFormViewShow {

	public YxrHttpRequestFormViewShowComboBox() {

	}

	/**
	 * The script reads page-level names such as rowHeight, tmpViewMap and isMeieExplore and calls
	 * helpers such as showDialogLayout and executeClickAction without declaring them, so it only
	 * works on a page that provides them.
	 */
	@Override
	public String getFormViewShowHtml() {
		StringBuffer scriptSb = new StringBuffer();
		// Returns the HTML rather than inserting it. The uuid ties three elements together:
		// uuid+'Outer' is the table, uuid is the text div and uuid+'Value' is the hidden input
		// holding the key. Every setter and getter below finds the component through these ids.
		scriptSb.append("function showViewComponentComboBox(formViewObject,viewRect){\n");
		scriptSb.append("    currComboBoxValue=formViewObject.value;\n");
		// The inline onclick handler can only pass the uuid string, so selectComboBoxData looks
		// the model up again in tmpViewMap; rendering must happen before any click.
		scriptSb.append("    tmpViewMap.put(formViewObject.uuid,formViewObject);\n");
		scriptSb.append("    var tableStyle='';\n");
		scriptSb.append("    tableStyle=tableStyle+'position:absolute;border-spacing:0px;';\n");
		scriptSb.append("    tableStyle=tableStyle+'cursor:pointer;';\n");
		scriptSb.append("    if(formViewObject.visibleValue==false){\n");
		scriptSb.append("        tableStyle=tableStyle+'display:none;';\n");
		scriptSb.append("    }\n");
		// The table is absolutely positioned, so viewRect must already be in the container's pixel
		// coordinates.
		scriptSb.append("    tableStyle=tableStyle+'left:'+viewRect.x+'px;';\n");
		scriptSb.append("    tableStyle=tableStyle+'top:'+viewRect.y+'px;';\n");
		scriptSb.append("    tableStyle=tableStyle+'width:'+viewRect.width+'px;';\n");
		scriptSb.append("    tableStyle=tableStyle+'height:'+viewRect.height+'px;';\n");
		scriptSb.append(
				"    tableStyle=tableStyle+'padding-left:'+formViewObject.paddingLeft+'px;';\n");
		scriptSb.append(
				"    tableStyle=tableStyle+'padding-top:'+formViewObject.paddingTop+'px;';\n");
		scriptSb.append(
				"    tableStyle=tableStyle+'padding-right:'+formViewObject.paddingRight+'px;';\n");
		scriptSb.append(
				"    tableStyle=tableStyle+'padding-bottom:'+formViewObject.paddingBottom+'px;';\n");
		// A non-empty backImageName wins over backgroundColor and is served from /yxrresource/;
		// otherwise getViewBackground supplies the colour rule.
		scriptSb.append("    if(formViewObject.backImageName.length>0){\n");
		scriptSb.append(
				"        tableStyle=tableStyle+'background:url(/yxrresource/'+formViewObject.backImageName+');';\n");
		scriptSb.append("    }else{\n");
		scriptSb.append(
				"        tableStyle=tableStyle+getViewBackground(formViewObject.backgroundColor);\n");
		scriptSb.append("    }\n");
		scriptSb.append("    tableStyle=tableStyle+'border:1px solid #cccccc;';\n");
		scriptSb.append("    tableStyle=tableStyle+'border-radius:6px;';\n");
		// This display rule is appended after the earlier one, and in an inline style the last
		// declaration applies, so this test decides whether the table starts hidden.
		scriptSb.append("    if(formViewObject.visibleValue==0){\n");
		scriptSb.append("        tableStyle=tableStyle+'display:none;';\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        tableStyle=tableStyle+'display:block;';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    var tdStyle='';\n");
		scriptSb.append("    var hasClickAction=false;\n");
		scriptSb.append("    var labelAction=formViewObject.clickAction;\n");
		// A click action is embedded only when needActionExecute accepts it and noManEdit is
		// truthy.
		scriptSb.append("    if(needActionExecute(labelAction) && formViewObject.noManEdit){\n");
		scriptSb.append("        hasClickAction=true;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    var canManEditable=true;\n");
		// canManEditable simply mirrors noManEdit. When it is true the table gets the onclick that
		// opens the picker; when it is false no handler is attached and the box cannot be changed
		// by clicking.
		scriptSb.append("    if(formViewObject.noManEdit==true){\n");
		scriptSb.append("        canManEditable=true;\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        canManEditable=false;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    tdStyle=tdStyle+'text-align:left;';\n");
		scriptSb.append(
				"    var foreTextColor=getViewForeground(formViewObject.textForeground);\n");
		scriptSb.append("    tdStyle=tdStyle+foreTextColor;\n");
		// The text cell takes the width left over after the square arrow cell and the horizontal
		// padding. For example, a width of 200, a rowHeight of 30 and paddings of 5 and 5 give
		// 160px.
		scriptSb.append(
				"    var textTdWidth=viewRect.width-rowHeight-formViewObject.paddingLeft-formViewObject.paddingRight;\n");
		scriptSb.append(
				"    txtStyle='overflow:hidden;white-space:nowrap;width:'+textTdWidth+'px;';\n");
		// The font size is only applied when textFontSize is a non-empty string; it is written as
		// a pixel value.
		scriptSb.append("    if(formViewObject.textFontSize.length>0){\n");
		scriptSb.append("        txtStyle=txtStyle+'font-size:'+formViewObject.textFontSize+'px;';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    if(formViewObject.textFontBold){\n");
		scriptSb.append("        txtStyle=txtStyle+'font-weight:bold;';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    var dateText=formViewObject.viewValue;\n");
		scriptSb.append("    var comHtml='';\n");
		scriptSb.append("    if(canManEditable){\n");
		scriptSb.append("        if(hasClickAction){\n");
		scriptSb.append("            var actionJsonStr=getJsonObjectToString(formViewObject.clickAction);\n");
		// The serialized clickAction goes into the handler; without an action, '{}' is passed
		// instead so the call keeps the same shape.
		scriptSb.append("            comHtml=comHtml+'<table id=\"'+formViewObject.uuid+'Outer\" onclick=selectComboBoxData(\"'+formViewObject.uuid+'\",\"'+actionJsonStr+'\") cellspacing=0 cellpadding=0 style=\"'+tableStyle+'\"><tr>';\n");
		scriptSb.append("        }else{\n");
		scriptSb.append("            comHtml=comHtml+'<table id=\"'+formViewObject.uuid+'Outer\" onclick=selectComboBoxData(\"'+formViewObject.uuid+'\",\"{}\") cellspacing=0 cellpadding=0 style=\"'+tableStyle+'\"><tr>';\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("            comHtml=comHtml+'<table id=\"'+formViewObject.uuid+'Outer\" cellspacing=0 cellpadding=0 style=\"'+tableStyle+'\"><tr>';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    comHtml=comHtml+'<td style=\"'+tdStyle+'\">';\n");
		// The placeholder text stays until showDataForComboBox finds this div and writes the
		// matching item's text.
		scriptSb.append("    comHtml=comHtml+'<div id=\"'+formViewObject.uuid+'\" style=\"'+txtStyle+'\">正在加载...</div>';\n");
		scriptSb.append("    comHtml=comHtml+'</td>';\n");
		// The arrow cell is centred when isMeieExplore is set and right-aligned otherwise; its
		// width equals rowHeight so the arrow area is square.
		scriptSb.append("    if(isMeieExplore){\n");
		scriptSb.append("        comHtml=comHtml+'<td align=center style=\"width:'+rowHeight+'px;border-left:1px solid #cccccc;'+foreTextColor+'\">';\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        comHtml=comHtml+'<td align=right style=\"width:'+rowHeight+'px;border-left:1px solid #cccccc;'+foreTextColor+'\">';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    comHtml=comHtml+'<img src=\"/yxrresource/yxrcombobox.png\" style=\"width:16px;height:16px;\">';\n");
		scriptSb.append("    comHtml=comHtml+'</td>';\n");
		scriptSb.append("    comHtml=comHtml+'</tr></table>';\n");
		// The key is entity-encoded so quotes or angle brackets in it cannot end the value
		// attribute; reading .value later gives the raw key back.
		scriptSb.append(
				"    comHtml=comHtml+'<input type=\"hidden\" id=\"'+formViewObject.uuid+'Value\" value=\"'+encodeComboBoxHtml(formViewObject.viewValue)+'\">';\n");
		// This runs before the caller has put the returned HTML into the page, so the text div may
		// not exist yet; showDataForComboBox retries until it does.
		scriptSb.append("    loadDataForComboBox(formViewObject);\n");
		scriptSb.append("    return comHtml;\n");
		scriptSb.append("}\n");
		scriptSb.append("function encodeComboBoxHtml(text){\n");
		// The ampersand is replaced first so the entities added by later replacements are not
		// encoded twice. For example, a<"b becomes a&lt;&quot;b. Non-strings are turned into text
		// first.
		scriptSb.append(
				"    return String(text).replace(/&/g,'&amp;').replace(/</g,'&lt;').replace(/>/g,'&gt;').replace(/\"/g,'&quot;').replace(/'/g,'&#39;');\n");
		scriptSb.append("}\n");
		scriptSb.append(
				"function getViewComponentComboBoxSize(formViewObject,viewWidth,viewHeight){\n");
		// By default the component is a square of one rowHeight; a positive viewWidth or
		// viewHeight on the model replaces that side.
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
		scriptSb.append(
				"function setViewComponentComboBoxValue(compView,compValue){\n");
		// Sets the shown key and text from the loaded item list without opening the dialog.
		scriptSb.append("    var comboBoxDataList=compView.comboDataList;\n");
		scriptSb.append("    var comboBoxItemCount=comboBoxDataList.length;\n");
		// Clearing first means that when no item matches, the hidden key ends up empty and the
		// text shows a non-breaking space.
		scriptSb.append("    document.getElementById(compView.uuid+'Value').value='';\n");
		scriptSb.append("    document.getElementById(compView.uuid).innerHTML='&nbsp;';\n");
		scriptSb.append("    for(var i=0;i<comboBoxItemCount;i++){\n");
		// Loose equality lets a numeric compValue such as 3 match the key '3'; the first match
		// wins.
		scriptSb.append("        if(comboBoxDataList[i].key==compValue){\n");
		scriptSb.append("            document.getElementById(compView.uuid+'Value').value=compValue;\n");
		scriptSb.append(
				"            document.getElementById(compView.uuid).innerHTML=encodeComboBoxHtml(comboBoxDataList[i].txt);\n");
		scriptSb.append("            return;\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		scriptSb.append(
				"function getViewComponentComboBoxValue(paraMap,formViewObject){\n");
		// Puts the current key into paraMap under the component's uuid, read from the hidden input
		// rather than from the model.
		scriptSb.append(
				"    var comValueObj=document.getElementById(formViewObject.uuid+'Value');\n");
		scriptSb.append("    var comboBoxValue=comValueObj.value;\n");
		scriptSb.append(
				"    paraMap.put(formViewObject.uuid,comboBoxValue);\n");
		// Also passes the parent value that setViewComponentComboBoxPntValue stored, under the
		// fixed key PARENT_VALUE.
		scriptSb.append("    paraMap.put('PARENT_VALUE',formViewObject.boxParentValue);\n");
		scriptSb.append("}\n");
		scriptSb.append(
				"function setViewComponentComboBoxBackColor(backgroundColor,compView){\n");
		// Each style setter targets the outer table and does nothing if it has not been rendered
		// yet.
		scriptSb.append("    var viewObject=document.getElementById(compView.uuid+'Outer');\n");
		scriptSb.append("    if(viewObject){\n");
		scriptSb.append("        viewObject.style.backgroundColor=backgroundColor;\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		scriptSb.append(
				"function setViewComponentComboBoxBackImage(backgroundImage,compView){\n");
		scriptSb.append("    var viewObject=document.getElementById(compView.uuid+'Outer');\n");
		scriptSb.append("    if(viewObject){\n");
		scriptSb.append("        viewObject.style.backgroundImage='url('+backgroundImage+')';\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		scriptSb.append(
				"function setViewComponentComboBoxHide(compView){\n");
		scriptSb.append("    var viewObject=document.getElementById(compView.uuid+'Outer');\n");
		scriptSb.append("    if(viewObject){\n");
		scriptSb.append("        viewObject.style.display='none';\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		scriptSb.append(
				"function setViewComponentComboBoxShow(compView){\n");
		scriptSb.append("    var viewObject=document.getElementById(compView.uuid+'Outer');\n");
		scriptSb.append("    if(viewObject){\n");
		scriptSb.append("        viewObject.style.display='block';\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		// Any display value other than 'none', including an empty one, counts as shown, so the
		// first toggle on such a table hides it.
		scriptSb.append(
				"function setViewComponentComboBoxShowHide(compView){\n");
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
		// Returns innerHTML, so the text comes back entity-encoded. For example, an item text A&B
		// is returned as A&amp;B.
		scriptSb.append(
				"function getViewComponentComboBoxText(formViewObject){\n");
		scriptSb.append("    var viewObject=document.getElementById(formViewObject.uuid);\n");
		scriptSb.append("    var viewText=viewObject.innerHTML;\n");
		scriptSb.append("    return viewText;\n");
		scriptSb.append("}\n");
		// Only stores the value on the model. getComboBoxSelectHtml uses it to filter items, and
		// getViewComponentComboBoxValue sends it as PARENT_VALUE.
		scriptSb.append(
				"function setViewComponentComboBoxPntValue(compView,compValue){\n");
		scriptSb.append("    compView.boxParentValue=compValue;\n");
		scriptSb.append("}\n");
		// Shared state for the one open picker dialog: the model it belongs to, the list height,
		// and the text and key currently chosen.
		scriptSb.append("var currComboBoxModel=null;\n");
		scriptSb.append("var currComboBoxHeight=0;\n");
		scriptSb.append("var currComboBoxText='';\n");
		scriptSb.append("var currComboBoxValue='';\n");
		scriptSb.append("function selectComboBoxData(viewUuid,actionJsonStr){\n");
		scriptSb.append("    var comViewModel=tmpViewMap.get(viewUuid);\n");
		scriptSb.append("    var comDataList=comViewModel.comboDataList;\n");
		// The chosen text starts empty, while the key is reloaded from the hidden input so the
		// dialog can mark the current selection.
		scriptSb.append("    currComboBoxText='';\n");
		scriptSb.append("    currComboBoxValue='';\n");
		scriptSb.append("    var comboDataCount=comDataList.length;\n");
		// The visible list is clamped to between 4 and 8 rows. For example, 2 items still give
		// rowHeight*4, and 12 items give rowHeight*8 and scroll.
		scriptSb.append("    if(comboDataCount<4)comboDataCount=4;\n");
		scriptSb.append("    if(comboDataCount>8)comboDataCount=8;\n");
		scriptSb.append("    currComboBoxModel=comViewModel;\n");
		scriptSb.append("    currComboBoxHeight=rowHeight*comboDataCount;\n");
		scriptSb.append(
				"    currComboBoxValue=document.getElementById(viewUuid+'Value').value;\n");
		// The dialog is given the HTML builder and the OK handler by name, together with the
		// computed height.
		scriptSb.append(
				"    showDialogLayout('\u9009\u62e9',2,'getComboBoxSelectHtml','pressOkButtonComboBox',null,currComboBoxHeight,-1);\n");
		scriptSb.append("}\n");
		scriptSb.append(
				"function loadDataForComboBox(comViewModel){\n");
		scriptSb.append(
				"    var comboBoxObject=document.getElementById(comViewModel.uuid);\n");
		// KeyTxtPntMusterInput carries its items inline, so they are copied straight away with no
		// request.
		scriptSb.append(
				"    if(comViewModel.dataMuster.cnObj=='KeyTxtPntMusterInput'){\n");
		scriptSb.append(
				"        var comDataList=comViewModel.dataMuster.dataMusterList;\n");
		scriptSb.append(
				"        copyDataToComboBox(comViewModel,comDataList);\n");
		scriptSb.append("        return;\n");
		scriptSb.append("    }else{\n");
		// Other data sources are fetched with a form-style POST body. KeyTxtPntMusterPCode adds
		// dataClassName and KeyTxtPntMusterDFrom adds four uuid fields. Values are joined into the
		// body as they are.
		scriptSb.append("        var dataPost='';\n");
		scriptSb.append(
				"        dataPost=dataPost+'cnObj='+comViewModel.dataMuster.cnObj;\n");
		scriptSb.append(
				"        if(comViewModel.dataMuster.cnObj=='KeyTxtPntMusterPCode'){;\n");
		scriptSb.append(
				"            dataPost=dataPost+'&dataClassName='+comViewModel.dataMuster.dataClassName;\n");
		scriptSb.append(
				"        }else if(comViewModel.dataMuster.cnObj=='KeyTxtPntMusterDFrom'){\n");
		scriptSb.append(
				"            dataPost=dataPost+'&moduleDataUuid='+comViewModel.dataMuster.moduleDataUuid;\n");
		scriptSb.append(
				"            dataPost=dataPost+'&dataUuidUuid='+comViewModel.dataMuster.dataUuidUuid;\n");
		scriptSb.append(
				"            dataPost=dataPost+'&dataTextUuid='+comViewModel.dataMuster.dataTextUuid;\n");
		scriptSb.append(
				"            dataPost=dataPost+'&dataParentUuid='+comViewModel.dataMuster.dataParentUuid;\n");
		scriptSb.append("        }\n");
		scriptSb.append(
				"        var dataUrls='/yxrdevelop/YxrHttpDeveloperKeyTxtPnt';\n");
		scriptSb.append("        var dataAjax=getHttpAjaxObject();\n");
		scriptSb.append(
				"        dataAjax.onreadystatechange=function(){\n");
		// When readyState reaches 4, the response text is evaluated as a JavaScript expression;
		// the code below reads key, txt and pnt from each element of the result.
		scriptSb.append("            if(dataAjax.readyState==4){\n");
		scriptSb.append(
				"                var responseText=dataAjax.responseText;\n");
		scriptSb.append(
				"                var comDataList=eval('('+responseText+')');\n");
		scriptSb.append(
				"                copyDataToComboBox(comViewModel,comDataList);\n");
		scriptSb.append("            }\n");
		scriptSb.append("        }\n");
		// The request is asynchronous, so the items and the shown text only appear after the
		// response arrives.
		scriptSb.append(
				"        dataAjax.open('POST',dataUrls,true);\n");
		scriptSb.append("        dataAjax.send(dataPost);\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		scriptSb.append(
				"function copyDataToComboBox(comViewModel,comDataList){\n");
		// Empties the existing array in place instead of replacing it, so any code holding the
		// same comboDataList array sees the new items.
		scriptSb.append("    var srcDataList=comViewModel.comboDataList;\n");
		scriptSb.append("    srcDataList.splice(0,srcDataList.length);\n");
		scriptSb.append("    for(var i=0;i<comDataList.length;i++){\n");
		scriptSb.append("        srcDataList.push(comDataList[i]);\n");
		scriptSb.append("    }\n");
		scriptSb.append(
				"    showDataForComboBox(comViewModel);\n");
		scriptSb.append("}\n");
		scriptSb.append(
				"function showDataForComboBox(comViewModel){\n");
		scriptSb.append(
				"    var comboBoxTextObj=document.getElementById(comViewModel.uuid);\n");
		// Polls every 100ms until the text div exists, which covers the inline-data path that runs
		// before the HTML has been inserted.
		scriptSb.append(
				"    if(comboBoxTextObj==null || comboBoxTextObj==undefined){\n");
		scriptSb.append(
				"        setTimeout(function(){showDataForComboBox(comViewModel)},100);\n");
		scriptSb.append("        return;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    var comViewValue=comViewModel.viewValue;\n");
		scriptSb.append(
				"    var comboBoxValueObj=document.getElementById(comViewModel.uuid+'Value');\n");
		// The hidden input is set to viewValue even when no item matches, so the submitted key can
		// differ from the blank text shown.
		scriptSb.append("    comboBoxValueObj.value=comViewValue;\n");
		scriptSb.append("    comboBoxTextObj.innerHTML='';\n");
		// An empty viewValue leaves the text blank without searching the list.
		scriptSb.append("    if(comViewValue==''){\n");
		scriptSb.append("        return;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    var comDataList=comViewModel.comboDataList;\n");
		scriptSb.append("    for(var i=0;i<comDataList.length;i++){\n");
		scriptSb.append(
				"        if(comDataList[i].key==comViewValue){\n");
		scriptSb.append(
				"            comboBoxTextObj.innerHTML=encodeComboBoxHtml(comDataList[i].txt);\n");
		scriptSb.append("            return;\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		// Builds the picker rows for currComboBoxModel. Row indexes are positions in the full
		// comboDataList, so the ids comboBoxSelectText, comboBoxSelectImage and
		// comboBoxSelectValue can have gaps where items are filtered out.
		scriptSb.append("function getComboBoxSelectHtml(){\n");
		scriptSb.append("    var comboDataList=currComboBoxModel.comboDataList;\n");
		scriptSb.append(
				"    var comboPntValue=currComboBoxModel.boxParentValue;\n");
		scriptSb.append("    var comboSelectHtml='';\n");
		scriptSb.append(
				"    comboSelectHtml=comboSelectHtml+'<div style=\"width:100%;height:'+currComboBoxHeight+'px;overflow:auto;\">';\n");
		// The dialog width is fixed into the script when the Java string is built, and 40px is
		// taken off for the item text.
		scriptSb.append(
				"    var selectItemWidth="+YxrHttpDialogContent.getDialogWidth()+"-40;\n");
		scriptSb.append("    var dialogTextColor=getViewRGBAColor("+YxrHttpDialogContent.getDialogMessageColor()+");\n");
		scriptSb.append(
				"    comboSelectHtml=comboSelectHtml+'<table cellpadding=0 cellspacing=0 style=\"border:0px solid #ffffff;width:100%;\">';\n");
		scriptSb.append("    for(var i=0;i<comboDataList.length;i++){\n");
		scriptSb.append(
				"        var comboTxt=comboDataList[i].txt;\n");
		scriptSb.append(
				"        var comboKey=comboDataList[i].key;\n");
		scriptSb.append(
				"        var comboPnt=comboDataList[i].pnt;\n");
		// A non-empty parent value hides every item whose pnt differs. For example, with parent
		// 'A', items with pnt 'A' are listed and those with 'B' are skipped; an empty parent value
		// lists everything.
		scriptSb.append(
				"        if(comboPntValue.length>0 && comboPntValue!=comboPnt)continue;\n");
		// The item whose key matches the current key gets the selected radio image.
		scriptSb.append(
				"        var isBoxSelected=(currComboBoxValue==comboKey);\n");
		scriptSb.append(
				"        comboSelectHtml=comboSelectHtml+'<tr>';\n");
		scriptSb.append(
				"        comboSelectHtml=comboSelectHtml+'<td onclick=clickAtComboBoxSelectItem('+i+') align=left style=\"height:'+rowHeight+'px;border-bottom:1px dotted #cccccc;padding-left:5px;cursor:pointer;\">';\n");
		scriptSb.append(
				"        comboSelectHtml=comboSelectHtml+'<div id=\"comboBoxSelectText'+i+'\" style=\"overflow:hidden;white-space:nowrap;width:'+selectItemWidth+'px;color:'+dialogTextColor+';\">';\n");
		scriptSb.append(
				"        comboSelectHtml=comboSelectHtml+encodeComboBoxHtml(comboTxt);\n");
		scriptSb.append("        comboSelectHtml=comboSelectHtml+'</div>';\n");
		scriptSb.append(
				"        comboSelectHtml=comboSelectHtml+'</td>';\n");
		scriptSb.append(
				"        comboSelectHtml=comboSelectHtml+'<td onclick=clickAtComboBoxSelectItem('+i+') align=left style=\"border-bottom:1px dotted #cccccc;\">';\n");
		scriptSb.append("        if(isBoxSelected){\n");
		scriptSb.append(
				"            comboSelectHtml=comboSelectHtml+'<img id=\"comboBoxSelectImage'+i+'\" src=\"/yxrresource/yxrradioselected.png\" style=\"width:16px;height:16px;cursor:pointer;\">';\n");
		scriptSb.append("        }else{\n");
		scriptSb.append(
				"            comboSelectHtml=comboSelectHtml+'<img id=\"comboBoxSelectImage'+i+'\" src=\"/yxrresource/yxrradiounselect.png\" style=\"width:16px;height:16px;cursor:pointer;\">';\n");
		scriptSb.append("        }\n");
		// Storing the key encoded in a hidden input lets clickAtComboBoxSelectItem read back the
		// raw key through .value.
		scriptSb.append(
				"        comboSelectHtml=comboSelectHtml+'<input type=\"hidden\" id=\"comboBoxSelectValue'+i+'\" value=\"'+encodeComboBoxHtml(comboKey)+'\">';\n");
		scriptSb.append(
				"        comboSelectHtml=comboSelectHtml+'</td>';\n");
		scriptSb.append(
				"        comboSelectHtml=comboSelectHtml+'</tr>';\n");
		scriptSb.append("    }\n");
		scriptSb.append(
				"    comboSelectHtml=comboSelectHtml+'</table>';\n");
		scriptSb.append("    comboSelectHtml=comboSelectHtml+'</div>';\n");
		// This holds the full list length, not the number of rows shown, so the click loop walks
		// every index and skips the absent images.
		scriptSb.append(
				"    comboSelectHtml=comboSelectHtml+'<input type=\"hidden\" id=\"comboBoxSelectCount\" value=\"'+comboDataList.length+'\">';\n");
		scriptSb.append("    return comboSelectHtml;\n");
		scriptSb.append("}\n");
		scriptSb.append("function clickAtComboBoxSelectItem(index){\n");
		scriptSb.append(
				"    var comboBoxTextObject=document.getElementById('comboBoxSelectText'+index);\n");
		// The text is taken from innerHTML, which is still entity-encoded, so
		// pressOkButtonComboBox can assign it straight back as innerHTML.
		scriptSb.append("    currComboBoxText=comboBoxTextObject.innerHTML;\n");
		scriptSb.append(
				"    var comboBoxValueObject=document.getElementById('comboBoxSelectValue'+index);\n");
		scriptSb.append("    currComboBoxValue=comboBoxValueObject.value;\n");
		scriptSb.append(
				"    var comboBoxItemCount=document.getElementById('comboBoxSelectCount').value;\n");
		scriptSb.append(
				"    for(var i=0;i<comboBoxItemCount;i++){\n");
		scriptSb.append(
				"        var comboBoxImageObject=document.getElementById('comboBoxSelectImage'+i);\n");
		// items filtered out by the parent value have no image element
		scriptSb.append("        if(comboBoxImageObject==null)continue;\n");
		scriptSb.append("        if(i==index){\n");
		scriptSb.append(
				"            comboBoxImageObject.src='/yxrresource/yxrradioselected.png';\n");
		scriptSb.append("        }else{\n");
		scriptSb.append(
				"            comboBoxImageObject.src='/yxrresource/yxrradiounselect.png';\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		// Writes the chosen text and key into the component and then runs the model's clickAction,
		// serialized afresh, against its uuid.
		scriptSb.append("function pressOkButtonComboBox(index){\n");
		scriptSb.append(
				"    var comboBoxTextObject=document.getElementById(currComboBoxModel.uuid);\n");
		scriptSb.append("    comboBoxTextObject.innerHTML=currComboBoxText;\n");
		scriptSb.append(
				"    var comboBoxValueObject=document.getElementById(currComboBoxModel.uuid+'Value');\n");
		scriptSb.append("    comboBoxValueObject.value=currComboBoxValue;\n");
		scriptSb.append(
				"    var jsonActionStr=getJsonObjectToString(currComboBoxModel.clickAction);\n");
		scriptSb.append(
				"    executeClickAction(jsonActionStr,currComboBoxModel.uuid);\n");
		scriptSb.append("}\n");
		return scriptSb.toString();
	}
}
