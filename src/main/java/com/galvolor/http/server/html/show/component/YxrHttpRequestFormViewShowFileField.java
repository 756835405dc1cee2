/*
 * Builds, as one JavaScript source string, the browser-side code for a file-upload form field. The
 * script draws the field as a one-row table with a file-name area, a "选" picker cell and a hidden
 * input, and adds helpers that set, read, restyle, show and hide it. Uploading goes through a page
 * element with id fileUploadFrameId: a multipart form is written into it on first use, the file
 * dialog is opened, the chosen path is checked against the allowed extensions, the form is
 * submitted, and uploadFileResult records the returned file id. Module-level curr* variables carry
 * the state of the pending upload from the click through to the result.
 */
package com.galvolor.http.server.html.show.component;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;

/**
 * 展示文件选择上传框
 */
public class YxrHttpRequestFormViewShowFileField extends AYxrHttpRequestFormViewShow {
	public YxrHttpRequestFormViewShowFileField() {

	}
	/**
	 * Returns the same script text on every call, because nothing in it depends on fields or
	 * arguments; the per-field data arrives at run time through formViewObject and compView.
	 */
	@Override
	public String getFormViewShowHtml() {
		StringBuffer scriptSb=new StringBuffer();
		scriptSb.append("function showViewComponentFileField(formViewObject,viewRect){\n");
		scriptSb.append("    var tableStyle='';\n");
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
		// backImageName is read with .length, so it has to be a string; an empty string falls back
		// to getViewBackground with the background colour.
		scriptSb.append("    if(formViewObject.backImageName.length>0){\n"); // 设置背景图片
		scriptSb.append("        tableStyle=tableStyle+'background:url(/yxrresource/'+formViewObject.backImageName+');';\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        tableStyle=tableStyle+getViewBackground(formViewObject.backgroundColor);\n");
		scriptSb.append("    }\n");
		scriptSb.append("    tableStyle=tableStyle+'border:1px solid #cccccc;';\n");
		scriptSb.append("    tableStyle=tableStyle+'border-radius:6px;';\n"); //设置圆角
		// In JavaScript false==0 is true, so a visibleValue of false or 0 ends with display:none,
		// and any other value ends with display:block.
		scriptSb.append("    if(formViewObject.visibleValue==0){\n");
		scriptSb.append("        tableStyle=tableStyle+'display:none;';\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        tableStyle=tableStyle+'display:block;';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    var tdStyle='';\n");
		scriptSb.append("    var hasClickAction=false;\n");
		scriptSb.append("    var labelAction=formViewObject.clickAction;\n");
		// A click action is wired in only when needActionExecute accepts it and noManEdit is also
		// truthy.
		scriptSb.append("    if(needActionExecute(labelAction) && formViewObject.noManEdit){\n");
		scriptSb.append("        hasClickAction=true;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    var canManEditable=true;\n");
		// The picker cell gets an onclick handler only when noManEdit is exactly true; otherwise
		// the cell is drawn but does nothing when clicked.
		scriptSb.append("    if(formViewObject.noManEdit==true){\n");
		scriptSb.append("        canManEditable=true;\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        canManEditable=false;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    tdStyle=tdStyle+'text-align:left;';\n");
		scriptSb.append("    var foreTextColor=getViewForeground(formViewObject.textForeground);\n");
		scriptSb.append("    tdStyle=tdStyle+foreTextColor;\n");
		// 文件名显示区与选择按钮
		scriptSb.append("    var textTdWidth=viewRect.width-rowHeight-formViewObject.paddingLeft-formViewObject.paddingRight;\n");
		scriptSb.append("    var inputStyle=foreTextColor+'overflow:hidden;white-space:nowrap;width:'+textTdWidth+'px;';\n");
		// The picker cell is rowHeight pixels wide, matching the rowHeight that is subtracted from
		// the name area just above.
		scriptSb.append("    var checkStyle=foreTextColor+'width:'+rowHeight+'px;cursor:pointer;border-left:1px solid #cccccc;';\n");
		// 设置字号
		scriptSb.append("    if(formViewObject.textFontSize.length>0){\n");
		scriptSb.append("        inputStyle=inputStyle+'font-size:'+formViewObject.textFontSize+'px;';\n");
		scriptSb.append("        checkStyle=checkStyle+'font-size:'+formViewObject.textFontSize+'px;';\n");
		scriptSb.append("    }\n");
		// 设置加粗
		scriptSb.append("    if(formViewObject.textFontBold){\n");
		scriptSb.append("        inputStyle=inputStyle+'font-weight:bold;';\n");
		scriptSb.append("        checkStyle=checkStyle+'font-weight:bold;';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    var dateText=formViewObject.viewValue;\n");
		scriptSb.append("    var fileHtml='';\n");
		// The field's parts use ids derived from uuid: uuid+'Outer' for the table, uuid for the
		// name div, uuid+'Load' for the picker cell and uuid+'Value' for the hidden input. The
		// helpers below find each part through these suffixes.
		scriptSb.append("    fileHtml=fileHtml+'<table id=\"'+formViewObject.uuid+'Outer\" cellspacing=0 cellpadding=0 style=\"'+tableStyle+'\"><tr>';\n");
		scriptSb.append("    fileHtml=fileHtml+'<td style=\"'+tdStyle+'\">';\n");
		scriptSb.append("    fileHtml=fileHtml+'<div id=\"'+formViewObject.uuid+'\" style=\"'+inputStyle+'\">&nbsp;</div>';\n");
		scriptSb.append("    fileHtml=fileHtml+'</td>';\n");
		scriptSb.append("    if(canManEditable){\n");
		scriptSb.append("        if(hasClickAction){\n");
		scriptSb.append("            var actionJsonStr=getJsonObjectToString(formViewObject.clickAction);\n");
		// The action object is turned into a string and passed to selectFileToUpload, which holds
		// it until uploadFileResult runs the action after a successful upload.
		scriptSb.append("            fileHtml=fileHtml+'<td id=\"'+formViewObject.uuid+'Load\" align=center onclick=selectFileToUpload(\"'+formViewObject.uuid+'\",\"'+formViewObject.fileTailString+'\",\"'+formViewObject.fileUploadSize+'\",true,\"'+actionJsonStr+'\") style=\"'+checkStyle+'\">';\n");
		scriptSb.append("        }else{\n");
		scriptSb.append("            fileHtml=fileHtml+'<td id=\"'+formViewObject.uuid+'Load\" align=center onclick=selectFileToUpload(\"'+formViewObject.uuid+'\",\"'+formViewObject.fileTailString+'\",\"'+formViewObject.fileUploadSize+'\",false,\"{}\") style=\"'+checkStyle+'\">';\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        fileHtml=fileHtml+'<td id=\"'+formViewObject.uuid+'Load\" align=center style=\"'+checkStyle+'\">';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    fileHtml=fileHtml+'选';\n");
		scriptSb.append("    fileHtml=fileHtml+'</td>';\n");
		scriptSb.append("    fileHtml=fileHtml+'</tr></table>';\n");
		// The hidden input holds the uploaded file id and starts empty.
		// getViewComponentFileFieldValue treats an empty value as meaning no file.
		scriptSb.append("    fileHtml=fileHtml+'<input type=\"hidden\" id=\"'+formViewObject.uuid+'Value\" value=\"\">';\n");
		scriptSb.append("    return fileHtml;\n");
		scriptSb.append("}\n");
		scriptSb.append("function getViewComponentFileFieldSize(formViewObject,viewWidth,viewHeight){\n");
		scriptSb.append("    var viewSize=new viewSizeObject();\n");
		// The default size is a square of rowHeight; a positive viewWidth or viewHeight overrides
		// that side.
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
		// 设置控件的值
		scriptSb.append("function setViewComponentFileFieldValue(compView,compValue){\n");
		// compValue is split at its first comma into id and display name. "f1,report.pdf" gives id
		// f1 and name report.pdf. A value with no comma is used whole as the id and leaves the
		// name blank.
		scriptSb.append("    var fileUuid=compValue;\n");
		scriptSb.append("    var fileName='';\n");
		scriptSb.append("    if(compValue.length>0){\n");
		scriptSb.append("        var index=compValue.indexOf(',');\n");
		scriptSb.append("        if(index!=-1){\n");
		scriptSb.append("            fileUuid=compValue.substring(0,index);\n");
		scriptSb.append("            fileName=compValue.substring(index+1);\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }\n");
		scriptSb.append("    var fileDivObj=document.getElementById(compView.uuid);\n");
		// textContent is used, so the name is shown as plain text and is not parsed as HTML.
		scriptSb.append("    fileDivObj.textContent=fileName;\n");
		scriptSb.append("    var fileValueObj=document.getElementById(compView.uuid+'Value');\n");
		scriptSb.append("    fileValueObj.value=fileUuid;\n");
		scriptSb.append("}\n");
		// 获取数值
		scriptSb.append("function getViewComponentFileFieldValue(paraMap,formViewObject){\n");
		scriptSb.append("    var fileValueObj=document.getElementById(formViewObject.uuid+'Value');\n");
		scriptSb.append("    var filePathValue=fileValueObj.value;\n");
		// With no uploaded id, an empty string is stored and the name is not looked at.
		scriptSb.append("    if(filePathValue==''){\n");
		scriptSb.append("        paraMap.put(formViewObject.uuid,filePathValue);\n");
		scriptSb.append("        return;\n");
		scriptSb.append("    }\n");
		scriptSb.append("    var fileDivObj=document.getElementById(formViewObject.uuid);\n");
		scriptSb.append("    var fileNameStr=''+fileDivObj.textContent;\n");
		// Keeps only the part after the last '/' or, if there is none, after the last backslash.
		// With id ab12 and text C:\fakepath\a.txt the stored value becomes ab12,a.txt.
		scriptSb.append("    var lastIndex=fileNameStr.lastIndexOf('/');\n");
		scriptSb.append("    if(lastIndex<0){\n");
		scriptSb.append("        lastIndex=fileNameStr.lastIndexOf('\\\\');\n");
		scriptSb.append("    }\n");
		scriptSb.append("    if(lastIndex>=0){\n");
		scriptSb.append("        fileNameStr=fileNameStr.substring(lastIndex+1);\n");
		scriptSb.append("    }\n");
		scriptSb.append("    filePathValue=filePathValue+','+fileNameStr;\n");
		scriptSb.append("    paraMap.put(formViewObject.uuid,filePathValue);\n");
		scriptSb.append("}\n");
		//设置控件背景色
		scriptSb.append("function setViewComponentFileFieldBackColor(backgroundColor,compView){\n");
		// The style and visibility helpers act on the Outer table and do nothing when it is not in
		// the page.
		scriptSb.append("    var viewObject=document.getElementById(compView.uuid+'Outer');\n");
		scriptSb.append("    if(viewObject){\n");
		scriptSb.append("        viewObject.style.backgroundColor=backgroundColor;\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		// 设置背景图片
		scriptSb.append("function setViewComponentFileFieldBackImage(backgroundImage,compView){\n");
		scriptSb.append("    var viewObject=document.getElementById(compView.uuid+'Outer');\n");
		scriptSb.append("    if(viewObject){\n");
		// The given string is put inside url() exactly as it is.
		scriptSb.append("        viewObject.style.backgroundImage='url('+backgroundImage+')';\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		// 设置控件隐藏
		scriptSb.append("function setViewComponentFileFieldHide(compView){\n");
		scriptSb.append("    var viewObject=document.getElementById(compView.uuid+'Outer');\n");
		scriptSb.append("    if(viewObject){\n");
		scriptSb.append("        viewObject.style.display='none';\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		// 设置控件显示
		scriptSb.append("function setViewComponentFileFieldShow(compView){\n");
		scriptSb.append("    var viewObject=document.getElementById(compView.uuid+'Outer');\n");
		scriptSb.append("    if(viewObject){\n");
		scriptSb.append("        viewObject.style.display='block';\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		// 设置控件显示隐藏切换
		scriptSb.append("function setViewComponentFileFieldShowHide(compView){\n");
		scriptSb.append("    var viewObject=document.getElementById(compView.uuid+'Outer');\n");
		scriptSb.append("    if(viewObject){\n");
		// Any display value other than 'none', including an empty inline style, is switched to
		// 'none'.
		scriptSb.append("        var displayValue=viewObject.style.display;\n");
		scriptSb.append("        if(displayValue=='none'){\n");
		scriptSb.append("            displayValue='block';\n");
		scriptSb.append("        }else{\n");
		scriptSb.append("            displayValue='none';\n");
		scriptSb.append("        }\n");
		scriptSb.append("        viewObject.style.display=displayValue;\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		scriptSb.append("function getViewComponentFileFieldText(formViewObject){\n");
		scriptSb.append("    var viewObject=document.getElementById(formViewObject.uuid);\n");
		// innerHTML returns markup, so before any file is chosen this gives the entity text of the
		// initial &nbsp;.
		scriptSb.append("    var viewText=viewObject.innerHTML;\n");
		scriptSb.append("    return viewText;\n");
		scriptSb.append("}\n");
		// These globals hold one pending selection at a time. A second click before the result
		// comes back replaces them, and the result is then applied to the field clicked last.
		scriptSb.append("var currFileSelectUuid=null;\n");
		scriptSb.append("var currFileActionJson=null;\n");
		scriptSb.append("var currFileTailString=null;\n");
		scriptSb.append("var currFileUploadSize=null;\n");
		scriptSb.append("var currHasClickAction=null;\n");
		// Saves the clicked field's settings for the callbacks, then opens the file dialog inside
		// the upload frame.
		scriptSb.append("function selectFileToUpload(viewUuid,fileTailString,fileUploadSize,hasClickAction,actionJsonStr){\n");
		scriptSb.append("    currFileSelectUuid=viewUuid;\n");
		scriptSb.append("    currFileTailString=fileTailString;\n");
		scriptSb.append("    currFileUploadSize=fileUploadSize;\n");
		scriptSb.append("    currHasClickAction=hasClickAction;\n");
		scriptSb.append("    currFileActionJson=actionJsonStr;\n");
		// The element with id fileUploadFrameId is expected to exist already; this script only
		// writes into its document.
		scriptSb.append("    var formFrameObj=document.getElementById('fileUploadFrameId');\n");
		scriptSb.append("    var fileFieldObj=formFrameObj.contentWindow.document.getElementById('YxrPlateFileUpload');\n");
		// Once the form has been written, later clicks reuse it and only open the dialog again.
		scriptSb.append("    if(fileFieldObj){\n");
		scriptSb.append("        formFrameObj.contentWindow.selectFileUpload();\n");
		scriptSb.append("        return;\n");
		scriptSb.append("    }\n");
		// The written form posts multipart data to /yxrdevelop/YxrHttpDeveloperUploadFile. Its
		// file input reports each change back through parent.selectFileCallBack, and
		// submitFileUpload sends the form.
		scriptSb.append("    formFrameObj.contentWindow.document.write('<html>');\n");
		scriptSb.append("    formFrameObj.contentWindow.document.write('    <body>');\n");
		scriptSb.append("    formFrameObj.contentWindow.document.write('    <form id=\"YxrPlateFormUpload\" name=\"YxrPlateFormUpload\" method=\"post\" enctype=\"multipart/form-data\"');\n");
		scriptSb.append("    formFrameObj.contentWindow.document.write('        action=\"/yxrdevelop/YxrHttpDeveloperUploadFile\">');\n");
		scriptSb.append("    formFrameObj.contentWindow.document.write('        <input type=\"file\" id=\"YxrPlateFileUpload\" name=\"YxrPlateFileUpload\" onchange=\"changeFileUpload();\">');\n");
		scriptSb.append("    formFrameObj.contentWindow.document.write('    </form>');\n");
		scriptSb.append("    formFrameObj.contentWindow.document.write('    <script language=\"javascript\">');\n");
		scriptSb.append("    formFrameObj.contentWindow.document.write('        function selectFileUpload(){');\n");
		scriptSb.append("    formFrameObj.contentWindow.document.write('            var fileFieldObj=document.getElementById(\"YxrPlateFileUpload\");');\n");
		scriptSb.append("    formFrameObj.contentWindow.document.write('            fileFieldObj.click();');\n");
		scriptSb.append("    formFrameObj.contentWindow.document.write('        }');\n");
		scriptSb.append("    formFrameObj.contentWindow.document.write('        var allowFileTail=\"'+currFileTailString+'\";');\n");
		scriptSb.append("    formFrameObj.contentWindow.document.write('        function changeFileUpload(){');\n");
		scriptSb.append("    formFrameObj.contentWindow.document.write('            var fileFieldObj=document.getElementById(\"YxrPlateFileUpload\");');\n");
		scriptSb.append("    formFrameObj.contentWindow.document.write('            var selectFilePath=fileFieldObj.value;');\n");
		scriptSb.append("    formFrameObj.contentWindow.document.write('            parent.selectFileCallBack(selectFilePath);');\n");
		scriptSb.append("    formFrameObj.contentWindow.document.write('        }');\n");
		scriptSb.append("    formFrameObj.contentWindow.document.write('        function submitFileUpload(){');\n");
		scriptSb.append("    formFrameObj.contentWindow.document.write('            var fileFieldObj=document.getElementById(\"YxrPlateFormUpload\");');\n");
		scriptSb.append("    formFrameObj.contentWindow.document.write('            fileFieldObj.submit();');\n");
		scriptSb.append("    formFrameObj.contentWindow.document.write('        }');\n");
		scriptSb.append("    formFrameObj.contentWindow.document.write('    </script>');\n");
		scriptSb.append("    formFrameObj.contentWindow.document.write('    </body>');\n");
		scriptSb.append("    formFrameObj.contentWindow.document.write('</html>');\n");
		// Opens the dialog straight after the first write, so the first click behaves like later
		// ones.
		scriptSb.append("    formFrameObj.contentWindow.selectFileUpload();\n");
		scriptSb.append("}\n");
		scriptSb.append("function selectFileCallBack(selectFilePath){\n");
		scriptSb.append("    var fileFieldObj=document.getElementById(currFileSelectUuid);\n");
		// The chosen path is displayed before it is checked, so a rejected file still shows its
		// path while the hidden id stays unchanged.
		scriptSb.append("    fileFieldObj.textContent=selectFilePath;\n");
		// 检查后缀名称
		scriptSb.append("    if(currFileTailString && currFileTailString.length>0){\n");
		scriptSb.append("        currFileTailString=trimStringSpaceChar(currFileTailString);\n");
		scriptSb.append("        var fileTailIndex=selectFilePath.lastIndexOf('.');\n");
		scriptSb.append("        if(fileTailIndex==-1){\n");
		scriptSb.append("            showDialogMessage('提示','文件后缀名不符，需要：'+currFileTailString);\n");
		scriptSb.append("            return;\n");
		scriptSb.append("        }\n");
		// A path whose extension is more than 5 characters is rejected. For C:\fakepath\report.pdf
		// the part after the last dot is pdf, 3 characters, which passes this step.
		scriptSb.append("        var thisFileTailLength=selectFilePath.length-fileTailIndex-1;\n");
		scriptSb.append("        if(thisFileTailLength>5){\n");
		scriptSb.append("            showDialogMessage('提示','文件后缀名不符，需要：'+currFileTailString);\n");
		scriptSb.append("            return;\n");
		scriptSb.append("        }\n");
		scriptSb.append("        var thisFileTailString=selectFilePath.substring(fileTailIndex+1);\n");
		// Only the file's extension is upper-cased, so entries in the allowed list must be upper
		// case to match: "PDF,DOC" accepts report.pdf, but "pdf" would not.
		scriptSb.append("        thisFileTailString=thisFileTailString.toUpperCase();\n");
		scriptSb.append("        var currFileTailArray=currFileTailString.split(',');\n");
		scriptSb.append("        var fileTailIsAccord=false;\n");
		scriptSb.append("        for(var i=0;i<currFileTailArray.length;i++){\n");
		scriptSb.append("            if(currFileTailArray[i]==thisFileTailString){\n");
		scriptSb.append("                fileTailIsAccord=true;\n");
		scriptSb.append("                break;\n");
		scriptSb.append("            }\n");
		scriptSb.append("        }\n");
		scriptSb.append("        if(fileTailIsAccord==false){\n");
		scriptSb.append("            showDialogMessage('提示','文件后缀名不符，需要：'+currFileTailString);\n");
		scriptSb.append("            return;\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }\n");
		// 开始提交文件数据
		scriptSb.append("    var fileLoadObj=document.getElementById(currFileSelectUuid+'Load');\n");
		scriptSb.append("    fileLoadObj.innerHTML='<img src=\"/yxrresource/yxrloading.gif\" style=\"width:16px;height:16px;\">';\n");
		scriptSb.append("    var formFrameObj=document.getElementById('fileUploadFrameId');\n");
		scriptSb.append("    formFrameObj.contentWindow.submitFileUpload();\n");
		scriptSb.append("}\n");
		// Expects "status,id": "1,ab12" counts as success with id ab12. Any other status, or a
		// string with no comma, counts as failure.
		scriptSb.append("function uploadFileResult(uploadResult){\n");
		scriptSb.append("    var fileLoadObj=document.getElementById(currFileSelectUuid+'Load');\n");
		scriptSb.append("    fileLoadObj.innerHTML='选';\n");
		scriptSb.append("    var fileIndex=uploadResult.indexOf(',');\n");
		scriptSb.append("    var uploadStatus=false;\n");
		scriptSb.append("    var uploadFileUuid='';\n");
		scriptSb.append("    if(fileIndex!=-1){\n");
		scriptSb.append("        var statusStr=uploadResult.substring(0,fileIndex);\n");
		scriptSb.append("        uploadFileUuid=uploadResult.substring(fileIndex+1);\n");
		scriptSb.append("        if(statusStr=='1'){\n");
		scriptSb.append("            uploadStatus=true;\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }\n");
		scriptSb.append("    var fileUploadObj=document.getElementById(currFileSelectUuid+'Outer');\n");
		scriptSb.append("    var fileValueObj=document.getElementById(currFileSelectUuid+'Value');\n");
		scriptSb.append("    if(uploadStatus){\n");
		// On success the table turns green and the hidden input takes the new id, which later
		// value reads combine with the shown name.
		scriptSb.append("        fileUploadObj.style.backgroundColor='#aaffaa';\n");
		scriptSb.append("        fileValueObj.value=uploadFileUuid;\n");
		// 如果有执行动作的话，让他执行嘛
		scriptSb.append("        if(currHasClickAction){\n");
		scriptSb.append("            executeClickAction(currFileActionJson,currFileSelectUuid);\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }else{\n");
		// On failure the table turns red and any earlier id is cleared, so the field reads as
		// empty.
		scriptSb.append("        fileUploadObj.style.backgroundColor='#ffaaaa';\n");
		scriptSb.append("        fileValueObj.value='';\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		// The caller receives the full script text assembled in the buffer above.
		return scriptSb.toString();
	}
}
