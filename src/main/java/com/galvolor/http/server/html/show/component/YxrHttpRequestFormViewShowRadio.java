/*
 * Produces, as one Java string, the browser-side JavaScript for a radio button drawn as a one-row
 * table that holds a 16-pixel image and a label, followed by a hidden input carrying the button's
 * value. Selection state lives only in each image's src. A click runs clickAtRadioButton, which
 * sets every image in the group to either the selected or the unselected file, and the value and
 * text readers find the chosen button by looking for 'yxrradioselected' in that src. Buttons are
 * linked through the uuid list in radioGroup, and each button's parts use the ids uuid,
 * uuid+'Image', uuid+'Text' and uuid+'Value', which every function here depends on.
 */
package com.galvolor.http.server.html.show.component;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;

/**
 * 单选按钮的展示控件
 * */
public class YxrHttpRequestFormViewShowRadio extends AYxrHttpRequestFormViewShow{
	@Override
	public String getFormViewShowHtml() {
		// The whole script is rebuilt on each call and contains only function declarations, which
		// the page calls later.
		StringBuffer scriptSb=new StringBuffer();

		scriptSb.append("function showViewComponentRadio(formViewObject,viewRect)"); 
		scriptSb.append("{\n");
		    scriptSb.append("    var radioStyle='';\n"); 
		    //绝对定位,鼠标显示为手型
		    scriptSb.append("    radioStyle=radioStyle+'position:absolute;cursor:pointer;';\n"); 
		    scriptSb.append("    if(formViewObject.visibleValue==false){\n"); 
		        scriptSb.append("        radioStyle=radioStyle+'display:none;';\n"); 
		    scriptSb.append("    }\n"); 
		    //设置位置
		    scriptSb.append("    radioStyle=radioStyle+'left:'+viewRect.x+'px;';\n"); 
		    scriptSb.append("    radioStyle=radioStyle+'top:'+viewRect.y+'px;';\n"); 
		    scriptSb.append("    radioStyle=radioStyle+'width:'+viewRect.width+'px;';\n"); 
		    scriptSb.append("    radioStyle=radioStyle+'height:'+viewRect.height+'px;';\n"); 
		    //设置方框的边缘像素
		    scriptSb.append("    radioStyle=radioStyle+'padding-left:'+formViewObject.paddingLeft+'px;';\n"); 
		    scriptSb.append("    radioStyle=radioStyle+'padding-right:'+formViewObject.paddingRight+'px;';\n"); 
		    //文本颜色
		    scriptSb.append("    var textColorStyle=getViewForeground(formViewObject.textForeground);\n"); 
		    scriptSb.append("    radioStyle=radioStyle+textColorStyle;\n");
		    //背景颜色
		    scriptSb.append("    if(formViewObject.backImageName.length>0){\n"); 
		    	scriptSb.append("        radioStyle=radioStyle+'background:url(/yxrresource/'+formViewObject.backImageName+');';\n"); 
		    scriptSb.append("    }else{\n");
		    	scriptSb.append("        radioStyle=radioStyle+'background-color:'+getViewBorderColor(formViewObject.backgroundColor);\n"); 
		    scriptSb.append("    }\n");
		    //是否可以手工编辑
		    scriptSb.append("    var fieldEditable=' disabled=true';\n"); 
		    scriptSb.append("    if(formViewObject.noManEdit==true){\n"); 
		        scriptSb.append("        fieldEditable='';\n"); 
		    scriptSb.append("    }\n");
		    //点击事件执行
			scriptSb.append("    actionJsonStr='';\n");
			scriptSb.append("    if(needActionExecute(formViewObject.clickAction)){\n");
				scriptSb.append("        actionJsonStr=getJsonObjectToString(formViewObject.clickAction);\n");
			scriptSb.append("    }\n");

			//单选框图标
			scriptSb.append("    var radioImageStr='/yxrresource/yxrradiounselect.png';\n");
			scriptSb.append("    if(formViewObject.radioIsSelect){\n");
				scriptSb.append("        radioImageStr='/yxrresource/yxrradioselected.png';\n");
			scriptSb.append("    }\n");

		    //该单选按钮是哪个组中的
		    scriptSb.append("    var groupViewUuid='';\n");
		    // The group uuids are joined with commas, so ['r1','r2','r3'] gives 'r1,r2,r3'.
		    // clickAtRadioButton splits the string on commas again, so a uuid containing a comma
		    // would be split apart.
		    scriptSb.append("    for(var i=0;i<formViewObject.radioGroup.length;i++){\n");
		    	scriptSb.append("        if(i>0)groupViewUuid=groupViewUuid+',';\n");
		    	scriptSb.append("        groupViewUuid=groupViewUuid+formViewObject.radioGroup[i];\n");
		    scriptSb.append("    }\n");

		    //设置文字的样式
			scriptSb.append("    var txtStyle='padding-left:3px;';\n");
			scriptSb.append("    if(formViewObject.textFontSize.length>0){\n");
				scriptSb.append("        txtStyle=txtStyle+'font-size:'+formViewObject.textFontSize+'px;';\n");
			scriptSb.append("    }\n");
			//文字是否加粗
			scriptSb.append("    if(formViewObject.textFontBold){\n");
				scriptSb.append("        txtStyle=txtStyle+'font-weight:bold;';\n");
			scriptSb.append("    }\n");

			//增加Table
			scriptSb.append("    var radioHtml='';\n");
			// The onclick sits on the whole table, so clicking either the image or the label
			// selects the button.
			scriptSb.append("    radioHtml=radioHtml+'<table id=\"'+formViewObject.uuid+'\" onclick=clickAtRadioButton(\"'+formViewObject.uuid+'\",\"'+actionJsonStr+'\",\"'+groupViewUuid+'\") cellpadding=0 cellspacing=0 style=\"'+radioStyle+'\"><tr>';\n");
			//单选图标
			scriptSb.append("    radioHtml=radioHtml+'<td align=center width=16>';\n");
				scriptSb.append("    radioHtml=radioHtml+'<img id=\"'+formViewObject.uuid+'Image\" src=\"'+radioImageStr+'\" style=\"width:16px;height:16px;\">';\n");
			scriptSb.append("    radioHtml=radioHtml+'</td>';\n");

			//值的文字部分
			scriptSb.append("    radioHtml=radioHtml+'<td id=\"'+formViewObject.uuid+'Text\" align=left style=\"'+txtStyle+'\">';\n");
				// The ampersand is escaped first so the entities added afterwards are not escaped
				// twice.
				scriptSb.append("    radioHtml=radioHtml+String(formViewObject.radioText).replace(/&/g,'&amp;').replace(/\"/g,'&quot;').replace(/'/g,'&#39;').replace(/</g,'&lt;').replace(/>/g,'&gt;');\n");
			scriptSb.append("    radioHtml=radioHtml+'</td>';\n");
			scriptSb.append("    radioHtml=radioHtml+'</tr></table>';\n");

			//值的hidden部分
			scriptSb.append("    var radioValueStr=String(formViewObject.radioValue).replace(/&/g,'&amp;').replace(/\"/g,'&quot;').replace(/'/g,'&#39;').replace(/</g,'&lt;').replace(/>/g,'&gt;');\n");
			scriptSb.append("    radioHtml=radioHtml+'<input type=\"hidden\" id=\"'+formViewObject.uuid+'Value\" value=\"'+radioValueStr+'\">';\n");

		    //返回单选按钮的HTML
			scriptSb.append("    return radioHtml;\n");

		scriptSb.append("}\n");
		
		scriptSb.append("function getViewComponentRadioSize(formViewObject,viewWidth,viewHeight)"); 
		scriptSb.append("{\n");
			scriptSb.append("    var viewSize=new viewSizeObject();\n"); 
			scriptSb.append("    viewSize.width=rowHeight;\n");
			scriptSb.append("    viewSize.height=rowHeight;\n");
			//通过viewSizeDivId测量文字的长宽
			scriptSb.append("    var sizeDivObj=document.getElementById('viewSizeDivId');\n");
			scriptSb.append("    var labelText=formViewObject.viewValue;\n");
			scriptSb.append("    sizeDivObj.textContent=String(formViewObject.radioText);\n");
			scriptSb.append("    sizeDivObj.style.display='block';\n");
			scriptSb.append("    if(formViewObject.viewWidth>0){\n");
				scriptSb.append("        viewSize.width=formViewObject.viewWidth;\n");
			scriptSb.append("    }else{\n");
				// The 1* turns string fields into numbers so that + adds instead of concatenating;
				// for example, a text width of 40 with paddings 5 and 5 gives 40+5+5+20 = 70.
				scriptSb.append("        viewSize.width=1*sizeDivObj.clientWidth+1*formViewObject.paddingLeft+1*formViewObject.paddingRight+20;\n");
			scriptSb.append("    }\n");
			scriptSb.append("    if(formViewObject.viewHeight>0){\n");
				scriptSb.append("        viewSize.height=formViewObject.viewHeight;\n");
			scriptSb.append("    }else{\n");
				// The measured height adds paddingTop and paddingBottom, which the rendered style
				// does not apply.
				scriptSb.append("        viewSize.height=1*sizeDivObj.clientHeight+1*formViewObject.paddingTop+1*formViewObject.paddingBottom;\n");
			scriptSb.append("    }\n");
			scriptSb.append("    sizeDivObj.style.display='none';\n");

			scriptSb.append("    return viewSize;\n"); 
		scriptSb.append("}\n"); 
		
		//给组件的元素设置值
		scriptSb.append("function setViewComponentRadioValue(compView,compValue)"); 
		scriptSb.append("{\n");
			//该组有多少个单选框
			scriptSb.append("    var groupViewCount=compView.radioGroup.length;\n");
			scriptSb.append("    var unselectImageStr='/yxrresource/yxrradiounselect.png';\n");
			scriptSb.append("    var selectedImageStr='/yxrresource/yxrradioselected.png';\n");
			scriptSb.append("    for(var i=0;i<groupViewCount;i++){\n");
				scriptSb.append("        var viewCheckObject=document.getElementById(compView.radioGroup[i]+'Image');\n");
				scriptSb.append("        var viewValueObject=document.getElementById(compView.radioGroup[i]+'Value');\n");
				//判断是否是要选择的值
				scriptSb.append("        if(viewValueObject.value==compValue){\n");
					scriptSb.append("            viewCheckObject.src=selectedImageStr;\n");
				scriptSb.append("        }else{\n");
					scriptSb.append("            viewCheckObject.src=unselectImageStr;\n");
				scriptSb.append("        }\n");
			scriptSb.append("    }\n");
		scriptSb.append("}\n"); 
		
		//读取值
		scriptSb.append("function getViewComponentRadioValue(paraMap,formViewObject)"); 
		scriptSb.append("{\n");
			// The result is the empty string when no button is selected, and the last selected
			// button in radioGroup order when several are. The result is stored under this
			// control's uuid rather than under the selected button's uuid.
			scriptSb.append("    var viewValueStr='';\n");
			//该组有多少个单选框
			scriptSb.append("    var groupViewCount=formViewObject.radioGroup.length;\n");
			scriptSb.append("    for(var i=0;i<groupViewCount;i++){\n");
				scriptSb.append("        var viewCheckObject=document.getElementById(formViewObject.radioGroup[i]+'Image');\n");
				//判断是否是选中的状态
				scriptSb.append("        if(viewCheckObject.src.indexOf('yxrradioselected')!=-1){\n");
					//找到值的标签
					scriptSb.append("            var viewValueObject=document.getElementById(formViewObject.radioGroup[i]+'Value');\n");
					scriptSb.append("            viewValueStr=viewValueObject.value;\n");
				scriptSb.append("        }\n");
			scriptSb.append("    }\n");
			scriptSb.append("    paraMap.put(formViewObject.uuid,viewValueStr);\n");
		scriptSb.append("}\n"); 

		//获取文字
		scriptSb.append("function getViewComponentRadioText(formViewObject)");
		scriptSb.append("{\n");
			// The text is read through innerHTML, so it comes back escaped; for example, a label
			// of A & B returns A &amp; B.
			scriptSb.append("    var viewValueStr='';\n");
			//该组有多少个单选框
			scriptSb.append("    var groupViewCount=formViewObject.radioGroup.length;\n");
			scriptSb.append("    for(var i=0;i<groupViewCount;i++){\n");
				scriptSb.append("        var viewCheckObject=document.getElementById(formViewObject.radioGroup[i]+'Image');\n");
				//判断是否是选中的状态
				scriptSb.append("        if(viewCheckObject.src.indexOf('yxrradioselected')!=-1){\n");
					//找到文本的标签
					scriptSb.append("            var viewValueObject=document.getElementById(formViewObject.radioGroup[i]+'Text');\n");
					scriptSb.append("            viewValueStr=viewValueObject.innerHTML;\n");
				scriptSb.append("        }\n");
			scriptSb.append("    }\n");
			scriptSb.append("    return viewValueStr;\n");
		scriptSb.append("}\n");
		
		//单击选择按钮
		scriptSb.append("function clickAtRadioButton(viewUuid,actionJsonStr,groupViewUuid)"); 
		scriptSb.append("{\n");
			//分解groupViewUuid
			scriptSb.append("    var viewUuidArray=groupViewUuid.split(',');\n");
			scriptSb.append("    var unselectImageStr='/yxrresource/yxrradiounselect.png';\n");
			scriptSb.append("    var selectedImageStr='/yxrresource/yxrradioselected.png';\n");
			scriptSb.append("    for(var i=0;i<viewUuidArray.length;i++){\n");
				scriptSb.append("        var viewImageObj=document.getElementById(viewUuidArray[i]+'Image');\n");
				scriptSb.append("        if(viewUuid==viewUuidArray[i]){\n");
					//设置为选中状态
					scriptSb.append("            viewImageObj.src=selectedImageStr;\n");
				scriptSb.append("        }else{\n");
					scriptSb.append("            viewImageObj.src=unselectImageStr;\n");
				scriptSb.append("        }\n");
			scriptSb.append("    }\n");
			//点击事件执行
			scriptSb.append("    if(actionJsonStr.length>0){\n");
				scriptSb.append("        executeClickAction(actionJsonStr,viewUuid);\n");
			scriptSb.append("    }\n");
		scriptSb.append("}\n"); 
		
		return scriptSb.toString();
	}
}
