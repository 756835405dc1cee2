/*
 * Builds, as one Java string, the browser JavaScript for a message dialog.
 * showActionUnitDialogMessage stores the action unit, parameter map and action list in shared page
 * variables, entity-escapes the message and measures its height in the sizing element
 * viewSizeDivId before opening the dialog. getDialogMessageHtml renders the stored message, and
 * pressOkDialogMessage resumes the stored action list with the same parameters.
 */
package com.galvolor.http.server.html.show.action;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;
import com.galvolor.http.server.html.show.content.YxrHttpDialogContent;

/**
 * 
 * 类名称: YxrHttpRequestFormViewShowActionDialogMessage.java
 * 描述:YxrHttpRequestFormViewShowActionDialogMessage表示处理与信息对话框有关的功能 
 */
public class YxrHttpRequestFormViewShowActionDialogMessage extends AYxrHttpRequestFormViewShow {



	@Override
	public String getFormViewShowHtml() {
		StringBuffer scriptSb = new StringBuffer();

		// 显示信息对话框
		scriptSb.append("function showActionUnitDialogMessage(actionUnit,paraMap,actionUnitList){\n");
		scriptSb.append("    currentActUnit=actionUnit;\n");
		scriptSb.append("    actUnitList=actionUnitList;\n");
		scriptSb.append("    parameterMap=paraMap;\n");
		// 读取对话框标题
		scriptSb.append("    var dialogTitle=getVariableValue(paraMap,actionUnit.dialogTitle);\n");
		// 接收信息内容
		scriptSb.append("    dialogMessage=String(getVariableValue(paraMap,actionUnit.dialogMessage)).replace(/&/g,'&amp;').replace(/</g,'&lt;').replace(/>/g,'&gt;').replace(/\"/g,'&quot;').replace(/'/g,'&#39;');\n");
		// 显示提示单位
		scriptSb.append("    var viewSizeObj=document.getElementById('viewSizeDivId');\n");
		scriptSb.append("    viewSizeObj.style.width='"+YxrHttpDialogContent.getDialogWidth()+"px';\n");
		scriptSb.append("    viewSizeObj.style.display='block';\n");
		// 计算信息体积
		scriptSb.append("    viewSizeObj.innerHTML=dialogMessage;\n");
		// The height is found by laying the message out at the configured width and reading
		// clientHeight. It is then raised to at least two rows: with rowHeight 20, a one-line
		// height of 18 becomes 40.
		scriptSb.append("    var msgBodyHeight=viewSizeObj.clientHeight;\n");
		scriptSb.append("    if(msgBodyHeight<rowHeight*2)msgBodyHeight=rowHeight*2;\n");
		// 隐藏提示单位
		scriptSb.append("    viewSizeObj.style.display='none';\n");
		scriptSb.append("    viewSizeObj.innerHTML='';\n");
		// 显示信息对话框
		scriptSb.append("    showDialogLayout(dialogTitle,1,'getDialogMessageHtml','pressOkDialogMessage',null,msgBodyHeight,-1);\n");
		scriptSb.append("}\n");

		// 是否在处理异步操作单元
		scriptSb.append("function isAsynActionUnitDialogMessage(actionUnit){\n");
		scriptSb.append("    return true;\n");
		scriptSb.append("}\n");

		// 获取信息内容Html
		scriptSb.append("function getDialogMessageHtml(){\n");
		scriptSb.append("    var dialogTextColor=getViewRGBAColor("+YxrHttpDialogContent.getDialogMessageColor()+");\n");
		// The message was already escaped when it was stored, so it goes in as is. The box is
		// dialogMaxWidth minus 20, e.g. 280 px for a maximum of 300.
		scriptSb.append("    return '<div style=\"word-wrap:break-all;width:'+(dialogMaxWidth-20)+'px;padding:5px;color:'+dialogTextColor+';\">'+dialogMessage+'</div>';\n");
		scriptSb.append("}\n");

		// 按下信息确定按钮
		scriptSb.append("function pressOkDialogMessage(){\n");
		// The list continues only from here, because showActionUnitDialogMessage itself never
		// calls executeActionUnitList.
		scriptSb.append("    executeActionUnitList(actUnitList,parameterMap);\n");
		scriptSb.append("}\n");

		return scriptSb.toString();
	}

}
