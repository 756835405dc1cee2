/*
 * Emits JavaScript for an action unit that fetches one record from the server and shows its fields
 * in a read-only dialog. The show function saves the unit, list and map in page-scope variables,
 * shows a progress layer, and posts a form-encoded query to /yxrdevelop/YxrHttpDeveloperOneRecord.
 * When the reply arrives, it hides the progress layer, parses the reply into dialogDetailObject
 * and opens the dialog. The dialog's content function, getDialogDetailHtml, later reads that
 * object and currentActUnit. The dialog is given no OK or No handler.
 */
package com.galvolor.http.server.html.show.action;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;
import com.galvolor.http.server.html.show.content.YxrHttpDialogContent;

public class YxrHttpRequestFormViewShowActionDialogDetail extends AYxrHttpRequestFormViewShow {

	@Override
	public String getFormViewShowHtml() {
		StringBuffer scriptSb=new StringBuffer();
		//show
		scriptSb.append("function showActionUnitDialogDetail(actionUnit,paraMap,actionUnitList){\n");
		scriptSb.append("    currentActUnit=actionUnit;\n");
		scriptSb.append("    actUnitList=actionUnitList;\n");
		scriptSb.append("    parameterMap=paraMap;\n");
		scriptSb.append("    var dialogTitle=getVariableValue(paraMap,actionUnit.dialogTitle);\n");
		//progress
		scriptSb.append("    showProgressLayout('加载','正在加载数据......');\n");
		//get data:
		scriptSb.append("    var resultCellUuid='';\n");
		// Joins infoResultList with commas and no leading separator, e.g. ['a','b'] becomes 'a,b';
		// an empty list sends an empty resultCellUuid.
		scriptSb.append("    for(var i=0;i<currentActUnit.infoResultList.length;i++){\n");
		scriptSb.append("        if(resultCellUuid.length>0){\n");
		scriptSb.append("            resultCellUuid=resultCellUuid+',';\n");
		scriptSb.append("        }\n");
		scriptSb.append("        resultCellUuid=resultCellUuid+currentActUnit.infoResultList[i];\n");
		scriptSb.append("    }\n");
		scriptSb.append("    var dataPost='';\n");
		scriptSb.append("    dataPost=dataPost+'moduleDataUuid='+currentActUnit.moduleDataUuid;\n");
		scriptSb.append("    dataPost=dataPost+'&resultCellUuid='+resultCellUuid;\n");
		scriptSb.append("    for(var i=0;i<currentActUnit.paraNameList.length;i++){\n");
		// paraNameList and paraValueList are read at the same index, so each name needs a matching
		// value entry; values are resolved through getVariableValue and URI-encoded.
		scriptSb.append("        var paraValueStr=getVariableValue(parameterMap,currentActUnit.paraValueList[i]);\n");
		scriptSb.append("        dataPost=dataPost+'&'+currentActUnit.paraNameList[i]+'='+encodeURIComponent(paraValueStr);\n");
		scriptSb.append("    }\n");
		// After the unit's own parameters, every entry of paraMap is appended too, taken from its
		// parallel keyArray and valArray.
		scriptSb.append("    for(var i=0;i<paraMap.keyArray.length;i++){\n");
		scriptSb.append("        dataPost=dataPost+'&'+escape(paraMap.keyArray[i])+'='+escape(paraMap.valArray[i]);\n");
		scriptSb.append("    }\n");
		scriptSb.append("    var dataUrls='/yxrdevelop/YxrHttpDeveloperOneRecord';\n");
		scriptSb.append("    var dataAjax=getHttpAjaxObject();\n");
		scriptSb.append("    dataAjax.onreadystatechange=function(){\n");
		scriptSb.append("        if(dataAjax.readyState==4){\n");
		//open detail dialog
		scriptSb.append("            hideProgressLayout();\n");
		scriptSb.append("            var responseText=dataAjax.responseText;\n");
		// Wrapping the text in parentheses makes eval read a leading brace as an object literal
		// rather than a code block.
		scriptSb.append("            dialogDetailObject=eval('('+responseText+')');\n");
		scriptSb.append("            var detailRowCount=currentActUnit.infoResultList.length;\n");
		// The height is one rowHeight per requested field, with a minimum of two rows, so a single
		// field still gets 2*rowHeight.
		scriptSb.append("            if(detailRowCount<2)detailRowCount=2;\n");
		scriptSb.append("            showDialogLayout(dialogTitle,1,'getDialogDetailHtml',null,null,rowHeight*detailRowCount,-1);\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }\n");
		// The true argument makes the request asynchronous, so the show function returns before
		// the dialog opens.
		scriptSb.append("    dataAjax.open('POST',dataUrls,true);\n");
		scriptSb.append("    dataAjax.send(dataPost);\n");
		scriptSb.append("}\n");
		//isAsyn
		scriptSb.append("function isAsynActionUnitDialogDetail(actionUnit){\n");
		scriptSb.append("    return true;\n");
		scriptSb.append("}\n");
		//script
		scriptSb.append("var dialogDetailObject=null;\n");
		scriptSb.append("function getDialogDetailHtml(){\n");
		scriptSb.append("    var detailHtml='';\n");
		// MODULE_KEY_ARRAY in the reply lists the keys of the values to show, and row i takes its
		// label from infoTitleList[i], so the two must line up by index.
		scriptSb.append("    var valueArray=dialogDetailObject.MODULE_KEY_ARRAY;\n");
		scriptSb.append("    detailHtml=detailHtml+'<table style=\"border:0px solid #ffffff;width:100%;\">';\n");
		scriptSb.append("    var dialogTextColor=getViewRGBAColor("+YxrHttpDialogContent.getDialogMessageColor()+");\n");
		scriptSb.append("    for(var i=0;i<valueArray.length;i++){\n");
		scriptSb.append("        detailHtml=detailHtml+'<tr>';\n");
		// Every row but the last gets a bottom border, which draws separators only between rows.
		scriptSb.append("        if(i<valueArray.length-1){\n");
		scriptSb.append("            detailHtml=detailHtml+'<td style=\"width:100%;height:'+rowHeight+'px;border-bottom:1px solid #888888;\">';\n");
		scriptSb.append("        }else{\n");
		scriptSb.append("            detailHtml=detailHtml+'<td style=\"width:100%;height:'+rowHeight+'px;\">';\n");
		scriptSb.append("        }\n");
		scriptSb.append("        detailHtml=detailHtml+'<table style=\"border:0px solid #ffffff;width:100%;\">';\n");
		scriptSb.append("        detailHtml=detailHtml+'<tr>';\n");
		scriptSb.append("        detailHtml=detailHtml+'<td align=left style=\"width:60px;padding-left:5px;color:'+dialogTextColor+';\">';\n");
		scriptSb.append("        detailHtml=detailHtml+currentActUnit.infoTitleList[i];\n");
		scriptSb.append("        detailHtml=detailHtml+'</td>';\n");
		scriptSb.append("        detailHtml=detailHtml+'<td align=right style=\"padding-right:5px;color:'+dialogTextColor+';\">';\n");
		scriptSb.append("        detailHtml=detailHtml+escapeDialogDetailText(dialogDetailObject[valueArray[i]]);\n");
		scriptSb.append("        detailHtml=detailHtml+'</td>';\n");
		scriptSb.append("        detailHtml=detailHtml+'</tr>';\n");
		scriptSb.append("        detailHtml=detailHtml+'</table>';\n");
		scriptSb.append("        detailHtml=detailHtml+'</td></tr>';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    detailHtml=detailHtml+'';\n");
		scriptSb.append("    detailHtml=detailHtml+'';\n");
		scriptSb.append("    detailHtml=detailHtml+'';\n");
		scriptSb.append("    detailHtml=detailHtml+'</table>';\n");
		scriptSb.append("    return detailHtml;\n");
		scriptSb.append("}\n");
		scriptSb.append("function escapeDialogDetailText(text){\n");
		// ''+text turns null or undefined into 'null' or 'undefined' before escaping, and & is
		// replaced first so the entities added afterwards stay intact.
		scriptSb.append("    return (''+text).replace(/&/g,'&amp;').replace(/</g,'&lt;').replace(/>/g,'&gt;').replace(/\"/g,'&quot;').replace(/'/g,'&#39;');\n");
		scriptSb.append("}\n");
		return scriptSb.toString();
	}

}
