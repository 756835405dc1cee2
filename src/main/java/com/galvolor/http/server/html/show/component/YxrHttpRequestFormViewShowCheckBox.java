/*
 * Generates the script for a checkbox component: a table holding the box and its label, followed
 * by a hidden input that carries the box's checkValue. The value functions read that hidden input
 * and the checked state of each box. When mergeCheckValue is set, they work across the uuids in
 * checkGroup, so the group reports one comma-joined value. Clicking the box or its label runs the
 * click action only if one was embedded at render time, and clicking the label also toggles the
 * box. Enable and disable act on the input, while hide and show act on the outer table.
 */
package com.galvolor.http.server.html.show.component;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;

/**
 * 多选按钮组件
 */
public class YxrHttpRequestFormViewShowCheckBox extends AYxrHttpRequestFormViewShow {

	public YxrHttpRequestFormViewShowCheckBox() {
	}

	/**
	 * 获取组件显示的html代码
	 */
	@Override
	public String getFormViewShowHtml() {
		StringBuffer scriptSb = new StringBuffer();
		scriptSb.append("function showViewComponentCheckBox(formViewObject,viewRect){\n");
		scriptSb.append("    var checkStyle='';\n");
		scriptSb.append("    checkStyle=checkStyle+'position:absolute;cursor:pointer;';\n");
		scriptSb.append("    if(formViewObject.visibleValue==false){\n");
		scriptSb.append("        checkStyle=checkStyle+'display:none;';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    checkStyle=checkStyle+'left:'+viewRect.x+'px;';\n");
		scriptSb.append("    checkStyle=checkStyle+'top:'+viewRect.y+'px;';\n");
		scriptSb.append("    checkStyle=checkStyle+'width:'+viewRect.width+'px;';\n");
		scriptSb.append("    checkStyle=checkStyle+'height:'+viewRect.height+'px;';\n");
		scriptSb.append("    checkStyle=checkStyle+'padding-left:'+formViewObject.paddingLeft+'px;';\n");
		scriptSb.append("    checkStyle=checkStyle+'padding-right:'+formViewObject.paddingRight+'px;';\n");
		scriptSb.append("    checkStyle=checkStyle+getViewForeground(formViewObject.textForeground);\n");
		scriptSb.append("    if(formViewObject.backImageName.length>0){\n");
		scriptSb.append("        checkStyle=checkStyle+'background:url(/yxrresource/'+formViewObject.backImageName+');';\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        checkStyle=checkStyle+getViewBackground(formViewObject.backgroundColor);\n");
		scriptSb.append("    }\n");
		// The box is disabled unless noManEdit is exactly true.
		scriptSb.append("    var fieldEditable=' disabled=true';\n");
		scriptSb.append("    if(formViewObject.noManEdit==true){\n");
		scriptSb.append("        fieldEditable='';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    var actionJsonStr='';\n");
		// The action string stays empty for a non-editable box or when needActionExecute declines,
		// and both click handlers test that emptiness to skip the action.
		scriptSb.append("    if(needActionExecute(formViewObject.clickAction) && formViewObject.noManEdit){\n");
		scriptSb.append("        actionJsonStr=getJsonObjectToString(formViewObject.clickAction);\n");
		scriptSb.append("    }\n");
		// 默认选择,或界面值中含有本按钮的值时为选择
		scriptSb.append("    var isChecked=formViewObject.checkIsSelect;\n");
		scriptSb.append("    var viewValue=formViewObject.viewValue;\n");
		// A non-empty viewValue overrides checkIsSelect. For checkValue "b", viewValue "a,b"
		// checks the box, while viewValue "a" leaves it unchecked even if checkIsSelect is true.
		scriptSb.append("    if(viewValue!=null && viewValue!=undefined && (''+viewValue).length>0){\n");
		scriptSb.append("        isChecked=isViewComponentCheckBoxInValue(formViewObject,''+viewValue);\n");
		scriptSb.append("    }\n");
		scriptSb.append("    var checkedStr='';\n");
		scriptSb.append("    if(isChecked){\n");
		scriptSb.append("        checkedStr=' checked';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    var txtStyle='padding-left:3px;';\n");
		scriptSb.append("    if(formViewObject.textFontSize.length>0){\n");
		scriptSb.append("        txtStyle=txtStyle+'font-size:'+formViewObject.textFontSize+'px;';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    if(formViewObject.textFontBold){\n");
		scriptSb.append("        txtStyle=txtStyle+'font-weight:bold;';\n");
		scriptSb.append("    }\n");
		// The value is escaped for the double-quoted value attribute of the hidden input, with &
		// first to avoid double escaping.
		scriptSb.append("    var checkValueStr=String(formViewObject.checkValue).replace(/&/g,'&amp;').replace(/\"/g,'&quot;').replace(/'/g,'&#39;').replace(/</g,'&lt;').replace(/>/g,'&gt;');\n");
		scriptSb.append("    var checkHtml='';\n");
		scriptSb.append("    checkHtml=checkHtml+'<table id=\"'+formViewObject.uuid+'Outer\" cellpadding=0 cellspacing=0 style=\"'+checkStyle+'\"><tr>';\n");
		scriptSb.append("    checkHtml=checkHtml+'<td align=center width=16>';\n");
		scriptSb.append("    checkHtml=checkHtml+'<input type=\"checkbox\" id=\"'+formViewObject.uuid+'\"'+checkedStr+fieldEditable+' onclick=clickAtViewComponentCheckBox(\"'+formViewObject.uuid+'\",\"'+actionJsonStr+'\") style=\"margin:0px;width:14px;height:14px;\">';\n");
		scriptSb.append("    checkHtml=checkHtml+'</td>';\n");
		scriptSb.append("    checkHtml=checkHtml+'<td id=\"'+formViewObject.uuid+'Text\" align=left style=\"'+txtStyle+'\" onclick=clickAtViewComponentCheckBoxText(\"'+formViewObject.uuid+'\",\"'+actionJsonStr+'\")>';\n");
		scriptSb.append("    checkHtml=checkHtml+String(formViewObject.checkText).replace(/&/g,'&amp;').replace(/\"/g,'&quot;').replace(/'/g,'&#39;').replace(/</g,'&lt;').replace(/>/g,'&gt;');\n");
		scriptSb.append("    checkHtml=checkHtml+'</td>';\n");
		scriptSb.append("    checkHtml=checkHtml+'</tr></table>';\n");
		// The hidden input lets the group functions read any member's value from the DOM by uuid
		// plus "Value", without needing its component object.
		scriptSb.append("    checkHtml=checkHtml+'<input type=\"hidden\" id=\"'+formViewObject.uuid+'Value\" value=\"'+checkValueStr+'\">';\n");
		scriptSb.append("    return checkHtml;\n");
		scriptSb.append("}\n");
		// 判断逗号分隔的值中是否含有本按钮的值
		scriptSb.append("function isViewComponentCheckBoxInValue(formViewObject,valueStr){\n");
		// Splitting on commas means a checkValue that contains a comma never matches. The loose ==
		// lets a numeric checkValue of 2 match "2".
		scriptSb.append("    var valueArray=valueStr.split(',');\n");
		scriptSb.append("    for(var i=0;i<valueArray.length;i++){\n");
		scriptSb.append("        if(valueArray[i]==formViewObject.checkValue){\n");
		scriptSb.append("            return true;\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }\n");
		scriptSb.append("    return false;\n");
		scriptSb.append("}\n");
		scriptSb.append("function clickAtViewComponentCheckBox(viewUuid,actionJsonStr){\n");
		// By the time this runs, the native click has already toggled the box, so only the action
		// remains to be executed.
		scriptSb.append("    if(actionJsonStr.length>0){\n");
		scriptSb.append("        executeClickAction(actionJsonStr,viewUuid);\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		scriptSb.append("function clickAtViewComponentCheckBoxText(viewUuid,actionJsonStr){\n");
		scriptSb.append("    var checkObject=document.getElementById(viewUuid);\n");
		// Label clicks are ignored for a missing or disabled box, just as clicks on the box itself
		// are.
		scriptSb.append("    if(checkObject==null || checkObject.disabled){\n");
		scriptSb.append("        return;\n");
		scriptSb.append("    }\n");
		// The box is toggled before the action runs, so the action sees the new state.
		scriptSb.append("    checkObject.checked=!checkObject.checked;\n");
		scriptSb.append("    clickAtViewComponentCheckBox(viewUuid,actionJsonStr);\n");
		scriptSb.append("}\n");
		scriptSb.append("function getViewComponentCheckBoxSize(formViewObject,viewWidth,viewHeight){\n");
		scriptSb.append("    var viewSize=new viewSizeObject();\n");
		scriptSb.append("    viewSize.width=rowHeight;\n");
		scriptSb.append("    viewSize.height=rowHeight;\n");
		scriptSb.append("    var sizeDivObj=document.getElementById('viewSizeDivId');\n");
		// The label is measured in the shared hidden div. For example, a 40px label with paddings
		// of 4 and 4 gives 40+4+4+20=68.
		scriptSb.append("    sizeDivObj.textContent=String(formViewObject.checkText);\n");
		scriptSb.append("    sizeDivObj.style.display='block';\n");
		scriptSb.append("    if(formViewObject.viewWidth>0){\n");
		scriptSb.append("        viewSize.width=formViewObject.viewWidth;\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        viewSize.width=1*sizeDivObj.clientWidth+1*formViewObject.paddingLeft+1*formViewObject.paddingRight+20;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    if(formViewObject.viewHeight>0){\n");
		scriptSb.append("        viewSize.height=formViewObject.viewHeight;\n");
		scriptSb.append("    }else{\n");
		// The height is the measured text height plus the top and bottom padding, and the 1*
		// factors force numeric addition.
		scriptSb.append("        viewSize.height=1*sizeDivObj.clientHeight+1*formViewObject.paddingTop+1*formViewObject.paddingBottom;\n");
		scriptSb.append("    }\n");
		// The div is hidden only after both measurements, because clientWidth and clientHeight
		// read as 0 while it is display:none.
		scriptSb.append("    sizeDivObj.style.display='none';\n");
		scriptSb.append("    return viewSize;\n");
		scriptSb.append("}\n");
		// 按钮组:值为逗号分隔的多个值,对应值的按钮选中
		scriptSb.append("function setViewComponentCheckBoxValue(compView,compValue){\n");
		scriptSb.append("    if(compValue==null || compValue==undefined)compValue='';\n");
		scriptSb.append("    var groupList=new Array();\n");
		scriptSb.append("    groupList.push(compView.uuid);\n");
		// In a merged group, the box's own uuid comes first and is skipped in checkGroup so it is
		// not processed twice.
		scriptSb.append("    if(compView.mergeCheckValue){\n");
		scriptSb.append("        for(var i=0;i<compView.checkGroup.length;i++){\n");
		scriptSb.append("            if(compView.checkGroup[i]!=compView.uuid)groupList.push(compView.checkGroup[i]);\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }\n");
		// With boxes valued a, b and c, a compValue of "a,c" checks a and c and unchecks b. An
		// empty compValue unchecks every box except one whose value is ''.
		scriptSb.append("    var valueArray=(''+compValue).split(',');\n");
		scriptSb.append("    for(var i=0;i<groupList.length;i++){\n");
		scriptSb.append("        var checkObject=document.getElementById(groupList[i]);\n");
		scriptSb.append("        var valueObject=document.getElementById(groupList[i]+'Value');\n");
		// Boxes that are not on the page are skipped.
		scriptSb.append("        if(checkObject==null || valueObject==null)continue;\n");
		scriptSb.append("        var isChecked=false;\n");
		scriptSb.append("        for(var j=0;j<valueArray.length;j++){\n");
		scriptSb.append("            if(valueArray[j]==valueObject.value){\n");
		scriptSb.append("                isChecked=true;\n");
		scriptSb.append("                break;\n");
		scriptSb.append("            }\n");
		scriptSb.append("        }\n");
		scriptSb.append("        checkObject.checked=isChecked;\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		// 合并时同组所有选中的值用逗号连接,并存入同组每个按钮;否则选中为本按钮的值,未选中为空
		scriptSb.append("function getViewComponentCheckBoxValue(paraMap,formViewObject){\n");
		scriptSb.append("    if(formViewObject.mergeCheckValue){\n");
		scriptSb.append("        var groupList=formViewObject.checkGroup;\n");
		// An empty group falls back to this box alone.
		scriptSb.append("        if(groupList.length==0){\n");
		scriptSb.append("            groupList=new Array(formViewObject.uuid);\n");
		scriptSb.append("        }\n");
		scriptSb.append("        var valueStr='';\n");
		scriptSb.append("        var hasAppend=false;\n");
		scriptSb.append("        for(var i=0;i<groupList.length;i++){\n");
		scriptSb.append("            var checkObject=document.getElementById(groupList[i]);\n");
		scriptSb.append("            var valueObject=document.getElementById(groupList[i]+'Value');\n");
		scriptSb.append("            if(checkObject==null || valueObject==null)continue;\n");
		// Values are joined in group order, not click order: with a and c checked the result is
		// "a,c", and with none checked it is ''.
		scriptSb.append("            if(checkObject.checked){\n");
		scriptSb.append("                if(hasAppend)valueStr=valueStr+',';\n");
		scriptSb.append("                valueStr=valueStr+valueObject.value;\n");
		scriptSb.append("                hasAppend=true;\n");
		scriptSb.append("            }\n");
		scriptSb.append("        }\n");
		// Every member stores the same merged string under its own uuid.
		scriptSb.append("        for(var i=0;i<groupList.length;i++){\n");
		scriptSb.append("            paraMap.put(groupList[i],valueStr);\n");
		scriptSb.append("        }\n");
		// This also covers the box's own uuid when checkGroup does not list it.
		scriptSb.append("        paraMap.put(formViewObject.uuid,valueStr);\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        var checkObject=document.getElementById(formViewObject.uuid);\n");
		scriptSb.append("        if(checkObject && checkObject.checked){\n");
		// When not merged, a checked box reports its checkValue and an unchecked or missing box
		// reports ''.
		scriptSb.append("            paraMap.put(formViewObject.uuid,formViewObject.checkValue);\n");
		scriptSb.append("        }else{\n");
		scriptSb.append("            paraMap.put(formViewObject.uuid,'');\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		scriptSb.append("function getViewComponentCheckBoxText(formViewObject){\n");
		scriptSb.append("    var checkObject=document.getElementById(formViewObject.uuid);\n");
		scriptSb.append("    if(checkObject && checkObject.checked){\n");
		// This returns the label of a checked box, and '' when the box is unchecked or not
		// rendered.
		scriptSb.append("        return formViewObject.checkText;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    return '';\n");
		scriptSb.append("}\n");
		scriptSb.append("function setViewComponentCheckBoxEnable(compView){\n");
		// Only the input is enabled; the label handler checks the input's disabled flag, so label
		// clicks follow the same setting.
		scriptSb.append("    var viewObject=document.getElementById(compView.uuid);\n");
		scriptSb.append("    if(viewObject){\n");
		scriptSb.append("        viewObject.disabled=false;\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		scriptSb.append("function setViewComponentCheckBoxDisable(compView){\n");
		scriptSb.append("    var viewObject=document.getElementById(compView.uuid);\n");
		scriptSb.append("    if(viewObject){\n");
		scriptSb.append("        viewObject.disabled=true;\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		scriptSb.append("function setViewComponentCheckBoxHide(compView){\n");
		scriptSb.append("    var viewObject=document.getElementById(compView.uuid+'Outer');\n");
		scriptSb.append("    if(viewObject){\n");
		scriptSb.append("        viewObject.style.display='none';\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		scriptSb.append("function setViewComponentCheckBoxShow(compView){\n");
		scriptSb.append("    var viewObject=document.getElementById(compView.uuid+'Outer');\n");
		scriptSb.append("    if(viewObject){\n");
		scriptSb.append("        viewObject.style.display='block';\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		return scriptSb.toString();
	}

}
