/*
 * Builds the JavaScript that shows or hides a progress dialog according to the action unit's
 * dialogShowing flag, keeping the page-level dialogProgressShow flag in step. The unit reports
 * itself as not asynchronous. Unlike the other dialog scripts, the show function never stores the
 * action list and never calls executeActionUnitList.
 */
package com.galvolor.http.server.html.show.action;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;

/**
 * 
 * 类名称: YxrHttpRequestFormViewShowActionDialogProgress.java
 * 描述:YxrHttpRequestFormViewShowActionDialogProgress表示处理与进度框相关的功能 
 */
public class YxrHttpRequestFormViewShowActionDialogProgress extends AYxrHttpRequestFormViewShow{

	@Override
	public String getFormViewShowHtml() {
		StringBuffer scriptSb = new StringBuffer();

		// 处理声明进度模式的对话框
		// 主要应用在等待某项操作，当操作结束后再继续下一项操作
		// 相当于在一个操作的前后分别声明打开和关闭进度模式的对话框
		scriptSb.append("var dialogProgressShow=false;\n");

		scriptSb.append("function showActionUnitDialogProgress(actionUnit,paraMap,actionUnitList){\n");
		// 对话框声明显示
		scriptSb.append("    if(actionUnit.dialogShowing){\n");
		// 侦听到消息,弹出进度模式的对话框
		scriptSb.append("        var dialogTitle=getVariableValue(paraMap,actionUnit.dialogTitle);\n");
		// 接收信息内容
		scriptSb.append("        dialogMessage=getVariableValue(paraMap,actionUnit.dialogMessage);\n");
		scriptSb.append("        showProgressLayout(dialogTitle,dialogMessage);\n");
		// dialogProgressShow records whether the last unit handled here opened the dialog (true)
		// or closed it (false).
		scriptSb.append("        dialogProgressShow=true;\n");
		scriptSb.append("    }else{\n");
		// 侦听到消息,收回进度模式的对话框
		scriptSb.append("        hideProgressLayout(dialogTitle,dialogMessage);\n");
		scriptSb.append("        dialogProgressShow=false;\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");

		// 是否在处理异步操作单元
		scriptSb.append("function isAsynActionUnitDialogProgress(actionUnit){\n");
		// 处理进度模式的对话框不能采用异步模式
		scriptSb.append("    return false;\n");
		// Every progress unit gets false here, whatever its fields.
		scriptSb.append("}\n");

		return scriptSb.toString();
	}

}
