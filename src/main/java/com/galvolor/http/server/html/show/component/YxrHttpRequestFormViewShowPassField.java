/*
 * Produces, as one Java string, the browser-side JavaScript for a password input control: a
 * renderer that turns a form view object and a rectangle into an absolutely positioned input tag,
 * a size function, a value setter and a value reader. The renderer builds an inline style string
 * step by step, then chooses a key handler, an input handler or no handler from allowTxt,
 * maxLength and clickAction. The setter and reader find the element again by formViewObject.uuid,
 * so the id written by the renderer must stay equal to that uuid. The generated code calls page
 * functions such as getViewForeground, needActionExecute and checkInputFieldCharactor and reads
 * the globals rowHeight and isMeieExplore, so it must run in a page that provides them.
 */
package com.galvolor.http.server.html.show.component;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;

/**
 * 密码文本框的展示控件
 * */
public class YxrHttpRequestFormViewShowPassField extends AYxrHttpRequestFormViewShow{
	@Override
	public String getFormViewShowHtml() {
		StringBuffer scriptSb=new StringBuffer();

		scriptSb.append("function showViewComponentPassField(formViewObject,viewRect)"); 
		scriptSb.append("{\n");
		    scriptSb.append("    var fieldStyle='';\n"); 
		    //绝对定位,圆角边框
		    scriptSb.append("    fieldStyle=fieldStyle+'position:absolute;border-radius:6px;';\n"); 
		    // A hidden field is still rendered and positioned with display:none, so it keeps its
		    // id and can still be set or read later.
		    scriptSb.append("    if(formViewObject.visibleValue==false){\n"); 
		        scriptSb.append("        fieldStyle=fieldStyle+'display:none;';\n"); 
		    scriptSb.append("    }\n"); 
		    //设置位置
		    scriptSb.append("    fieldStyle=fieldStyle+'left:'+viewRect.x+'px;';\n"); 
		    scriptSb.append("    fieldStyle=fieldStyle+'top:'+viewRect.y+'px;';\n"); 
		    scriptSb.append("    fieldStyle=fieldStyle+'width:'+viewRect.width+'px;';\n"); 
		    scriptSb.append("    fieldStyle=fieldStyle+'height:'+viewRect.height+'px;';\n"); 
		    //设置方框的边缘像素
		    scriptSb.append("    fieldStyle=fieldStyle+'padding-left:'+formViewObject.paddingLeft+'px;';\n"); 
		    scriptSb.append("    fieldStyle=fieldStyle+'padding-right:'+formViewObject.paddingRight+'px;';\n"); 
		    //设置文本的位置
		    scriptSb.append("    if(formViewObject.textAlign==1){\n"); 
		        //文本居中显示
		    	scriptSb.append("        fieldStyle=fieldStyle+'text-align:center;';\n"); 
		    scriptSb.append("    }else if(formViewObject.textAlign==2){\n"); 
		        //文本居右显示
		    	scriptSb.append("        fieldStyle=fieldStyle+'text-align:right;';\n"); 
		    scriptSb.append("    }else{\n"); 
		        //文本左对齐
		    	scriptSb.append("        fieldStyle=fieldStyle+'text-align:text-left;';\n"); 
		    scriptSb.append("    }\n"); 
		    // A line-height equal to the box height centres one line of text vertically; for
		    // example, height 30 gives line-height:30px.
		    scriptSb.append("    fieldStyle=fieldStyle+'line-height:'+viewRect.height+'px;';\n"); 
		    //文本颜色
		    scriptSb.append("    var textColorStyle=getViewForeground(formViewObject.textForeground);\n"); 
		    scriptSb.append("    fieldStyle=fieldStyle+textColorStyle;\n"); 
		    
		    //背景颜色
		    scriptSb.append("    if(formViewObject.backImageName.length>0){\n"); 
		    	scriptSb.append("        fieldStyle=fieldStyle+'background:url(/yxrresource/'+formViewObject.backImageName+');';\n"); 
		    scriptSb.append("    }else{\n");
		    	scriptSb.append("        fieldStyle=fieldStyle+getViewBackground(formViewObject.backgroundColor);\n"); 
		    scriptSb.append("    }\n");
		    //显示边线
		    scriptSb.append("    if(formViewObject.showFieldBorder){\n");
		    	scriptSb.append("        fieldStyle=fieldStyle+'border:1px solid #cccccc;';\n"); 
		    scriptSb.append("    }else{\n"); 
		    	scriptSb.append("        fieldStyle=fieldStyle+'border:0px solid #cccccc;';\n"); 
		    scriptSb.append("    }\n");
		    //是否可以手工编辑
		    scriptSb.append("    var fieldEditable=' disabled=true';\n"); 
		    scriptSb.append("    if(formViewObject.noManEdit==true){\n"); 
		        scriptSb.append("        fieldEditable='';\n"); 
		    scriptSb.append("    }\n");
		    //设置字体
		    //文字大小
		    scriptSb.append("    if(formViewObject.textFontSize.length>0){\n"); 
		        scriptSb.append("        fieldStyle=fieldStyle+'font-size:'+formViewObject.textFontSize+'px;';\n"); 
		    scriptSb.append("    }\n"); 
		    //文字加粗
		    scriptSb.append("    if(formViewObject.textFontBold){\n"); 
		        scriptSb.append("        fieldStyle=fieldStyle+'font-weight:bold;';\n"); 
		    scriptSb.append("    }\n");

			//获取输入栏的文本
		    scriptSb.append("    var textValue=formViewObject.viewValue;\n");
			scriptSb.append("    if(textValue==null)textValue='';\n");
			scriptSb.append("    if(textValue==undefined)textValue='';\n");
			// The ampersand is replaced first so the entities added by the later replacements are
			// not escaped again; for example, a<b becomes a&lt;b and not a&amp;lt;b. Quotes are
			// escaped because the text goes inside value="...".
			scriptSb.append("    textValue=String(textValue).replace(/&/g,'&amp;').replace(/\"/g,'&quot;').replace(/'/g,'&#39;').replace(/</g,'&lt;').replace(/>/g,'&gt;');\n");
			scriptSb.append("    var inputAction='';\n");
			//是否需要键盘响应
			scriptSb.append("    if(formViewObject.allowTxt.length>0 || formViewObject.maxLength.length>0){\n");
				//键盘响应验证方法
				scriptSb.append("        var fieldAction=formViewObject.clickAction;\n");
				// An empty maxLength becomes -1 so the generated call has a number in that
				// argument slot instead of leaving ",," in the argument list; this writes -1 back
				// into formViewObject itself.
				scriptSb.append("        if(formViewObject.maxLength.length==0)formViewObject.maxLength=-1;\n");
				scriptSb.append("        var actionJsonStr='';\n");
				// The action is serialized only when it needs executing and noManEdit is true;
				// otherwise an empty string is passed to the key handler.
				scriptSb.append("        if(needActionExecute(fieldAction) && formViewObject.noManEdit){\n");
					scriptSb.append("            actionJsonStr=getJsonObjectToString(formViewObject.clickAction);\n");
				scriptSb.append("        }\n");
				scriptSb.append("        inputAction=' onkeypress=checkInputFieldCharactor(event,\"'+formViewObject.uuid+'\",\"'+formViewObject.allowTxt+'\",'+formViewObject.includeTxt+','+formViewObject.maxLength+',\"'+actionJsonStr+'\")'\n");
				
			scriptSb.append("    }else{\n");
				//处理不需要键盘验证的点击事件
				scriptSb.append("        var fieldAction=formViewObject.clickAction;\n");
				// Without key checks, an action runs on each change of the field: through
				// onpropertychange when isMeieExplore is truthy and through oninput otherwise.
				// With no action to run, no handler is attached.
				scriptSb.append("        if(needActionExecute(fieldAction) && formViewObject.noManEdit){\n");
					scriptSb.append("            var actionJsonStr=getJsonObjectToString(formViewObject.clickAction);\n");
					scriptSb.append("            if(isMeieExplore){\n");
						scriptSb.append("                inputAction=' onpropertychange=executeClickAction(\"'+actionJsonStr+'\",\"'+formViewObject.uuid+'\")'\n");
					scriptSb.append("            }else{\n");
						scriptSb.append("                inputAction=' oninput=executeClickAction(\"'+actionJsonStr+'\",\"'+formViewObject.uuid+'\")'\n");
					scriptSb.append("            }\n");
				scriptSb.append("        }\n");

			scriptSb.append("    }\n");

			scriptSb.append("    var placeHolder='';\n");
			// A non-empty toolTipText becomes the placeholder and is escaped the same way as the
			// value.
			scriptSb.append("    if(formViewObject.toolTipText.length>0){\n");
			scriptSb.append("        var toolTipStr=String(formViewObject.toolTipText).replace(/&/g,'&amp;').replace(/\"/g,'&quot;').replace(/'/g,'&#39;').replace(/</g,'&lt;').replace(/>/g,'&gt;');\n");
			scriptSb.append("        placeHolder=' placeHolder=\"'+toolTipStr+'\"';\n");
			scriptSb.append("    }\n");

		    //显示方框
			scriptSb.append("    var fieldHtml='';\n");
			scriptSb.append("    fieldHtml=fieldHtml+'<input type=\"password\" id=\"'+formViewObject.uuid+'\"'+inputAction+''+placeHolder+''+fieldEditable+' style=\"'+fieldStyle+'\" value=\"'+textValue+'\">';\n");
			scriptSb.append("    return fieldHtml;\n");

		scriptSb.append("}\n");
		
		scriptSb.append("function getViewComponentPassFieldSize(formViewObject,viewWidth,viewHeight)"); 
		scriptSb.append("{\n");
			scriptSb.append("    var viewSize=new viewSizeObject();\n"); 
			// Both sides default to the global rowHeight and are replaced only by a positive
			// viewWidth or viewHeight; for example, viewWidth 0 with rowHeight 28 gives width 28.
			// The viewWidth and viewHeight parameters are not read.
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
		
		//给组件的元素设置值
		scriptSb.append("function setViewComponentPassFieldValue(compView,compValue)"); 
		scriptSb.append("{\n");
			// If no element has this uuid, the value is silently not set.
			scriptSb.append("    var viewObject=document.getElementById(compView.uuid);\n"); 
			scriptSb.append("    if(viewObject){\n");
				scriptSb.append("        viewObject.value=compValue;\n");
			scriptSb.append("    }\n");
		scriptSb.append("}\n"); 
		
		//读取值
		scriptSb.append("function getViewComponentPassFieldValue(paraMap,formViewObject)"); 
		scriptSb.append("{\n");
			//根据控件的uuid获取密码框
			scriptSb.append("    var textFieldObj=document.getElementById(formViewObject.uuid);\n");
			//读取密码框的值
			scriptSb.append("    var dateFieldVal=textFieldObj.value;\n");
			// The password is stored under the control's uuid, and a hidden field is read the same
			// way as a visible one.
			scriptSb.append("    paraMap.put(formViewObject.uuid,dateFieldVal);\n");
		scriptSb.append("}\n");	
		
		return scriptSb.toString();
	}
}
