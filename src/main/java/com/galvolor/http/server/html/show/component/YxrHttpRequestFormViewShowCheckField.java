/*
 * Generates the browser-side JavaScript for a captcha-style entry field: the user types into a
 * text input, and next to it a random string of uppercase letters is shown. The Java method only
 * concatenates fixed script text and returns it. The script defines a render function, a size
 * function, value get/set functions and show/hide/background functions. They all find the field's
 * parts through element ids built from formViewObject.uuid. The submitted value is the typed text
 * only when it matches the displayed letters; otherwise it is an empty string.
 */
package com.galvolor.http.server.html.show.component;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;

/**
 * 校验录入组件
 */
public class YxrHttpRequestFormViewShowCheckField extends AYxrHttpRequestFormViewShow {

	public YxrHttpRequestFormViewShowCheckField() {
	}

	/**
	 * 获取组件显示的html代码
	 */
	@Override
	public String getFormViewShowHtml() {
		// Each append adds one line of script ending in a newline, so the returned text is a
		// sequence of complete function definitions. The script calls page-level names such as
		// getViewForeground, needActionExecute, isMeieExplore, rowHeight and viewSizeObject, which
		// these functions do not define themselves.
		StringBuffer scriptSb = new StringBuffer();
		scriptSb.append("function showViewComponentCheckField(formViewObject,viewRect){\n");
		scriptSb.append("    var fieldStyle='';\n");
		scriptSb.append("    fieldStyle=fieldStyle+'position:absolute;';\n");
		// The hidden state is written as an inline display style, and
		// setViewComponentCheckFieldShowHide later reads that inline style to decide which way to
		// toggle.
		scriptSb.append("    if(formViewObject.visibleValue==false){\n");
		scriptSb.append("        fieldStyle=fieldStyle+'display:none;';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    fieldStyle=fieldStyle+'left:'+viewRect.x+'px;';\n");
		scriptSb.append("    fieldStyle=fieldStyle+'top:'+viewRect.y+'px;';\n");
		scriptSb.append("    fieldStyle=fieldStyle+'width:'+viewRect.width+'px;';\n");
		scriptSb.append("    fieldStyle=fieldStyle+'height:'+viewRect.height+'px;';\n");
		scriptSb.append("    fieldStyle=fieldStyle+'padding-left:'+formViewObject.paddingLeft+'px;';\n");
		scriptSb.append("    fieldStyle=fieldStyle+'padding-right:'+formViewObject.paddingRight+'px;';\n");
		// A non-empty backImageName takes precedence: the background-color branch runs only when
		// the image name has length zero.
		scriptSb.append("    if(formViewObject.backImageName.length>0){\n");
		scriptSb.append("        fieldStyle=fieldStyle+'background:url(/yxrresource/'+formViewObject.backImageName+');';\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        fieldStyle=fieldStyle+'background-color:'+getViewBorderColor(formViewObject.backgroundColor)+';';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    fieldStyle=fieldStyle+'border:1px solid #cccccc;';\n");
		scriptSb.append("    fieldStyle=fieldStyle+'border-radius:6px;';\n");
		// The input is rendered disabled unless noManEdit is strictly true. Any other value,
		// including a truthy non-boolean, leaves the ' disabled=true' attribute in place.
		scriptSb.append("    var fieldEditable=' disabled=true';\n");
		scriptSb.append("    if(formViewObject.noManEdit==true){\n");
		scriptSb.append("        fieldEditable='';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    var textValue=formViewObject.viewValue;\n");
		scriptSb.append("    if(textValue==null)textValue='';\n");
		scriptSb.append("    if(textValue==undefined)textValue='';\n");
		// The & replacement must come first so the entities produced by the later replaces are not
		// escaped a second time. For example, a"<b becomes a&quot;&lt;b, which keeps the value
		// inside the double-quoted value attribute.
		scriptSb.append("    textValue=String(textValue).replace(/&/g,'&amp;').replace(/\"/g,'&quot;').replace(/</g,'&lt;');\n");
		scriptSb.append("    var inputAction='';\n");
		scriptSb.append("    var fieldAction=formViewObject.clickAction;\n");
		// The change handler is attached only when an action needs executing and the field is
		// editable. The isMeieExplore branch uses onpropertychange and the other branch uses
		// oninput. Both pass the action JSON and the uuid to changeCheckFieldValue.
		scriptSb.append("    if(needActionExecute(fieldAction) && formViewObject.noManEdit){\n");
		scriptSb.append("        var actionJsonStr=getJsonObjectToString(formViewObject.clickAction);\n");
		scriptSb.append("        if(isMeieExplore){\n");
		scriptSb.append("            inputAction=' onpropertychange=changeCheckFieldValue(\"'+actionJsonStr+'\",\"'+formViewObject.uuid+'\")'\n");
		scriptSb.append("        }else{\n");
		scriptSb.append("            inputAction=' oninput=changeCheckFieldValue(\"'+actionJsonStr+'\",\"'+formViewObject.uuid+'\")'\n");
		scriptSb.append("        }\n");
		scriptSb.append("    }\n");
		scriptSb.append("    var placeHolder='';\n");
		scriptSb.append("    if(formViewObject.toolTipText.length>0){\n");
		scriptSb.append("        placeHolder=' placeHolder=\"'+formViewObject.toolTipText+'\"';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    var backTransColor='';\n");
		scriptSb.append("    if(isMeieExplore){\n");
		scriptSb.append("        backTransColor='filter:Alpha(opacity=0);';\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        backTransColor='background:rgba(255,255,255,0);';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    var textColorStyle=getViewForeground(formViewObject.textForeground);\n");
		// The input is drawn transparent and borderless inside the bordered table. Its height is
		// two pixels less than the view, for example 30 becomes 28px, leaving room for the table's
		// 1px top and bottom borders.
		scriptSb.append("    var inputStyle=textColorStyle+backTransColor+'border:0px solid #ffffff;width:100%;height:'+(viewRect.height-2)+'px;;line-height:'+(viewRect.height-2)+'px;';\n");
		scriptSb.append("    var checkStyle=textColorStyle+'border-left:1px solid #cccccc;';\n");
		scriptSb.append("    if(formViewObject.textFontSize.length>0){\n");
		scriptSb.append("        inputStyle=inputStyle+'font-size:'+formViewObject.textFontSize+'px;';\n");
		scriptSb.append("        checkStyle=checkStyle+'font-size:'+formViewObject.textFontSize+'px;';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    if(formViewObject.textFontBold){\n");
		scriptSb.append("        inputStyle=inputStyle+'font-weight:bold;';\n");
		scriptSb.append("        checkStyle=checkStyle+'font-weight:bold;';\n");
		scriptSb.append("    }\n");
		scriptSb.append("    inputStyle=inputStyle+'text-align:text-left;';\n");
		scriptSb.append("    inputStyle=inputStyle+'line-height:'+viewRect.height+'px;';\n");
		scriptSb.append("    var fieldHtml='';\n");
		// A new code is generated every time the render function runs, so re-rendering the field
		// replaces the letters the user has to match.
		scriptSb.append("    var codeLength=formViewObject.checkLength;\n");
		scriptSb.append("    var checkCode=getRandomCheckChars(codeLength);\n");
		// The ids are uuid+'Outer' for the table, uuid for the input and uuid+'Code' for the code
		// cell. Every other function here locates elements through these three ids, so they must
		// stay in sync.
		scriptSb.append("    fieldHtml=fieldHtml+'<table id=\"'+formViewObject.uuid+'Outer\" cellspacing=0 cellpadding=0 style=\"'+fieldStyle+'\"><tr>';\n");
		scriptSb.append("    fieldHtml=fieldHtml+'<td align=left width=50%>';\n");
		scriptSb.append("    fieldHtml=fieldHtml+'<input id=\"'+formViewObject.uuid+'\" type=\"text\" value=\"'+textValue+'\"'+fieldEditable+placeHolder+inputAction+' style=\"'+inputStyle+'\">';\n");
		scriptSb.append("    fieldHtml=fieldHtml+'</td>';\n");
		scriptSb.append("    fieldHtml=fieldHtml+'<td id=\"'+formViewObject.uuid+'Code\" align=center style=\"'+checkStyle+'\">';\n");
		scriptSb.append("    fieldHtml=fieldHtml+checkCode;\n");
		scriptSb.append("    fieldHtml=fieldHtml+'</td>';\n");
		scriptSb.append("    fieldHtml=fieldHtml+'</tr></table>';\n");
		scriptSb.append("    return fieldHtml;\n");
		scriptSb.append("}\n");
		// Width and height both default to the global rowHeight, and each is replaced only by a
		// positive viewWidth or viewHeight. For example, viewWidth 120 and viewHeight 0 give 120
		// by rowHeight.
		scriptSb.append("function getViewComponentCheckFieldSize(formViewObject,viewWidth,viewHeight){\n");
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
		// Writes the same value into both the input and the code cell, so a later
		// getViewComponentCheckFieldValue call sees them as equal and passes the value through.
		scriptSb.append("function setViewComponentCheckFieldValue(compView,compValue){\n");
		scriptSb.append("    var viewObject=document.getElementById(compView.uuid);\n");
		scriptSb.append("    if(viewObject){\n");
		scriptSb.append("        viewObject.value=compValue;\n");
		scriptSb.append("        var createFieldObj=document.getElementById(compView.uuid+'Code');\n");
		scriptSb.append("        createFieldObj.innerHTML=compValue;\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		// Compares the displayed code with the typed text upper-cased. Code QXK with input qxk
		// matches and puts qxk as typed, while a mismatch puts an empty string under the uuid key.
		// Reads the cell's innerHTML, so the code must remain plain letters.
		scriptSb.append("function getViewComponentCheckFieldValue(paraMap,formViewObject){\n");
		scriptSb.append("    var textFieldObj=document.getElementById(formViewObject.uuid);\n");
		scriptSb.append("    var fieldValue=textFieldObj.value;\n");
		scriptSb.append("    var createFieldObj=document.getElementById(formViewObject.uuid+'Code');\n");
		scriptSb.append("    var createValue=createFieldObj.innerHTML;\n");
		scriptSb.append("    if(createValue==fieldValue.toUpperCase()){\n");
		scriptSb.append("        paraMap.put(formViewObject.uuid,fieldValue);\n");
		scriptSb.append("    }else{\n");
		scriptSb.append("        paraMap.put(formViewObject.uuid,'');\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		// The background, hide, show and toggle functions all act on the outer table rather than
		// the input, and each does nothing if that element is not in the page.
		scriptSb.append("function setViewComponentCheckFieldBackColor(backgroundColor,compView){\n");
		scriptSb.append("    var viewObject=document.getElementById(compView.uuid+'Outer');\n");
		scriptSb.append("    if(viewObject){\n");
		scriptSb.append("        viewObject.style.backgroundColor=backgroundColor;\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		scriptSb.append("function setViewComponentCheckFieldBackImage(backgroundImage,compView){\n");
		scriptSb.append("    var viewObject=document.getElementById(compView.uuid+'Outer');\n");
		scriptSb.append("    if(viewObject){\n");
		scriptSb.append("        viewObject.style.backgroundImage='url('+backgroundImage+')';\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		scriptSb.append("function setViewComponentCheckFieldHide(compView){\n");
		scriptSb.append("    var viewObject=document.getElementById(compView.uuid+'Outer');\n");
		scriptSb.append("    if(viewObject){\n");
		scriptSb.append("        viewObject.style.display='none';\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		scriptSb.append("function setViewComponentCheckFieldShow(compView){\n");
		scriptSb.append("    var viewObject=document.getElementById(compView.uuid+'Outer');\n");
		scriptSb.append("    if(viewObject){\n");
		scriptSb.append("        viewObject.style.display='block';\n");
		scriptSb.append("    }\n");
		scriptSb.append("}\n");
		// Any inline display other than 'none', including an empty one on a field rendered
		// visible, is switched to 'none'; only 'none' becomes 'block'.
		scriptSb.append("function setViewComponentCheckFieldShowHide(compView){\n");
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
		scriptSb.append("function getViewComponentCheckFieldText(formViewObject){\n");
		scriptSb.append("    var textFieldObj=document.getElementById(formViewObject.uuid);\n");
		scriptSb.append("    var fieldValue=textFieldObj.value;\n");
		scriptSb.append("    return fieldValue;\n");
		scriptSb.append("}\n");
		// Math.random() times 26 lies in [0,26), and parseInt truncates it to an index from 0 to
		// 25, so each character is one of A to Z. A charLength of zero or less returns an empty
		// string.
		scriptSb.append("function getRandomCheckChars(charLength){\n");
		scriptSb.append("    var strA='ABCDEFGHIJKLMNOPQRSTUVWXYZ';\n");
		scriptSb.append("    var result='';\n");
		scriptSb.append("    for(var i=0;i<charLength;i++){\n");
		scriptSb.append("        var intB=parseInt(Math.random()*strA.length);\n");
		scriptSb.append("        result=result+strA.charAt(intB);\n");
		scriptSb.append("    }\n");
		scriptSb.append("    return result;\n");
		scriptSb.append("}\n");
		// The result is script text, not markup; the HTML is produced in the browser when
		// showViewComponentCheckField is called.
		return scriptSb.toString();
	}
	
}
