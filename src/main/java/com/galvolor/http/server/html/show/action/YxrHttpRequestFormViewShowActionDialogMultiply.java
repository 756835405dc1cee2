/*
 * Builds the JavaScript for a dialog with one row per entry in the action unit's viewCellList:
 * labels show text, while text fields and combo boxes take input. showActionUnitDialogMultiply
 * saves the unit, parameters and action list in shared variables, clears dialogMultiplyMap and
 * opens the dialog. getDialogMultiplyHtml then builds the rows and seeds the map with each cell's
 * default value, keyed by the cell uuid. Input and change handlers overwrite those entries as the
 * user edits. OK copies every map entry into the parameter map and resumes the list; cancel only
 * clears the map.
 */
package com.galvolor.http.server.html.show.action;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;
import com.galvolor.http.server.html.show.content.YxrHttpDialogContent;

/**
 * 
 * 类名称: YxrHttpRequestFormViewShowActionDialogMultiply.java
 * 描述:YxrHttpRequestFormViewShowActionDialogMultiply表示处理多表单对话框有关的功能 
 */
public class YxrHttpRequestFormViewShowActionDialogMultiply extends AYxrHttpRequestFormViewShow{

	@Override
	public String getFormViewShowHtml() {
		StringBuffer scriptSb = new StringBuffer();


		// 显示多表单对话框
		scriptSb.append("function showActionUnitDialogMultiply(actionUnit,paraMap,actionUnitList){\n");
		scriptSb.append("    currentActUnit=actionUnit;\n");
		scriptSb.append("    actUnitList=actionUnitList;\n");
		// Once the shared state is set, the body height is (rowHeight+4) per cell with a floor of
		// two rows. With rowHeight 20, one cell gives 48 px and five cells give 120 px; the +4
		// matches the row height used in getDialogMultiplyHtml.
		scriptSb.append("    parameterMap=paraMap;\n");
		// 视图控件行数
		scriptSb.append("    var dialogRowCount=currentActUnit.viewCellList.length;\n");
		// 视图空间至少两行
		scriptSb.append("    if(dialogRowCount<2)dialogRowCount=2;\n");
		// 读取对话框标题
		scriptSb.append("    var dialogTitle=getVariableValue(paraMap,actionUnit.dialogTitle);\n");
		// 清除所有临时数据
		scriptSb.append("    dialogMultiplyMap.clear();\n");
		// 显示输入界面
		scriptSb.append("    showDialogLayout(dialogTitle,2,'getDialogMultiplyHtml','pressOkDialogMultiply','pressNoDialogMultiply',(rowHeight+4)*dialogRowCount,-1);\n");
		scriptSb.append("}\n");

		// 是否在处理异步操作单元
		scriptSb.append("function isAsynActionUnitDialogMultiply(actionUnit){\n");
		// Returns true for every unit. The list resumes only through pressOkDialogMultiply, and
		// cancelling never resumes it.
		scriptSb.append("    return true;\n");
		scriptSb.append("}\n");


		// 生成多表单对话框的Html内容
		scriptSb.append("function getDialogMultiplyHtml(){\n");
		// 对话框消息文字的颜色
		scriptSb.append("    var dialogTextColor=getViewRGBAColor("+YxrHttpDialogContent.getDialogMessageColor()+");\n");
		scriptSb.append("    var dialogHtml='';\n");
		// 表单内容
		scriptSb.append("    dialogHtml=dialogHtml+'<table style=\"border:0px solid #ffffff;width:100%;\">';\n");
		// Rows are built straight from viewCellList without the two-row floor, so the loop runs
		// zero times for an empty list.
		scriptSb.append("    var dialogRowCount=currentActUnit.viewCellList.length;\n");
		scriptSb.append("    for(var i=0;i<dialogRowCount;i++){\n");
		scriptSb.append("        var subViewModel=currentActUnit.viewCellList[i];\n");
		scriptSb.append("        dialogHtml=dialogHtml+'<tr>';\n");
		// 输入框名称
		scriptSb.append("        dialogHtml=dialogHtml+'<td align=right width=60 style=\"height:'+(rowHeight+4)+'px;color:'+dialogTextColor+';padding-right:3px;\">';\n");
		scriptSb.append("        dialogHtml=dialogHtml+subViewModel.viewName;\n");
		scriptSb.append("        dialogHtml=dialogHtml+'</td>';\n");
		// 输入框值
		scriptSb.append("        dialogHtml=dialogHtml+'<td align=left style=\"padding-left:3px;\">';\n");
		// 标签控件和文本框控件的处理
		scriptSb.append("        if(subViewModel.cnObj=='ViewComponentLabel'){\n");
		scriptSb.append("            dialogHtml=dialogHtml+'<span style=\"color:'+dialogTextColor+'\">'+subViewModel.viewValue+'</span>';\n");
		scriptSb.append("            \n");
		scriptSb.append("        }else if(subViewModel.cnObj=='ViewComponentTextField'){\n");
		// isMeieExplore picks the edit event: onpropertychange when it is set, oninput otherwise.
		// Both call inputDialogFieldValue with the cell uuid, which is also the element id.
		scriptSb.append("            if(isMeieExplore){\n");
		// The default value is escaped, so a quote in it cannot end the value attribute early.
		scriptSb.append("                dialogHtml=dialogHtml+'<input id=\"'+subViewModel.uuid+'\" type=\"text\" onpropertychange=inputDialogFieldValue(\"'+subViewModel.uuid+'\") style=\"width:100%;height:'+rowHeight+'px;padding-left:3px;padding-right:3px;border:1px solid #cccccc;border-radius:6px;\" value=\"'+escapeDialogMultiplyHtml(subViewModel.viewValue)+'\">';\n");
		scriptSb.append("            }else{\n");
		scriptSb.append("                dialogHtml=dialogHtml+'<input id=\"'+subViewModel.uuid+'\" type=\"text\" oninput=inputDialogFieldValue(\"'+subViewModel.uuid+'\") style=\"width:100%;height:'+rowHeight+'px;padding-left:3px;padding-right:3px;border:1px solid #cccccc;border-radius:6px;\" value=\"'+escapeDialogMultiplyHtml(subViewModel.viewValue)+'\">';\n");
		scriptSb.append("            }\n");
		// 下拉框控件的处理
		scriptSb.append("        }else if(subViewModel.cnObj=='ViewComponentComboBox'){\n");
		// 正在加载取自服务器的数据
		scriptSb.append("            dialogHtml=dialogHtml+'<select id=\"'+subViewModel.uuid+'\" onchange=selectDialogComboBoxValue(\"'+subViewModel.uuid+'\") style=\"width:100%;height:'+rowHeight+'px;border:1px solid #cccccc;border-radius:6px;color:#cccccc;\">';\n");
		// The select starts with a single placeholder option. Its real options are requested
		// through loadComboBoxData, which loadDialogComboBoxData calls after the timer below.
		scriptSb.append("            dialogHtml=dialogHtml+'<option value=\"\">正在加载</option>';\n");
		scriptSb.append("            dialogHtml=dialogHtml+'</select>';\n");
		// A cell of any other type gets an empty value cell, but it still gets a row and a map
		// entry.
		scriptSb.append("        }\n");
		scriptSb.append("        dialogHtml=dialogHtml+'</td>';\n");
		// The default is recorded for every cell, labels included, so pressing OK without edits
		// still copies each viewValue into the parameter map.
		scriptSb.append("        dialogHtml=dialogHtml+'</tr>';\n");
		// 记录视图默认值
		scriptSb.append("        dialogMultiplyMap.put(subViewModel.uuid,subViewModel.viewValue);\n");
		scriptSb.append("    }\n");
		scriptSb.append("    dialogHtml=dialogHtml+'</table>';\n");
		// 启用计时器,加载下拉框数据
		scriptSb.append("    setTimeout(loadDialogComboBoxData,300);\n");
		// The timer set just above runs loadDialogComboBoxData 300 ms after this function has
		// returned the HTML string.
		scriptSb.append("    return dialogHtml;\n");
		scriptSb.append("}\n");

		// 将文本转换为可放入Html属性的形式
		scriptSb.append("function escapeDialogMultiplyHtml(text){\n");
		// Ampersands are replaced first so the entities produced by the later replacements are not
		// escaped again; for example, a"b becomes a&quot;b.
		scriptSb.append("    return String(text).replace(/&/g,'&amp;').replace(/</g,'&lt;').replace(/>/g,'&gt;').replace(/\"/g,'&quot;').replace(/'/g,'&#39;');\n");
		scriptSb.append("}\n");

		// 临时储存对话框中各项视图ID值及内容的哈希映射
		scriptSb.append("var dialogMultiplyMap=new hashMap();\n");
		// 按下对话框多表单的确定按钮
		scriptSb.append("function pressOkDialogMultiply(){\n");
		// keyArray and valArray are read as parallel arrays, with index i of one matching index i
		// of the other. Each uuid becomes a parameter name carrying its dialog value.
		scriptSb.append("    for(var i=0;i<dialogMultiplyMap.keyArray.length;i++){\n");
		scriptSb.append("        parameterMap.put(dialogMultiplyMap.keyArray[i],dialogMultiplyMap.valArray[i]);\n");
		scriptSb.append("    }\n");
		scriptSb.append("    executeActionUnitList(actUnitList,parameterMap);\n");
		scriptSb.append("}\n");
		// 按下对话框多表单的取消按钮
		scriptSb.append("function pressNoDialogMultiply(){\n");
		// Cancel only clears the map, leaving parameterMap untouched and the action list not
		// resumed.
		scriptSb.append("    dialogMultiplyMap.clear();\n");
		scriptSb.append("}\n");


		// 局部更新,加载对话框中的下拉框数据
		scriptSb.append("function loadDialogComboBoxData(){\n");
		// 视图控件行数
		scriptSb.append("    var dialogRowCount=currentActUnit.viewCellList.length;\n");
		scriptSb.append("    for(var i=0;i<dialogRowCount;i++){\n");
		scriptSb.append("        var subViewModel=currentActUnit.viewCellList[i];\n");
		// Only ViewComponentComboBox cells are loaded; every other cell type is skipped.
		scriptSb.append("        if(subViewModel.cnObj=='ViewComponentComboBox'){\n");
		scriptSb.append("            loadComboBoxData(subViewModel);\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");

		// 输入对话框中的文本框,实现实时读取文本框内容函数
		scriptSb.append("function inputDialogFieldValue(inputFieldUuid){\n");
		scriptSb.append("    var inputFieldObject=document.getElementById(inputFieldUuid);\n");
		// The id equals the cell uuid, so the lookup finds the field rendered by
		// getDialogMultiplyHtml. If the element is absent, the map keeps its previous value.
		scriptSb.append("    if(inputFieldObject){\n");
		scriptSb.append("        var inputFieldValue=inputFieldObject.value;\n");
		scriptSb.append("        dialogMultiplyMap.put(inputFieldUuid,inputFieldValue);\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		// 选定下拉框中的值
		scriptSb.append("function selectDialogComboBoxValue(comboBoxUuid){\n");
		scriptSb.append("    var comboBoxObject=document.getElementById(comboBoxUuid);\n");
		// Same lookup as for text fields: the selected option's value replaces the entry for that
		// uuid.
		scriptSb.append("    if(comboBoxObject){\n");
		scriptSb.append("        var comboBoxValue=comboBoxObject.value;\n");
		scriptSb.append("        dialogMultiplyMap.put(comboBoxUuid,comboBoxValue);\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");


		return scriptSb.toString();
	}

}
