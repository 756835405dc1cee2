/*
 * Builds the JavaScript for a choice dialog in which the user picks one or several key/text items
 * and the result goes into the parameter map. showActionUnitDialogSelect saves the unit,
 * parameters and action list in shared variables, then takes the items inline from a
 * KeyTxtPntMusterInput template or fetches them with a POST. showSelectDialogLayout derives
 * display names for the default selection and opens the dialog, and getDialogSelectHtml renders
 * one row per item. changeDialogSelectValue keeps dialogSelectValue and dialogSelectName in step
 * as comma-separated lists. Both buttons store results under saveKeyValue and saveKeyValue+'Text'
 * and then resume the action list.
 */
package com.galvolor.http.server.html.show.action;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;
import com.galvolor.http.server.html.show.content.YxrHttpDialogContent;

/**
 * 
 * 类名称: YxrHttpRequestFormViewShowActionDialogSelect.java
 * 描述:YxrHttpRequestFormViewShowActionDialogSelect代表处理与选择对话框有关的功能 
 */
public class YxrHttpRequestFormViewShowActionDialogSelect extends AYxrHttpRequestFormViewShow {

    
	@Override
	public String getFormViewShowHtml() {
		StringBuffer scriptSb = new StringBuffer();

		// 对话框选择的值,用逗号分割各项
		scriptSb.append("var dialogSelectValue='';\n");
		// Holds the display texts in the same order as the keys in dialogSelectValue;
		// changeDialogSelectValue relies on these matching positions when it removes an item.
		scriptSb.append("var dialogSelectName='';\n");
		// 对话框在页面上显示的行数
		scriptSb.append("var dialogSelectRows=6;\n");
		// 选择对话框的原始数据
		scriptSb.append("var dialogSelectData=new Array();\n");

		// 显示选择对话框
		scriptSb.append("function showActionUnitDialogSelect(actionUnit,paraMap,actionUnitList){\n");
		// These shared variables are read later by showSelectDialogLayout, the button handlers and
		// changeDialogSelectValue, possibly after the server response has arrived.
		scriptSb.append("    currentActUnit=actionUnit;\n");
		scriptSb.append("    actUnitList=actionUnitList;\n");
		scriptSb.append("    parameterMap=paraMap;\n");
		// 选择的模版
		scriptSb.append("    if(currentActUnit.selectMuster.cnObj=='KeyTxtPntMusterInput'){;\n");
		// Inline templates already carry their items in dataMusterList, so no request or progress
		// dialog is needed.
		scriptSb.append("        dialogSelectData=currentActUnit.selectMuster.dataMusterList;\n");
		// 显示选择对话框
		scriptSb.append("        showSelectDialogLayout();\n");
		scriptSb.append("    }else{\n");
		// 从服务器加载数据时显示进度模式对话框
		scriptSb.append("        showProgressLayout('加载','正在加载数据......');\n");
		scriptSb.append("        var dataPost='';\n");
		// 提交模版类型及其参数
		scriptSb.append("        dataPost=dataPost+'cnObj='+currentActUnit.selectMuster.cnObj;\n");
		// Only the PCode and DFrom templates add their own fields. Any other template type sends
		// just cnObj plus the parameters.
		scriptSb.append("        if(currentActUnit.selectMuster.cnObj=='KeyTxtPntMusterPCode'){;\n");
		scriptSb.append("            dataPost=dataPost+'&dataClassName='+currentActUnit.selectMuster.dataClassName;\n");
		scriptSb.append("        }else if(currentActUnit.selectMuster.cnObj=='KeyTxtPntMusterDFrom'){\n");
		scriptSb.append("            dataPost=dataPost+'&moduleDataUuid='+currentActUnit.selectMuster.moduleDataUuid;\n");
		scriptSb.append("            dataPost=dataPost+'&dataUuidUuid='+currentActUnit.selectMuster.dataUuidUuid;\n");
		scriptSb.append("            dataPost=dataPost+'&dataTextUuid='+currentActUnit.selectMuster.dataTextUuid;\n");
		scriptSb.append("            dataPost=dataPost+'&dataParentUuid='+currentActUnit.selectMuster.dataParentUuid;\n");
		scriptSb.append("        }\n");
		// Each parameter is appended as an escaped key=value pair, so a value cannot split the
		// form body; for example, key city with value A&B is sent as city=A%26B.
		scriptSb.append("        for(var i=0;i<paraMap.keyArray.length;i++){\n");
		scriptSb.append("            dataPost=dataPost+'&'+escape(paraMap.keyArray[i])+'='+escape(paraMap.valArray[i]);\n");
		scriptSb.append("        }\n");
		scriptSb.append("        var dataUrls='/yxrdevelop/YxrHttpDeveloperKeyTxtPnt';\n");
		scriptSb.append("        var dataAjax=getHttpAjaxObject();\n");
		// The request is asynchronous (the third argument of open below is true), so this function
		// returns at once and the dialog is opened from this handler.
		scriptSb.append("        dataAjax.onreadystatechange=function(){\n");
		// The handler acts only at readyState 4, when the whole response has arrived. It expects
		// the body to be an array of objects with key and txt fields, the same shape as the inline
		// data.
		scriptSb.append("            if(dataAjax.readyState==4){\n");
		// 删除进度模式对话框
		scriptSb.append("                hideProgressLayout();\n");
		scriptSb.append("                var responseText=dataAjax.responseText;\n");
		scriptSb.append("                dialogSelectData=eval('('+responseText+')');\n");
		// 显示选择对话框
		scriptSb.append("                showSelectDialogLayout();\n");
		scriptSb.append("            }\n");
		scriptSb.append("        }\n");
		scriptSb.append("        dataAjax.open('POST',dataUrls,true);\n");
		scriptSb.append("        dataAjax.send(dataPost);\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");

		// 显示选择框的前景对话框内容
		scriptSb.append("function showSelectDialogLayout(){\n");
		// 读取对话框标题
		scriptSb.append("    var dialogTitle=getVariableValue(parameterMap,currentActUnit.dialogTitle);\n");
		// 选取默认的选择值
		scriptSb.append("    dialogSelectValue=currentActUnit.selectDefaultValue;\n");
		// 按选择值生成对应的文字形式
		scriptSb.append("    dialogSelectName='';\n");
		// selectDefaultValue must be a string, because length and split are used on it. Each
		// default key is matched against the items, and a key with no match adds an empty name:
		// default '2,9' with items {key 1, txt A} and {key 2, txt B} gives the name 'B,'.
		scriptSb.append("    if(dialogSelectValue.length>0){\n");
		scriptSb.append("        var defaultValueArray=dialogSelectValue.split(',');\n");
		scriptSb.append("        for(var i=0;i<defaultValueArray.length;i++){\n");
		scriptSb.append("            var defaultName='';\n");
		scriptSb.append("            for(var j=0;j<dialogSelectData.length;j++){\n");
		scriptSb.append("                if(dialogSelectData[j].key==defaultValueArray[i]){\n");
		scriptSb.append("                    defaultName=dialogSelectData[j].txt;\n");
		scriptSb.append("                    break;\n");
		scriptSb.append("                }\n");
		scriptSb.append("            }\n");
		scriptSb.append("            dialogSelectName=dialogSelectName+(i>0?',':'')+defaultName;\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }\n");
		// 调整显示行数,限定在2到8行之间
		scriptSb.append("    dialogSelectRows=dialogSelectData.length;\n");
		scriptSb.append("    if(dialogSelectRows<2)dialogSelectRows=2;\n");
		scriptSb.append("    if(dialogSelectRows>8)dialogSelectRows=8;\n");
		// 显示选项
		scriptSb.append("    showDialogLayout(dialogTitle,2,'getDialogSelectHtml','pressOkDialogSelect','pressNoDialogSelect',rowHeight*dialogSelectRows,-1);\n");
		scriptSb.append("}\n");

		// 是否在处理异步操作单元
		scriptSb.append("function isAsynActionUnitDialogSelect(actionUnit){\n");
		// Returns true for every unit; the list resumes from pressOkDialogSelect or
		// pressNoDialogSelect.
		scriptSb.append("    return true;\n");
		scriptSb.append("}\n");

		// 生成选择框内部Html内容
		scriptSb.append("function getDialogSelectHtml(){\n");
		scriptSb.append("    var selectHtml='';\n");
		// 在视图中预留的间隔尺寸
		scriptSb.append("    var dialogGrapInt="+YxrHttpDialogContent.getViewGrapInt()+";\n");
		// 根据显示行数设置选择框的体积
		scriptSb.append("    selectHtml=selectHtml+'<div style=\"width:100%;height:'+(rowHeight*dialogSelectRows+dialogGrapInt+dialogSelectRows)+'px;overflow:auto;\">';\n");
		// The div above is rowHeight per visible row, plus dialogGrapInt, plus one pixel per row.
		// With rowHeight 20, 6 rows and a gap of 10, that is 120+10+6 = 136 px.
		scriptSb.append("    selectHtml=selectHtml+'<table style=\"width:100%;border:0px solid #ffffff;\">';\n");
		// The current selection is split once here, and each item's key is compared against it to
		// decide whether its input starts checked.
		scriptSb.append("    var selectValueArray=dialogSelectValue.split(',');\n");
		// 对话框消息文字的颜色
		scriptSb.append("    var dialogTextColor=getViewRGBAColor("+YxrHttpDialogContent.getDialogMessageColor()+");\n");
		// Every item is rendered, not only dialogSelectRows of them; the extra rows are reached by
		// scrolling.
		scriptSb.append("    for(var i=0;i<dialogSelectData.length;i++){\n");
		// 各行间的分隔线,最后一行不加
		scriptSb.append("        var borderBottom=(i<dialogSelectData.length-1?'border-bottom:1px dotted #888888;':'');\n");
		// The handler gets only the index, and it reads key and txt from dialogSelectData when
		// clicked, so item text never has to be quoted inside the onclick attribute. The index
		// also names the input id SelectDialogInput plus the index.
		scriptSb.append("        selectHtml=selectHtml+'<tr><td onclick=changeDialogSelectValue(dialogSelectData['+i+'].key,dialogSelectData['+i+'].txt,'+i+') align=center style=\"height:'+rowHeight+'px;'+borderBottom+'padding-left:5px;padding-right:5px;cursor:pointer;\">';\n");
		// 小表格,放置Label和Input
		scriptSb.append("        selectHtml=selectHtml+'<table style=\"width:100%;\"><tr>';\n");
		// 选项的文字
		// 文字部分需要添加overflow:hidden;text-overflow:ellipsis;width:172px;避免超出选择框的范围
		scriptSb.append("        selectHtml=selectHtml+'<td align=left><div style=\"color:'+dialogTextColor+';width:172px;overflow:hidden;text-overflow:ellipsis;\"><nobr>';\n");
		// The text is escaped and cut to 172 px with an ellipsis, so long or markup-like names
		// stay inside one row.
		scriptSb.append("        selectHtml=selectHtml+escapeDialogSelectHtml(dialogSelectData[i].txt);\n");
		scriptSb.append("        selectHtml=selectHtml+'</nobr></div></td>';\n");
		// 可选框
		// 寄存checked属性的临时变量
		scriptSb.append("        var inputCheckValue='';\n");
		scriptSb.append("        for(var j=0;j<selectValueArray.length;j++){\n");
		scriptSb.append("            if(selectValueArray[j]==dialogSelectData[i].key){\n");
		scriptSb.append("                inputCheckValue=' checked';\n");
		scriptSb.append("                break;\n");
		scriptSb.append("            }\n");
		scriptSb.append("        }\n");
		scriptSb.append("        selectHtml=selectHtml+'<td align=center>';\n");
		// Single mode uses radios sharing the name DialogSelectSingle; otherwise the inputs are
		// checkboxes.
		scriptSb.append("        if(currentActUnit.singleSelectItem==true){\n");
		scriptSb.append("            selectHtml=selectHtml+'<input onclick=changeDialogSelectValue(dialogSelectData['+i+'].key,dialogSelectData['+i+'].txt,'+i+') name=\"DialogSelectSingle\" id=\"SelectDialogInput'+i+'\" type=\"radio\"'+inputCheckValue+' disabled=true>';\n");
		scriptSb.append("        }else{\n");
		scriptSb.append("            selectHtml=selectHtml+'<input onclick=changeDialogSelectValue(dialogSelectData['+i+'].key,dialogSelectData['+i+'].txt,'+i+') name=\"DialogSelectMulti\" id=\"SelectDialogInput'+i+'\" type=\"checkbox\"'+inputCheckValue+'>';\n");
		scriptSb.append("        }\n");
		scriptSb.append("        selectHtml=selectHtml+'</td>';\n");
		// 小表格,放置Label和Input结束
		scriptSb.append("        selectHtml=selectHtml+'</tr></table>';\n");
		scriptSb.append("        selectHtml=selectHtml+'</td></tr>';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    selectHtml=selectHtml+'';\n");
		scriptSb.append("    selectHtml=selectHtml+'</table>';\n");
		scriptSb.append("    selectHtml=selectHtml+'</div>';\n");
		scriptSb.append("    return selectHtml;\n");
		scriptSb.append("}\n");

		// 将选项文字转换为Html文本
		scriptSb.append("function escapeDialogSelectHtml(text){\n");
		scriptSb.append("    return String(text).replace(/&/g,'&amp;').replace(/</g,'&lt;').replace(/>/g,'&gt;').replace(/\"/g,'&quot;').replace(/'/g,'&#39;');\n");
		scriptSb.append("}\n");

		// 按下对话框的确定按钮
		scriptSb.append("function pressOkDialogSelect(){\n");
		// Keys and names are saved side by side: a saveKeyValue of city writes city and cityText.
		scriptSb.append("    parameterMap.put(currentActUnit.saveKeyValue,dialogSelectValue);\n");
		// 同时备份文字形式的选择值
		scriptSb.append("    parameterMap.put(currentActUnit.saveKeyValue+'Text',dialogSelectName);\n");
		scriptSb.append("    executeActionUnitList(actUnitList,parameterMap);\n");
		scriptSb.append("}\n");

		// 按下对话框的清空按钮
		scriptSb.append("function pressNoDialogSelect(){\n");
		// This button empties both entries and still resumes the action list, unlike the
		// multi-form cancel, which resumes nothing.
		scriptSb.append("    parameterMap.put(currentActUnit.saveKeyValue,'');\n");
		scriptSb.append("    parameterMap.put(currentActUnit.saveKeyValue+'Text','');\n");
		scriptSb.append("    executeActionUnitList(actUnitList,parameterMap);\n");
		scriptSb.append("}\n");

		// 点击选择框中的选项
		scriptSb.append("function changeDialogSelectValue(clickSelectValue,clickSelectName,inputViewIndex){\n");
		// The index given in the HTML finds this item's radio or checkbox.
		scriptSb.append("    var selectInputObj=document.getElementById('SelectDialogInput'+inputViewIndex);\n");
		// 单选框的处理方式
		scriptSb.append("    if(currentActUnit.singleSelectItem==true){\n");
		// 选中当前项,并以其替换原有的选择值
		scriptSb.append("        selectInputObj.checked=true;\n");
		// In single mode a click replaces both strings with this item's key and text, and the
		// shared radio name clears the previously checked radio.
		scriptSb.append("        dialogSelectValue=clickSelectValue;\n");
		scriptSb.append("        dialogSelectName=clickSelectName;\n");
		scriptSb.append("        return;\n");
		scriptSb.append("    }\n");
		// 多选框的处理方式
		scriptSb.append("    if(selectInputObj.checked==false){\n");
		// 选框对话框中点击一项时，只对当前选择框进行更新
		scriptSb.append("        selectInputObj.checked=true;\n");
		// A comma is added only when something is already selected: from an empty selection, key 3
		// gives '3', and then key 5 gives '3,5'.
		scriptSb.append("        if(dialogSelectValue.length>0){\n");
		scriptSb.append("            dialogSelectValue=dialogSelectValue+',';\n");
		scriptSb.append("            dialogSelectName=dialogSelectName+',';\n");
		scriptSb.append("        }\n");
		scriptSb.append("        dialogSelectValue=dialogSelectValue+clickSelectValue;\n");
		scriptSb.append("        dialogSelectName=dialogSelectName+clickSelectName;\n");
		scriptSb.append("        return;\n");
		scriptSb.append("    }\n");
		// 需要将已选定的数据从选定值的数组中剔除
		scriptSb.append("    selectInputObj.checked=false;\n");
		// Removal rebuilds both lists, keeping the positions whose key differs from the clicked
		// one. For example, '3,5,7' with names 'A,B,C' becomes '3,7' and 'A,C' when 5 is clicked.
		// Names are taken by position, so a text containing a comma shifts the names that follow
		// it.
		scriptSb.append("    var selectValueArray=dialogSelectValue.split(',');\n");
		scriptSb.append("    var selectNameArray=dialogSelectName.split(',');\n");
		scriptSb.append("    dialogSelectValue='';\n");
		scriptSb.append("    dialogSelectName='';\n");
		scriptSb.append("    for(var i=0;i<selectValueArray.length;i++){\n");
		scriptSb.append("        if(selectValueArray[i]!=clickSelectValue){\n");
		scriptSb.append("            if(dialogSelectValue.length>0){\n");
		scriptSb.append("                dialogSelectValue=dialogSelectValue+',';\n");
		scriptSb.append("                dialogSelectName=dialogSelectName+',';\n");
		scriptSb.append("            }\n");
		scriptSb.append("            dialogSelectValue=dialogSelectValue+selectValueArray[i];\n");
		scriptSb.append("            dialogSelectName=dialogSelectName+selectNameArray[i];\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");

		return scriptSb.toString();
	}

}
